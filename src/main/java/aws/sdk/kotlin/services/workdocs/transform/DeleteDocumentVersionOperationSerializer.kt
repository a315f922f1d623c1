package aws.sdk.kotlin.services.workdocs.transform

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteDocumentVersionOperationSerializer : HttpSerialize<DeleteDocumentVersionRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: DeleteDocumentVersionRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            val segments = listOf(
                "api",
                "v1",
                "documentVersions",
                input.documentId.toString().encodeLabel(),
                "versions",
                input.versionId.toString().encodeLabel(),
            )
            // Gives "/api/v1/documentVersions/{documentId}/versions/{versionId}"; encodeLabel
            // keeps a "/" inside an ID from adding a path segment.
            path = segments.joinToString(prefix = "/", separator = "/")
            parameters {
                // The flag is sent on every request, in its string form.
                append("deletePriorVersions", input.deletePriorVersions.toString())
            }
        }
        builder.headers {
            // The header is left out when the token is null or empty.
            if (!input.authenticationToken.isNullOrEmpty()) {
                append("Authentication", input.authenticationToken)
            }
        }
        return builder
    }

}
