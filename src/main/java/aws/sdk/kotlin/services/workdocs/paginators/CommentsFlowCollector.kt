/*
 * Turns each DescribeCommentsResponse page it receives into single Comment values, handing them to
 * the wrapped collector in the order the page lists them.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.Comment
import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsResponse
import kotlinx.coroutines.flow.FlowCollector

public class CommentsFlowCollector(private val collector: FlowCollector<Comment>) : FlowCollector<DescribeCommentsResponse> {
    override suspend fun emit(value: DescribeCommentsResponse) {
        // A null comments list forwards nothing, so such a page adds no elements downstream.
        value.comments?.forEach {
            collector.emit(it)
        }
    }
}
