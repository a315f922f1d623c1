package aws.sdk.kotlin.services.workdocs

import aws.sdk.kotlin.services.workdocs.model.AbortDocumentVersionUploadRequest
import aws.sdk.kotlin.services.workdocs.model.AbortDocumentVersionUploadResponse
import aws.sdk.kotlin.services.workdocs.model.ActivateUserRequest
import aws.sdk.kotlin.services.workdocs.model.ActivateUserResponse
import aws.sdk.kotlin.services.workdocs.model.AddResourcePermissionsRequest
import aws.sdk.kotlin.services.workdocs.model.AddResourcePermissionsResponse
import aws.sdk.kotlin.services.workdocs.model.CreateCommentRequest
import aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse
import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest
import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataResponse
import aws.sdk.kotlin.services.workdocs.model.CreateFolderRequest
import aws.sdk.kotlin.services.workdocs.model.CreateFolderResponse
import aws.sdk.kotlin.services.workdocs.model.CreateLabelsRequest
import aws.sdk.kotlin.services.workdocs.model.CreateLabelsResponse
import aws.sdk.kotlin.services.workdocs.model.CreateNotificationSubscriptionRequest
import aws.sdk.kotlin.services.workdocs.model.CreateNotificationSubscriptionResponse
import aws.sdk.kotlin.services.workdocs.model.CreateUserRequest
import aws.sdk.kotlin.services.workdocs.model.CreateUserResponse
import aws.sdk.kotlin.services.workdocs.model.DeactivateUserRequest
import aws.sdk.kotlin.services.workdocs.model.DeactivateUserResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteCommentRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteCommentResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteCustomMetadataRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteCustomMetadataResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteLabelsRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteLabelsResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteNotificationSubscriptionRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteNotificationSubscriptionResponse
import aws.sdk.kotlin.services.workdocs.model.DeleteUserRequest
import aws.sdk.kotlin.services.workdocs.model.DeleteUserResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeActivitiesRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeActivitiesResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeFolderContentsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeFolderContentsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeNotificationSubscriptionsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeNotificationSubscriptionsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeUsersRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeUsersResponse
import aws.sdk.kotlin.services.workdocs.model.GetDocumentPathRequest
import aws.sdk.kotlin.services.workdocs.model.GetDocumentPathResponse
import aws.sdk.kotlin.services.workdocs.model.GetDocumentRequest
import aws.sdk.kotlin.services.workdocs.model.GetDocumentResponse
import aws.sdk.kotlin.services.workdocs.model.GetDocumentVersionRequest
import aws.sdk.kotlin.services.workdocs.model.GetDocumentVersionResponse
import aws.sdk.kotlin.services.workdocs.model.GetFolderRequest
import aws.sdk.kotlin.services.workdocs.model.GetFolderResponse
import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadRequest
import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadResponse
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesRequest
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesResponse
import aws.sdk.kotlin.services.workdocs.model.UpdateUserRequest
import aws.sdk.kotlin.services.workdocs.model.UpdateUserResponse
import aws.sdk.kotlin.services.workdocs.serde.AbortDocumentVersionUploadOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.AbortDocumentVersionUploadOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.ActivateUserOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.ActivateUserOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.AddResourcePermissionsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.AddResourcePermissionsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateCommentOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateCommentOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateCustomMetadataOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateCustomMetadataOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateFolderOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateFolderOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateLabelsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateLabelsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateNotificationSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateNotificationSubscriptionOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.CreateUserOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.CreateUserOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeactivateUserOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeactivateUserOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteCommentOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteCommentOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteCustomMetadataOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteCustomMetadataOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteDocumentOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteDocumentOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteDocumentVersionOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteLabelsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteLabelsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteNotificationSubscriptionOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteNotificationSubscriptionOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteUserOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DeleteUserOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeActivitiesOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeActivitiesOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeCommentsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeCommentsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeDocumentVersionsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeDocumentVersionsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeFolderContentsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeFolderContentsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeGroupsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeGroupsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeNotificationSubscriptionsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeNotificationSubscriptionsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeResourcePermissionsOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeResourcePermissionsOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeRootFoldersOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeRootFoldersOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeUsersOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.DescribeUsersOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentPathOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentPathOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentVersionOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.GetDocumentVersionOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.GetFolderOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.GetFolderOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.InitiateDocumentVersionUploadOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.InitiateDocumentVersionUploadOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.SearchResourcesOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.SearchResourcesOperationSerializer
import aws.sdk.kotlin.services.workdocs.serde.UpdateUserOperationDeserializer
import aws.sdk.kotlin.services.workdocs.serde.UpdateUserOperationSerializer
import aws.sdk.kotlin.services.workdocs.transform.DeleteDocumentVersionOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.Closeable
import java.net.URI

public class WorkDocsClient(endpointUrl: String) : Closeable {
    private val endpoint = URI(endpointUrl)
    private val engine = HttpEngine()

    private suspend fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        request.url.scheme = endpoint.scheme
        request.url.host = endpoint.host
        request.url.port = endpoint.port
        val call = engine.roundTrip(request)
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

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

    override fun close(): Unit = engine.close()
}
