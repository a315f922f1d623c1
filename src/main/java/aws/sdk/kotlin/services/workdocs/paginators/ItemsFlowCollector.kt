/*
 * Turns each SearchResourcesResponse page into single ResponseItem values, handing them to the
 * wrapped collector one by one in page order.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.ResponseItem
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesResponse
import kotlinx.coroutines.flow.FlowCollector

public class ItemsFlowCollector(private val collector: FlowCollector<ResponseItem>) : FlowCollector<SearchResourcesResponse> {
    override suspend fun emit(value: SearchResourcesResponse) {
        // If items is null the page contributes nothing; otherwise every item is forwarded in list
        // order.
        value.items?.forEach {
            collector.emit(it)
        }
    }
}
