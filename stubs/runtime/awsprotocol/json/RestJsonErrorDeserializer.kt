// Stand-in for the runtime's restJson1 error reader (the real one is not fetched here).
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw IllegalArgumentException("error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName().lowercase()
                    if (parser.nextToken() == JsonToken.VALUE_STRING) fields.putIfAbsent(name, parser.text) else parser.skipChildren()
                }
            }
        }
        val code = (headers["X-Amzn-ErrorType"] ?: fields["code"] ?: fields["__type"])
            ?.substringBefore(':')?.substringAfter('#')
        return ErrorDetails(code, fields["message"] ?: fields["errormessage"], headers["X-Amzn-RequestId"])
    }
}
