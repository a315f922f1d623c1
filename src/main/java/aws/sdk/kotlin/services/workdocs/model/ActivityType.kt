package aws.sdk.kotlin.services.workdocs.model

public sealed class ActivityType {
    public abstract val value: String

    public object DocumentCheckedIn : ActivityType() {
        public override val value: String = "DOCUMENT_CHECKED_IN"

        override fun toString(): String = "DocumentCheckedIn"
    }

    public object DocumentCheckedOut : ActivityType() {
        public override val value: String = "DOCUMENT_CHECKED_OUT"

        override fun toString(): String = "DocumentCheckedOut"
    }

    public object DocumentRenamed : ActivityType() {
        public override val value: String = "DOCUMENT_RENAMED"

        override fun toString(): String = "DocumentRenamed"
    }

    public object DocumentVersionUploaded : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_UPLOADED"

        override fun toString(): String = "DocumentVersionUploaded"
    }

    public object DocumentVersionDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_DELETED"

        override fun toString(): String = "DocumentVersionDeleted"
    }

    public object DocumentVersionViewed : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_VIEWED"

        override fun toString(): String = "DocumentVersionViewed"
    }

    public object DocumentVersionDownloaded : ActivityType() {
        public override val value: String = "DOCUMENT_VERSION_DOWNLOADED"

        override fun toString(): String = "DocumentVersionDownloaded"
    }

    public object DocumentRecycled : ActivityType() {
        public override val value: String = "DOCUMENT_RECYCLED"

        override fun toString(): String = "DocumentRecycled"
    }

    public object DocumentRestored : ActivityType() {
        public override val value: String = "DOCUMENT_RESTORED"

        override fun toString(): String = "DocumentRestored"
    }

    public object DocumentReverted : ActivityType() {
        public override val value: String = "DOCUMENT_REVERTED"

        override fun toString(): String = "DocumentReverted"
    }

    public object DocumentShared : ActivityType() {
        public override val value: String = "DOCUMENT_SHARED"

        override fun toString(): String = "DocumentShared"
    }

    public object DocumentUnshared : ActivityType() {
        public override val value: String = "DOCUMENT_UNSHARED"

        override fun toString(): String = "DocumentUnshared"
    }

    public object DocumentSharePermissionChanged : ActivityType() {
        public override val value: String = "DOCUMENT_SHARE_PERMISSION_CHANGED"

        override fun toString(): String = "DocumentSharePermissionChanged"
    }

    public object DocumentShareableLinkCreated : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_CREATED"

        override fun toString(): String = "DocumentShareableLinkCreated"
    }

    public object DocumentShareableLinkRemoved : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_REMOVED"

        override fun toString(): String = "DocumentShareableLinkRemoved"
    }

    public object DocumentShareableLinkPermissionChanged : ActivityType() {
        public override val value: String = "DOCUMENT_SHAREABLE_LINK_PERMISSION_CHANGED"

        override fun toString(): String = "DocumentShareableLinkPermissionChanged"
    }

    public object DocumentMoved : ActivityType() {
        public override val value: String = "DOCUMENT_MOVED"

        override fun toString(): String = "DocumentMoved"
    }

    public object DocumentCommentAdded : ActivityType() {
        public override val value: String = "DOCUMENT_COMMENT_ADDED"

        override fun toString(): String = "DocumentCommentAdded"
    }

    public object DocumentCommentDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_COMMENT_DELETED"

        override fun toString(): String = "DocumentCommentDeleted"
    }

    public object DocumentAnnotationAdded : ActivityType() {
        public override val value: String = "DOCUMENT_ANNOTATION_ADDED"

        override fun toString(): String = "DocumentAnnotationAdded"
    }

    public object DocumentAnnotationDeleted : ActivityType() {
        public override val value: String = "DOCUMENT_ANNOTATION_DELETED"

        override fun toString(): String = "DocumentAnnotationDeleted"
    }

    public object FolderCreated : ActivityType() {
        public override val value: String = "FOLDER_CREATED"

        override fun toString(): String = "FolderCreated"
    }

    public object FolderDeleted : ActivityType() {
        public override val value: String = "FOLDER_DELETED"

        override fun toString(): String = "FolderDeleted"
    }

    public object FolderRenamed : ActivityType() {
        public override val value: String = "FOLDER_RENAMED"

        override fun toString(): String = "FolderRenamed"
    }

    public object FolderRecycled : ActivityType() {
        public override val value: String = "FOLDER_RECYCLED"

        override fun toString(): String = "FolderRecycled"
    }

    public object FolderRestored : ActivityType() {
        public override val value: String = "FOLDER_RESTORED"

        override fun toString(): String = "FolderRestored"
    }

    public object FolderShared : ActivityType() {
        public override val value: String = "FOLDER_SHARED"

        override fun toString(): String = "FolderShared"
    }

    public object FolderUnshared : ActivityType() {
        public override val value: String = "FOLDER_UNSHARED"

        override fun toString(): String = "FolderUnshared"
    }

    public object FolderSharePermissionChanged : ActivityType() {
        public override val value: String = "FOLDER_SHARE_PERMISSION_CHANGED"

        override fun toString(): String = "FolderSharePermissionChanged"
    }

    public object FolderShareableLinkCreated : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_CREATED"

        override fun toString(): String = "FolderShareableLinkCreated"
    }

    public object FolderShareableLinkRemoved : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_REMOVED"

        override fun toString(): String = "FolderShareableLinkRemoved"
    }

    public object FolderShareableLinkPermissionChanged : ActivityType() {
        public override val value: String = "FOLDER_SHAREABLE_LINK_PERMISSION_CHANGED"

        override fun toString(): String = "FolderShareableLinkPermissionChanged"
    }

    public object FolderMoved : ActivityType() {
        public override val value: String = "FOLDER_MOVED"

        override fun toString(): String = "FolderMoved"
    }

    public data class SdkUnknown(override val value: String) : ActivityType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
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
