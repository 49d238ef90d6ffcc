package app.note

data class MediaItem(
    val type: String,           // 类型
    val contentUri: String,     // 媒体文件的 URI
    val size: Long,             // 大小
    val duration: Long,         // 时长
    val name: String,           // 名称
    val thumbnailUri: String? = null,  // 缩略图 URI
    val noteId: String          // 所属笔记 ID
)
