package aws.sdk.kotlin.services.workdocs

import aws.sdk.kotlin.services.workdocs.model.*
import aws.sdk.kotlin.services.workdocs.paginators.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.flow.toList
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class UsersFoldersDocumentsTest : StandInTest() {
    /**
     * runCatching turns a thrown exception into a value. assertInstanceOf fails the test when
     * nothing was thrown (null) or the type differs, and returns the cast exception for further
     * checks. Being inline lets the lambda call suspending client methods inside test.
     */
    private inline fun <reified T : Throwable> thrown(block: () -> Unit): T =
        assertInstanceOf(T::class.java, runCatching(block).exceptionOrNull())

    /**
     * Packs error code, HTTP status and message into a Triple; an attribute that was never set
     * reads as null under the stub Attributes.
     */
    private fun ServiceException.meta() = sdkErrorMetadata.attributes.let {
        Triple(it[ServiceErrorMetadata.ErrorCode], it[ServiceErrorMetadata.StatusCode], it[ServiceErrorMetadata.ErrorMessage])
    }

    /**
     * givenName is fixed to "G", which updateUser later expects to survive a partial update.
     */
    private suspend fun WorkDocsClient.user(name: String) = createUser(CreateUserRequest { username = name; givenName = "G" }).user!!

    private suspend fun WorkDocsClient.folder(n: String, parent: String = "folder-1") =
        createFolder(CreateFolderRequest { name = n; parentFolderId = parent }).metadata!!.id!!

    /**
     * parentFolderId is sent only when docId is null: a new document is placed under a folder,
     * while a new version of an existing document is addressed by its id alone.
     */
    private suspend fun WorkDocsClient.initiate(n: String?, parent: String = "folder-1", docId: String? = null) =
        initiateDocumentVersionUpload(InitiateDocumentVersionUploadRequest { name = n; parentFolderId = parent.takeIf { docId == null }; id = docId })

    /**
     * The PUT goes through a plain JDK client rather than the WorkDocs client and must answer 200.
     * The metadata returned is the one from the initiate reply, captured before the upload, so its
     * status reflects initiation; the version id in it stays valid.
     */
    private suspend fun WorkDocsClient.doc(n: String?, body: String = "abc", parent: String = "folder-1", docId: String? = null): DocumentMetadata {
        val r = initiate(n, parent, docId)
        val put = HttpRequest.newBuilder(URI(r.uploadMetadata!!.uploadUrl!!)).PUT(HttpRequest.BodyPublishers.ofString(body)).build()
        assertEquals(200, HttpClient.newHttpClient().send(put, HttpResponse.BodyHandlers.discarding()).statusCode())
        return r.metadata!!
    }

    /**
     * Id of the latest version; after doc, this is the version that was just uploaded.
     */
    private val DocumentMetadata.vid get() = latestVersionMetadata!!.id!!

    /**
     * inc is passed through raw; "INITIALIZED" makes versions still awaiting upload appear. The
     * tests expect the list newest first.
     */
    private suspend fun WorkDocsClient.versionIds(docId: String, inc: String? = null) =
        describeDocumentVersions(DescribeDocumentVersionsRequest { documentId = docId; include = inc }).documentVersions!!.map { it.id }

    @Test fun createUser() = test {
        val u = createUser(CreateUserRequest {
            username = "jdoe"; emailAddress = "j@x.org"; givenName = "Jane"; surname = "Doe"; timeZoneId = "UTC"
            storageRule = StorageRuleType { storageType = StorageType.Quota; storageAllocatedInBytes = 1000 }
        }).user!!
        // organizationId "org-1" comes from the server, since the request never sets it.
        assertEquals(listOf("jdoe", "j@x.org", "Jane", "Doe", "UTC", "org-1"), listOf(u.username, u.emailAddress, u.givenName, u.surname, u.timeZoneId, u.organizationId))
        assertEquals(UserStatusType.Active, u.status)
        assertEquals(StorageRuleType { storageType = StorageType.Quota; storageAllocatedInBytes = 1000 }, u.storage?.storageRule)
    }

    @Test fun describeUsers() = test {
        user("ann.k"); user("bob.k")
        // The query ".K" matches "ann.k" and "bob.k" despite the case difference. Descending
        // username order puts bob first, and a total of 2 shows that admin did not match.
        val r = describeUsers(DescribeUsersRequest { query = ".K"; sort = UserSortType.UserName; order = OrderType.Descending })
        assertEquals(listOf("bob.k", "ann.k"), r.users!!.map { it.username })
        assertEquals(2L, r.totalNumberOfUsers)
    }

    @Test fun updateUser() = test {
        val id = user("carl").id!!
        // Only surname, locale and the poweruser grant are sent; the assertions show that
        // givenName keeps "G" and that the grant turns the type into Poweruser.
        val u = updateUser(UpdateUserRequest { userId = id; surname = "Cole"; locale = LocaleType.Fr; grantPoweruserPrivileges = BooleanEnumType.True }).user!!
        assertEquals(listOf(id, "G", "Cole"), listOf(u.id, u.givenName, u.surname))
        assertEquals(LocaleType.Fr, u.locale)
        assertEquals(UserType.Poweruser, u.type)
    }

    @Test fun deactivateUserThenActivateUser() = test {
        val id = user("dora").id!!
        deactivateUser(DeactivateUserRequest { userId = id })
        // Filtering by userIds with include All lets the deactivated user be listed so its
        // Inactive status can be read.
        assertEquals(UserStatusType.Inactive, describeUsers(DescribeUsersRequest { userIds = id; include = UserFilterType.All }).users!!.single().status)
        assertEquals(UserStatusType.Active, activateUser(ActivateUserRequest { userId = id }).user!!.status)
    }

    @Test fun deleteUser() = test {
        val id = user("eve").id!!
        deleteUser(DeleteUserRequest { userId = id })
        // userIds takes a comma-separated list. Only admin comes back, so the deleted user is gone
        // even with include All.
        assertEquals(listOf("admin"), describeUsers(DescribeUsersRequest { userIds = "$id,admin"; include = UserFilterType.All }).users!!.map { it.id })
    }

    @Test fun describeGroups() = test {
        // Lowercase "engineering" finds the group named "Engineering".
        val r = describeGroups(DescribeGroupsRequest { searchQuery = "engineering"; organizationId = "org-1" })
        assertEquals(listOf("group-engineering" to "Engineering"), r.groups!!.map { it.id to it.name })
    }

    @Test fun groupsPaginatorReturnsEveryGroupOnceInOrder() = test {
        // limit 1 forces one group per page, so the four groups take four requests.
        val ids = describeGroupsPaginated(DescribeGroupsRequest { limit = 1 }).groups().toList().map { it.id }
        assertEquals(listOf("group-engineering", "group-finance", "group-sales-emea", "group-partners"), ids)
        // The first request carries no marker, and each later one carries the marker from the
        // previous page ("1", "2", "3"). Paging stops at the fourth page, which returns no further
        // marker.
        assertEquals(listOf(null, "1", "2", "3"), server.requests.map { it.query["marker"]?.single() })
    }

    @Test fun createFolder() = test {
        val f = createFolder(CreateFolderRequest { name = "Reports"; parentFolderId = "folder-1" }).metadata!!
        assertEquals(listOf("Reports", "folder-1", "admin"), listOf(f.name, f.parentFolderId, f.creatorId))
    }

    @Test fun getFolder() = test {
        val id = folder("Reports")
        doc("a.txt", "hello", id)
        val f = getFolder(GetFolderRequest { folderId = id }).metadata!!
        assertEquals(listOf(id, "Reports", "folder-1"), listOf(f.id, f.name, f.parentFolderId))
        // The folder size is the 5 bytes of "hello" in the one document uploaded into it.
        assertEquals(5L, f.size)
    }

    @Test fun describeFolderContents() = test {
        val p = folder("P")
        // The folders are created as b then a. The expected order b, a therefore comes from the
        // Name/Descending sort and not from creation order.
        folder("b", p); folder("a", p)
        val d = doc("x.txt", parent = p)
        val r = describeFolderContents(DescribeFolderContentsRequest { folderId = p; sort = ResourceSortType.Name; order = OrderType.Descending })
        assertEquals(listOf("b", "a"), r.folders!!.map { it.name })
        assertEquals(listOf(d.id), r.documents!!.map { it.id })
    }

    @Test fun describeRootFoldersAndItsPaginator() = test {
        val u = user("fay")
        // The authentication token carries a user id here, and the server answers with that user's
        // root folders: folder-1 for admin.
        assertEquals(listOf("folder-1"), describeRootFolders(DescribeRootFoldersRequest { authenticationToken = "admin" }).folders!!.map { it.id })
        // With limit 1, fay's single root folder must still come back exactly once across pages,
        // and it must match the rootFolderId returned by createUser.
        val pages = describeRootFoldersPaginated(DescribeRootFoldersRequest { authenticationToken = u.id; limit = 1 })
        assertEquals(listOf(u.rootFolderId), pages.folders().toList().map { it.id })
    }

    @Test fun initiateUploadOfNewDocument() = test {
        // The half-second fraction checks that sub-second precision survives the round trip
        // through the request and the response.
        val t = Instant.fromEpochSeconds(1_700_000_000, 500_000_000)
        val r = initiateDocumentVersionUpload(InitiateDocumentVersionUploadRequest {
            name = "a.txt"; parentFolderId = "folder-1"; contentType = "text/plain"; documentSizeInBytes = 3; contentCreatedTimestamp = t
        })
        val v = r.metadata!!.latestVersionMetadata!!
        assertEquals(listOf("a.txt", "text/plain", "admin"), listOf(v.name, v.contentType, v.creatorId))
        assertEquals(DocumentStatusType.Initialized, v.status)
        assertEquals(3L, v.size)
        assertEquals(t, v.contentCreatedTimestamp)
        assertEquals("folder-1", r.metadata!!.parentFolderId)
        // The signed headers the server returns echo the contentType from the request.
        assertEquals(mapOf("Content-Type" to "text/plain"), r.uploadMetadata!!.signedHeaders)
    }

    @Test fun initiateUploadOfNewVersionById() = test {
        val d = doc("a.txt")
        // A null name with a document id starts a new version that keeps the document's name,
        // "a.txt".
        val r = initiate(null, docId = d.id).metadata!!
        assertEquals(d.id, r.id)
        assertEquals("a.txt", r.latestVersionMetadata!!.name)
        // With INITIALIZED included, the pending version is listed ahead of the uploaded one.
        assertEquals(listOf(r.vid, d.vid), versionIds(d.id!!, "INITIALIZED"))
    }

    @Test fun abortRemovesInitializedVersionButRefusesActiveOne() = test {
        val d = doc("a.txt")
        val v2 = initiate(null, docId = d.id).metadata!!.vid
        abortDocumentVersionUpload(AbortDocumentVersionUploadRequest { documentId = d.id; versionId = v2 })
        assertEquals(listOf(d.vid), versionIds(d.id!!, "INITIALIZED"))
        // d.vid was uploaded and is Active, so aborting it is refused with status 409, while the
        // pending v2 above was removed.
        val e = thrown<ProhibitedStateException> { abortDocumentVersionUpload(AbortDocumentVersionUploadRequest { documentId = d.id; versionId = d.vid }) }
        assertEquals(409, e.meta().second)
    }

    @Test fun getDocumentWithAndWithoutCustomMetadata() = test {
        val d = doc("a.txt")
        createCustomMetadata(CreateCustomMetadataRequest { resourceId = d.id; customMetadata = mapOf("k" to "v") })
        val plain = getDocument(GetDocumentRequest { documentId = d.id })
        assertEquals(d.id, plain.metadata!!.id)
        assertEquals(DocumentStatusType.Active, plain.metadata!!.latestVersionMetadata!!.status)
        assertNull(plain.customMetadata)
        // Custom metadata is returned only when includeCustomMetadata is true; the plain call
        // above leaves it null.
        assertEquals(mapOf("k" to "v"), getDocument(GetDocumentRequest { documentId = d.id; includeCustomMetadata = true }).customMetadata)
    }

    @Test fun getDocumentPath() = test {
        val d = doc("a.txt", parent = folder("Reports"))
        val path = getDocumentPath(GetDocumentPathRequest { documentId = d.id }).path!!.components!!
        // The path runs from the root down: the root folder folder-1 is named "admin", then
        // "Reports", then the document itself.
        assertEquals(listOf("admin", "Reports", "a.txt"), path.map { it.name })
        assertEquals(listOf("folder-1", d.id), listOf(path.first().id, path.last().id))
    }

    @Test fun getDocumentVersion() = test {
        val d = doc("a.txt", "hello")
        val v = getDocumentVersion(GetDocumentVersionRequest { documentId = d.id; versionId = d.vid }).metadata!!
        assertEquals(listOf(d.vid, "a.txt"), listOf(v.id, v.name))
        assertEquals(DocumentStatusType.Active, v.status)
        // The size 5 comes from the uploaded "hello", even though initiate never sent
        // documentSizeInBytes.
        assertEquals(5L, v.size)
    }

    @Test fun describeDocumentVersionsAndItsPaginator() = test {
        val d = doc("a.txt")
        val v2 = doc(null, "b", docId = d.id).vid
        // Three versions listed newest first: v3 ("c"), v2 ("b"), then the first version.
        val ids = listOf(doc(null, "c", docId = d.id).vid, v2, d.vid)
        assertEquals(ids, versionIds(d.id!!))
        // limit 2 splits the three versions over two pages, and the flattened flow must keep the
        // same order with no repeats.
        val pages = describeDocumentVersionsPaginated(DescribeDocumentVersionsRequest { documentId = d.id; limit = 2 })
        assertEquals(ids, pages.documentVersions().toList().map { it.id })
    }

    @Test fun deleteDocument() = test {
        val d = doc("a.txt")
        deleteDocument(DeleteDocumentRequest { documentId = d.id })
        // Once the document is deleted, fetching it fails with EntityNotExistsException.
        thrown<EntityNotExistsException> { getDocument(GetDocumentRequest { documentId = d.id }) }
    }

    @Test fun deleteDocumentVersionWithPriorVersions() = test {
        val d = doc("a.txt")
        val v2 = doc(null, docId = d.id).vid
        val v3 = doc(null, docId = d.id).vid
        // Deleting v2 with deletePriorVersions also removes the first version, leaving only v3.
        deleteDocumentVersion(DeleteDocumentVersionRequest { documentId = d.id; versionId = v2; deletePriorVersions = true })
        assertEquals(listOf(v3), versionIds(d.id!!))
    }

    @Test fun unknownIdsWithSlashOrSpaceStayOneSegment() = test {
        // Ids are percent-encoded as single path labels, so "no/body here" is sent as
        // no%2Fbody%20here. The server decodes it back for its message and for the 404 code.
        val e = thrown<EntityNotExistsException> { activateUser(ActivateUserRequest { userId = "no/body here" }) }
        assertEquals(Triple("EntityNotExistsException", 404, "User 'no/body here' does not exist"), e.meta())
        val d = thrown<EntityNotExistsException> { deleteDocumentVersion(DeleteDocumentVersionRequest { documentId = "d/1 x"; versionId = "v 1" }) }
        assertEquals("Document 'd/1 x' does not exist", d.message)
        // rawPath shows the encoded form the client actually sent for both calls: '/' became %2F
        // and each space became %20.
        assertEquals(listOf("/api/v1/users/no%2Fbody%20here/activation", "/api/v1/documentVersions/d%2F1%20x/versions/v%201"), server.requests.map { it.rawPath })
    }

    @Test fun deactivatingLastAdminIsRefused() = test {
        val e = thrown<WorkDocsException> { deactivateUser(DeactivateUserRequest { userId = "admin" }) }
        // The exact class is checked: deactivateUser surfaces this code as a plain
        // WorkDocsException, while updateUser below surfaces it as
        // DeactivatingLastSystemUserException.
        assertEquals(WorkDocsException::class, e::class)
        assertEquals(Triple("DeactivatingLastSystemUserException", 409, "'admin' is the last active administrator"), e.meta())
        // The refusal leaves admin Active.
        assertEquals(UserStatusType.Active, describeUsers(DescribeUsersRequest { userIds = "admin" }).users!!.single().status)
        val t = thrown<DeactivatingLastSystemUserException> { updateUser(UpdateUserRequest { userId = "admin"; type = UserType.User }) }
        assertEquals(listOf("DeactivatingLastSystemUserException", "'admin' is the last active administrator"), listOf(t.code, t.message))
        assertEquals(409, t.meta().second)
    }

    @Test fun unmappedErrorCodeGivesGenericExceptionWithServiceMessage() = test {
        // The server rejects the marker with InvalidArgumentException and status 400.
        // describeGroups gives a generic WorkDocsException whose message is taken from the
        // service's error body.
        val e = thrown<WorkDocsException> { describeGroups(DescribeGroupsRequest { marker = "bogus" }) }
        assertEquals(WorkDocsException::class, e::class)
        assertEquals("unknown marker 'bogus'", e.message)
        assertEquals(Triple("InvalidArgumentException", 400, "unknown marker 'bogus'"), e.meta())
    }

    /**
     * The HTML reply is not a JSON object, so reading the error body fails. That failure is kept
     * as the cause, and the status 500 is still recorded.
     */
    @Test fun unparseableErrorBodyKeepsParseFailureAsCause() = answering(500, "<html>oops</html>") {
        val e = thrown<WorkDocsException> { describeGroups(DescribeGroupsRequest {}) }
        assertEquals(WorkDocsException::class, e::class)
        assertNotNull(e.cause)
        assertEquals(500, e.meta().second)
    }

    @Test fun nullPathLabelThrowsBeforeSending() = test {
        // A request with a required path id left null is rejected on the client side; the empty
        // server.requests list shows that nothing was sent.
        thrown<IllegalArgumentException> { getFolder(GetFolderRequest {}) }
        thrown<IllegalArgumentException> { deleteUser(DeleteUserRequest {}) }
        assertTrue(server.requests.isEmpty())
    }

    @Test fun initializedDocumentListedOnlyWhenIncluded() = test {
        val p = folder("P")
        val pending = initiate("i.txt", p).metadata!!.id
        val active = doc("a.txt", parent = p).id
        // By default, the document that was initiated but never uploaded is left out of the folder
        // listing.
        assertEquals(listOf(active), describeFolderContents(DescribeFolderContentsRequest { folderId = p }).documents.orEmpty().map { it.id })
        // With include "INITIALIZED", the pending document is listed too, ahead of the active one
        // created after it.
        assertEquals(listOf(pending, active), describeFolderContents(DescribeFolderContentsRequest { folderId = p; include = "INITIALIZED" }).documents!!.map { it.id })
    }
}
