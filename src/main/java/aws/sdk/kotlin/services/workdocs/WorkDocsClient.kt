/*
 * Exposes one suspend method per service operation. Each method hands its request object to the
 * shared private call routine, together with a newly built serializer and deserializer for that
 * operation. call turns the input into an HTTP request, points it at the endpoint given to the
 * constructor, and sends it through the single engine the client owns. It then decodes the fully
 * read response body into the typed response. The engine is the only resource held open, so the
 * client has to be closed once all calls are done.
 */
package aws.sdk.kotlin.services.workdocs

import aws.sdk.kotlin.services.workdocs.model.*
import aws.sdk.kotlin.services.workdocs.serde.*
import aws.sdk.kotlin.services.workdocs.transform.DeleteDocumentVersionOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.Closeable
import java.net.URI

/**
 * The URI is parsed once at construction, so a malformed endpointUrl makes URI throw
 * URISyntaxException here, before any request is built.
 */
public class WorkDocsClient(endpointUrl: String) : Closeable {
    /**
     * Only the scheme, host and port of this URI are used, because call copies just those three
     * parts onto each request. Any path or query in endpointUrl has no effect on where requests
     * go.
     */
    private val endpoint = URI(endpointUrl)
    /**
     * One engine serves every operation of this client and lives until close; no engine is created
     * per call.
     */
    private val engine = HttpEngine()

    /**
     * This is the shared transport for every operation. A new ExecutionContext is made per call
     * and passed to both the serializer and the deserializer. Anything the serializer stores in it
     * can therefore be seen while the response is decoded, and nothing carries over from one call
     * to the next.
     */
    private suspend fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        // Serialization runs first and builds the whole request, including whatever URL the
        // serializer chooses. The three lines below then overwrite only its scheme, host and port.
        val request = serializer.serialize(context, input)
        // These assignments must follow serialize, since they change the request it returns.
        // Example: for an endpoint URI with scheme https, host h and port 8443, every request is
        // sent to https, h and 8443, and the serializer's own path is kept.
        request.url.scheme = endpoint.scheme
        request.url.host = endpoint.host
        request.url.port = endpoint.port
        // Suspends until the engine returns the call. call catches nothing, so any failure from
        // the engine reaches the operation's caller unchanged.
        val call = engine.roundTrip(request)
        // The whole response body is read into memory before decoding, which fits the NonStreaming
        // serializer and deserializer types. call itself never looks at the status code, so
        // turning an error response into a result or an exception is left entirely to the
        // deserializer, which receives the context, the call and the bytes.
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

    /**
     * Every operation method follows this same shape: it makes new serializer and deserializer
     * instances on each invocation and delegates to call, adding no logic of its own. A further
     * operation is added as one more line of this form with its matching pair.
     */
    public suspend fun abortDocumentVersionUpload(input: AbortDocumentVersionUploadRequest): AbortDocumentVersionUploadResponse = call(input, AbortDocumentVersionUploadOperationSerializer(), AbortDocumentVersionUploadOperationDeserializer())
    public suspend fun activateUser(input: ActivateUserRequest): ActivateUserResponse = call(input, ActivateUserOperationSerializer(), ActivateUserOperationDeserializer())
    public suspend fun addResourcePermissions(input: AddResourcePermissionsRequest): AddResourcePermissionsResponse = call(input, AddResourcePermissionsOperationSerializer(), AddResourcePermissionsOperationDeserializer())
    public suspend fun createComment(input: CreateCommentRequest): CreateCommentResponse = call(input, CreateCommentOperationSerializer(), CreateCommentOperationDeserializer())
    public suspend fun createCustomMetadata(input: CreateCustomMetadataRequest): CreateCustomMetadataResponse = call(input, CreateCustomMetadataOperationSerializer(), CreateCustomMetadataOperationDeserializer())
    public suspend fun createFolder(input: CreateFolderRequest): CreateFolderResponse = call(input, CreateFolderOperationSerializer(), CreateFolderOperationDeserializer())
    public suspend fun createLabels(input: CreateLabelsRequest): CreateLabelsResponse = call(input, CreateLabelsOperationSerializer(), CreateLabelsOperationDeserializer())
    public suspend fun createNotificationSubscription(input: CreateNotificationSubscriptionRequest): CreateNotificationSubscriptionResponse = call(input, CreateNotificationSubscriptionOperationSerializer(), CreateNotificationSubscriptionOperationDeserializer())
    public suspend fun createUser(input: CreateUserRequest): CreateUserResponse = call(input, CreateUserOperationSerializer(), CreateUserOperationDeserializer())
    public suspend fun deactivateUser(input: DeactivateUserRequest): DeactivateUserResponse = call(input, DeactivateUserOperationSerializer(), DeactivateUserOperationDeserializer())
    public suspend fun deleteComment(input: DeleteCommentRequest): DeleteCommentResponse = call(input, DeleteCommentOperationSerializer(), DeleteCommentOperationDeserializer())
    public suspend fun deleteCustomMetadata(input: DeleteCustomMetadataRequest): DeleteCustomMetadataResponse = call(input, DeleteCustomMetadataOperationSerializer(), DeleteCustomMetadataOperationDeserializer())
    public suspend fun deleteDocument(input: DeleteDocumentRequest): DeleteDocumentResponse = call(input, DeleteDocumentOperationSerializer(), DeleteDocumentOperationDeserializer())
    public suspend fun deleteDocumentVersion(input: DeleteDocumentVersionRequest): DeleteDocumentVersionResponse = call(input, DeleteDocumentVersionOperationSerializer(), DeleteDocumentVersionOperationDeserializer())
    public suspend fun deleteLabels(input: DeleteLabelsRequest): DeleteLabelsResponse = call(input, DeleteLabelsOperationSerializer(), DeleteLabelsOperationDeserializer())
    public suspend fun deleteNotificationSubscription(input: DeleteNotificationSubscriptionRequest): DeleteNotificationSubscriptionResponse = call(input, DeleteNotificationSubscriptionOperationSerializer(), DeleteNotificationSubscriptionOperationDeserializer())
    public suspend fun deleteUser(input: DeleteUserRequest): DeleteUserResponse = call(input, DeleteUserOperationSerializer(), DeleteUserOperationDeserializer())
    public suspend fun describeActivities(input: DescribeActivitiesRequest): DescribeActivitiesResponse = call(input, DescribeActivitiesOperationSerializer(), DescribeActivitiesOperationDeserializer())
    public suspend fun describeComments(input: DescribeCommentsRequest): DescribeCommentsResponse = call(input, DescribeCommentsOperationSerializer(), DescribeCommentsOperationDeserializer())
    public suspend fun describeDocumentVersions(input: DescribeDocumentVersionsRequest): DescribeDocumentVersionsResponse = call(input, DescribeDocumentVersionsOperationSerializer(), DescribeDocumentVersionsOperationDeserializer())
    public suspend fun describeFolderContents(input: DescribeFolderContentsRequest): DescribeFolderContentsResponse = call(input, DescribeFolderContentsOperationSerializer(), DescribeFolderContentsOperationDeserializer())
    public suspend fun describeGroups(input: DescribeGroupsRequest): DescribeGroupsResponse = call(input, DescribeGroupsOperationSerializer(), DescribeGroupsOperationDeserializer())
    public suspend fun describeNotificationSubscriptions(input: DescribeNotificationSubscriptionsRequest): DescribeNotificationSubscriptionsResponse = call(input, DescribeNotificationSubscriptionsOperationSerializer(), DescribeNotificationSubscriptionsOperationDeserializer())
    public suspend fun describeResourcePermissions(input: DescribeResourcePermissionsRequest): DescribeResourcePermissionsResponse = call(input, DescribeResourcePermissionsOperationSerializer(), DescribeResourcePermissionsOperationDeserializer())
    public suspend fun describeRootFolders(input: DescribeRootFoldersRequest): DescribeRootFoldersResponse = call(input, DescribeRootFoldersOperationSerializer(), DescribeRootFoldersOperationDeserializer())
    public suspend fun describeUsers(input: DescribeUsersRequest): DescribeUsersResponse = call(input, DescribeUsersOperationSerializer(), DescribeUsersOperationDeserializer())
    public suspend fun getDocument(input: GetDocumentRequest): GetDocumentResponse = call(input, GetDocumentOperationSerializer(), GetDocumentOperationDeserializer())
    public suspend fun getDocumentPath(input: GetDocumentPathRequest): GetDocumentPathResponse = call(input, GetDocumentPathOperationSerializer(), GetDocumentPathOperationDeserializer())
    public suspend fun getDocumentVersion(input: GetDocumentVersionRequest): GetDocumentVersionResponse = call(input, GetDocumentVersionOperationSerializer(), GetDocumentVersionOperationDeserializer())
    public suspend fun getFolder(input: GetFolderRequest): GetFolderResponse = call(input, GetFolderOperationSerializer(), GetFolderOperationDeserializer())
    public suspend fun initiateDocumentVersionUpload(input: InitiateDocumentVersionUploadRequest): InitiateDocumentVersionUploadResponse = call(input, InitiateDocumentVersionUploadOperationSerializer(), InitiateDocumentVersionUploadOperationDeserializer())
    public suspend fun searchResources(input: SearchResourcesRequest): SearchResourcesResponse = call(input, SearchResourcesOperationSerializer(), SearchResourcesOperationDeserializer())
    public suspend fun updateUser(input: UpdateUserRequest): UpdateUserResponse = call(input, UpdateUserOperationSerializer(), UpdateUserOperationDeserializer())

    /**
     * Closing releases the shared engine, which is the only field that needs releasing. Because
     * the client is Closeable, a use block like the one in the example closes it automatically.
     */
    override fun close(): Unit = engine.close()
}
