/*
 * Turns each DescribeDocumentVersionsResponse page into single DocumentVersionMetadata values for
 * the wrapped collector, keeping the order of each page and the order in which pages arrive.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsResponse
import aws.sdk.kotlin.services.workdocs.model.DocumentVersionMetadata
import kotlinx.coroutines.flow.FlowCollector

public class DocumentVersionsFlowCollector(private val collector: FlowCollector<DocumentVersionMetadata>) : FlowCollector<DescribeDocumentVersionsResponse> {
    override suspend fun emit(value: DescribeDocumentVersionsResponse) {
        // Each element is emitted and awaited before the next, so a slow or failing downstream
        // collector suspends or stops this page part way.
        value.documentVersions?.forEach {
            collector.emit(it)
        }
    }
}
