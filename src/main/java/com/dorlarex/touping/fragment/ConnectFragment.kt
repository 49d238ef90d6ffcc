/*
 * Shows a home screen that gates device search and the casting screens behind a runtime permission
 * check and keeps a Wi-Fi status icon current. Each gated button checks the permission and, when
 * it is missing, shows an app-ops dialog whose action calls applyLocationPermission, which
 * launches the system request and shows a description dialog at the same time. The launcher result
 * dismisses that dialog and then either refreshes the icon or counts the denial. A Wi-Fi network
 * callback is registered in onResume and removed in onPause, so init must have set networkRequest
 * and connectivityManager before the fragment first resumes.
 */
package com.dorlarex.touping.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.libui.utils.PreferenceHelper
import com.dorlarex.libui.utils.WifiHelper
import com.dorlarex.touping.R
import com.dorlarex.touping.activity.CastingHelpActivity
import com.dorlarex.touping.activity.FifeScreenCastingActivity
import com.dorlarex.touping.activity.SearchDevicesActivity
import com.dorlarex.touping.databinding.FragmentHomeConnectBinding
import strings.StringDecoder
import dialog.AppOpsPermissionDialog
import dialog.DescriptionDialog

/**
 * Registers the fragment with ARouter under this path.
 */
@Route(path = "/liuliang/fragment/connectfragment")
class ConnectFragment:AppBaseFragment<FragmentHomeConnectBinding>() {
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Counts denials reported to the launcher during this fragment instance's lifetime; it is not
     * read back from preferences.
     */
    private var permissionsFrequency = 0
    private lateinit var networkRequest : NetworkRequest
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Holds the registered callback, or null while none is registered, which lets onPause and
     * onDestroy tell whether there is something to unregister.
     */
    private var callback: ConnectivityManager.NetworkCallback? = null
    private lateinit var descriptionDialog: DescriptionDialog
    private lateinit var locationManager:LocationManager
    private var appOpsPermissionDialog: AppOpsPermissionDialog?= null

    /**
     * When the permission is missing, the request and the description dialog start together; the
     * launcher result in setUpPermissionLauncher closes the dialog. When the permission is already
     * granted, only a toast is shown.
     */
    internal fun applyLocationPermission() {
        val checkPermSelf =
            ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("", ""))
        if (checkPermSelf != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(StringDecoder.decode("", ""))
            descriptionDialog.show()
        } else {
            Toast.makeText(requireContext(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }

    private fun checkGpsPermission():Boolean{
        return ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkWifiCallback() {
        // Both events lead to the same full recheck of Wi-Fi state rather than using the Network
        // argument.
        callback = object : ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                handleWifiText()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                handleWifiText()
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, callback!!)
    }

    /**
     * The launcher is registered here because launching needs prior registration, and the AndroidX
     * API only accepts registration before the fragment is started. descriptionDialog is created
     * before it, because the launcher result dismisses it.
     */
    override fun init() {
        locationManager = requireContext().getSystemService(StringDecoder.decode("", "")) as LocationManager
        descriptionDialog = DescriptionDialog(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        setUpPermissionLauncher()
        handleWifiText()
        networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager = requireActivity().applicationContext.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        binding?.apply {
            connectBtn.setOnClickListener {
                if(checkGpsPermission()){
                    startActivity(Intent(requireActivity(),SearchDevicesActivity::class.java))
                }else{
                    initAppOpsPermissionDialog()
                }
            }

            videoScreenCasting.setOnClickListener {
                if(checkGpsPermission()){
                    // The video, audio and image buttons open the same activity and differ only by
                    // the integer passed: 0, 1 and 2.
                    FifeScreenCastingActivity.start(requireActivity(),0)
                }else{
                    initAppOpsPermissionDialog()
                }
            }

            audioScreenCasting.setOnClickListener {
                if(checkGpsPermission()){
                    FifeScreenCastingActivity.start(requireActivity(),1)
                }else{
                    initAppOpsPermissionDialog()
                }
            }

            imgScreenCasting.setOnClickListener {
                if(checkGpsPermission()) {
                    FifeScreenCastingActivity.start(requireActivity(),2)
                }else{
                    initAppOpsPermissionDialog()
                }
            }

            castingHelp.setOnClickListener {
                CastingHelpActivity.start(requireActivity())
            }
        }
    }

    private fun initAppOpsPermissionDialog() {
        // A new dialog is built on every call and replaces the stored reference.
        appOpsPermissionDialog = AppOpsPermissionDialog(requireContext(),startAppOpsPermission = {
            applyLocationPermission()
        }).apply {
            show()
        }
    }

    private fun setUpPermissionLauncher() {
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            descriptionDialog.dismiss()
            // The boolean is whether the user granted the requested permission.
            if (it) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                handleWifiText()
            } else {
                // With repeated denials the counter goes 1, 2, 3; only the second denial equals 2,
                // so the preference is written once per fragment instance.
                permissionsFrequency++
                if(permissionsFrequency==2){
                    PreferenceHelper.put(requireContext(),StringDecoder.decode("", ""),permissionsFrequency)
                }
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
    }

    private fun handleWifiText(){
        if (checkGpsPermission()) {
            // Network callbacks can arrive off the main thread, so the views are updated through
            // runOnUiThread.
            requireActivity().runOnUiThread {
                // A null wifiManager makes the comparison null == true, which is false, so the
                // not-connected icon is used.
                val isWifiEnable =WifiHelper.getInstance(requireContext()).wifiManager?.isWifiEnabled == true
                // The connected icon needs both a Wi-Fi connection and Wi-Fi switched on; either
                // one failing shows the other icon.
                val wifiIcon = if(WifiHelper.getInstance(requireContext()).let { it.isConnectedToWifi(it.wifiManager) } && isWifiEnable){
                    requireActivity().resources.getDrawable(R.mipmap.home_top_wifi_icon)
                }else{
                    requireActivity().resources.getDrawable(R.mipmap.home_top_not_wifi_icon)
                }
                binding?.apply {
                    wifiState.background = wifiIcon
                    // Replaces the dialog listener set in the denied branch, so tapping the icon
                    // does nothing once the permission is granted.
                    wifiState.setOnClickListener {  }
                }
            }
        } else {
            requireActivity().runOnUiThread {
                binding?.apply {
                    wifiState.background =
                        requireActivity().resources.getDrawable(R.mipmap.home_top_not_wifi_icon)
                    wifiState.setOnClickListener {
                        initAppOpsPermissionDialog()
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The callback is already null if onPause ran, so this only unregisters one still held
        // here.
        if(null!=callback && ::connectivityManager.isInitialized){
            connectivityManager.unregisterNetworkCallback(callback!!)
        }
    }

    override fun onPause() {
        super.onPause()
        if(null!=callback && ::connectivityManager.isInitialized){
            connectivityManager.unregisterNetworkCallback(callback!!)
            // Clearing the reference keeps onDestroy from unregistering the same callback a second
            // time.
            callback = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds and registers a new callback; because onPause removes the old one,
        // only one is registered at a time.
        checkWifiCallback()

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeConnectBinding {
       // No parent is passed, so the root view is inflated without the container's layout
       // parameters.
       return FragmentHomeConnectBinding.inflate(inflater)
    }
}
