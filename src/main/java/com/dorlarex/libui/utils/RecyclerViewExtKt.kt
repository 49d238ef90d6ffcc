/*
 * Builds a GenericAdapter from the caller's block and the binding class, which the reified VB
 * makes available, attaches it to this RecyclerView and returns it.
 */
package com.dorlarex.libui.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// 扩展函数，简化创建和配置通用适配器
inline fun <T : Any, reified VB : ViewBinding> RecyclerView.setupGenericAdapter(
    noinline bindingBlock: (VB, T) -> Unit
): GenericAdapter<T, VB> {
    return GenericAdapter<T, VB>(bindingBlock, VB::class).also {
        this.adapter = it
        // 注意：不在这里设置LayoutManager，让调用方自己设置
    }
}
