/*
 * Base activity that pairs a ViewBinding with a ViewModel. onCreate inflates the binding through
 * getVB, sets it as content, stores the activity in mActivity, gets the model from getVM and only
 * then calls init, so init can rely on both binding and viewModel. As in BaseActivity,
 * attachBaseContext swaps in a context with font scale fixed at 1.
 */
package com.dorlarex.libui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import textcodec.StringDecoder

abstract class BaseVMActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    companion object {
        private val TAG: String = StringDecoder.decode("", "")
    }

    //由子布局获取布局binding
    abstract fun getVB(): VB

    abstract fun getVM(): VM

    //子类实例对象
    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var mActivity: Activity

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getVB()
        setContentView(binding.root)
        mActivity = this
        // getVM runs after setContentView, so it may use binding; it must run before init, because
        // viewModel is lateinit and reading it earlier throws.
        viewModel = getVM()
        init()
    }

    /**
     * Starts clazz from the given context with a plain intent and no extras.
     */
    fun openActivity(context: Context, clazz: Class<*>?) {
        context.startActivity(Intent(context, clazz))
    }

    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        // 1就是大小正常，正常字体大小，根据需要更改
        configuration.fontScale = 1f
        // The new context carries font scale 1 and becomes the activity's base context in
        // attachBaseContext below.
        return context.createConfigurationContext(configuration)
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
