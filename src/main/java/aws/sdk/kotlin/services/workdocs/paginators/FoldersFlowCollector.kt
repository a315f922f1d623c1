/*
 * Turns each DescribeRootFoldersResponse page into single FolderMetadata values, passing them one
 * at a time to the wrapped collector in page order.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersResponse
import aws.sdk.kotlin.services.workdocs.model.FolderMetadata
import kotlinx.coroutines.flow.FlowCollector

public class FoldersFlowCollector(private val collector: FlowCollector<FolderMetadata>) : FlowCollector<DescribeRootFoldersResponse> {
    override suspend fun emit(value: DescribeRootFoldersResponse) {
        // A null folders list emits nothing; an exception from the downstream emit propagates out
        // of this emit.
        value.folders?.forEach {
            collector.emit(it)
        }
    }
}
