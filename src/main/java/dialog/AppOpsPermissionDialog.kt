package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.dorlarex.touping.databinding.AppOpsDialogBinding

/** The dialog that tells why a permission is asked: [op] as its heading, [title] below; confirm runs [startAppOpsPermission]. */
class AppOpsPermissionDialog(
    context: Context,
    op: String = "",
    title: String = "",
    startAppOpsPermission: () -> Unit = {}
) : Dialog(context) {

    init {
        val binding = AppOpsDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.text.text = op
        binding.description.text = title
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            dismiss()
            startAppOpsPermission()
        }
    }
}

/** The media screens' name for the same dialog. */
typealias PermissionDialog = AppOpsPermissionDialog

/** Shown while the system asks for a permission: the same dialog, with nothing to confirm. */
typealias DescriptionDialog = AppOpsPermissionDialog
