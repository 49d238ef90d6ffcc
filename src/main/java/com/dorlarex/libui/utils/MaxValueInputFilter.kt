/*
 * Vetoes edits whose resulting text is not a Double at most maxValue. filter splices source into
 * dest over dstart..dend, then returns null to accept or "" to drop the insertion.
 */
package com.dorlarex.libui.utils

import android.text.InputFilter
import android.text.Spanned

class MaxValueInputFilter(private val maxValue: Double) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // 构造新的输入字符串
        val newInput = StringBuilder()
            .append(dest.toString().substring(0, dstart))
            .append(source?.subSequence(start, end))
            .append(dest.toString().substring(dend))
            .toString()

        // Text such as "", "-" or "." fails to parse and is rejected. A deletion's source is
        // already empty, so it still goes through.
        try {
            val newValue = newInput.toDouble()
            if (newValue <= maxValue) {
                // 输入合法
                return null
            }
        } catch (e: NumberFormatException) {
            // 非数字输入
        }

        // 非法输入，返回空字符串以阻止输入
        return ""
    }
}
