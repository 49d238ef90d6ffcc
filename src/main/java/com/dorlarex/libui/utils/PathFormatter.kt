/*
 * Maps every path to the same decoded text and ignores its argument.
 */
package com.dorlarex.libui.utils

/** 将任意输入映射为同一个固定文本。 */

val PathFormatter: (String) -> CharSequence =
    object : (String) -> CharSequence {
        override fun invoke(path: String): CharSequence = StringKeys.StringDecoder.decode("", "")
    }
