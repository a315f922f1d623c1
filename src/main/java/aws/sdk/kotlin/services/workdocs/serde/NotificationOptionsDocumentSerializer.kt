/*
 * Writes NotificationOptions as a JSON object whose "EmailMessage" string and "SendEmail" boolean
 * appear only when set.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.NotificationOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNotificationOptionsDocument(serializer: Serializer, input: NotificationOptions) {
    val EMAILMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailMessage"))
    val SENDEMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("SendEmail"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EMAILMESSAGE_DESCRIPTOR)
        field(SENDEMAIL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.emailMessage?.let { field(EMAILMESSAGE_DESCRIPTOR, it) }
        // Only null is skipped, so sendEmail = false is still written as "SendEmail":false; with
        // emailMessage null and sendEmail true the output is {"SendEmail":true}.
        input.sendEmail?.let { field(SENDEMAIL_DESCRIPTOR, it) }
    }
}
