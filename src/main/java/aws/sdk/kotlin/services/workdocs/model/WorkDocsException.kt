/*
 * Open base for this service's errors; each constructor passes message and cause straight to
 * ServiceException.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.ServiceException

public open class WorkDocsException : ServiceException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
