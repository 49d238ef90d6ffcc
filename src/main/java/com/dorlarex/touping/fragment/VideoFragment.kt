/*
 * Shows the device's videos in a list once storage access is granted, and otherwise shows a
 * placeholder with a button that asks for access. On each resume, checkPermission picks a path: on
 * Android R and above it checks all-files access, and below that it checks two runtime
 * permissions. The request path goes through checkPermissionAndRequest. From there it either opens
 * a settings screen through manageAll or asks for the runtime permissions through
 * permissionLauncher. Denials are counted in memory and stored in preferences, so the request
 * stops being offered after two.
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
import com.dorlarex.libui.utils.PreferenceHelper
import com.dorlarex.libui.utils.WeiXinCleanHelper
import com.dorlarex.touping.adapter.MediaAdapter
import com.dorlarex.touping.bean.MediaFile
import com.dorlarex.touping.databinding.FragmentVideoBinding
import StringKeys.StringDecoder
import dialog.PermissionDialog

class VideoFragment : AppBaseFragment<FragmentVideoBinding>() {

    /**
     * Shared by applyReadPermission and checkPermissionAndRequest, so the showing check in
     * checkPermissionAndRequest stops a second dialog from stacking on one that is already
     * visible.
     */
    private var appOpsPermissionDialog: PermissionDialog? = null
    /**
     * Assigned only in init through setUpPermissionLauncher, so launching before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Counts denied permission results for this fragment instance only, and starts again at 0 when
     * the fragment is recreated; the persisted count in preferences carries across instances.
     */
    private var permissionsFrequency = 0

    private fun applyReadPermission() {
        // The dialog is considered only when ExpiryUtils reports at least one key as not recorded;
        // if both are recorded, this method does nothing at all.
        if (
            ExpiryUtils.isAnyNotRecorded(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        ) {
            // Both keys must be expired to show the dialog; if either is not, only a toast appears
            // and no permission is requested.
            if (ExpiryUtils.isExpired(requireContext(), StringDecoder.decode("", "")) && ExpiryUtils.isExpired(requireContext(), StringDecoder.decode("", ""))) {
                appOpsPermissionDialog = PermissionDialog(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", "")) {
                    permissionLauncher.launch(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                }
                appOpsPermissionDialog?.show()
            } else {
                Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun checkPermission() {
        // Android R and above gate the list on all-files access; older versions need both runtime
        // permissions granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                binding?.apply {
                    dataLayout.visibility = View.GONE
                    fifeNotLayout.visibility = View.VISIBLE
                    // The listener is set again on every resume, replacing the previous one rather
                    // than adding to it.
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
        } else if (ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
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

    private fun checkPermissionAndRequest() {
        if (WeiXinCleanHelper.isAllFilesAccessRequired()) {
            // Returns early while the dialog is visible, so repeated taps on the request button do
            // not open several dialogs.
            if (appOpsPermissionDialog != null && appOpsPermissionDialog?.isShowing!!) {
                return
            }
            if (Environment.isExternalStorageManager()) {
                loadFiles()
            } else {
                appOpsPermissionDialog = PermissionDialog(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", "")) {
                    // manageAll leaves the app for a settings screen and no result comes back
                    // here; onResume runs checkPermission again when the user returns.
                    manageAll()
                }
                appOpsPermissionDialog?.show()
            }
        } else {
            requestReadWritePermission()
        }
    }

    /**
     * Queries the uri with a four-column projection and no selection or sort order, so rows come
     * in provider order and each row becomes one MediaFile; a null cursor yields an empty list.
     */
    private fun getMediaFiles(uri: Uri): List<MediaFile> {
        val mediaFiles = mutableListOf<MediaFile>()
        val projection = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        val cursor = requireContext().contentResolver.query(
            uri, projection, null, null, null
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
                // missing from the result.
                val idColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val nameColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))
                val durationColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""))

                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val size = cursor.getLong(sizeColumn)
                val duration = cursor.getLong(durationColumn)

                // Both values are built against the video EXTERNAL_CONTENT_URI whatever uri was
                // queried; for id 42, each is that base uri followed by "/42".
                val contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                val path = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())

                mediaFiles.add(MediaFile(contentUri.toString(),
                    path.toString(), name, size, duration, StringDecoder.decode("", "")))
            }
            cursor.close()
        }

        return mediaFiles
    }

    private fun loadFiles() {
        // A new adapter replaces the old one on each call, and the query runs on the calling
        // thread.
        val allMediaFiles =  getMediaFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        val mediaAdapter = MediaAdapter(requireActivity(), allMediaFiles)
        binding?.fifeRecyclerView?.adapter = mediaAdapter
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        val intent = Intent(StringDecoder.decode("", ""))
        val uri = Uri.fromParts(StringDecoder.decode("", ""), requireActivity().packageName, null)
        intent.data = uri
        // Checking resolveActivity first avoids ActivityNotFoundException when no app handles the
        // intent; a toast is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(), StringDecoder.decode("", ""), Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun requestReadWritePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
            loadFiles()
        }
        val storedFrequency = PreferenceHelper.getInt(requireContext(), StringDecoder.decode("", ""))
        // Both counts must be below 2 to ask again; for example, after two earlier denials the
        // stored value is 2, so the else branch runs and only shows the toast.
        if (permissionsFrequency < 2 && storedFrequency < 2) {
            applyReadPermission()
        } else {
            // Writes back the value it just read, so the stored count stays the same.
            PreferenceHelper.put(requireContext(), StringDecoder.decode("", ""), storedFrequency)
            Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }

    private fun setUpPermissionLauncher() {
        // The launcher has to be registered before the fragment is started, which is why init
        // calls this method rather than the click handlers.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
                val allGranted = permissionsMap.all { it.value == true }
                if (allGranted) {
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    binding?.apply {
                        dataLayout.visibility = View.VISIBLE
                        fifeNotLayout.visibility = View.GONE
                    }

                    loadFiles()
                } else {
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        PreferenceHelper.put(requireContext(), StringDecoder.decode("", ""), permissionsFrequency)
                    }
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Running the check on every resume is what refreshes the list or placeholder after the
        // user comes back from a settings screen.
        checkPermission()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun init() {
        setUpPermissionLauncher()
    }
}
