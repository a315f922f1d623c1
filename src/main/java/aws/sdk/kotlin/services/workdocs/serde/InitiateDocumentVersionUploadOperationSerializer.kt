package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InitiateDocumentVersionUploadOperationSerializer : HttpSerializer.NonStreaming<InitiateDocumentVersionUploadRequest> {
    override fun serialize(context: ExecutionContext, input: InitiateDocumentVersionUploadRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The operation always uses a POST to a fixed path. No input member is bound into the path
        // or the query.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/api/v1/documents"
        }
        builder.headers {
            // The token is sent only as a header and is not written into the JSON body.
            if (input.authenticationToken != null) append("Authentication", input.authenticationToken)
        }

        val payload = serializeInitiateDocumentVersionUploadOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
