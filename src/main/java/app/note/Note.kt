/*
 * Holds a note and its attached media, replacing the materials list with a new list on each change
 * rather than mutating it in place.
 */
package app.note

import stringkeys.StringDecoder
import java.text.SimpleDateFormat
import java.util.UUID

data class Note(
    val id: String = UUID.randomUUID().toString(),
    val title: String,              // 笔记标题
    val insertDate: Long,           // 插入日期（毫秒）
    var materials: List<MediaItem> = emptyList() // 关联的素材文件列表
) {
    // 格式化日期
    fun getFormattedDate(): String {
        val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""))
        return dateFormat.format(insertDate)
    }

    // 移除素材
    fun removeMaterial(contentUri: String) {
        materials = materials.filter { it.contentUri != contentUri }
    }

    // 添加素材
    fun addMaterial(material: MediaItem) {
        // Items are matched by contentUri, so adding a second item with the same URI leaves the
        // list unchanged.
        if (materials.none { it.contentUri == material.contentUri }) {
            materials = materials + material
        }
    }
}
