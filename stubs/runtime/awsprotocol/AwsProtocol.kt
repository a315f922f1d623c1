// Stand-in for the runtime's awsprotocol package (the real one is not fetched here): restJson1
// error details and the error metadata they leave on an exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))

public fun ServiceException.setAseErrorMetadata(response: HttpResponse, info: ErrorDetails?) {
    val attributes = sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.StatusCode] = response.status.value
    (info?.requestId ?: response.headers["X-Amzn-RequestId"])?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    info?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    info?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}

public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    (exception as? ServiceException)?.setAseErrorMetadata(response, errorDetails)
}
