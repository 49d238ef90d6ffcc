/*
 * Screen that finds UPnP renderers on the network, lists them, and casts the media file from the
 * launching intent to the device the user taps. init binds three services. The UPnP connection
 * stores its service in the UpnpDeviceController singleton, registers a registry listener and
 * starts a search, and the listener's add and remove callbacks run on the UI thread. Tapping a
 * device makes it the ClingPlayControl renderer. handleSuccess then builds a URL for the file
 * through the bound HttpServerService, picks a play call by media type, and appends the file to a
 * JSON history list kept in preferences. Timed callbacks switch between the searching, empty and
 * device layouts, and a Wi-Fi multicast lock is held from onStart to onStop.
 */
package com.dorlarex.touping.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import adapter.DeviceListAdapter

import control.ClingPlayControl
import control.ControlResponse
import control.PlayControlCallback

import com.blankj.utilcode.util.GsonUtils
import com.dorlarex.libui.ui.activity.BaseActivity
import com.dorlarex.libui.utils.PreferenceHelper
import com.dorlarex.touping.bean.MediaFile
import com.dorlarex.touping.databinding.ActivitySearchDevicesBinding
import com.dorlarex.touping.service.ClingUpnpService
import com.dorlarex.touping.service.HttpServerService
import com.dorlarex.touping.service.SystemService
import com.gyf.immersionbar.ImmersionBar

import dlna.DeviceItem

import org.jupnp.UpnpService

import org.jupnp.registry.RegistryListener

import listener.DeviceRegistryListener

import binder.UpnpServiceBinder

import strings.StringDecoder

import app.device.UpnpDeviceController

import app.note.NetworkUtils

import org.jupnp.model.meta.Device

class SearchDevicesActivity : BaseActivity<ActivitySearchDevicesBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    // 设备列表，存储发现的设备
    private var mediaFileVideoList: MutableList<MediaFile> = mutableListOf()
    /**
     * Each save method replaces these lists with whatever was last read from preferences, so they
     * hold nothing between saves.
     */
    private var mediaFileMusicList: MutableList<MediaFile> = mutableListOf()
    private var mediaFileImageList: MutableList<MediaFile> = mutableListOf()
    /**
     * Kept in the same order as deviceAdapter, because the item click handler indexes this list
     * with the adapter position; every add or remove must change both together.
     */
    private val deviceList: MutableList<DeviceItem> = mutableListOf()

    // 设备适配器，显示设备
    private lateinit var deviceAdapter: ArrayAdapter<DeviceItem>

    // HTTP服务
    private var httpServerService: HttpServerService? = null

    // 当前选中的媒体文件
    private var mediaFile: MediaFile? = null

    // 网络多播锁，用于在Wi-Fi下保持多播通信
    private var multicastLock: WifiManager.MulticastLock? = null

    // 播放控制器，用于控制媒体播放
    private val clingPlayControl = ClingPlayControl(this)

    // 设备注册监听器，监听设备添加和移除
    private val mBrowseRegistryListener: RegistryListener =
        object : DeviceRegistryListener() {
            // Null devices are dropped, and the change is posted to the UI thread because
            // addDevice updates the adapter.
            override fun onDeviceAdded(device: Device<*, *, *>?) {
                if (null == device) {
                    return
                }
                this@SearchDevicesActivity.runOnUiThread {
                    addDevice(device, this@SearchDevicesActivity)
                }
            }

            override fun onDeviceRemoved(device: Device<*, *, *>?) {
                if (null == device) {
                    return
                }
                this@SearchDevicesActivity.runOnUiThread {
                    removeDevice(device, this@SearchDevicesActivity)
                }
            }
        }

    // UPnP服务连接回调
    private val mUpnpServiceConnection: ServiceConnection = object : ServiceConnection {
        // Stores the bound UpnpService on the shared controller, then adds the listener and calls
        // search, so devices reported after this point reach this screen.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val controller = UpnpDeviceController.getInstance()
            val upnpService: UpnpService =
                (service as UpnpServiceBinder).get()
            controller.upnpService = upnpService
            controller.registry
                .addListener(mBrowseRegistryListener)
            controller.search()
            println(StringDecoder.decode("", ""))
        }

        // Only the controller's service reference is cleared; the registry listener stays
        // registered until onDestroy removes it.
        override fun onServiceDisconnected(className: ComponentName) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val controller = UpnpDeviceController.getInstance()
            controller.upnpService = null
            println(StringDecoder.decode("", ""))
        }
    }

    // 系统服务连接回调
    private val mSystemServiceConnection: ServiceConnection = SystemServiceConnection()

    // HTTP服务连接回调
    private val mHttpServerServiceConnection: ServiceConnection = object : ServiceConnection {
        // handleSuccess reads this reference to build playback URLs, so casting before this
        // callback runs sends an empty URI.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            httpServerService = (service as HttpServerService.HttpServerBinder).service
            println(StringDecoder.decode("", ""))
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            httpServerService = null
            println(StringDecoder.decode("", ""))
        }
    }

    /**
     * A new DeviceItem wrapper is built on each call, so duplicate detection depends on how
     * DeviceItem compares instances; a device that is already listed is ignored.
     */
    private fun addDevice(device: Device<*, *, *>, activity: SearchDevicesActivity) {
        val deviceItem = DeviceItem(device)
        if (!activity.deviceList.contains(deviceItem)) {
            activity.deviceList.add(deviceItem)
            activity.deviceAdapter.add(deviceItem)
            activity.deviceAdapter.notifyDataSetChanged()

            println(StringDecoder.decode("", "") + deviceItem.device.displayString)
            
            activity.updateDeviceListVisibility()
        }
    }

    /**
     * The index is looked up in deviceList and the adapter removes by equality, so both lists
     * shrink by one only when the device was found.
     */
    private fun removeDevice(device: Device<*, *, *>, activity: SearchDevicesActivity) {
        val deviceItem = DeviceItem(device)
        val position = activity.deviceList.indexOf(deviceItem)
        if (position >= 0) {
            activity.deviceList.removeAt(position)
            activity.deviceAdapter.remove(deviceItem)
            activity.deviceAdapter.notifyDataSetChanged()
            
            println(StringDecoder.decode("", "") + deviceItem.device.displayString)
            
            activity.updateDeviceListVisibility()
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the result arrives later in the
     * connection callback, not on return.
     */
    private fun bindHttpServerService() {
        this.bindService(
            Intent(
                this,
                HttpServerService::class.java
            ), mHttpServerServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun bindSystemService() {
        // 实现绑定系统服务的逻辑
        this.bindService(
            Intent(
                this,
                SystemService::class.java
            ), mSystemServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun bindUpnpService() {
        this.bindService(
            Intent(
                this,
                ClingUpnpService::class.java
            ), mUpnpServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Reads the media file to cast, wires the list and refresh views, starts the search animation,
     * binds the HTTP, UPnP and system services, and sets the play callback.
     */
    override fun init() {
        // 获取当前选中的媒体文件
            mediaFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 (TIRAMISU) and up the class-typed overload is used; older versions
                // fall back to the untyped call.
                intent.getParcelableExtra(StringDecoder.decode("", ""), MediaFile::class.java)
            } else {
                intent.getParcelableExtra<MediaFile>(StringDecoder.decode("", ""))
            }

            Log.d(TAG, StringDecoder.decode("", "") + mediaFile)
            ImmersionBar.with(this).init()
            // deviceAdapter is lateinit, and addDevice, removeDevice and onResume all use it, so
            // it has to be assigned here first.
            deviceAdapter = DeviceListAdapter(this)

            binding.apply {
                lvDevices.setAdapter(deviceAdapter)

                // 设置下拉刷新监听器
                srlRefresh.setOnRefreshListener(this@SearchDevicesActivity)

                // 设置返回按钮点击事件
                backImg.setOnClickListener {
                    finish()
                }

                // 设置设备列表项点击事件
                lvDevices.setOnItemClickListener { _, _, i, _ ->
                    val selectedDevice = deviceList[i]
                    // The position i is used as an index into deviceList, which holds only because
                    // both lists are changed together.
                    onDeviceSelected(selectedDevice)
                }
            }

            initAnimator()

            // All three binds are asynchronous, so none of the services is guaranteed to be
            // connected when init returns.
            bindHttpServerService()
            bindUpnpService()
            bindSystemService()

            // Both results only show the response message as a toast; errors are also logged.
            clingPlayControl.setCallback(object :
                PlayControlCallback {
                override fun onSuccess(response: ControlResponse) {
                    Toast.makeText(
                        this@SearchDevicesActivity,
                        response.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(response: ControlResponse) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + response.message)
                    Toast.makeText(
                        this@SearchDevicesActivity,
                        response.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Without a renderer nothing happens. Without a media file it shows a toast with the device
     * name and closes the screen.
     */
    private fun handleSuccess() {
        val renderer = clingPlayControl.renderer ?: return

        val deviceName = renderer.device.details.friendlyName
        if (mediaFile == null) {
            Toast.makeText(
                this,
                StringDecoder.decode("", "") +
                        deviceName + StringDecoder.decode("", ""),
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // The type string chooses the play call and the history list: the first branch uses
        // playAudio and the audio list, the second uses video, and the third uses image.
        when (mediaFile!!.type) {
            StringDecoder.decode("", "") -> {
                // If the HTTP service is not yet bound, the safe call yields null and an empty
                // string is passed as the URI.
                val uri = httpServerService?.urlOf(mediaFile!!.url) ?: ""
                clingPlayControl.playAudio(renderer, uri)
                Toast.makeText(
                    this,
                    StringDecoder.decode("", "") + mediaFile!!.url,
                    Toast.LENGTH_SHORT
                ).show()
                // The file is appended to history as soon as the play call returns, without
                // waiting for the callback result.
                saveAudioDataList()
            }

            StringDecoder.decode("", "") -> {
                val uri = httpServerService?.urlOf(mediaFile!!.url) ?: ""
                clingPlayControl.playVideo(renderer, uri)
                Toast.makeText(
                    this,
                    StringDecoder.decode("", "") + mediaFile!!.url,
                    Toast.LENGTH_SHORT
                ).show()
                saveVideoDataList()
            }

            StringDecoder.decode("", "") -> {
                val uri = httpServerService?.urlOf(mediaFile!!.url) ?: ""
                clingPlayControl.playImage(renderer, uri)
                Toast.makeText(
                    this,
                    StringDecoder.decode("", "") + mediaFile!!.url,
                    Toast.LENGTH_SHORT
                ).show()
                saveImageDataList()
            }

            else -> {
                // An unmatched type plays and saves nothing, and the screen stays open.
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Rotates the container 0 to -360 linearly every 3000 ms, without end, as a search indicator.
     */
    private fun initAnimator() {
        val animator = ObjectAnimator.ofFloat(binding.container, StringDecoder.decode("", ""), 0f, -360f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()

        //如果5s内没有搜到设备 显示没有设备布局
        binding.root.postDelayed({
            // After 5000 ms the searching layout is hidden whatever the search found, and either
            // the empty or the device layout is shown.
            binding.searchDeviceLayout.visibility = View.GONE
            updateDeviceListVisibility()
        }, 5 * 1000)
    }

    /**
     * Each unbind sits in its own try, so an IllegalArgumentException from a service that was
     * never bound does not skip the others.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 依次解绑各个服务
        try {
            this.unbindService(mUpnpServiceConnection)
        } catch (e: IllegalArgumentException) {
        }
        try {
            this.unbindService(mSystemServiceConnection)
        } catch (e: IllegalArgumentException) {
        }
        try {
            this.unbindService(mHttpServerServiceConnection)
        } catch (e: IllegalArgumentException) {
        }

        // The listener is removed from the shared registry so that callbacks stop reaching this
        // destroyed activity; any failure is only logged.
        try {
            val controller = UpnpDeviceController.getInstance()
            controller.registry.removeListener(mBrowseRegistryListener)
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode("", "") + e.message)
        }
    }

    /**
     * Starts a new search on the existing list without clearing it; devices arrive through the
     * registry listener.
     */
    override fun onRefresh() {
        binding.srlRefresh.setRefreshing(true)
        try {
            val controller = UpnpDeviceController.getInstance()
            controller.search()
            Log.d(TAG, StringDecoder.decode("", ""))
        } catch (e: Exception) {
            Log.e(TAG, StringDecoder.decode("", "") + e.message)
        }

        // 3秒后手动结束刷新
        binding.root.postDelayed({
            // The spinner is stopped after a fixed 3000 ms, not when the search ends, and the
            // layout is refreshed from what was found by then.
            binding.srlRefresh.setRefreshing(false)
            updateDeviceListVisibility()
        }, 3000)
    }

    /**
     * Clears both device lists, then re-adds the listener and searches again, so the list is
     * rebuilt from fresh callbacks each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()

        try {
            val controller = UpnpDeviceController.getInstance()
            try {
                // 从控制器获取Upnp设备注册表
                val registry = controller.registry
                // 清空设备列表
                deviceList.clear()
                // The adapter is cleared together with deviceList to keep the index match used by
                // the click handler.
                deviceAdapter.clear()
                // 通知适配器数据发生了变化
                deviceAdapter.notifyDataSetChanged()
                // 将设备注册监听器添加到注册表中
                registry.addListener(mBrowseRegistryListener)
                // An IllegalStateException here only gets a debug log; the UPnP connection
                // callback also adds the listener and searches once the service connects.
                controller.search()
            } catch (e: IllegalStateException) {
                // 捕获并处理可能出现的异常，记录日志
                Log.d(TAG, StringDecoder.decode("", ""))
            }
        } catch (e: Exception) {
            // 捕获并处理可能出现的异常，记录错误日志
            Log.e(TAG, StringDecoder.decode("", "") + e.message)
        }
    }

    /**
     * The multicast lock is taken only on Wi-Fi; on other networks multicastLock stays null.
     */
    override fun onStart() {
        super.onStart()
        if (NetworkUtils.isWifiConnected(this)) {
            multicastLock = NetworkUtils.acquireMulticastLock(this)
        }
    }

    /**
     * Releases the lock only if it is still held, then drops the reference so the next onStart can
     * take a new one.
     */
    override fun onStop() {
        super.onStop()
        multicastLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        multicastLock = null
    }

    /**
     * Stops any current playback on the previous renderer before switching to the tapped device,
     * then casts right away.
     */
    private fun onDeviceSelected(device: DeviceItem) {
        clingPlayControl.stop()
        clingPlayControl.renderer = device
        this.handleSuccess()
    }

    /**
     * Reads the stored JSON list, appends the current file and writes the whole list back, so each
     * cast adds an entry even for a file already stored; two stored entries become three.
     */
    private fun saveAudioDataList() {
        // 实现保存音频列表的逻辑
        mediaFile?.let {
            val listType = MusicMediaFileListToken().type
            val json = PreferenceHelper.getString(this, StringDecoder.decode("", ""), "")
            // If parsing yields null, an empty list is used and the file becomes its first entry.
            mediaFileMusicList = GsonUtils.fromJson<MutableList<MediaFile>>(json, listType) ?: mutableListOf()
            mediaFileMusicList.add(it)
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mediaFileMusicList.size)
            PreferenceHelper.put(this, StringDecoder.decode("", ""), GsonUtils.toJson(mediaFileMusicList))
        }
    }

    private fun saveImageDataList() {
        // 实现保存图片列表的逻辑
        mediaFile?.let {
            val listType = ImageMediaFileListToken().type
            val json = PreferenceHelper.getString(this, StringDecoder.decode("", ""), "")
            mediaFileImageList = GsonUtils.fromJson<MutableList<MediaFile>>(json, listType) ?: mutableListOf()
            mediaFileImageList.add(it)
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mediaFileImageList.size)
            PreferenceHelper.put(this, StringDecoder.decode("", ""), GsonUtils.toJson(mediaFileImageList))
        }
    }

    private fun saveVideoDataList() {
        // 实现保存视频列表的逻辑
        mediaFile?.let {
            val listType = VideoMediaFileListToken().type
            val json = PreferenceHelper.getString(this, StringDecoder.decode("", ""), "")
            mediaFileVideoList = GsonUtils.fromJson<MutableList<MediaFile>>(json, listType) ?: mutableListOf()
            mediaFileVideoList.add(it)
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mediaFileVideoList.size)
            PreferenceHelper.put(this, StringDecoder.decode("", ""), GsonUtils.toJson(mediaFileVideoList))
        }
    }

    /**
     * deviceList decides the layout: an empty list shows the no-device layout, otherwise the
     * device layout. Either way the searching layout is hidden and the title is reset.
     */
    private fun updateDeviceListVisibility() {
        // 更新设备列表的可见性
        if (deviceList.isEmpty()) {
            binding.apply {
                notDeviceLayout.visibility = View.VISIBLE
                deviceLayout.visibility = View.GONE
            }
        } else {
            binding.apply {
                deviceLayout.visibility = View.VISIBLE
                notDeviceLayout.visibility = View.GONE
            }
        }

        binding.searchDeviceLayout.visibility = View.GONE
        binding.title.text = StringDecoder.decode("", "")
    }

    companion object {
        private val TAG: String = StringDecoder.decode("", "")
    }

    /**
     * Inflates the view binding that BaseActivity exposes as binding.
     */
    override fun getVB(): ActivitySearchDevicesBinding {
        return ActivitySearchDevicesBinding.inflate(layoutInflater)
    }
}
