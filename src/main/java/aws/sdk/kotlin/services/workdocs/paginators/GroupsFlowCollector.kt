/*
 * Turns each DescribeGroupsResponse page into single GroupMetadata values for the wrapped
 * collector, keeping the order within the page.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsResponse
import aws.sdk.kotlin.services.workdocs.model.GroupMetadata
import kotlinx.coroutines.flow.FlowCollector

public class GroupsFlowCollector(private val collector: FlowCollector<GroupMetadata>) : FlowCollector<DescribeGroupsResponse> {
    override suspend fun emit(value: DescribeGroupsResponse) {
        // Null groups means an empty page here: no element is forwarded and no error is raised.
        value.groups?.forEach {
            collector.emit(it)
        }
    }
}
