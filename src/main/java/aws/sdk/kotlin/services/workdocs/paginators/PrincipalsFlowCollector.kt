/*
 * Turns each DescribeResourcePermissionsResponse page into single Principal values, forwarding
 * them to the wrapped collector in the order the page lists them.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsResponse
import aws.sdk.kotlin.services.workdocs.model.Principal
import kotlinx.coroutines.flow.FlowCollector

public class PrincipalsFlowCollector(private val collector: FlowCollector<Principal>) : FlowCollector<DescribeResourcePermissionsResponse> {
    override suspend fun emit(value: DescribeResourcePermissionsResponse) {
        // A null principals list skips the page; each forward suspends until the downstream
        // collector has handled that element.
        value.principals?.forEach {
            collector.emit(it)
        }
    }
}
