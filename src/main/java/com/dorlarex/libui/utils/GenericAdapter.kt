package com.dorlarex.libui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * A generic adapter for a ViewHolder
 *
 * @param bindingBlock A function that takes a [VB] as receiver and
 * accepts a single argument of type [T]. It defines what the adapter should do
 * with the binding and the data item on binding.
 * @param viewBindingClass The [KClass] of the generic argument [VB] type, used to
 * create the view binding by reflection.
 */
class GenericAdapter<T : Any, VB: ViewBinding> (
    private val bindingBlock: VB.(item: T) -> Unit,
    private val viewBindingClass: KClass<VB>) : ListAdapter<T, GenericAdapter.ViewHolder<T, VB>>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean  =
            false
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem == newItem

    }
) {

    override fun onBindViewHolder(holder: ViewHolder<T, VB>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T, VB> {
        val bindingMethod = viewBindingClass.java.getMethod(
            h4.a_2.a("", ""),
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
        val selfBinding: VB = bindingMethod.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return ViewHolder(selfBinding, bindingBlock)
    }

    class ViewHolder<T : Any, VB: ViewBinding> (
        private val binding: VB,
        private val bindingBlock: VB.(item: T) -> Unit): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) = binding.bindingBlock(item)
    }
}
