/*
 * Switches one container, R.id.content_frame, among up to six lazily created fragments plus one
 * shared fragment kept in the companion object. showFragment opens a transaction and has
 * hideAllFragments hide every cached fragment in it. On first use it then creates and adds the
 * requested fragment, shows it, and commits. For most positions the fragment type comes from
 * looking up AppConfig.currentKey in a BundleKeyHelper map, with DefaultFragment when the key is
 * absent. After the commit, userVisibleHint is true on the shown fragment and false on every other
 * added fragment in the manager.
 */
package com.dorlarex.libui.utils

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import codec.StringCodec
import com.dorlarex.libui.R
import com.dorlarex.libui.ui.fragment.WebViewFragment
import com.dorlarex.wz.ui.fragment.DefaultFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The six position fields belong to each instance, but sharedFragment lives in the companion, so
 * every navigator hides and shows that same shared fragment.
 */
class FragmentNavigator(
    private val fragmentManager: FragmentManager
) {

    companion object {
        // 统一定义 Fragment 的位置索引
        const val POSITION_SHARED = -1

        /**
         * Positions 0 to 5 map one-to-one onto the six cached fields. Any other value except
         * POSITION_SHARED reaches the else branch and shows nothing.
         */
        const val POSITION_FIRST = 0
        const val POSITION_SECOND = 1
        const val POSITION_THIRD = 2
        const val POSITION_FOURTH = 3
        const val POSITION_FIFTH = 4
        const val POSITION_SIXTH = 5

        // 全局共享的Fragment
        var sharedFragment: Fragment? = null
    }

    /**
     * Null until its position is first shown. Once set, it is reused, and this class never
     * replaces or clears it.
     */
    private var firstFragment: Fragment? = null
    private var secondFragment: Fragment? = null
    private var thirdFragment: Fragment? = null
    private var fourthFragment: Fragment? = null
    private var fifthFragment: Fragment? = null
    private var sixthFragment: Fragment? = null

    /**
     * Hide operations are only queued on the caller's transaction, which the caller must still
     * commit, but userVisibleHint is cleared at once. Null slots are skipped, so a call before any
     * fragment exists does nothing.
     */
    fun hideAllFragments(transaction: FragmentTransaction) {
        firstFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        secondFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        thirdFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        fourthFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        fifthFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        sixthFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
        sharedFragment?.let {
            transaction.hide(it)
            it.userVisibleHint = false
        }
    }

    fun showFragment(position: Int) {

        val fragmentTransaction = fragmentManager.beginTransaction()
        
        // Hiding first and queueing the target's show afterwards leaves only the target visible
        // among these fragments once the transaction runs.
        hideAllFragments(fragmentTransaction)
        
        val fragmentToShow = when (position) {
            POSITION_SHARED -> {
                // Nothing is queued when sharedFragment is null, and the branch then yields null.
                // The contains check stops a second add when an earlier call or another navigator
                // already attached it.
                sharedFragment?.let { fragment ->
                    if (!fragmentManager.fragments.contains(fragment)) {
                        fragmentTransaction.add(R.id.content_frame, fragment)
                    }
                    fragmentTransaction.show(fragment)
                }
                sharedFragment
            }

            POSITION_FIRST -> {
                // Built only once. The map key equal to AppConfig.currentKey decides the type. No
                // match gives DefaultFragment. A match gives WebViewFragment when alwaysFalse()
                // returns true for it; otherwise the map value is used as an ARouter path.
                if (firstFragment == null) {

                    val hashMap = BundleKeyHelper.createMediumMap()
                    val defaultKey = AppConfig.currentKey
                    val findKey = hashMap.keys.find { it == defaultKey }
                    if (findKey == null){
                        firstFragment = DefaultFragment()
                    }else{
                        if (with(BundleKeyHelper) { findKey.alwaysFalse() }){
                            firstFragment = WebViewFragment()
                        }else{
                            val routePath = hashMap.getValue(findKey)
                            // The as cast throws if navigation returns null or a non-Fragment, so
                            // each path in this map must resolve to a Fragment.
                            firstFragment = ARouter.getInstance().build(routePath).navigation() as Fragment
                        }
                    }

                    // Logs the simple class name of whichever fragment was chosen above.
                    Log.d(StringCodec.decode("", ""), StringCodec.decode("", "") + firstFragment!!.javaClass.simpleName)

                    // Added only on creation, so later calls for this position only show it.
                    fragmentTransaction.add(R.id.content_frame, firstFragment!!)
                }
                fragmentTransaction.show(firstFragment!!)
                firstFragment
            }

            POSITION_SECOND -> {
                if (secondFragment == null) {

                    // Here the map value itself chooses the type. An empty path gives a
                    // WebViewFragment whose arguments are set only when createBundle returns
                    // non-null. A non-empty path is resolved through ARouter.
                    val hashBundleMap = BundleKeyHelper.createSmallMap()
                    val defaultKey = AppConfig.currentKey
                    val findKey = hashBundleMap.keys.find { it == defaultKey }
                    if (findKey == null){
                        secondFragment = DefaultFragment()
                    }else{
                        if (hashBundleMap.getValue(findKey).isEmpty()){
                            secondFragment = WebViewFragment().apply { with(BundleKeyHelper) { findKey.createBundle() }?.let { arguments = it } }
                        }else{
                            val routePath = hashBundleMap.getValue(findKey)
                            secondFragment = ARouter.getInstance().build(routePath).navigation() as Fragment
                        }
                    }

                    Log.d(StringCodec.decode("", ""), StringCodec.decode("", "") + secondFragment!!.javaClass.simpleName)

                    fragmentTransaction.add(R.id.content_frame, secondFragment!!)
                }
                fragmentTransaction.show(secondFragment!!)
                secondFragment
            }

            POSITION_THIRD -> {
                if (thirdFragment == null) {
                    // Unlike the other slots, there is no map lookup and no DefaultFragment
                    // fallback. The route path comes directly from StringCodec.decode.
                    thirdFragment = ARouter.getInstance().build(StringCodec.decode("", "")).navigation() as Fragment
                    fragmentTransaction.add(R.id.content_frame, thirdFragment!!)
                }
                fragmentTransaction.show(thirdFragment!!)
                thirdFragment
            }

            POSITION_FOURTH -> {
                if (fourthFragment == null) {

                    // Same scheme as the second slot, but with createTinyMap, and createListBundle
                    // supplies the WebViewFragment arguments.
                    val hashMap = BundleKeyHelper.createTinyMap()
                    val defaultKey = AppConfig.currentKey
                    val findKey = hashMap.keys.find { it == defaultKey }
                    if (findKey == null){
                        fourthFragment = DefaultFragment()
                    }else{
                        if (hashMap.getValue(findKey).isEmpty()){
                            fourthFragment = WebViewFragment().apply { with(BundleKeyHelper) { findKey.createListBundle() }?.let { arguments = it } }
                        }else{
                            val routePath = hashMap.getValue(findKey)
                            fourthFragment = ARouter.getInstance().build(routePath).navigation() as Fragment
                        }
                    }

                    Log.d(StringCodec.decode("", ""), StringCodec.decode("", "") + fourthFragment!!.javaClass.simpleName)

                    fragmentTransaction.add(R.id.content_frame, fourthFragment!!)
                }
                fragmentTransaction.show(fourthFragment!!)
                fourthFragment
            }

            POSITION_FIFTH -> {
                if (fifthFragment == null) {

                    // Same scheme again with createExtendedMap. An empty path yields a
                    // WebViewFragment whose arguments come from createNullBundle when that returns
                    // non-null.
                    val extendedMap = BundleKeyHelper.createExtendedMap()
                    val defaultKey = AppConfig.currentKey
                    val findKey = extendedMap.keys.find { it == defaultKey }
                    if (findKey == null){
                        fifthFragment = DefaultFragment()
                    }else{
                        val routePath = extendedMap.getValue(findKey)
                        fifthFragment = if (routePath.isEmpty()){
                            WebViewFragment().apply { with(BundleKeyHelper) { findKey.createNullBundle() }?.let { arguments = it } }
                        }else{
                            ARouter.getInstance().build(routePath).navigation() as Fragment
                        }
                    }

                    Log.d(StringCodec.decode("", ""), StringCodec.decode("", "") + fifthFragment!!.javaClass.simpleName)

                    fragmentTransaction.add(R.id.content_frame, fifthFragment!!)
                }
                fragmentTransaction.show(fifthFragment!!)
                fifthFragment
            }

            POSITION_SIXTH -> {
                if (sixthFragment == null) {

                    // Identical to the fifth slot except that the key is looked up in
                    // createFullMap.
                    val hashMap = BundleKeyHelper.createFullMap()
                    val defaultKey = AppConfig.currentKey
                    val findKey = hashMap.keys.find { it == defaultKey }
                    if (findKey == null){
                        sixthFragment = DefaultFragment()
                    }else{
                        val routePath = hashMap.getValue(findKey)
                        sixthFragment = if (routePath.isEmpty()){
                            WebViewFragment().apply { with(BundleKeyHelper) { findKey.createNullBundle() }?.let { arguments = it } }
                        }else{
                            ARouter.getInstance().build(routePath).navigation() as Fragment
                        }
                    }

                    Log.d(StringCodec.decode("", ""), StringCodec.decode("", "") + sixthFragment!!.javaClass.simpleName)

                    fragmentTransaction.add(R.id.content_frame, sixthFragment!!)
                }
                fragmentTransaction.show(sixthFragment!!)
                sixthFragment
            }

            else -> null
        }

        // Committed even for an unknown position, in which case the transaction only hides. State
        // loss is allowed, so the change may be dropped if the host has already saved its state.
        fragmentTransaction.commitAllowingStateLoss()

        // 设置当前显示的Fragment为可见
        if (fragmentToShow != null && fragmentToShow.isAdded) {
            // Only a target already reported as added gets the hint. The null check also covers
            // the unknown-position and empty-shared cases.
            fragmentToShow.userVisibleHint = true
        }

        // 确保其他Fragment不可见
        fragmentManager.fragments.forEach { fragment ->
            if (fragment != fragmentToShow && fragment.isAdded) {
                // Walks every fragment in the manager, including ones this navigator never
                // created, so any other added fragment there also loses its hint.
                fragment.userVisibleHint = false
            }
        }

    }
}
