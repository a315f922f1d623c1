/*
 * Closed set of activity kinds, each a singleton object carrying its exact wire string, plus
 * SdkUnknown for any string the set does not list. fromValue turns a received string into one of
 * these, and value turns any of them back into a string, so the original text survives a round
 * trip even when it is not recognized. Adding a kind needs both a new object and a new branch in
 * fromValue; an object with no branch would never be produced from input.
 */
package aws.sdk.kotlin.services.workdocs.model

/**
 * The class is sealed, so a when over ActivityType is exhaustive only if it also handles
 * SdkUnknown. The 33 named objects cover 21 document events and 12 folder events.
 */
public sealed class ActivityType {
    /**
     * Use value, not toString, to get the wire string. The named objects keep the default object
     * toString, which prints a class name and hash code rather than this text.
     */
    public abstract val value: String

    /**
     * Each named object is a single instance, so checks can use == or is, with one when branch per
     * kind.
     */
    public object DocumentCheckedIn : ActivityType() {
        public override val value: String = "DOCUMENT_CHECKED_IN"
    }

    public object DocumentCheckedOut : ActivityType() {
        public override val value: String = "DOCUMENT_CHECKED_OUT"
    }

    public object DocumentRenamed : ActivityType() {
        public override val value: String = "DOCUMENT_RENAMED"
    }

    public object DocumentVersionUploaded : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_UPLOADED"
    }

    public object DocumentVersionDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_DELETED"
    }

    public object DocumentVersionViewed : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_VIEWED"
    }

    public object DocumentVersionDownloaded : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_DOWNLOADED"
    }

    public object DocumentRecycled : ActivityType() {
        public override val value: String = "DOCUMENT_RECYCLED"
    }

    public object DocumentRestored : ActivityType() {
        public override val value: String = "DOCUMENT_RESTORED"
    }

    public object DocumentReverted : ActivityType() {
        public override val value: String = "DOCUMENT_REVERTED"
    }

    public object DocumentShared : ActivityType() {
        public override val value: String = "DOCUMENT_SHARED"
    }

    public object DocumentUnshared : ActivityType() {
        public override val value: String = "DOCUMENT_UNSHARED"
    }

    public object DocumentSharePermissionChanged : ActivityType() {
        public override val value: String = "DOCUMENT_SHARE_PERMISSION_CHANGED"
    }

    public object DocumentShareableLinkCreated : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_CREATED"
    }

    public object DocumentShareableLinkRemoved : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_REMOVED"
    }

    public object DocumentShareableLinkPermissionChanged : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_PERMISSION_CHANGED"
    }

    public object DocumentMoved : ActivityType() {
        public override val value: String = "DOCUMENT_MOVED"
    }

    public object DocumentCommentAdded : ActivityType() {
        public override val value: String = "DOCUMENT_COMMENT_ADDED"
    }

    public object DocumentCommentDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_COMMENT_DELETED"
    }

    public object DocumentAnnotationAdded : ActivityType() {
        public override val value: String = "DOCUMENT_ANNOTATION_ADDED"
    }

    public object DocumentAnnotationDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_ANNOTATION_DELETED"
    }

    /**
     * The folder kinds repeat the document kinds for rename, recycle, restore, share, unshare,
     * share permissions, shareable links and move. Check-in, check-out, revert, version, comment
     * and annotation events appear only for documents, while create and delete appear only for
     * folders.
     */
    public object FolderCreated : ActivityType() {
        public override val value: String = "FOLDER_CREATED"
    }

    public object FolderDeleted : ActivityType() {
        public override val value: String = "FOLDER_DELETED"
    }

    public object FolderRenamed : ActivityType() {
        public override val value: String = "FOLDER_RENAMED"
    }

    public object FolderRecycled : ActivityType() {
        public override val value: String = "FOLDER_RECYCLED"
    }

    public object FolderRestored : ActivityType() {
        public override val value: String = "FOLDER_RESTORED"
    }

    public object FolderShared : ActivityType() {
        public override val value: String = "FOLDER_SHARED"
    }

    public object FolderUnshared : ActivityType() {
        public override val value: String = "FOLDER_UNSHARED"
    }

    public object FolderSharePermissionChanged : ActivityType() {
        public override val value: String = "FOLDER_SHARE_PERMISSION_CHANGED"
    }

    public object FolderShareableLinkCreated : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_CREATED"
    }

    public object FolderShareableLinkRemoved : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_REMOVED"
    }

    public object FolderShareableLinkPermissionChanged : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_PERMISSION_CHANGED"
    }

    public object FolderMoved : ActivityType() {
        public override val value: String = "FOLDER_MOVED"
    }

    /**
     * Carries any string fromValue did not recognize. As a data class it compares by value, so two
     * SdkUnknown instances with the same text are equal, although fromValue creates a new instance
     * for every unrecognized string.
     */
    public data class SdkUnknown(override val value: String) : ActivityType() {
        /**
         * Shows the raw text; for example, SdkUnknown("folder_moved") prints as
         * SdkUnknown(folder_moved).
         */
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "FOLDER_MOVED" returns the FolderMoved singleton,
         * while "folder_moved" falls to else and yields SdkUnknown holding that text unchanged.
         * The function never throws and never returns null.
         */
        public fun fromValue(value: String): ActivityType = when (value) {
            "DOCUMENT_CHECKED_IN" -> DocumentCheckedIn
            "DOCUMENT_CHECKED_OUT" -> DocumentCheckedOut
            "DOCUMENT_RENAMED" -> DocumentRenamed
            "DOCUMENT_VERSION_UPLOADED" -> DocumentVersionUploaded
            "DOCUMENT_VERSION_DELETED" -> DocumentVersionDeleted
            "DOCUMENT_VERSION_VIEWED" -> DocumentVersionViewed
            "DOCUMENT_VERSION_DOWNLOADED" -> DocumentVersionDownloaded
            "DOCUMENT_RECYCLED" -> DocumentRecycled
            "DOCUMENT_RESTORED" -> DocumentRestored
            "DOCUMENT_REVERTED" -> DocumentReverted
            "DOCUMENT_SHARED" -> DocumentShared
            "DOCUMENT_UNSHARED" -> DocumentUnshared
            "DOCUMENT_SHARE_PERMISSION_CHANGED" -> DocumentSharePermissionChanged
            "DOCUMENT_SHAREABLE_LINK_CREATED" -> DocumentShareableLinkCreated
            "DOCUMENT_SHAREABLE_LINK_REMOVED" -> DocumentShareableLinkRemoved
            "DOCUMENT_SHAREABLE_LINK_PERMISSION_CHANGED" -> DocumentShareableLinkPermissionChanged
            "DOCUMENT_MOVED" -> DocumentMoved
            "DOCUMENT_COMMENT_ADDED" -> DocumentCommentAdded
            "DOCUMENT_COMMENT_DELETED" -> DocumentCommentDeleted
            "DOCUMENT_ANNOTATION_ADDED" -> DocumentAnnotationAdded
            "DOCUMENT_ANNOTATION_DELETED" -> DocumentAnnotationDeleted
            "FOLDER_CREATED" -> FolderCreated
            "FOLDER_DELETED" -> FolderDeleted
            "FOLDER_RENAMED" -> FolderRenamed
            "FOLDER_RECYCLED" -> FolderRecycled
            "FOLDER_RESTORED" -> FolderRestored
            "FOLDER_SHARED" -> FolderShared
            "FOLDER_UNSHARED" -> FolderUnshared
            "FOLDER_SHARE_PERMISSION_CHANGED" -> FolderSharePermissionChanged
            "FOLDER_SHAREABLE_LINK_CREATED" -> FolderShareableLinkCreated
            "FOLDER_SHAREABLE_LINK_REMOVED" -> FolderShareableLinkRemoved
            "FOLDER_SHAREABLE_LINK_PERMISSION_CHANGED" -> FolderShareableLinkPermissionChanged
            "FOLDER_MOVED" -> FolderMoved
            else -> SdkUnknown(value)
        }
    }
}
