/*
 * Lets the user pick images, videos or audio files from the device's media store and attach them
 * to a stored note. The note id arrives as an intent extra set by start, and preloadSelections
 * marks the note's existing materials as selected. On each onResume the activity re-checks storage
 * access and, when it is granted, queries the collection chosen in the radio group and submits the
 * rows to the adapter. Tapping a row's icon toggles it in a map keyed by content URI, and the add
 * button writes every selected item into the note through NoteStorage. Without access, the list is
 * hidden behind a request layout whose button opens either an all-files-access dialog or a runtime
 * permission request limited by a persisted denial count.
 */
package com.dorlarex.touping.activity

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorlarex.libui.ui.activity.BaseActivity
import com.dorlarex.libui.utils.ExpiryUtils
import com.dorlarex.libui.utils.GenericAdapter
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.libui.utils.WeiXinCleanHelper
import com.dorlarex.touping.R
import com.dorlarex.touping.databinding.AuditActivityAddMaterialBinding
import com.dorlarex.touping.databinding.AuditAddMaterialItemBinding
import com.gyf.immersionbar.ImmersionBar
import StringKeys.StringDecoder
import app.note.MediaItem
import note.NoteStorage
import dialog.AppOpsPermissionDialog

/**
 * The current collection and the selection map are the only state the row binder reads, so every
 * bind rebuilds a row's visuals from them.
 */
class AuditAddMaterialActivity : BaseActivity<AuditActivityAddMaterialBinding>() {

    /**
     * Counts runtime permission denials in this activity instance. When it reaches 2 it is
     * persisted, and requestReadWritePermission stops asking once either this or the stored count
     * reaches 2.
     */
    private var permissionsFrequency = 0
    /**
     * Registered in setUpPermissionLauncher during init, which must happen before
     * applyReadPermission calls launch.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Held so that a second tap on the request button does not stack another dialog while one is
     * still showing.
     */
    private var appOpsPermissionDialog: AppOpsPermissionDialog? = null
    /**
     * getProjection, getMediaFiles and the item type all branch on this by equality with the image
     * and video external URIs; any other value is treated as audio.
     */
    private var curType: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * Keyed by content URI string, so a file picked twice, or one already in the note, occupies a
     * single entry.
     */
    private val selections = mutableMapOf<String, MediaItem>()
    private val materialsAdapter by lazy {
        // A positive duration marks a row as video, which shows the duration text and the divider.
        // Only the video query reads a duration, so images and audio always bind as non-video.
        GenericAdapter<MediaItem, AuditAddMaterialItemBinding>({ item -> val binding = this
            val context = binding.root.context
            binding.tvTitle.text = item.name
            val isVideo = item.duration > 0
            binding.tvDuration.visibility = if (isVideo) View.VISIBLE else View.GONE
            binding.divider.visibility = if (isVideo) View.VISIBLE else View.GONE
            // Videos load a parsed Uri and images the raw string, each with its own placeholder
            // and error icon, center-cropped with 10 pixel rounded corners. A null thumbnail,
            // which only audio rows have, falls through to the music icon.
            item.thumbnailUri?.let {
                if (isVideo) {
                    Glide.with(context)
                        .load(Uri.parse(it))
                        .placeholder(R.mipmap.items_video_icon)
                        .error(R.mipmap.items_video_icon)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10)))
                        .into(binding.ivType)
                }else{
                    Glide.with(context)
                        .load(it)
                        .placeholder(R.mipmap.items_image_icon)
                        .error(R.mipmap.items_image_icon)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(10)))
                        .into(binding.ivType)
                }
            }?: run {
                binding.ivType.setImageResource(R.mipmap.items_music_icon)
            }
            binding.tvSize.text = NoteStorage.formatSize(item.size)
            if (isVideo) {
                binding.tvDuration.text = NoteStorage.formatDuration(item.duration)
            }
            // The icon is set from current membership on every bind, so recycled rows show the
            // right state after scrolling or a reload.
            binding.ivSelState.setImageResource(
                if(selections.containsKey(item.contentUri)) R.mipmap.audit_item_sel_ic
                else R.mipmap.audit_item_default_ic
            )
            // Tapping an unselected row adds it under its content URI and switches to the selected
            // icon; tapping again removes it. The icon is changed directly instead of rebinding
            // the row.
            binding.ivSelState.setOnClickListener{
                if(selections.containsKey(item.contentUri)){
                    selections.remove(item.contentUri)
                    binding.ivSelState.setImageResource(R.mipmap.audit_item_default_ic)
                }else{
                    selections[item.contentUri] = item
                    binding.ivSelState.setImageResource(R.mipmap.audit_item_sel_ic)
                }
            }
        }, AuditAddMaterialItemBinding::class)
    }
    companion object {
        /**
         * The note id is stored under the same decoded key that init, preloadSelections and
         * getMediaFiles read. getMediaFiles uses !! on it, so starting the activity without this
         * extra throws as soon as a query returns rows.
         */
        fun start(context: Context, noteId: String) {
            val starter = Intent(context, AuditAddMaterialActivity::class.java)
                .putExtra(StringDecoder.decode("", ""), noteId)
            context.startActivity(starter)
        }
    }

    override fun init() {
        ImmersionBar.with(this).init()
        setUpPermissionLauncher()
        binding.backImg.setOnClickListener { finish() }
        binding.rvMaterial.adapter = materialsAdapter
        // Changing the tab switches the collection and reloads at once. The selection map is kept,
        // so items picked in other tabs stay selected.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            curType = when (checkedId) {
                R.id.radioImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                R.id.radioVideo -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            loadFiles()
        }
        // Does nothing while nothing is selected. For each selected item it re-reads the note by
        // id, adds the item and saves the note; a missing id or note only skips that entry.
        binding.addMaterial.setOnClickListener {
            if(selections.isEmpty()) return@setOnClickListener
            selections.forEach { item ->
                val curNoteId = intent.getStringExtra(StringDecoder.decode("", "")) ?: return@forEach
                val note = NoteStorage.getNote(this@AuditAddMaterialActivity, curNoteId) ?: return@forEach
                note.addMaterial(item.value)
                NoteStorage.saveNote(this@AuditAddMaterialActivity, note)
                finish()
            }
        }
        // Fills the selection map from the note, so materials already attached show as selected
        // when their rows are bound.
        preloadSelections()
    }

    private fun preloadSelections() {
        val curNoteId = intent.getStringExtra(StringDecoder.decode("", "")) ?: return
        val note = NoteStorage.getNote(this@AuditAddMaterialActivity, curNoteId) ?: return
        // Uses the same content URI keys as the row toggle; materials that share a URI collapse
        // into one entry.
        selections.putAll(
            note.materials.associate {
                it.contentUri to it
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means that returning from the system settings screen shows
        // access granted there.
        checkPermission()
    }

    override fun getVB(): AuditActivityAddMaterialBinding {
        return AuditActivityAddMaterialBinding.inflate(layoutInflater)
    }

    private fun checkPermission() {
        // On R and above only all-files access counts; older versions need both the read and the
        // write runtime permission. The request button's listener is set again on every check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 如果已经有所有文件访问权限,刷新列表
            val hasAllPermission = Environment.isExternalStorageManager()
            binding.rvMaterial.isGone = !hasAllPermission
            binding.addMaterial.isGone = !hasAllPermission
            binding.fifeNotLayout.isVisible = !hasAllPermission
            binding.requestBtn.setOnClickListener {
                checkPermissionAndRequest()
            }
            if (hasAllPermission) {
                loadFiles()
            }
        } else {
            val hasReadPermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
            val hasWritePermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
            val hasPermission = hasReadPermission && hasWritePermission
            binding.rvMaterial.isGone = !hasPermission
            binding.addMaterial.isGone = !hasPermission
            binding.fifeNotLayout.isVisible = !hasPermission
            binding.requestBtn.setOnClickListener {
                checkPermissionAndRequest()
            }
            if (hasPermission) {
                loadFiles()
            }
        }
    }

    private fun checkPermissionAndRequest() {
        // Returns early while the dialog is showing and just reloads if access is already granted.
        // Otherwise it shows a dialog whose callback opens manageAll.
        if (WeiXinCleanHelper.isAndroidROrAbove()) {
            // 检查是否已经在请求权限
            if (appOpsPermissionDialog?.isShowing == true) {
                return
            }
            // 如果已经有所有文件访问权限,直接刷新列表
            if (Environment.isExternalStorageManager()) {
                loadFiles()
                return
            }
            // 否则请求所有文件访问权限
            appOpsPermissionDialog = AppOpsPermissionDialog(
                context = this@AuditAddMaterialActivity,
                op = StringDecoder.decode("", ""),
                title = StringDecoder.decode("", ""),
                startAppOpsPermission = {
                    manageAll()
                }
            ).apply {
                show()
            }
        } else {
            requestReadWritePermission()
        }
    }

    /**
     * Column order is a contract with getMediaFiles: index 0 is read as a long id, 1 as a string
     * name and 2 as a long size. Only the video projection adds DURATION at index 3.
     */
    private fun getProjection(): Array<String> {
        return when (curType) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> {
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> {
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    MediaStore.Video.Media.DURATION
                )
            }
            else -> {
                arrayOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    /**
     * Runs the query synchronously on the calling thread and replaces the adapter's whole list.
     */
    private fun loadFiles() {
        materialsAdapter.submitList(getMediaFiles())
    }


    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        // The action and the URI scheme come from decoded strings, and the data carries this
        // package name. If no activity resolves, a long toast is shown instead of calling
        // startActivity.
        val intent = Intent(StringDecoder.decode("", ""))
        intent.data =
            Uri.fromParts(StringDecoder.decode("", ""), packageName, null)

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpPermissionLauncher() {
        // An empty result counts as all granted. On grant the list and button are shown and files
        // load; on denial the count goes up.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val isAllGranted =
                    permissions.isEmpty() || permissions.values.all { it }
                if (isAllGranted) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    binding.rvMaterial.visibility = View.VISIBLE
                    binding.addMaterial.visibility = View.VISIBLE
                    binding.fifeNotLayout.visibility = View.GONE
                    // 权限被授予，可以查询媒体文件
                    loadFiles()
                } else {
                    ++permissionsFrequency
                    if (permissionsFrequency == 2) {
                        // Stored only when the count equals exactly 2, after which
                        // requestReadWritePermission no longer launches the request from this
                        // instance.
                        PrefsUtils.put(
                            this, StringDecoder.decode("", ""), permissionsFrequency
                        )
                    }
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }
    }


    /**
     * 获取所有媒体文件
     */
    private fun getMediaFiles(): List<MediaItem> {
        val mediaFiles = mutableListOf<MediaItem>()

        val projection = getProjection()

        // With no selection, arguments or sort order, every row of the collection comes back in
        // the provider's default order.
        val cursor: Cursor? = contentResolver.query(
            curType,
            projection,
            null, // 不指定任何筛选器
            null, // 不指定任何筛选器
            null // 不指定排序方式
        )

        // A null cursor yields an empty list.
        if (cursor != null) {
            // 遍历结果
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
                val name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]))
                val uri = when (curType) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    else -> ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                }
                // 创建缩略图URI
                val thumbnailUri = when (curType) {
                    // Images and videos use the same collection-plus-id form as the content URI.
                    // Audio gets null, which the row binder turns into the music icon.
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id.toString()
                    )
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id.toString()
                    )
                    else -> null
                }
                val type = when (curType) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> StringDecoder.decode("", "")
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> StringDecoder.decode("", "")
                    else -> StringDecoder.decode("", "")
                }
                // Duration is read from index 3 only for video and is 0 otherwise, which keeps the
                // binder's video check false for images and audio.
                mediaFiles.add(
                    MediaItem(
                        type = type,
                        contentUri = uri.toString(),
                        size = size,
                        duration = if (curType == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) cursor.getLong(cursor.getColumnIndexOrThrow(projection[3])) else 0L,
                        name = name,
                        thumbnailUri = thumbnailUri?.toString(),
                        noteId = intent.getStringExtra(StringDecoder.decode("", ""))!!
                    )
                )
            }
            cursor.close()
        }


        return mediaFiles
    }

    /**
     * Reads the persisted denial count and launches the request only while both it and the
     * in-memory count are below 2. For example, a stored 2 leads to a rewrite of that value and a
     * toast, with no request.
     */
    private fun requestReadWritePermission() {
        val hasReadPermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        val hasWritePermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        
        if (hasReadPermission && hasWritePermission) {
            loadFiles()
        }

        val storedFrequency = PrefsUtils.getInt(
            this,
            StringDecoder.decode("", "")
        )
        if (permissionsFrequency < 2 && storedFrequency < 2) {
            applyReadPermission()
        } else {
            PrefsUtils.put(
                this, StringDecoder.decode("", ""), storedFrequency
            )
            Toast.makeText(
                this, StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Launches the two-permission request only when isAnyNotRecorded returns true and isExpired
     * holds for both keys; otherwise it shows a toast. If isAnyNotRecorded is false, nothing
     * happens.
     */
    private fun applyReadPermission() {
        if (ExpiryUtils.isAnyNotRecorded(
                this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ) {
            if (ExpiryUtils.isExpired(this, StringDecoder.decode("", "")) && ExpiryUtils.isExpired(
                    this,
                    StringDecoder.decode("", "")
                )
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
            } else {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
            }
        }
    }

}
