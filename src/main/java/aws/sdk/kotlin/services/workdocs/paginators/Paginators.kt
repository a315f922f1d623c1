/*
 * Turns marker-based WorkDocs list and search calls into Kotlin flows. Each paginated function
 * returns a cold flow that, when collected, calls the operation, emits the whole response and
 * feeds its marker into the next request, stopping once a response has no marker. The item
 * extensions build a new flow that collects the page flow with a dedicated collector such as
 * CommentsFlowCollector, handed this flow's own collector. Every collection restarts from the
 * marker in the initial request.
 */
package aws.sdk.kotlin.services.workdocs.paginators

import aws.sdk.kotlin.services.workdocs.WorkDocsClient
import aws.sdk.kotlin.services.workdocs.model.Comment
import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeCommentsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeDocumentVersionsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeGroupsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeResourcePermissionsResponse
import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeRootFoldersResponse
import aws.sdk.kotlin.services.workdocs.model.DocumentVersionMetadata
import aws.sdk.kotlin.services.workdocs.model.FolderMetadata
import aws.sdk.kotlin.services.workdocs.model.GroupMetadata
import aws.sdk.kotlin.services.workdocs.model.Principal
import aws.sdk.kotlin.services.workdocs.model.ResponseItem
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesRequest
import aws.sdk.kotlin.services.workdocs.model.SearchResourcesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public fun WorkDocsClient.describeCommentsPaginated(initialRequest: DescribeCommentsRequest): Flow<DescribeCommentsResponse> = flow {
    // Starts from the caller's marker, so a non-null one resumes mid-listing.
    var cursor: String? = initialRequest.marker
    // do-while makes at least one call even when the starting marker is null; a first page
    // returning marker "m1" and a second returning null gives exactly two calls and two emitted
    // responses.
    do {
        // The copy block sets only marker, so every page reuses the other fields of
        // initialRequest.
        val response = describeComments(initialRequest.copy { marker = cursor })
        // Emits before reading the next marker, so a consumer that stops collecting early, for
        // example with take, prevents the next request.
        emit(response)
        // Any non-null marker triggers another request, so the loop runs until the service omits
        // it.
        cursor = response.marker
    } while (cursor != null)
}

/**
 * Items flow only as the upstream pages are collected; the collector receives this flow's
 * FlowCollector to emit into.
 */
public fun Flow<DescribeCommentsResponse>.comments(): Flow<Comment> = flow { collect(CommentsFlowCollector(this)) }

public fun WorkDocsClient.describeDocumentVersionsPaginated(initialRequest: DescribeDocumentVersionsRequest): Flow<DescribeDocumentVersionsResponse> = flow {
    var cursor: String? = initialRequest.marker
    do {
        val response = describeDocumentVersions(initialRequest.copy { marker = cursor })
        emit(response)
        cursor = response.marker
    } while (cursor != null)
}

public fun Flow<DescribeDocumentVersionsResponse>.documentVersions(): Flow<DocumentVersionMetadata> = flow { collect(DocumentVersionsFlowCollector(this)) }

public fun WorkDocsClient.describeRootFoldersPaginated(initialRequest: DescribeRootFoldersRequest): Flow<DescribeRootFoldersResponse> = flow {
    var cursor: String? = initialRequest.marker
    do {
        val response = describeRootFolders(initialRequest.copy { marker = cursor })
        emit(response)
        cursor = response.marker
    } while (cursor != null)
}

public fun Flow<DescribeRootFoldersResponse>.folders(): Flow<FolderMetadata> = flow { collect(FoldersFlowCollector(this)) }

public fun WorkDocsClient.describeGroupsPaginated(initialRequest: DescribeGroupsRequest): Flow<DescribeGroupsResponse> = flow {
    var cursor: String? = initialRequest.marker
    do {
        val response = describeGroups(initialRequest.copy { marker = cursor })
        emit(response)
        cursor = response.marker
    } while (cursor != null)
}

public fun Flow<DescribeGroupsResponse>.groups(): Flow<GroupMetadata> = flow { collect(GroupsFlowCollector(this)) }

/**
 * Same loop shape for search, with SearchResourcesResponse.marker driving continuation.
 */
public fun WorkDocsClient.searchResourcesPaginated(initialRequest: SearchResourcesRequest): Flow<SearchResourcesResponse> = flow {
    var cursor: String? = initialRequest.marker
    do {
        val response = searchResources(initialRequest.copy { marker = cursor })
        emit(response)
        cursor = response.marker
    } while (cursor != null)
}

public fun Flow<SearchResourcesResponse>.items(): Flow<ResponseItem> = flow { collect(ItemsFlowCollector(this)) }

/**
 * Same pattern; the loop condition depends only on response.marker, not on whether a page was
 * empty.
 */
public fun WorkDocsClient.describeResourcePermissionsPaginated(initialRequest: DescribeResourcePermissionsRequest): Flow<DescribeResourcePermissionsResponse> = flow {
    var cursor: String? = initialRequest.marker
    do {
        val response = describeResourcePermissions(initialRequest.copy { marker = cursor })
        emit(response)
        cursor = response.marker
    } while (cursor != null)
}

public fun Flow<DescribeResourcePermissionsResponse>.principals(): Flow<Principal> = flow { collect(PrincipalsFlowCollector(this)) }
