/*
 * Drives a WorkDocsClient through comments, custom metadata, labels, sharing, notification
 * subscriptions, activity history and resource search. It checks both what the client returns and
 * what it sent. Tests run inside test from StandInTest with the client as receiver, so the private
 * extension helpers can be called bare. server.requests records each outgoing request with its
 * query, body and authentication, and answering runs a call against a given status and body.
 * Helpers apply !! to the parts of a response they return, so a missing part fails the test at the
 * helper.
 */
package aws.sdk.kotlin.services.workdocs

import aws.sdk.kotlin.services.workdocs.model.*
import aws.sdk.kotlin.services.workdocs.paginators.*
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class SharingActivitiesSearchTest : StandInTest() {
    /**
     * Parses JSON text into a Jackson tree, so two bodies compare equal regardless of key order
     * and whitespace.
     */
    private fun json(s: String?) = ObjectMapper().readTree(s)

    /**
     * Creates a document by starting a version upload under parent, which is folder-1 unless
     * given, and returns its metadata. Later calls use that metadata for both the document id and
     * the latest version id.
     */
    private suspend fun WorkDocsClient.doc(n: String, parent: String = "folder-1") =
        initiateDocumentVersionUpload(InitiateDocumentVersionUploadRequest { parentFolderId = parent; name = n }).metadata!!

    /**
     * token is sent as the request's authenticationToken. The empty-token test passes an empty
     * string, and the activities test passes a user id.
     */
    private suspend fun WorkDocsClient.folder(n: String, token: String? = null) =
        createFolder(CreateFolderRequest { parentFolderId = "folder-1"; name = n; authenticationToken = token }).metadata!!.id!!

    /**
     * With parent set, the new comment becomes a reply, because parentId and threadId are both
     * copied from the parent. With parent null, both stay null and the comment starts its own
     * thread.
     */
    private suspend fun WorkDocsClient.comment(d: DocumentMetadata, t: String, parent: Comment? = null, v: CommentVisibilityType? = null) = createComment(
        CreateCommentRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id; text = t; parentId = parent?.commentId; threadId = parent?.threadId; visibility = v },
    ).comment!!

    private suspend fun WorkDocsClient.subscribe(url: String) = createNotificationSubscription(
        CreateNotificationSubscriptionRequest { organizationId = "org-1"; endpoint = url; protocol = SubscriptionProtocolType.Https; subscriptionType = SubscriptionType.All },
    ).subscription!!

    /**
     * A null max leaves limit unset, and the tests then read the full list from that one response.
     */
    private suspend fun WorkDocsClient.subscriptions(max: Int? = null) =
        describeNotificationSubscriptions(DescribeNotificationSubscriptionsRequest { organizationId = "org-1"; limit = max })

    /**
     * Each pair becomes a User principal with that role, in argument order. Email is turned off
     * but the message hi is still sent, which addResourcePermissions checks in the request body.
     */
    private suspend fun WorkDocsClient.share(id: String, vararg who: Pair<String, RoleType>) =
        addResourcePermissions(AddResourcePermissionsRequest {
            resourceId = id
            principals = who.map { (p, r) -> SharePrincipal { this.id = p; type = PrincipalType.User; role = r } }
            notificationOptions = NotificationOptions { sendEmail = false; emailMessage = "hi" }
        })

    /**
     * version picks which custom metadata is read: true reads the latest version's, and false
     * reads the document's own. The two are stored separately.
     */
    private suspend fun WorkDocsClient.meta(d: DocumentMetadata, version: Boolean) = if (version) {
        getDocumentVersion(GetDocumentVersionRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id; includeCustomMetadata = true }).customMetadata
    } else {
        getDocument(GetDocumentRequest { documentId = d.id; includeCustomMetadata = true }).customMetadata
    }

    /**
     * b configures the request builder, so callers can write activities { userId = bob }. The list
     * comes from the first response only, with no paging.
     */
    private suspend fun WorkDocsClient.activities(b: DescribeActivitiesRequest.Builder.() -> Unit) =
        describeActivities(DescribeActivitiesRequest(b)).userActivities!!

    @Test
    fun createCommentThreadAndReply() = test {
        val d = doc("a.txt")
        // The first comment is its own thread, so its threadId equals its commentId.
        val thread = comment(d, "hi", v = CommentVisibilityType.Private)
        val reply = comment(d, "re", thread)
        assertEquals(listOf(thread.commentId, CommentVisibilityType.Private), listOf(thread.threadId, thread.visibility))
        // A reply points at the thread root for both threadId and parentId, and its recipientId is
        // admin.
        assertEquals(listOf(thread.commentId, thread.commentId, "admin", "re"), listOf(reply.threadId, reply.parentId, reply.recipientId, reply.text))
        assertEquals("admin", reply.contributor?.id)
        assertEquals(CommentStatusType.Published, reply.status)
        // The toString output must contain neither the comment text nor the username.
        assertFalse("text=re," in reply.toString() || "username=admin" in reply.toString())
    }

    @Test
    fun describeCommentsPages() = test {
        val d = doc("a.txt")
        listOf("1", "2", "3").forEach { comment(d, it) }
        val pages = describeCommentsPaginated(DescribeCommentsRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id; limit = 2 })
        // Three comments with limit 2 give pages of 2 and 1. comments() flattens them back into
        // creation order.
        assertEquals(listOf(2, 1), pages.toList().map { it.comments!!.size })
        assertEquals(listOf("1", "2", "3"), pages.comments().toList().map { it.text })
    }

    @Test
    fun deleteCommentMarksItDeleted() = test {
        val d = doc("a.txt")
        val c = comment(d, "x")
        deleteComment(DeleteCommentRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id; commentId = c.commentId })
        // A deleted comment is still listed, marked Deleted, with its text cleared to null.
        val left = describeComments(DescribeCommentsRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id }).comments!!.single()
        assertEquals(c.commentId to CommentStatusType.Deleted, left.commentId to left.status)
        assertNull(left.text)
    }

    @Test
    fun createCustomMetadataOnDocumentAndVersion() = test {
        val d = doc("a.txt")
        createCustomMetadata(CreateCustomMetadataRequest { resourceId = d.id; customMetadata = mapOf("k" to "1", "j" to "2") })
        createCustomMetadata(CreateCustomMetadataRequest { resourceId = d.id; versionId = d.latestVersionMetadata?.id; customMetadata = mapOf("v" to "x") })
        assertEquals(mapOf("k" to "1", "j" to "2"), meta(d, false))
        assertEquals(mapOf("v" to "x"), meta(d, true))
    }

    @Test
    fun deleteCustomMetadataKeysAndAll() = test {
        val d = doc("a.txt")
        createCustomMetadata(CreateCustomMetadataRequest { resourceId = d.id; customMetadata = mapOf("a" to "1", "b" to "2", "c" to "3") })
        createCustomMetadata(CreateCustomMetadataRequest { resourceId = d.id; versionId = d.latestVersionMetadata?.id; customMetadata = mapOf("z" to "9") })
        deleteCustomMetadata(DeleteCustomMetadataRequest { resourceId = d.id; keys = listOf("a", "b") })
        // The two keys are sent as repeated keys query values and read back here as a list.
        assertEquals(listOf("a", "b"), server.requests.last().query["keys"])
        deleteCustomMetadata(DeleteCustomMetadataRequest { resourceId = d.id; versionId = d.latestVersionMetadata?.id; deleteAll = true })
        assertEquals(mapOf("c" to "3"), meta(d, false))
        // deleteAll on the version leaves an empty map, not null, while the document keeps c.
        assertEquals(emptyMap<String, String>(), meta(d, true))
    }

    @Test
    fun createLabelsOnDocumentAndFolder() = test {
        val d = doc("a.txt").id
        val f = folder("F")
        createLabels(CreateLabelsRequest { resourceId = d; labels = listOf("red", "blue") })
        createLabels(CreateLabelsRequest { resourceId = f; labels = listOf("green") })
        assertEquals(listOf("red", "blue"), getDocument(GetDocumentRequest { documentId = d }).metadata?.labels)
        assertEquals(listOf("green"), getFolder(GetFolderRequest { folderId = f }).metadata?.labels)
    }

    @Test
    fun deleteLabelsSomeAndAll() = test {
        val d = doc("a.txt").id
        val f = folder("F")
        createLabels(CreateLabelsRequest { resourceId = d; labels = listOf("a", "b", "c") })
        createLabels(CreateLabelsRequest { resourceId = f; labels = listOf("x", "y") })
        deleteLabels(DeleteLabelsRequest { resourceId = d; labels = listOf("a", "c") })
        // Labels to delete are sent in the query string as repeated labels values.
        assertEquals(listOf("a", "c"), server.requests.last().query["labels"])
        deleteLabels(DeleteLabelsRequest { resourceId = f; deleteAll = true })
        assertEquals(listOf("b"), getDocument(GetDocumentRequest { documentId = d }).metadata?.labels)
        // Deleting all folder labels leaves labels null rather than an empty list, unlike the
        // custom metadata case above.
        assertNull(getFolder(GetFolderRequest { folderId = f }).metadata?.labels)
    }

    @Test
    fun addResourcePermissions() = test {
        val r = share(folder("F"), "u1" to RoleType.Viewer, "u2" to RoleType.Coowner).shareResults!!
        // Results come back in the same order as the principals passed to share.
        assertEquals(listOf("u1" to RoleType.Viewer, "u2" to RoleType.Coowner), r.map { it.principalId to it.role })
        assertTrue(r.all { it.status == ShareStatusType.Success && it.shareId != null })
        assertEquals(json("""{"SendEmail":false,"EmailMessage":"hi"}"""), json(server.requests.last().body)["NotificationOptions"])
    }

    @Test
    fun describeResourcePermissionsPagesAndFilters() = test {
        val f = folder("F")
        share(f, "u1" to RoleType.Viewer, "u2" to RoleType.Contributor, "u3" to RoleType.Owner)
        val pages = describeResourcePermissionsPaginated(DescribeResourcePermissionsRequest { resourceId = f; limit = 2 })
        // Three principals with limit 2 need two pages.
        assertEquals(2, pages.toList().size)
        assertEquals(listOf("u1", "u2", "u3"), pages.principals().toList().map { it.id })
        val p = describeResourcePermissions(DescribeResourcePermissionsRequest { resourceId = f; principalId = "u2" }).principals!!.single()
        assertEquals("u2" to PrincipalType.User, p.id to p.type)
        // Filtering by principalId returns only u2, and its single role is Contributor, granted
        // directly.
        assertEquals(listOf(RoleType.Contributor to RolePermissionType.Direct), p.roles!!.map { it.role to it.type })
    }

    @Test
    fun createNotificationSubscription() = test {
        val s = subscribe("https://a.example")
        assertEquals("https://a.example" to SubscriptionProtocolType.Https, s.endPoint to s.protocol)
        assertNotNull(s.subscriptionId)
    }

    @Test
    fun describeNotificationSubscriptions() = test {
        val a = subscribe("https://a.example")
        subscribe("https://b.example")
        // Subscriptions are listed in creation order.
        assertEquals(listOf("https://a.example", "https://b.example"), subscriptions().subscriptions!!.map { it.endPoint })
        val first = subscriptions(1)
        assertEquals(listOf(a.subscriptionId), first.subscriptions!!.map { it.subscriptionId })
        // With limit 1, only the first subscription comes back, plus a marker for the rest.
        assertNotNull(first.marker)
    }

    @Test
    fun deleteNotificationSubscription() = test {
        val a = subscribe("https://a.example")
        subscribe("https://b.example")
        deleteNotificationSubscription(DeleteNotificationSubscriptionRequest { organizationId = "org-1"; subscriptionId = a.subscriptionId })
        assertEquals(listOf("https://b.example"), subscriptions().subscriptions!!.map { it.endPoint })
    }

    @Test
    fun describeActivitiesFiltersTheLog() = test {
        val d = doc("a.txt")
        val c = comment(d, "hi")
        val bob = createUser(CreateUserRequest { username = "bob"; givenName = "Bob"; surname = "B"; password = "pw123456" }).user!!.id!!
        // The pause puts bob's folder creation strictly after the document's activities. The
        // startTime and endTime checks below rely on that gap.
        delay(5)
        // Passing bob's id as the token makes bob the initiator of this activity.
        val f = folder("F", bob)
        val byBob = activities { userId = bob }.single()
        assertEquals(listOf(ActivityType.FolderCreated, f, bob), listOf(byBob.type, byBob.resourceMetadata?.id, byBob.initiator?.id))
        val byDoc = activities { resourceId = d.id }
        // Activities on the document come in order: first the upload from doc, then the comment.
        assertEquals(listOf(ActivityType.DocumentVersionUploaded, ActivityType.DocumentCommentAdded), byDoc.map { it.type })
        assertEquals(c.commentId, byDoc[1].commentMetadata?.commentId)
        // activityTypes is one comma-separated string. The filter keeps the comment on d and the
        // folder creation, and drops the upload.
        assertEquals(listOf(d.id, f), activities { activityTypes = "DOCUMENT_COMMENT_ADDED,FOLDER_CREATED" }.map { it.resourceMetadata?.id })
        val one = describeActivities(DescribeActivitiesRequest { resourceId = d.id; limit = 1 })
        assertEquals(1, one.userActivities!!.size)
        assertNotNull(one.marker)
        val t = byBob.timeStamp!!
        // A startTime equal to bob's activity still includes it, so the start bound is inclusive,
        // and nothing earlier is returned.
        assertEquals(listOf(f), activities { startTime = t }.map { it.resourceMetadata?.id })
        // One millisecond before t excludes the folder creation and keeps both document
        // activities.
        assertEquals(listOf(d.id, d.id), activities { endTime = Instant(t.value.minusMillis(1)) }.map { it.resourceMetadata?.id })
        // endTime is sent in the query as an ISO-8601 string that parses back to the same instant.
        assertEquals(t.value.minusMillis(1), java.time.Instant.parse(server.requests.last().query["endTime"]!!.single()))
    }

    @Test
    fun searchResourcesFiltersOrdersAndPages() = test {
        val reports = folder("Reports")
        val a = doc("report-b.txt", reports).id
        // The pause makes Report-a.txt newer than report-b.txt, so a createdRange starting at b's
        // createdTimestamp leaves a out.
        delay(5)
        val b = doc("Report-a.txt", reports)
        val c = doc("other.txt").id
        createLabels(CreateLabelsRequest { resourceId = c; labels = listOf("hot") })
        // Every search uses limit 1, so each item arrives on its own page and items() joins them.
        // Each item is then mapped to its document or folder id.
        suspend fun ids(f: Filters.Builder.() -> Unit = {}, r: SearchResourcesRequest.Builder.() -> Unit = {}) =
            searchResourcesPaginated(SearchResourcesRequest { limit = 1; filters = Filters(f); r() }).items().toList()
                .map { it.documentMetadata?.id ?: it.folderMetadata?.id }
        // Matching ignores case: report finds the folder Reports and both report files, listed in
        // creation order.
        assertEquals(listOf(reports, a, b.id), ids { queryText = "report" })
        assertEquals(3, searchResourcesPaginated(SearchResourcesRequest { limit = 1; queryText = "REPORT" }).toList().size)
        assertEquals(listOf(a, b.id), ids({ resourceTypes = listOf(SearchResourceType.Document) }) { queryText = "report" })
        assertEquals(listOf(c), ids({ labels = listOf("hot") }))
        assertEquals(listOf(a, b.id), ids({ ancestorIds = listOf(reports) }))
        // A createdRange with only a start includes b itself and the later other.txt.
        assertEquals(listOf(b.id, c), ids({ createdRange = DateRangeType { startValue = b.createdTimestamp } }))
        val byName = listOf(SearchSortResult { field = OrderByFieldType.Name; order = SortOrder.Asc })
        // Sorting by name ignores case, giving other.txt, then Report-a.txt, then report-b.txt. A
        // case-sensitive order would put Report-a.txt first, because R sorts before o.
        assertEquals(listOf(c, b.id, a), ids({ resourceTypes = listOf(SearchResourceType.Document) }) { orderBy = byName })
        val item = searchResources(SearchResourcesRequest { queryText = "Reports" }).items!!.single()
        // Reports matches only the folder, because neither file name contains it.
        assertEquals(ResponseItemType.Folder to "Reports", item.resourceType to item.folderMetadata?.name)
    }

    @Test
    fun emptyOrNullTokenSendsNoAuthenticationHeader() = test {
        val f = folder("F", "")
        describeUsers(DescribeUsersRequest { authenticationToken = "" })
        createLabels(CreateLabelsRequest { resourceId = f; labels = listOf("x"); authenticationToken = "" })
        deleteLabels(DeleteLabelsRequest { resourceId = f; deleteAll = true; authenticationToken = "" })
        describeActivities(DescribeActivitiesRequest { authenticationToken = "" })
        val d = doc("a.txt")
        describeComments(DescribeCommentsRequest { documentId = d.id; versionId = d.latestVersionMetadata?.id; authenticationToken = "" })
        val s = subscribe("https://a.example")
        subscriptions()
        deleteNotificationSubscription(DeleteNotificationSubscriptionRequest { organizationId = "org-1"; subscriptionId = s.subscriptionId })
        // Ten requests have been made so far, six with an empty token and four with none, and
        // every one carries no authentication.
        assertEquals(List(10) { null }, server.requests.map { it.authentication })
        folder("G", "admin")
        // A non-empty token is carried through as the request's authentication.
        assertEquals("admin", server.requests.last().authentication)
    }

    @Test
    fun nullInsideResponseListFails() {
        // Each body is served with status 200, and the call must end in DeserializationException.
        // The body is passed as the assertion message, so a failure shows which case broke.
        fun fails(body: String, call: suspend WorkDocsClient.() -> Unit) = answering(200, body) {
            assertInstanceOf(DeserializationException::class.java, runCatching { call() }.exceptionOrNull(), body)
        }
        fails("""{"Comments":[null]}""") { describeComments(DescribeCommentsRequest { documentId = "d"; versionId = "v" }) }
        // The null can sit below the top level, as here inside a list within a list element.
        fails("""{"Principals":[{"Id":"p","Roles":[null]}]}""") { describeResourcePermissions(DescribeResourcePermissionsRequest { resourceId = "r" }) }
        fails("""{"ShareResults":[null]}""") { share("r", "u" to RoleType.Viewer) }
        fails("""{"Subscriptions":[null]}""") { subscriptions() }
        fails("""{"UserActivities":[null]}""") { activities { } }
        // Even a list of strings rejects a null entry.
        fails("""{"Items":[{"DocumentMetadata":{"Labels":["a",null]}}]}""") { searchResources(SearchResourcesRequest { }) }
    }

    /**
     * The body holds unknown keys at the top level, inside a comment and inside its contributor,
     * with objects, arrays, nulls and booleans as values. All of them are skipped whole, and the
     * known keys around them are still read.
     */
    @Test
    fun unknownKeysAreSkippedAndTimestampsReadAsEpochSeconds() = answering(
        200,
        """{"Skip":{"a":[1,{"b":[null,{}]}],"c":null},"Comments":[{"X":[[{}]],"CommentId":"c1","Contributor":{"Id":"u1","Deep":{"e":[true]}},""" +
            """"CreatedTimestamp":1700000000.5,"Y":"z","Status":"PUBLISHED"}],"More":[],"Marker":"m"}""",
    ) {
        val r = describeComments(DescribeCommentsRequest { documentId = "d"; versionId = "v" })
        val c = r.comments!!.single()
        assertEquals(listOf("c1", "u1", "m"), listOf(c.commentId, c.contributor?.id, r.marker))
        assertEquals(CommentStatusType.Published, c.status)
        // The fractional 1700000000.5 seconds reads as 1700000000 seconds plus 500,000,000
        // nanoseconds.
        assertEquals(Instant.fromEpochSeconds(1700000000, 500_000_000), c.createdTimestamp)
    }

    @Test
    fun searchBodyCarriesWireEnumsAndEpochSecondRanges() = test {
        // Every enum, range and sort field is set, so the whole request body can be compared in
        // one assertion.
        searchResources(SearchResourcesRequest {
            queryScopes = listOf(SearchQueryScopeType.Content)
            additionalResponseFields = listOf(AdditionalResponseFieldType.Weburl)
            orderBy = listOf(SearchSortResult { field = OrderByFieldType.ModifiedTimestamp; order = SortOrder.Desc })
            filters = Filters {
                textLocales = listOf(LanguageCodeType.Sw, LanguageCodeType.Default)
                contentCategories = listOf(ContentCategoryType.SourceCode)
                resourceTypes = listOf(SearchResourceType.DocumentVersion)
                searchCollectionTypes = listOf(SearchCollectionType.SharedWithMe)
                principals = listOf(SearchPrincipalType { id = "u1"; roles = listOf(SearchPrincipalRoleType.Coowner) })
                // 5,000,000,000 is above the Int maximum and must come through as the same whole
                // number.
                sizeRange = LongRangeType { startValue = 1; endValue = 5_000_000_000 }
                createdRange = DateRangeType { startValue = Instant.fromEpochSeconds(1700000000, 500_000_000); endValue = Instant.fromEpochSeconds(1800000000) }
                // A range with only endValue must send EndValue and no StartValue key.
                modifiedRange = DateRangeType { endValue = Instant.fromEpochSeconds(1) }
            }
        })
        // Enums are sent as their wire strings, such as SOURCE_CODE. Instants are sent as epoch
        // seconds with the fraction kept, as in 1700000000.5.
        val expected = """{"QueryScopes":["CONTENT"],"AdditionalResponseFields":["WEBURL"],"OrderBy":[{"Field":"MODIFIED_TIMESTAMP","Order":"DESC"}],
            "Filters":{"TextLocales":["SW","DEFAULT"],"ContentCategories":["SOURCE_CODE"],"ResourceTypes":["DOCUMENT_VERSION"],
            "SearchCollectionTypes":["SHARED_WITH_ME"],"Principals":[{"Id":"u1","Roles":["COOWNER"]}],"SizeRange":{"StartValue":1,"EndValue":5000000000},
            "CreatedRange":{"StartValue":1700000000.5,"EndValue":1800000000},"ModifiedRange":{"EndValue":1}}}"""
        // Both sides are parsed to trees, so key order and line breaks in expected do not matter.
        assertEquals(json(expected), json(server.lastSearchBody))
    }
}
