/*
 * Keeps its own mutable item list as the source of truth and, after each edit, submits a fresh
 * copy so ListAdapter diffs it against the shown rows. Each holder is built by reflectively
 * invoking a static binding-class method taking (LayoutInflater, ViewGroup, boolean), then hands
 * its binding, item and adapter position to the caller's block.
 */
package com.dorlarex.libui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

// ViewBinding版本的通用适配器
class GenericAdapterV2<T : Any, VB : ViewBinding>(
    private val bindingBlock: (VB, T, Int) -> Unit,
    private val viewBindingClass: KClass<VB>
) : ListAdapter<T, GenericAdapterV2.ViewHolder2<T, VB>>(
    object : DiffUtil.ItemCallback<T>() {
        /**
         * Items match only when equal, so an item whose data changes is diffed as a removal plus
         * an insertion, not as an update in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return false // 总是重新绑定
        }
    }
) {
    // 内部维护的数据列表
    private val _items = mutableListOf<T>()
    
    init {
        // 初始化时从父类获取数据
        _items.addAll(currentList)
    }
    
    fun setItems(items: List<T>) {
        _items.clear()
        _items.addAll(items)
        // A new copy is needed because ListAdapter ignores a submitted list that is the same
        // instance as its current one, and later edits to _items must not change a list it is
        // still diffing.
        submitList(_items.toList()) // 通知数据更新
    }
    
    fun addItems(items: List<T>) {
        _items.addAll(items)
        submitList(_items.toList()) // 通知数据更新
    }
    
    // 插入新项到指定位置
    fun insertItem(item: T, position: Int) {
        // Unlike removeItem and updateItem there is no range check: position may be 0 to size, so
        // with 3 items 3 appends and 4 throws.
        _items.add(position, item)
        submitList(_items.toList())
    }
    
    // 添加到列表末尾
    fun insertItemAtEnd(item: T) {
        _items.add(item)
        submitList(_items.toList())
    }
    
    // 移除指定位置的项
    fun removeItem(position: Int) {
        if (position in 0 until _items.size) {
            _items.removeAt(position)
            submitList(_items.toList())
        }
    }
    
    fun removeItem(item: T) {
        // Removes only the first equal item, and submits a list even when nothing matched.
        _items.remove(item)
        submitList(_items.toList())
    }
    
    // 更新指定位置的项
    fun updateItem(item: T, position: Int) {
        if (position in 0 until _items.size) {
            _items[position] = item
            submitList(_items.toList())
        }
    }
    
    // 清空所有项
    fun clearItems() {
        _items.clear()
        submitList(_items.toList())
    }
    
    // 获取当前项列表
    fun getItems(): List<T> = _items.toList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2<T, VB> {
        val inflateMethod = viewBindingClass.java.getMethod(
            h4.a_2.a("", ""),
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val binding = inflateMethod.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as VB

        return ViewHolder2(binding, bindingBlock)
    }

    override fun onBindViewHolder(holder: ViewHolder2<T, VB>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    
    class ViewHolder2<T : Any, VB : ViewBinding>(
        private val binding: VB,
        private val bindingBlock: (VB, T, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: T) {
        bindingBlock(binding, item, adapterPosition) // 传递实际的adapter position
    }
}

}
