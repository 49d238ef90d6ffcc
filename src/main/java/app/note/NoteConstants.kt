/*
 * Holds four string keys, decoded once when the object initializes and exposed as static fields to
 * Java callers.
 */
package app.note

import stringkeys.StringDecoder

/**
 * 笔记常量
 */
object NoteConstants {
    @JvmField
    val firstKey: String = StringDecoder.decode("", "")
    @JvmField
    val secondKey: String = StringDecoder.decode("", "")
    @JvmField
    val thirdKey: String = StringDecoder.decode("", "")
    @JvmField
    val fourthKey: String = StringDecoder.decode("", "")
}
