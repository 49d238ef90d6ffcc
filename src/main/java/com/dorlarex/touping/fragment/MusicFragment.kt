/*
 * Lists the audio files in MediaStore's external audio collection, but only once storage access is
 * granted. Each resume re-checks access: API 30 and above need all-files access, requested through
 * the activity manageAll opens, while older versions need two runtime permissions. Without access
 * the fifeNotLayout placeholder is shown and its button starts the request flow; with access,
 * loadFiles queries the provider and installs a MediaAdapter. Runtime denials are counted in
 * permissionsFrequency and persisted through PrefsUtils, so after two denials only a toast is
 * shown.
 */
package com.dorlarex.touping.fragment

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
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
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.libui.utils.WeiXinCleanHelper
import com.dorlarex.touping.adapter.MediaAdapter
import com.dorlarex.touping.bean.MediaFile
import com.dorlarex.touping.databinding.FragmentVideoBinding

import StringKeys.StringDecoder

import dialog.AppOpsPermissionDialog

class MusicFragment : AppBaseFragment<FragmentVideoBinding>() {

    /**
     * Assigned once by setUpPermissionLauncher; because it is lateinit, launching before init has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from the permission dialog or from the
        // activity opened by manageAll updates which layout is shown and reloads the list.
        checkPermission()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // registerForActivityResult may only be called before the fragment reaches STARTED, so the
        // launcher has to be registered this early, before applyReadPermission can launch it.
        setUpPermissionLauncher()
    }

    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                binding?.apply {
                    dataLayout.visibility = View.GONE
                    fifeNotLayout.visibility = View.VISIBLE
                    // The listener is set again on each resume and replaces the previous one, so
                    // repeated resumes do not stack handlers.
                    requestBtn.setOnClickListener {
                        checkPermissionAndRequest()
                    }
                }
            } else {
                binding?.apply {
                    dataLayout.visibility = View.VISIBLE
                    fifeNotLayout.visibility = View.GONE
                    loadFiles()
                }
            }
        } else {
            // Both permissions must be granted; if either one is missing, the placeholder layout
            // is shown.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), StringDecoder.decode("", "")
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireActivity(), StringDecoder.decode("", "")
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding?.apply {
                    dataLayout.visibility = View.VISIBLE
                    fifeNotLayout.visibility = View.GONE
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
        //判断是否为R以上的版本
        if (WeiXinCleanHelper.isAtLeastR()) {
            // Stops a second dialog from opening on top of the first when the button is tapped
            // again.
            if (appOpsPermissionDialog?.isShowing == true) return
            if (!Environment.isExternalStorageManager()) {
                appOpsPermissionDialog = AppOpsPermissionDialog(
                    requireContext(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) {
                    // Confirming only opens the access screen; the result is picked up in the next
                    // onResume.
                    manageAll()
                }.also { it.show() }
            } else {
                loadFiles()
            }
        } else {
            requestReadWritePermission()
        }
    }

    /**
     * Returns an empty list when the resolver gives no cursor; otherwise it returns one MediaFile
     * per row, in provider order, since no selection or sort order is passed.
     */
    private fun getMediaFiles(uri: Uri): List<MediaFile> {
        val files = mutableListOf<MediaFile>()

        val projection = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        val cursor = requireContext().contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                val size =
                    cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                val date =
                    cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("", "")))

                // The item URI is always built on the audio collection, whatever uri was passed;
                // for example, id 42 gives that collection's URI with /42 appended.
                val contentUri = ContentUris.withAppendedId(
                   MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                // path stays null, so each item is identified only by its content URI string;
                // duration receives the value of the fourth projected column.
                val file = MediaFile(
                    url = contentUri.toString(),
                    path = null,
                    name = name,
                    size = size,
                    duration = date,
                    type = StringDecoder.decode("", "")
                )
                files.add(file)
            }
            cursor.close()
        }

        return files
    }

    private fun loadFiles() {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val mediaFiles = getMediaFiles(uri)
        // A new adapter is created on each call, replacing the previous list instead of updating
        // it.
        val adapter = MediaAdapter(requireActivity(),mediaFiles)
        binding?.fifeRecyclerView?.adapter = adapter
    }

    /**
     * Shared by both request paths; checkPermissionAndRequest reads isShowing to avoid opening a
     * second dialog.
     */
    private var appOpsPermissionDialog: AppOpsPermissionDialog? = null

    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        val intent = Intent(StringDecoder.decode("", ""))
        val uri = Uri.fromParts(StringDecoder.decode("", ""),
            requireActivity().packageName,
            null)
        intent.data = uri
        // Checking resolveActivity first avoids an ActivityNotFoundException when nothing handles
        // the intent; in that case a toast is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * 读写权限
     */
    private var permissionsFrequency = 0

    private fun requestReadWritePermission() {
        // When both permissions are already held, the list is loaded right away.
        if (ContextCompat.checkSelfPermission(
                requireContext(), StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(), StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //有了  加载文件内容
            loadFiles()
        }
        // Trace: the first denial sets permissionsFrequency to 1, so the next call reaches
        // applyReadPermission again; the second denial makes it 2 and stores it. After that, this
        // branch shows only a toast, even in a new fragment instance, because the stored value is
        // read here.
        val storedFrequency =
            PrefsUtils.getInt(requireContext(), StringDecoder.decode("", ""))
        if (permissionsFrequency >= 2 || storedFrequency >= 2) {
            // Writes back the value it just read, so the stored count stays the same.
            PrefsUtils.put(
                requireContext(),
                StringDecoder.decode("", ""),
                storedFrequency
            )
            Toast.makeText(
                activity,
                StringDecoder.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
        } else {
            applyReadPermission()
        }
    }

    private fun applyReadPermission() {
        // Nothing happens when isAnyNotRecorded returns false for the two keys; the dialog is
        // offered only when both keys are also reported expired, and otherwise a toast is shown.
        if (ExpiryUtils.isAnyNotRecorded(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
            )
        ) {
            if (ExpiryUtils.isExpired(
                    requireContext(),
                    StringDecoder.decode("", ""),
                ) && ExpiryUtils.isExpired(
                    requireContext(),
                    StringDecoder.decode("", ""),
                )
            ) {
                appOpsPermissionDialog = AppOpsPermissionDialog(
                    requireContext(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                ) {
                    // Confirming launches the system request for both permissions, and the outcome
                    // arrives in the callback registered by setUpPermissionLauncher.
                    permissionLauncher.launch(
                        arrayOf(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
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
                )
                    .show()
            }
        }
    }

    private fun setUpPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.values.all { it }
            // The list appears only when every requested permission is granted; a partial grant
            // takes the denial branch.
            if (allGranted) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                binding?.apply {
                    dataLayout.visibility = View.VISIBLE
                    fifeNotLayout.visibility = View.GONE
                }
                loadFiles()
            } else {
                // The counter lives only in this fragment instance; it is persisted only when it
                // reaches exactly 2, the threshold that requestReadWritePermission checks.
                permissionsFrequency += 1
                if (permissionsFrequency == 2) {
                    PrefsUtils.put(
                        requireContext(),
                        StringDecoder.decode("", ""),
                        permissionsFrequency
                    )
                }
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }
    }
}
