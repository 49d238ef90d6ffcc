/*
 * Builds the home screen: a looping banner, a three-column feature grid, a list of nearby Wi-Fi
 * networks and several ad placements. init sets up the views, subscribes to refresh events,
 * registers a scan receiver and schedules a full-screen ad after 3 seconds and a native feed ad
 * after 10 seconds. showWifiList rebuilds the list from scratch each time it runs: from init, from
 * onResume when both permissions are held, from RxBus refresh or connect events, and when the
 * fragment becomes visible. onDestroyView undoes the receiver registration and banner setup made
 * in init.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.applist.TaggedItem
import app.common.DividerDecorations
import app.ui.util.HomeDataProvider
import decoder.StringDecoder
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.youth.banner.indicator.RectangleIndicator
import com.zenberia.rmon.databinding.FragmentHomeBinding
import ads.FeedAdManager
import ads.FullScreenAdManager2
import ads.NativeAdManager
import receiver.WifiScanReceiver
import event.ConnectSuccessEvent
import event.WifiRefreshEvent
import java.util.concurrent.TimeUnit
import o0o0o0.ooo00o0.oo0o00o.adapter.HomeBannerAdapter
import o0o0o0.ooo00o0.oo0o00o.adapter.HomeFuncAdapter
import o0o0o0.ooo00o0.oo0o00o.adapter.WifiAdapter
import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus
import o0o0o0.ooo00o0.oo0o00o.ui.activity.AntiRubbingNetActivity
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SettingActivity
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SignalDetectionActivity
import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Holds the last feed ad polled in showNativeAd; setUserVisibleHint hides the native container
     * only when this is non-null.
     */
    private var ttFeedAd: TTFeedAd? = null


    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, so both sides must
     * keep reading this same field.
     */
    private var WIFI_PERMISSION_REQUEST_CODE = 0
    /**
     * Limits checkWifi to one permission prompt per fragment instance; after a denial, later
     * onResume calls neither show the list nor ask again.
     */
    private var wifiPermissionAsked = false
    /**
     * Scratch buffer reused by showWifiList, which clears and refills it on every call, so it only
     * ever reflects the latest scan.
     */
    private val wifiList: MutableList<TaggedItem> = ArrayList()
    private lateinit var mWifiScanReceiver: WifiScanReceiver

    /**
     * Both decoded permissions must be granted before the list is built; otherwise both are
     * requested together in a single prompt.
     */
    private fun checkWifi() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showWifiList()
        } else if (!wifiPermissionAsked) {
            wifiPermissionAsked = true
            requestPermissions(
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                ),
                WIFI_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Both events lead to the same full rebuild through showWifiList; the hosting activity is
     * passed to each subscribe call.
     */
    private fun initEvent() {
        //监听wifi刷新
        RxBus.getInstance().subscribe(requireActivity(), WifiRefreshEvent::class.java) {
            showWifiList()
        }
        //监听连接WiFi成功
        RxBus.getInstance()
            .subscribe(requireActivity(), ConnectSuccessEvent::class.java) {
                showWifiList()
            }
    }

    /**
     * Shifts the title and settings views using setTitleBarMarginTop from the base fragment.
     */
    private fun initTopMargin() {
        setTitleBarMarginTop(binding.appName)
        setTitleBarMarginTop(binding.appSetting)
    }

    private fun initWifiScanReceiver() {
        mWifiScanReceiver = WifiScanReceiver()
        // Register broadcast receiver
        val intentFilter = IntentFilter(StringDecoder.decode("", ""))
        // Registered on the activity rather than the fragment and unregistered in onDestroyView,
        // so each init must be paired with exactly one onDestroyView.
        mActivity?.registerReceiver(mWifiScanReceiver, intentFilter)
    }

    override fun init() {
        initTopMargin()
        val bannerList: List<BannerBean> = HomeDataProvider.getBannerList()
        val bannerAdapter = HomeBannerAdapter(requireActivity(), bannerList)
        val mBanner = binding.banner
        mBanner.setAdapter(bannerAdapter)
        // Each banner page stays 4000 ms, that is 4 seconds, before moving to the next.
        mBanner.setLoopTime(4000)
        mBanner.setIndicator(RectangleIndicator(requireActivity()))
        mBanner.setIndicatorSelectedColor(Color.parseColor(StringDecoder.decode("", "")))
        mBanner.setIndicatorNormalColor(Color.parseColor(StringDecoder.decode("", "")))
        // Ties banner playback to this fragment's lifecycle; onStop also stops it explicitly and
        // onDestroyView destroys it.
        mBanner.addBannerLifecycleObserver(this)
        mBanner.start()

        // 功能列表
        showFuncRecyclerView()

        // 可用网络
        showWifiList()

        // 监听连接WiFi成功
        initEvent()

        initWifiScanReceiver()

        // watchAd shows a full-screen ad first and opens the target screen only after that ad
        // closes or fails.
        binding.signalCheck.setOnClickListener {
            watchAd(SignalDetectionActivity::class.java)
        }

        binding.safeCen.setOnClickListener {
            watchAd(AntiRubbingNetActivity::class.java)
        }

        binding.appSetting.setOnClickListener {
            startActivity(Intent(mActivity, SettingActivity::class.java))
        }

        // Starts loading a feed ad now so that one may be ready when showNativeAd polls 10 seconds
        // later.
        FeedAdManager.getInstance().loadAd(requireActivity())

        // Three seconds after init, one full-screen ad is shown; closing it chains exactly one
        // more, and a failure at either step ends the chain.
        binding.root.postDelayed({
            FullScreenAdManager2.getInstance().showWithCallback(
                mActivity,
                object : FullScreenAdManager2.AdCallback {

                    override fun show() {
                    }

                    override fun onFail() {
                    }

                    override fun close() {
                        // The close callback can arrive after the activity is gone, so the second
                        // ad is only requested while it is still alive.
                        if (mActivity!!.isDestroyed) {
                            return
                        }
                        FullScreenAdManager2.getInstance().showWithCallback(
                            mActivity,
                            object : FullScreenAdManager2.AdCallback {

                                override fun show() {
                                }

                                override fun onFail() {
                                }

                                override fun close() {
                                }
                            })
                    }
                })
        }, TimeUnit.SECONDS.toMillis(3))

        // 10s之后显示原生广告
        binding.root.postDelayed({
            // If no feed ad has loaded by now, pollAd yields null and nothing is rendered.
            showNativeAd()
        }, TimeUnit.SECONDS.toMillis(10))
    }


    /**
     * 显示原生广告
     */
    private fun showNativeAd() {
        // The field is overwritten on every poll, including with null, so it reflects only the
        // latest attempt.
        ttFeedAd = FeedAdManager.getInstance().pollAd(mActivity)
        ttFeedAd?.let {
            NativeAdManager.getInstance().render(
                FeedAdManager.getInstance().currentCodeId(),
                mActivity,
                binding.adContainer,
                it
            )
        }
    }

    /**
     * The target activity is started on both close and fail, so navigation happens whether or not
     * an ad appears; show does nothing, which delays navigation until the ad is dismissed.
     */
    private fun watchAd(targetActivity: Class<*>) {
        FullScreenAdManager2.getInstance().showWithCallback(
            activity,
            object : FullScreenAdManager2.AdCallback {

                override fun show() {
                }

                override fun onFail() {
                    startActivity(Intent(activity, targetActivity))
                }

                override fun close() {
                    startActivity(Intent(activity, targetActivity))
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration made in initWifiScanReceiver.
        mActivity?.unregisterReceiver(mWifiScanReceiver)
        binding.banner.destroy()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * 显示功能列表
     */
    private fun showFuncRecyclerView() {
        // Three columns laid out vertically, separated by a plain divider of 30f.
        val homeFuncAdapter =
            HomeFuncAdapter(requireActivity(), HomeDataProvider.getFuncList())
        val gridLayoutManager =
            GridLayoutManager(requireActivity(), 3, LinearLayoutManager.VERTICAL, false)
        binding.fucRecyclerView.adapter = homeFuncAdapter
        binding.fucRecyclerView.layoutManager = gridLayoutManager
        binding.fucRecyclerView.addItemDecoration(
            DividerDecorations.createPlainDivider(
                requireActivity(),
                30f
            )
        )

    }

    /**
     * 显示wifi列表
     */
    @SuppressLint("MissingPermission")
    private fun showWifiList() {
        // 初始化当前网络名称
        val wifiManager =
            activity?.applicationContext?.getSystemService(StringDecoder.decode("", "")) as WifiManager
        // If the name is longer than two characters and begins and ends with the decoded markers,
        // the first and last characters are removed; a 6-character value becomes substring(1, 5),
        // 4 characters.
        var connectedItemKey = wifiManager.connectionInfo.ssid

        if (connectedItemKey.length > 2 && connectedItemKey.startsWith(
                StringDecoder.decode(
                    "",
                    ""
                )
            ) && connectedItemKey.endsWith(StringDecoder.decode("", ""))
        ) {
            connectedItemKey = connectedItemKey.substring(1, connectedItemKey.length - 1)
        }

        wifiList.clear()
        val scanResults = wifiManager.scanResults
        for (info in scanResults) {
            // Skips results with an empty SSID, or whose capabilities, with the first and last
            // character removed, equal a decoded value; a 5-character capabilities string is
            // compared by its middle 3 characters.
            if (TextUtils.isEmpty(info.SSID) || TextUtils.equals(
                    StringDecoder.decode(
                        "",
                        ""
                    ), TextUtils.substring(info.capabilities, 1, info.capabilities.length - 1)
                )
            ) {
                continue
            }
            wifiList.add(
                TaggedItem(
                    info.SSID,
                    info.level,
                    info.capabilities
                )
            )
        }

        // Splits the list so entries whose key matches the connected name come first, while each
        // group keeps scan order.
        val connectedItems: MutableList<TaggedItem> = ArrayList()
        val unconnectedItems: MutableList<TaggedItem> = ArrayList()
        wifiList.forEach {
            if (TextUtils.equals(connectedItemKey, it.key)) {
                connectedItems.add(it)
            } else {
                unconnectedItems.add(it)
            }
        }
        val allItems = connectedItems + unconnectedItems

        // 先清除列表
        wifiList.clear()
        wifiList.addAll(allItems)

        // Keeps the first item seen for each key. With scan order A, B, A and A connected, the
        // partition gives A, A, B and the dedup gives A, B.
        val uniqueKeys: MutableSet<String> = HashSet()
        val uniqueItems: MutableList<TaggedItem> = ArrayList()
        wifiList.forEach {
            if (uniqueKeys.add(it.key)) {
                uniqueItems.add(it)
            }
        }

        // A new adapter and layout manager replace the old ones on every rebuild; the
        // itemDecorationCount check below keeps the divider from being added again.
        val wifiAdapter =
            WifiAdapter(mActivity, uniqueItems, connectedItemKey)
        val linearLayoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.wifiRecyclerView.adapter = wifiAdapter
        binding.wifiRecyclerView.layoutManager = linearLayoutManager
        // Without this check each rebuild would stack another 25f edge divider and the spacing
        // would keep growing.
        if (binding.wifiRecyclerView.itemDecorationCount == 0) {
            binding.wifiRecyclerView.addItemDecoration(
                DividerDecorations.createEdgeDivider(
                    mActivity,
                    25f
                )
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; a grant posts WifiRefreshEvent, which reaches
        // the subscriber set up in initEvent and rebuilds the list.
        if (requestCode == WIFI_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            RxBus.getInstance().post(WifiRefreshEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the system settings or the permission dialog
        // re-checks permissions.
        checkWifi()
    }

    override fun onStop() {
        super.onStop()
        // Stops banner auto-scrolling while the fragment is not visible.
        binding.banner.stop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When visible with an activity attached, the list is refreshed and another feed ad is
        // polled; otherwise the native container is hidden if an ad was last polled.
        if (isVisibleToUser && mActivity != null) {
            showWifiList()
            showNativeAd()
        } else {
            if (ttFeedAd != null) {
                NativeAdManager.getInstance().hideAd(binding.adContainer)
            }
        }
    }

}
