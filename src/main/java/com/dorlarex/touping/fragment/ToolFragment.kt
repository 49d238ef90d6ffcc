/*
 * Looks up location details for an IP address typed into a text field and shows them in this
 * fragment. A click on the search button first checks that the text parses as an address and is
 * not in a private range. It then passes the address to ApiClient.fetchLocation with a callback.
 * Each callback moves to the UI thread before touching views, switches the button's enabled state,
 * and fills the address and details text from the first result.
 */
package com.dorlarex.touping.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.libui.utils.LoadCallback
import com.dorlarex.touping.databinding.FragmentHomeToolBinding
import decoder.StringDecoder
import java.net.InetAddress
import network.ApiClient
import network.SearchResult

/**
 * Registered with ARouter under this path, so the fragment can be created by route lookup rather
 * than by class.
 */
@Route(path = "/liuliang/fragment/toolfragment")
class ToolFragment(): AppBaseFragment<FragmentHomeToolBinding>() {

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeToolBinding {
        return FragmentHomeToolBinding.inflate(inflater)
    }

    override fun init() {

        binding?.apply {
            btnSearch.setOnClickListener {
                // Empty input returns silently and shows no toast.
                if (TextUtils.isEmpty(edtIP.text)) return@setOnClickListener
                val ip = edtIP.text.toString()
                if (!isValidIPAddress(ip)) {
                    Toast.makeText(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (isPrivateIPAddress(ip)) {
                    Toast.makeText(
                        requireActivity(),
                        StringDecoder.decode("", ""),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // TODO 查询IP  目前只支持IPv4
                ApiClient.fetchLocation(ip, object : LoadCallback<SearchResult> {
                    override fun onComplete() {
                        // Every callback wraps its view changes in runOnUiThread because Android
                        // views must be updated on the main thread.
                        ThreadUtils.runOnUiThread {
                            btnSearch.isEnabled = false
                        }
                    }

                    override fun onError(msg: String?) {
                        ThreadUtils.runOnUiThread {
                            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                            btnSearch.isEnabled = true
                        }
                    }

                    override fun onDataLoaded(data: List<SearchResult>?) {
                        ThreadUtils.runOnUiThread {
                            btnSearch.isEnabled = true
                            // A null or empty list leaves the earlier address and details text in
                            // place. Only the first result is ever shown.
                            data?.takeIf { it.isNotEmpty() }?.apply {
                                tvIpAddress.text = ip
                                tvIpDetails.text = StringDecoder.decode("", "") +
                                        data[0].country +
                                        StringDecoder.decode("", "") +
                                        data[0].province +
                                        StringDecoder.decode("", "") +
                                        data[0].city +
                                        StringDecoder.decode("", "") +
                                        data[0].isp
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Any string that InetAddress.getByName accepts counts as valid, including IPv6 literals and
     * host names that resolve. Only a thrown exception gives false.
     */
    private fun isValidIPAddress(ipAddress: String): Boolean {
        return try {
            InetAddress.getByName(ipAddress)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Flags a first segment of 10, a first segment of 172 with a second of 16 to 31, or a first of
     * 192 with a second of 168. For example, segments [172, 20, …] give true and [172, 32, …] give
     * false. Segments that are not integers become null and match nothing. split always yields at
     * least one element, so index 0 never throws.
     */
    private fun isPrivateIPAddress(ipAddress: String): Boolean {
        val ipSegments = ipAddress.split(StringDecoder.decode("", "")).map { it.toIntOrNull() }
        return when {
            ipSegments[0] == 10 -> true
            // getOrNull covers single-segment input, since null is not in 16..31 and the check
            // gives false.
            ipSegments[0] == 172 && ipSegments.getOrNull(1) in 16..31 -> true
            ipSegments[0] == 192 && ipSegments.getOrNull(1) == 168 -> true
            else -> false
        }
    }

}
