/*
 * Shows each found device as one list row with its friendly name. A recycled row is rebound rather
 * than inflated again.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dorlarex.touping.databinding.ItemDeviceBinding
import dlna.DeviceItem

/** Lists the found devices by their friendly names. */
class DeviceListAdapter(context: Context) : ArrayAdapter<DeviceItem>(context, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemDeviceBinding.bind(it) }
            ?: ItemDeviceBinding.inflate(LayoutInflater.from(context), parent, false)
        // If the item, its device or its details is null, the text is set to null and the row
        // shows empty.
        binding.listviewItemLineOne.text = getItem(position)?.device?.details?.friendlyName
        return binding.root
    }
}
