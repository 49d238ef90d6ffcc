/*
 * Base fragment that owns a nullable view binding. onCreateView sets the binding from the
 * subclass's inflateViewBinding, and onDestroyView clears it. The binding is therefore non-null
 * only while the view exists, and onViewCreated calls init within that window.
 */
package com.dorlarex.libui.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AppBaseFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateViewBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late callbacks, such as web or click listeners, must null-check binding or call
        // isBindingNotNull once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun init()

    fun isBindingNotNull(): Boolean {
        return binding != null
    }
}
