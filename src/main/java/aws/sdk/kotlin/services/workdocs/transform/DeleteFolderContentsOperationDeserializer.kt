/*
 * Turns the HTTP reply to a folder-contents delete into a DeleteFolderContentsResponse, which has
 * no fields to read.
 */
package aws.sdk.kotlin.services.workdocs.transform

import aws.sdk.kotlin.services.workdocs.model.DeleteFolderContentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteFolderContentsOperationDeserializer : HttpDeserialize<DeleteFolderContentsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteFolderContentsResponse  {
        val response = call.response
        // A non-success status hands the context and call to throwDeleteFolderContentsError before
        // any builder is made.
        if (!response.status.isSuccess()) throwDeleteFolderContentsError(context, call)

        val builder = DeleteFolderContentsResponse.Builder()

        // op has no output

        return builder.correctErrors().build()
    }
}
