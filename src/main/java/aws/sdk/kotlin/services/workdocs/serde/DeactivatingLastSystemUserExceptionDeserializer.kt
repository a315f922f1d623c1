package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeactivatingLastSystemUserException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeactivatingLastSystemUserExceptionDeserializer : HttpDeserializer.NonStreaming<DeactivatingLastSystemUserException> {

    /**
     * A null payload gives an exception with no code or message.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeactivatingLastSystemUserException {
        val builder = DeactivatingLastSystemUserException.Builder()
        if (payload != null) {
            deserializeDeactivatingLastSystemUserExceptionError(builder, payload)
        }
        // correctErrors runs on both paths before build.
        builder.correctErrors()
        return builder.build()
    }
}
