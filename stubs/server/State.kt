// Stand-in for the WorkDocs service (the real one can't be had here): the in-memory state,
// what each route does to it, and the JSON it answers.
package workdocs.standin

import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.time.temporal.ChronoUnit

internal val JSON: JsonMapper = JsonMapper.builder()
    .enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN)
    .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
    .build()

private val ERROR_STATUS = mapOf(
    "ConcurrentModificationException" to 409, "ConflictingOperationException" to 409,
    "CustomMetadataLimitExceededException" to 429, "DeactivatingLastSystemUserException" to 409,
    "DocumentLockedForCommentsException" to 409, "DraftUploadOutOfSyncException" to 409,
    "EntityAlreadyExistsException" to 409, "EntityNotExistsException" to 404,
    "FailedDependencyException" to 424, "IllegalUserStateException" to 409,
    "InvalidArgumentException" to 400, "InvalidCommentOperationException" to 409,
    "InvalidOperationException" to 405, "InvalidPasswordException" to 401,
    "LimitExceededException" to 409, "ProhibitedStateException" to 409,
    "RequestedEntityTooLargeException" to 413, "ResourceAlreadyCheckedOutException" to 409,
    "ServiceUnavailableException" to 503, "StorageLimitExceededException" to 409,
    "StorageLimitWillExceedException" to 413, "UnauthorizedOperationException" to 403,
    "UnauthorizedResourceAccessException" to 404, "UnknownOperationException" to 404,
)

internal class ApiError(val name: String, message: String, val code: String? = null) : RuntimeException(message) {
    val status: Int get() = ERROR_STATUS[name] ?: 500
}

internal fun notFound(what: String, id: String?) = ApiError("EntityNotExistsException", "$what '$id' does not exist")
internal fun invalid(message: String) = ApiError("InvalidArgumentException", message)

internal class Reply(val status: Int, val body: JsonNode? = null)

internal class Call(
    val method: String,
    val params: List<String>,
    val query: Map<String, List<String>>,
    val auth: String?,
    val body: ByteArray,
) {
    val json: JsonNode by lazy {
        if (body.isEmpty()) JSON.createObjectNode()
        else runCatching { JSON.readTree(body) }.getOrNull()?.takeIf { it.isObject }
            ?: throw invalid("request body is not a JSON object")
    }
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qAll(name: String): List<String> = query[name].orEmpty()
    fun qBool(name: String): Boolean = q(name).equals("true", ignoreCase = true)
    fun qList(name: String): List<String> = qAll(name).flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
    fun qEnum(name: String, allowed: List<String>, default: String): String =
        (q(name) ?: default).also { if (it !in allowed) throw invalid("$name must be one of $allowed, not '$it'") }
    fun s(key: String): String? = json.get(key)?.takeIf { it.isTextual }?.asText()
    fun req(key: String): String = s(key)?.takeIf { it.isNotEmpty() } ?: throw invalid("$key is required")
}

internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)

internal fun node(v: Any?): JsonNode = when (v) {
    null -> JsonNodeFactory.instance.nullNode()
    is JsonNode -> v
    is String -> JsonNodeFactory.instance.textNode(v)
    is Int -> JsonNodeFactory.instance.numberNode(v)
    is Long -> JsonNodeFactory.instance.numberNode(v)
    is Boolean -> JsonNodeFactory.instance.booleanNode(v)
    is Instant -> JsonNodeFactory.instance.numberNode(BigDecimal.valueOf(v.epochSecond).add(BigDecimal.valueOf(v.nano.toLong(), 9)).setScale(3, java.math.RoundingMode.DOWN))
    is Map<*, *> -> JSON.createObjectNode().also { o -> v.forEach { (k, x) -> o.set<JsonNode>(k.toString(), node(x)) } }
    is Iterable<*> -> JSON.createArrayNode().also { a -> v.forEach { a.add(node(it)) } }
    else -> JsonNodeFactory.instance.textNode(v.toString())
}

internal fun obj(vararg kv: Pair<String, Any?>): ObjectNode =
    JSON.createObjectNode().also { o -> kv.forEach { (k, v) -> if (v != null) o.set<JsonNode>(k, node(v)) } }

internal fun epoch(n: JsonNode?): Instant? = n?.takeIf { it.isNumber }?.decimalValue()?.let {
    val secs = it.setScale(0, java.math.RoundingMode.FLOOR)
    Instant.ofEpochSecond(secs.toLong(), it.subtract(secs).movePointRight(9).toLong())
}

internal fun <T> page(items: List<T>, marker: String?, limit: Int?): Pair<List<T>, String?> {
    val start = marker?.let { m -> m.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw invalid("unknown marker '$m'") } ?: 0
    if (limit != null && limit < 1) throw invalid("limit must be at least 1")
    val end = minOf(items.size, start + (limit ?: 1000))
    return items.subList(start, end).toList() to (if (end < items.size) end.toString() else null)
}

internal fun <T> page(items: List<T>, c: Call): Pair<List<T>, String?> =
    page(items, c.q("marker"), c.q("limit")?.let { it.toIntOrNull() ?: throw invalid("limit must be a number") })

internal class User(
    val id: String, val username: String, val email: String?, var givenName: String?, var surname: String?,
    val orgId: String, val rootFolderId: String, val recycleBinFolderId: String, var type: String,
    var storageRule: JsonNode, var timeZoneId: String?, var locale: String?,
) {
    var status = "ACTIVE"
    val created = now()
    var modified = created
}

internal abstract class Res(val id: String, var name: String, val creatorId: String, val parentId: String?) {
    val created = now()
    var modified = created
    val labels = mutableListOf<String>()
    val meta = linkedMapOf<String, String>()
}

internal class Folder(id: String, name: String, creatorId: String, parentId: String?) : Res(id, name, creatorId, parentId)

internal class Doc(id: String, name: String, creatorId: String, parentId: String) : Res(id, name, creatorId, parentId) {
    val versions = mutableListOf<Version>()
    fun latest(): Version? = versions.lastOrNull { it.status == "ACTIVE" } ?: versions.lastOrNull()
    fun version(id: String): Version = versions.firstOrNull { it.id == id } ?: throw notFound("Version", id)
}

internal class Version(
    val id: String, val name: String, val contentType: String, var size: Long?, val creatorId: String,
    val contentCreated: Instant?, val contentModified: Instant?,
) {
    var status = "INITIALIZED"
    val created = now()
    var modified = created
    var bytes: ByteArray? = null
    val meta = linkedMapOf<String, String>()
    val comments = mutableListOf<Comment>()
}

internal class Comment(
    val id: String, val parentId: String?, val threadId: String, val text: String, val contributorId: String,
    val visibility: String, val recipientId: String?,
) {
    val created = now()
    var status = "PUBLISHED"
}

internal class Perm(val id: String, val type: String, var role: String, val shareId: String)
internal class Sub(val id: String, val endpoint: String, val protocol: String, val type: String)
internal class Group(val id: String, val name: String, val orgId: String?)
internal class Activity(val type: String, val time: Instant, val orgId: String, val userId: String, val resourceId: String, val json: ObjectNode)

internal class State(groupsFile: Path?, private val endpoint: () -> String) {
    private var seq = 0
    private fun newId(prefix: String) = "$prefix-${++seq}"

    private val users = linkedMapOf<String, User>()
    private val folders = linkedMapOf<String, Folder>()
    private val docs = linkedMapOf<String, Doc>()
    private val perms = mutableMapOf<String, MutableList<Perm>>()
    private val subs = mutableMapOf<String, MutableList<Sub>>()
    private val activities = mutableListOf<Activity>()
    private val groups: List<Group> = groupsFile?.let(::readGroups).orEmpty()

    init {
        addUser("admin", "admin", null, null, null, "org-1", "ADMIN", obj("StorageType" to "UNLIMITED"), null, null)
    }

    private fun readGroups(file: Path): List<Group> {
        val root = JSON.readTree(Files.readAllBytes(file))
        val list = if (root.isArray) root else root.get("Groups") ?: JSON.createArrayNode()
        return list.map { Group(it.path("Id").asText(), it.path("Name").asText(), it.get("OrganizationId")?.asText()) }
    }

    private fun addUser(
        id: String, username: String, email: String?, given: String?, surname: String?, org: String,
        type: String, rule: JsonNode, tz: String?, locale: String?,
    ): User {
        val root = Folder(newId("folder"), username, id, null).also { folders[it.id] = it }
        val bin = Folder(newId("recyclebin"), "RecycleBin", id, null).also { folders[it.id] = it }
        return User(id, username, email, given, surname, org, root.id, bin.id, type, rule, tz, locale).also { users[id] = it }
    }

    /**
     * Nothing here checks a SigV4 signature. A request without an Authentication header is treated
     * as coming from the admin user, falling back to the first ADMIN user. Any header value that
     * matches a user id is accepted as that user's token. The WorkDocs service rejects requests
     * that carry neither valid signed credentials nor a valid token.
     */
    fun caller(c: Call): User {
        val token = c.auth ?: return users["admin"] ?: users.values.first { it.type == "ADMIN" }
        return users[token] ?: throw ApiError("UnauthorizedResourceAccessException", "unknown authentication token")
    }

    private fun user(id: String) = users[id] ?: throw notFound("User", id)
    private fun folder(id: String) = folders[id] ?: throw notFound("Folder", id)
    private fun doc(id: String) = docs[id] ?: throw notFound("Document", id)
    private fun res(id: String): Res = folders[id] ?: docs[id] ?: throw notFound("Resource", id)


    private fun used(u: User) = docs.values.filter { it.creatorId == u.id }
        .sumOf { d -> d.versions.filter { it.status == "ACTIVE" }.sumOf { it.size ?: 0L } }

    private fun userJson(u: User) = obj(
        "Id" to u.id, "Username" to u.username, "EmailAddress" to u.email, "GivenName" to u.givenName,
        "Surname" to u.surname, "OrganizationId" to u.orgId, "RootFolderId" to u.rootFolderId,
        "RecycleBinFolderId" to u.recycleBinFolderId, "Status" to u.status, "Type" to u.type,
        "CreatedTimestamp" to u.created, "ModifiedTimestamp" to u.modified, "TimeZoneId" to u.timeZoneId,
        "Locale" to u.locale, "Storage" to obj("StorageUtilizedInBytes" to used(u), "StorageRule" to u.storageRule),
    )

    private fun userJson(id: String) = users[id]?.let(::userJson) ?: obj("Id" to id)

    private fun userMeta(id: String) = users[id]?.let {
        obj("Id" to it.id, "Username" to it.username, "GivenName" to it.givenName, "Surname" to it.surname, "EmailAddress" to it.email)
    } ?: obj("Id" to id)

    private fun versionJson(v: Version) = obj(
        "Id" to v.id, "Name" to v.name, "ContentType" to v.contentType, "Size" to v.size, "Status" to v.status,
        "CreatedTimestamp" to v.created, "ModifiedTimestamp" to v.modified,
        "ContentCreatedTimestamp" to v.contentCreated, "ContentModifiedTimestamp" to v.contentModified,
        "CreatorId" to v.creatorId,
    )

    private fun docSize(d: Doc) = d.versions.lastOrNull { it.status == "ACTIVE" }?.size ?: 0L
    private fun folderSize(f: Folder): Long =
        docs.values.filter { it.parentId == f.id }.sumOf(::docSize) + folders.values.filter { it.parentId == f.id }.sumOf(::folderSize)

    private fun docJson(d: Doc, latest: Version? = d.latest()) = obj(
        "Id" to d.id, "CreatorId" to d.creatorId, "ParentFolderId" to d.parentId,
        "CreatedTimestamp" to d.created, "ModifiedTimestamp" to d.modified,
        "LatestVersionMetadata" to latest?.let(::versionJson), "ResourceState" to "ACTIVE",
        "Labels" to d.labels.toList().ifEmpty { null },
    )

    private fun folderJson(f: Folder) = obj(
        "Id" to f.id, "Name" to f.name, "CreatorId" to f.creatorId, "ParentFolderId" to f.parentId,
        "CreatedTimestamp" to f.created, "ModifiedTimestamp" to f.modified, "ResourceState" to "ACTIVE",
        "Labels" to f.labels.toList().ifEmpty { null }, "Size" to folderSize(f),
    )

    private fun commentJson(c: Comment) = obj(
        "CommentId" to c.id, "ParentId" to c.parentId, "ThreadId" to c.threadId,
        "Text" to c.text.takeIf { c.status != "DELETED" }, "Contributor" to userJson(c.contributorId),
        "CreatedTimestamp" to c.created, "Status" to c.status, "Visibility" to c.visibility, "RecipientId" to c.recipientId,
    )

    private fun record(type: String, who: User, r: Res, versionId: String? = null, comment: Comment? = null) {
        val t = now()
        val json = obj(
            "Type" to type, "TimeStamp" to t, "IsIndirectActivity" to false, "OrganizationId" to who.orgId,
            "Initiator" to userMeta(who.id),
            "ResourceMetadata" to obj(
                "Type" to if (r is Doc) "DOCUMENT" else "FOLDER", "Name" to r.name, "Id" to r.id,
                "VersionId" to versionId, "ParentId" to r.parentId, "Owner" to userMeta(r.creatorId),
            ),
            "CommentMetadata" to comment?.let {
                obj(
                    "CommentId" to it.id, "Contributor" to userJson(it.contributorId), "CreatedTimestamp" to it.created,
                    "CommentStatus" to it.status, "RecipientId" to it.recipientId, "ContributorId" to it.contributorId,
                )
            },
        )
        activities += Activity(type, t, who.orgId, who.id, r.id, json)
    }

    private fun paged(listKey: String, items: List<JsonNode>, c: Call, vararg extra: Pair<String, Any?>): Reply {
        val (pageItems, marker) = page(items, c)
        return Reply(200, obj(listKey to pageItems, *extra, "Marker" to marker))
    }


    private fun ruleOf(n: JsonNode?): JsonNode? = n?.takeIf { it.isObject }?.let {
        obj("StorageAllocatedInBytes" to it.get("StorageAllocatedInBytes")?.asLong(), "StorageType" to it.get("StorageType")?.asText())
    }

    fun createUser(c: Call): Reply {
        val who = caller(c)
        val username = c.req("Username")
        val org = c.s("OrganizationId") ?: who.orgId
        if (users.values.any { it.username == username && it.orgId == org }) {
            throw ApiError("EntityAlreadyExistsException", "user '$username' already exists")
        }
        val type = c.s("Type") ?: "USER"
        val rule = ruleOf(c.json.get("StorageRule")) ?: obj("StorageType" to "UNLIMITED")
        val u = addUser(newId("user"), username, c.s("EmailAddress"), c.s("GivenName"), c.s("Surname"), org, type, rule, c.s("TimeZoneId"), c.s("Locale"))
        return Reply(201, obj("User" to userJson(u)))
    }

    fun updateUser(c: Call): Reply {
        caller(c)
        val u = user(c.params[0])
        c.s("GivenName")?.let { u.givenName = it }
        c.s("Surname")?.let { u.surname = it }
        c.s("Type")?.let { if (it != "ADMIN") guardLastAdmin(u); u.type = it }
        ruleOf(c.json.get("StorageRule"))?.let { u.storageRule = it }
        c.s("TimeZoneId")?.let { u.timeZoneId = it }
        c.s("Locale")?.let { u.locale = it }
        when (c.s("GrantPoweruserPrivileges")) {
            "TRUE" -> u.type = "POWERUSER"
            "FALSE" -> if (u.type == "POWERUSER") u.type = "USER"
        }
        u.modified = now()
        return Reply(200, obj("User" to userJson(u)))
    }

    fun activateUser(c: Call): Reply {
        caller(c)
        val u = user(c.params[0])
        u.status = "ACTIVE"
        u.modified = now()
        return Reply(200, obj("User" to userJson(u)))
    }

    private fun guardLastAdmin(u: User) {
        if (u.status == "ACTIVE" && u.type == "ADMIN" && users.values.count { it.status == "ACTIVE" && it.type == "ADMIN" } == 1) {
            throw ApiError("DeactivatingLastSystemUserException", "'${u.id}' is the last active administrator", "DeactivatingLastSystemUserException")
        }
    }

    fun deactivateUser(c: Call): Reply {
        caller(c)
        val u = user(c.params[0])
        guardLastAdmin(u)
        u.status = "INACTIVE"
        u.modified = now()
        return Reply(204)
    }

    fun deleteUser(c: Call): Reply {
        caller(c)
        val u = user(c.params[0])
        guardLastAdmin(u)
        users.remove(u.id)
        return Reply(204)
    }

    fun describeUsers(c: Call): Reply {
        caller(c)
        val include = c.qEnum("include", listOf("ALL", "ACTIVE_PENDING"), "ACTIVE_PENDING")
        val sort = c.q("sort")?.also { if (it !in listOf("USER_NAME", "FULL_NAME", "STORAGE_LIMIT", "STORAGE_USED", "USER_STATUS")) throw invalid("unknown sort '$it'") }
        val order = c.qEnum("order", listOf("ASCENDING", "DESCENDING"), "ASCENDING")
        val ids = c.qList("userIds").toSet()
        val query = c.q("query")?.lowercase()
        var list = users.values.filter { u ->
            (c.q("organizationId") == null || u.orgId == c.q("organizationId")) &&
                (ids.isEmpty() || u.id in ids) &&
                (include == "ALL" || u.status == "ACTIVE" || u.status == "PENDING") &&
                (query == null || listOf(u.username, u.givenName, u.surname, u.email).any { it?.lowercase()?.contains(query) == true })
        }
        val limitOf = { u: User -> if (u.storageRule.path("StorageType").asText() == "UNLIMITED") Long.MAX_VALUE else u.storageRule.path("StorageAllocatedInBytes").asLong() }
        list = when (sort) {
            "USER_NAME" -> list.sortedBy { it.username.lowercase() }
            "FULL_NAME" -> list.sortedBy { "${it.givenName.orEmpty()} ${it.surname.orEmpty()}".lowercase() }
            "STORAGE_LIMIT" -> list.sortedBy(limitOf)
            "STORAGE_USED" -> list.sortedBy(::used)
            "USER_STATUS" -> list.sortedBy { it.status }
            else -> list
        }
        if (order == "DESCENDING") list = list.reversed()
        return paged("Users", list.map(::userJson), c, "TotalNumberOfUsers" to list.size.toLong())
    }

    fun describeGroups(c: Call): Reply {
        caller(c)
        val q = c.q("searchQuery")?.lowercase()
        val org = c.q("organizationId")
        val list = groups.filter { g -> (q == null || g.name.lowercase().contains(q)) && (org == null || g.orgId == null || g.orgId == org) }
        return paged("Groups", list.map { obj("Id" to it.id, "Name" to it.name) }, c)
    }


    private fun checkFreeName(parentId: String, name: String) {
        if (folders.values.any { it.parentId == parentId && it.name == name } || docs.values.any { it.parentId == parentId && it.name == name }) {
            throw ApiError("EntityAlreadyExistsException", "'$name' already exists in folder '$parentId'")
        }
    }

    fun createFolder(c: Call): Reply {
        val who = caller(c)
        val name = c.req("Name")
        val parent = folder(c.req("ParentFolderId"))
        checkFreeName(parent.id, name)
        val f = Folder(newId("folder"), name, who.id, parent.id).also { folders[it.id] = it }
        parent.modified = f.created
        record("FOLDER_CREATED", who, f)
        return Reply(201, obj("Metadata" to folderJson(f)))
    }

    fun getFolder(c: Call): Reply {
        caller(c)
        val f = folder(c.params[0])
        return Reply(200, obj("Metadata" to folderJson(f), "CustomMetadata" to f.meta.takeIf { c.qBool("includeCustomMetadata") }))
    }

    fun describeFolderContents(c: Call): Reply {
        caller(c)
        val f = folder(c.params[0])
        val type = c.qEnum("type", listOf("ALL", "DOCUMENT", "FOLDER"), "ALL")
        val sort = c.qEnum("sort", listOf("DATE", "NAME"), "DATE")
        val order = c.qEnum("order", listOf("ASCENDING", "DESCENDING"), "ASCENDING")
        val withInit = c.q("include")?.split(',')?.any { it.trim() == "INITIALIZED" } == true
        val subFolders = if (type == "DOCUMENT") emptyList() else folders.values.filter { it.parentId == f.id }
        val subDocs = if (type == "FOLDER") emptyList() else docs.values.filter { d ->
            d.parentId == f.id && (withInit || d.versions.any { it.status == "ACTIVE" })
        }
        val byField: Comparator<Res> = if (sort == "NAME") compareBy { it.name.lowercase() } else compareBy { it.created }
        val cmp = if (order == "DESCENDING") byField.reversed() else byField
        val all = subFolders.sortedWith(cmp) + subDocs.sortedWith(cmp)
        val (items, marker) = page(all, c)
        return Reply(200, obj(
            "Folders" to items.filterIsInstance<Folder>().map(::folderJson),
            "Documents" to items.filterIsInstance<Doc>().map { docJson(it) },
            "Marker" to marker,
        ))
    }

    fun describeRootFolders(c: Call): Reply {
        if (c.auth == null) throw ApiError("UnauthorizedOperationException", "an Authentication token is required")
        val who = caller(c)
        return paged("Folders", listOf(folderJson(folder(who.rootFolderId))), c)
    }


    fun initiateUpload(c: Call): Reply {
        val who = caller(c)
        val id = c.s("Id")
        val d: Doc
        val name: String
        if (id == null) {
            val parent = folder(c.req("ParentFolderId"))
            name = c.req("Name")
            checkFreeName(parent.id, name)
            d = Doc(newId("doc"), name, who.id, parent.id)
        } else {
            d = doc(id)
            name = c.s("Name") ?: d.name
        }
        val prev = d.latest()
        val contentType = c.s("ContentType") ?: prev?.contentType ?: "application/octet-stream"
        val v = Version(
            newId("version"), name, contentType, c.json.get("DocumentSizeInBytes")?.asLong(), who.id,
            epoch(c.json.get("ContentCreatedTimestamp")), epoch(c.json.get("ContentModifiedTimestamp")),
        )
        d.versions += v
        d.name = name
        d.modified = v.created
        docs[d.id] = d
        record("DOCUMENT_VERSION_UPLOADED", who, d, v.id)
        val url = "${endpoint()}/upload/${encode(d.id)}/${encode(v.id)}"
        return Reply(201, obj(
            "Metadata" to docJson(d, v),
            "UploadMetadata" to obj("UploadUrl" to url, "SignedHeaders" to mapOf("Content-Type" to contentType)),
        ))
    }

    fun upload(c: Call): Reply {
        val d = doc(c.params[0])
        val v = d.version(c.params[1])
        v.bytes = c.body
        v.size = c.body.size.toLong()
        v.status = "ACTIVE"
        v.modified = now()
        d.modified = v.modified
        return Reply(200, obj())
    }

    fun abortUpload(c: Call): Reply {
        val who = caller(c)
        val d = doc(c.params[0])
        val v = d.version(c.params[1])
        if (v.status == "ACTIVE") throw ApiError("ProhibitedStateException", "version '${v.id}' is already uploaded")
        d.versions.remove(v)
        record("DOCUMENT_VERSION_DELETED", who, d, v.id)
        if (d.versions.isEmpty()) dropDoc(d)
        return Reply(204)
    }

    private fun dropDoc(d: Doc) {
        docs.remove(d.id)
        perms.remove(d.id)
    }

    fun getDocument(c: Call): Reply {
        caller(c)
        val d = doc(c.params[0])
        return Reply(200, obj("Metadata" to docJson(d), "CustomMetadata" to d.meta.takeIf { c.qBool("includeCustomMetadata") }))
    }

    fun getDocumentPath(c: Call): Reply {
        caller(c)
        val d = doc(c.params[0])
        val chain = mutableListOf<Res>(d)
        var p = d.parentId
        while (p != null) {
            val f = folders[p] ?: break
            chain.add(0, f)
            p = f.parentId
        }
        return Reply(200, obj("Path" to obj("Components" to chain.map { obj("Id" to it.id, "Name" to it.name) })))
    }

    fun getDocumentVersion(c: Call): Reply {
        caller(c)
        val v = doc(c.params[0]).version(c.params[1])
        return Reply(200, obj("Metadata" to versionJson(v), "CustomMetadata" to v.meta.takeIf { c.qBool("includeCustomMetadata") }))
    }

    fun describeDocumentVersions(c: Call): Reply {
        caller(c)
        val d = doc(c.params[0])
        val withInit = c.q("include")?.split(',')?.any { it.trim() == "INITIALIZED" } == true
        val list = d.versions.filter { withInit || it.status == "ACTIVE" }.reversed()
        return paged("DocumentVersions", list.map(::versionJson), c)
    }

    fun deleteDocument(c: Call): Reply {
        val who = caller(c)
        val d = doc(c.params[0])
        dropDoc(d)
        record("DOCUMENT_RECYCLED", who, d)
        return Reply(204)
    }

    fun deleteDocumentVersion(c: Call): Reply {
        val who = caller(c)
        val d = doc(c.params[0])
        val v = d.version(c.params[1])
        val index = d.versions.indexOf(v)
        if (c.qBool("deletePriorVersions")) d.versions.subList(0, index + 1).clear() else d.versions.remove(v)
        d.modified = now()
        record("DOCUMENT_VERSION_DELETED", who, d, v.id)
        if (d.versions.isEmpty()) dropDoc(d)
        return Reply(204)
    }


    fun createComment(c: Call): Reply {
        val who = caller(c)
        val d = doc(c.params[0])
        val v = d.version(c.params[1])
        val text = c.req("Text")
        val parent = c.s("ParentId")?.let { pid -> v.comments.firstOrNull { it.id == pid } ?: throw notFound("Comment", pid) }
        val id = newId("comment")
        val threadId = parent?.threadId ?: c.s("ThreadId") ?: id
        val visibility = c.s("Visibility") ?: "PUBLIC"
        val cm = Comment(id, parent?.id, threadId, text, who.id, visibility, parent?.contributorId)
        v.comments += cm
        record("DOCUMENT_COMMENT_ADDED", who, d, v.id, cm)
        return Reply(201, obj("Comment" to commentJson(cm)))
    }

    fun describeComments(c: Call): Reply {
        caller(c)
        val v = doc(c.params[0]).version(c.params[1])
        return paged("Comments", v.comments.map(::commentJson), c)
    }

    fun deleteComment(c: Call): Reply {
        val who = caller(c)
        val d = doc(c.params[0])
        val v = d.version(c.params[1])
        val cm = v.comments.firstOrNull { it.id == c.params[2] } ?: throw notFound("Comment", c.params[2])
        cm.status = "DELETED"
        record("DOCUMENT_COMMENT_DELETED", who, d, v.id, cm)
        return Reply(204)
    }


    private fun metaOf(c: Call, versionKey: String): MutableMap<String, String> {
        val r = res(c.params[0])
        val vid = c.q(versionKey) ?: return r.meta
        return (r as? Doc ?: throw notFound("Document", r.id)).version(vid).meta
    }

    fun createCustomMetadata(c: Call): Reply {
        caller(c)
        val meta = metaOf(c, "versionid")
        val add = c.json.get("CustomMetadata")?.takeIf { it.isObject && it.size() > 0 } ?: throw invalid("CustomMetadata is required")
        val merged = LinkedHashMap(meta).apply { add.properties().forEach { (k, v) -> put(k, v.asText()) } }
        if (merged.size > 8) throw ApiError("CustomMetadataLimitExceededException", "at most 8 custom metadata entries per resource")
        meta.putAll(merged)
        return Reply(200, obj())
    }

    fun deleteCustomMetadata(c: Call): Reply {
        caller(c)
        val meta = metaOf(c, "versionId")
        when {
            c.qBool("deleteAll") -> meta.clear()
            c.qAll("keys").isNotEmpty() -> c.qAll("keys").forEach { meta.remove(it) }
            else -> throw invalid("keys or deleteAll is required")
        }
        return Reply(200, obj())
    }

    fun createLabels(c: Call): Reply {
        caller(c)
        val r = res(c.params[0])
        val labels = (c.json.get("Labels") as? ArrayNode)?.map { it.asText() }?.takeIf { it.isNotEmpty() } ?: throw invalid("Labels is required")
        labels.forEach { if (it !in r.labels) r.labels += it }
        return Reply(200, obj())
    }

    fun deleteLabels(c: Call): Reply {
        caller(c)
        val r = res(c.params[0])
        when {
            c.qBool("deleteAll") -> r.labels.clear()
            c.qAll("labels").isNotEmpty() -> r.labels.removeAll(c.qAll("labels").toSet())
            else -> throw invalid("labels or deleteAll is required")
        }
        return Reply(200, obj())
    }

    fun addPermissions(c: Call): Reply {
        val who = caller(c)
        val r = res(c.params[0])
        val principals = (c.json.get("Principals") as? ArrayNode)?.takeIf { it.size() > 0 } ?: throw invalid("Principals is required")
        val list = perms.getOrPut(r.id) { mutableListOf() }
        val results = principals.map { p ->
            val id = p.get("Id")?.asText() ?: throw invalid("Principal Id is required")
            val type = p.get("Type")?.asText() ?: throw invalid("Principal Type is required")
            val role = p.get("Role")?.asText() ?: throw invalid("Principal Role is required")
            val perm = list.firstOrNull { it.id == id && it.type == type }?.also { it.role = role }
                ?: Perm(id, type, role, newId("share")).also { list += it }
            obj("PrincipalId" to id, "Role" to role, "Status" to "SUCCESS", "ShareId" to perm.shareId)
        }
        record(if (r is Doc) "DOCUMENT_SHARED" else "FOLDER_SHARED", who, r)
        return Reply(201, obj("ShareResults" to results))
    }

    fun describePermissions(c: Call): Reply {
        caller(c)
        val r = res(c.params[0])
        val pid = c.q("principalId")
        val list = perms[r.id].orEmpty().filter { pid == null || it.id == pid }
        return paged("Principals", list.map { obj("Id" to it.id, "Type" to it.type, "Roles" to listOf(obj("Role" to it.role, "Type" to "DIRECT"))) }, c)
    }


    private fun subJson(s: Sub) = obj("SubscriptionId" to s.id, "EndPoint" to s.endpoint, "Protocol" to s.protocol)

    /**
     * Unlike most routes, the three subscription handlers never call caller. They accept any
     * Authentication header or none, and they do not check that the organization id exists.
     * Subscriptions are kept per organization id exactly as it appears in the path.
     */
    fun createSubscription(c: Call): Reply {
        val s = Sub(newId("subscription"), c.req("Endpoint"), c.req("Protocol"), c.req("SubscriptionType"))
        subs.getOrPut(c.params[0]) { mutableListOf() } += s
        return Reply(200, obj("Subscription" to subJson(s)))
    }

    fun describeSubscriptions(c: Call): Reply = paged("Subscriptions", subs[c.params[0]].orEmpty().map(::subJson), c)

    fun deleteSubscription(c: Call): Reply {
        val list = subs[c.params[0]]
        if (list == null || !list.removeIf { it.id == c.params[1] }) throw notFound("Subscription", c.params[1])
        return Reply(200, obj())
    }


    private fun instantQ(c: Call, name: String): Instant? = c.q(name)?.let {
        runCatching { Instant.parse(it) }.getOrElse { _ -> throw invalid("$name is not an ISO 8601 time: '$it'") }
    }

    fun describeActivities(c: Call): Reply {
        caller(c)
        val start = instantQ(c, "startTime")
        val end = instantQ(c, "endTime")
        if (start != null && end != null && start > end) throw invalid("startTime is after endTime")
        val types = c.qList("activityTypes").toSet()
        val list = activities.filter { a ->
            (c.q("userId") == null || a.userId == c.q("userId")) &&
                (c.q("resourceId") == null || a.resourceId == c.q("resourceId")) &&
                (c.q("organizationId") == null || a.orgId == c.q("organizationId")) &&
                (start == null || a.time >= start) && (end == null || a.time <= end) &&
                (types.isEmpty() || a.type in types)
        }
        return paged("UserActivities", list.map { it.json }, c)
    }

    private fun inRange(r: JsonNode?, value: Instant): Boolean {
        if (r == null || !r.isObject) return true
        val lo = epoch(r.get("StartValue"))
        val hi = epoch(r.get("EndValue"))
        return (lo == null || value >= lo) && (hi == null || value <= hi)
    }

    private fun under(r: Res, ancestors: Set<String>): Boolean {
        var p = r.parentId
        while (p != null) {
            if (p in ancestors) return true
            p = folders[p]?.parentId
        }
        return false
    }

    private fun size(r: Res) = if (r is Doc) docSize(r) else folderSize(r as Folder)

    fun search(c: Call): Reply {
        val who = caller(c)
        val body = c.json
        val text = body.get("QueryText")?.asText()?.lowercase()
        val org = body.get("OrganizationId")?.asText()
        val f = body.path("Filters")
        val types = f.path("ResourceTypes").map { it.asText() }.toSet()
        val labels = f.path("Labels").map { it.asText() }
        val ancestors = f.path("AncestorIds").map { it.asText() }.toSet()
        val sizeRange = f.get("SizeRange")
        var found = (folders.values.filter { it.parentId != null } + docs.values).filter { r ->
            (types.isEmpty() || (if (r is Doc) "DOCUMENT" else "FOLDER") in types) &&
                (text == null || r.name.lowercase().contains(text)) &&
                (org == null || (users[r.creatorId]?.orgId ?: who.orgId) == org) &&
                r.labels.containsAll(labels) &&
                (ancestors.isEmpty() || under(r, ancestors)) &&
                inRange(f.get("CreatedRange"), r.created) && inRange(f.get("ModifiedRange"), r.modified) &&
                (sizeRange == null || (size(r) >= (sizeRange.get("StartValue")?.asLong() ?: Long.MIN_VALUE) &&
                    size(r) <= (sizeRange.get("EndValue")?.asLong() ?: Long.MAX_VALUE)))
        }
        val orders = body.path("OrderBy").mapNotNull { o ->
            val cmp: Comparator<Res> = when (val field = o.path("Field").asText()) {
                "NAME" -> compareBy { it.name.lowercase() }
                "CREATED_TIMESTAMP" -> compareBy { it.created }
                "MODIFIED_TIMESTAMP" -> compareBy { it.modified }
                "SIZE" -> compareBy { size(it) }
                "RELEVANCE", "" -> return@mapNotNull null
                else -> throw invalid("unknown OrderBy field '$field'")
            }
            if (o.path("Order").asText() == "DESC") cmp.reversed() else cmp
        }
        if (orders.isNotEmpty()) found = found.sortedWith(orders.reduce { a, b -> a.then(b) })
        val limit = body.get("Limit")?.let { if (it.canConvertToInt()) it.asInt() else throw invalid("Limit must be a number") }
        val (items, marker) = page(found, body.get("Marker")?.asText(), limit)
        val json = items.map { r ->
            if (r is Doc) obj("ResourceType" to "DOCUMENT", "DocumentMetadata" to docJson(r))
            else obj("ResourceType" to "FOLDER", "FolderMetadata" to folderJson(r as Folder))
        }
        return Reply(200, obj("Items" to json, "Marker" to marker))
    }
}

internal fun encode(s: String): String = java.net.URLEncoder.encode(s, Charsets.UTF_8).replace("+", "%20")
