/*
 * Shows the device's images in a list, but only once storage access is granted. Each onResume
 * calls checkPermission: on Android 11+ it checks all-files access, and below that it checks two
 * runtime permissions. If access is granted, dataLayout is shown and loadFiles queries MediaStore
 * into a MediaAdapter. If not, fifeNotLayout is shown and its requestBtn starts
 * checkPermissionAndRequest, which either opens a settings screen through a dialog or falls back
 * to the runtime request through permissionLauncher. That launcher is registered in init and must
 * exist before any request; denial counts are kept in permissionsFrequency and in preferences.
 */
package com.dorlarex.touping.fragment

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.libui.utils.ExpiryUtils
import com.dorlarex.libui.utils.PreferenceHelper
import com.dorlarex.libui.utils.WeiXinCleanHelper
import com.dorlarex.touping.adapter.MediaAdapter
import com.dorlarex.touping.bean.MediaFile
import com.dorlarex.touping.databinding.FragmentVideoBinding

import decoder.StringDecoder

import dialog.PermissionDialog

class ImageFragment : AppBaseFragment<FragmentVideoBinding>() {

    /**
     * Assigned only in setUpPermissionLauncher, so launching before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Counts denied runtime requests for this fragment instance only, so it starts again from zero
     * when the fragment is recreated; the persisted copy in PreferenceHelper carries the limit
     * across instances.
     */
    private var permissionsFrequency = 0

    /**
     * Holds the most recent dialog from either request path, so checkPermissionAndRequest can test
     * isShowing and avoid stacking a second dialog.
     */
    private var appOpsPermissionDialog: PermissionDialog? = null

    /**
     * Checking again on every resume refreshes the layout after the user comes back from the
     * settings screen opened by manageAll.
     */
    override fun onResume() {
        super.onResume()
        checkPermission()
    }

    /**
     * Acts only when ExpiryUtils.isAnyNotRecorded is true for its two keys, and otherwise does
     * nothing. When both keys are expired, the dialog's callback launches the two-permission
     * request; otherwise only a toast is shown.
     */
    private fun applyReadPermission() {
        if (ExpiryUtils.isAnyNotRecorded(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
            if (ExpiryUtils.isExpired(requireContext(), StringDecoder.decode("", "")) && ExpiryUtils.isExpired(requireContext(), StringDecoder.decode("", ""))
            ) {
                appOpsPermissionDialog = PermissionDialog(
                    requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", "")
                ) {
                    permissionLauncher.launch(
                        arrayOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    )
                }.also {
                    it.show()
                }
            } else {
                Toast.makeText(
                    activity,
                    StringDecoder.decode("", ""),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The callback treats the request as granted only when every entry in the result map is true;
     * all on an empty map is true, so an empty result also counts as granted.
     */
    private fun setUpPermissionLauncher() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                // 处理权限结果
                if (permissionsMap.all { it.value }) {
                    // 权限被授予

                    Log.d(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    binding?.apply {
                        dataLayout.visibility = View.VISIBLE
                        fifeNotLayout.visibility = View.GONE
                    }
                    loadFiles()
                } else {
                    // The count is persisted only when it reaches exactly 2: the first denial
                    // gives 1 and nothing is stored, the second gives 2 and stores 2. Later
                    // denials are not written, but requestReadWritePermission already stops asking
                    // at 2.
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        PreferenceHelper.put(
                            requireContext(), StringDecoder.decode("", ""),
                            permissionsFrequency
                        )
                    }
                    // 权限被拒绝
                    Log.d(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
            }
    }

    private fun checkPermission() {
        // On Android 11 and above only the all-files check decides the layout; the two runtime
        // permissions are checked only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 在 Android 11 或更高版本中检查 MANAGE_EXTERNAL_STORAGE 权限
            if (!Environment.isExternalStorageManager()) {
                // MANAGE_EXTERNAL_STORAGE 权限未授予

                binding?.apply {
                    dataLayout.visibility = View.GONE
                    fifeNotLayout.visibility = View.VISIBLE
                    // Setting the listener again on each resume replaces the previous one, so a
                    // tap never triggers two requests.
                    requestBtn.setOnClickListener {
                        checkPermissionAndRequest()
                    }
                }

            } else {

                binding?.apply {
                    dataLayout.visibility = View.VISIBLE
                    fifeNotLayout.visibility = View.GONE
                    // loadFiles sits inside binding?.apply, so no query runs while the view
                    // binding is null.
                    loadFiles()

                }

                // MANAGE_EXTERNAL_STORAGE 权限已经授予
            }
        } else {
            // 对于 Android 11 以下版本
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    StringDecoder.decode("", "")
                ) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    StringDecoder.decode("", "")
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                binding?.apply {
                    dataLayout.visibility = View.VISIBLE
                    fifeNotLayout.visibility = View.GONE
                    // 权限已经授予，加载文件
                    loadFiles()
                }

            } else {
                binding?.apply {
                    dataLayout.visibility = View.GONE
                    fifeNotLayout.visibility = View.VISIBLE
                    requestBtn.setOnClickListener {
                        checkPermissionAndRequest()
                    }
                }


            }


        }
    }

    private fun checkPermissionAndRequest() {
        // The helper's result chooses the path: the settings-screen dialog built on manageAll, or
        // the runtime request through requestReadWritePermission.
        if (WeiXinCleanHelper.requiresAllFilesAccess()) {

            // Repeated taps on requestBtn return here instead of opening a second dialog.
            if (appOpsPermissionDialog?.isShowing() == true) {
                return
            }

            // 检查是否已经被给予 MANAGE_EXTERNAL_STORAGE 权限
            if (Environment.isExternalStorageManager()) {
                // 权限已被给予，加载文件
                loadFiles()
                return
            }

            // 弹窗提示用户授权
            appOpsPermissionDialog = PermissionDialog(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            ) {
                manageAll()
            }.apply {
                show()
            }
        } else {
            // 否则使用传统的请求权限方式
            requestReadWritePermission()
        }
    }

    /**
     * Queries the given uri with a three-column projection and no selection or sort order, so rows
     * arrive in the provider's own order; a null cursor yields an empty list.
     */
    private fun getMediaFiles(uri: Uri): List<MediaFile> {
        val mediaFiles = mutableListOf<MediaFile>()

        val projection = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        val cursor: Cursor? = requireContext().contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a
                // projected column.
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                val size =
                    cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                // Both URIs are built under the Images collection from the same id, so for id 42
                // the two strings are identical and end in /42.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val path = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                )

                mediaFiles.add(
                    MediaFile(
                        contentUri.toString(),
                        path.toString(),
                        name,
                        size,
                        0,
                        StringDecoder.decode("", "")
                    )
                )
            }
            // Closing here releases the cursor once every row has been read.
            cursor.close()
        }

        return mediaFiles
    }

    // 加载文件列表
    private fun loadFiles() {
        // The query runs synchronously on the calling thread, and each call builds a new adapter
        // that replaces the previous one.
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val mediaFiles = getMediaFiles(uri)
        val adapter = MediaAdapter(requireActivity(), mediaFiles)
        binding?.fifeRecyclerView?.adapter = adapter
    }

    // 手机全部文件权限
    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        // The package-scheme data Uri points the settings action at this app; if no activity
        // resolves the intent, a toast is shown instead of starting it.
        val intent = Intent(StringDecoder.decode("", ""))
        intent.data = Uri.fromParts(StringDecoder.decode("", ""), requireActivity().packageName, null)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // 请求读写外部存储器权限
    private fun requestReadWritePermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("", "")
            ) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                StringDecoder.decode("", "")
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // 权限已经授予，加载文件
            loadFiles()
        }
        // The persisted count lets the request limit survive recreation of the fragment, which
        // resets permissionsFrequency.
        val storedFrequency =
            PreferenceHelper.getInt(requireContext(), StringDecoder.decode("", ""))

        // Asking continues only while both counts are below 2; for example, a local count of 1
        // with a stored count of 2 goes to the toast branch.
        if (permissionsFrequency < 2 && storedFrequency < 2) {
            applyReadPermission()
        } else {
            // Writes the stored count back unchanged under its key before telling the user through
            // a toast.
            PreferenceHelper.put(
                requireContext(),
                StringDecoder.decode("", ""),
                storedFrequency
            )
            Toast.makeText(
                activity,
                StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoBinding {
        // attachToRoot is false because the fragment machinery attaches the returned root view to
        // the container itself.
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    /**
     * Registering the launcher here means permissionLauncher is set before any later request can
     * use it.
     */
    override fun init() {
        //初始化权限启动器
        setUpPermissionLauncher()
    }

}
