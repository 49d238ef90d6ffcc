/*
 * Shows a saved history of media entries and lets a tap delete one. The entries are stored in
 * preferences as a JSON array of MediaFile. Each resume reads and parses that array, picks the
 * empty layout or the list layout, and passes the entries to the adapter. A tap re-reads the
 * stored array, drops the tapped index, writes the shorter array back and refreshes the view. init
 * must run before onResume, because both paths use the lateinit adapter.
 */
package com.dorlarex.touping.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.GsonUtils
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.libui.utils.PreferenceHelper
import com.dorlarex.touping.adapter.HistoryMediaAdapter
import com.dorlarex.touping.bean.MediaFile
import com.dorlarex.touping.databinding.FragmentHistoryVideoBinding
import com.google.gson.reflect.TypeToken

import StringKeys.StringDecoder

import java.util.ArrayList

class HistoryImageFragment : AppBaseFragment<FragmentHistoryVideoBinding>() {

    private val TAG = StringDecoder.decode("", "")

    private lateinit var mediaAdapter: HistoryMediaAdapter

    /**
     * In-memory copy of the last parsed array. It is replaced on every load or delete, and its
     * emptiness decides which layout is shown.
     */
    private var mediaImageList: MutableList<MediaFile> = mutableListOf()


    private fun getHistoryMediaVideoList() {
        // 使用 TypeToken 来反序列化 JSON 字符串到 List<MediaFile>
        val listType = object : TypeToken<ArrayList<MediaFile>>() {}.type
        val mediastr = PreferenceHelper.getString(requireActivity(), StringDecoder.decode("", ""), "")
        Log.d(TAG, StringDecoder.decode("", "") + mediastr)
        // If parsing gives null, an empty list is used instead, so a missing or blank stored value
        // shows the empty layout.
        mediaImageList = GsonUtils.fromJson<MutableList<MediaFile>>(mediastr, listType) ?: mutableListOf()
        Log.d(TAG, StringDecoder.decode("", "") + mediaImageList.size)
        updateMediaListVisibility()
        // The adapter only gets a list when there are entries; with none, the data layout is
        // simply hidden.
        if (mediaImageList.isNotEmpty()) mediaAdapter.setMediaList(mediaImageList)
    }

    private fun updateMediaListVisibility() {
        if (mediaImageList.isEmpty()) {
            binding?.apply {
                fifeNotLayout.visibility = View.VISIBLE
                dataLayout.visibility = View.GONE
            }
        } else {
            binding?.apply {
                fifeNotLayout.visibility = View.GONE
                dataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun init() {
        mediaAdapter = HistoryMediaAdapter(requireActivity())
        binding?.fifeRecyclerView?.adapter = mediaAdapter
        mediaAdapter.setOnItemClickListener { position ->
            val listType = object : TypeToken<ArrayList<MediaFile>>() {}.type
            val mediastr = PreferenceHelper.getString(requireActivity(), StringDecoder.decode("", ""), "")
            Log.d(TAG, StringDecoder.decode("", "") + mediastr)
            mediaImageList = GsonUtils.fromJson<MutableList<MediaFile>>(mediastr, listType) ?: mutableListOf()
            // The index is applied to the array just read from storage, not to the in-memory copy.
            // Example: with three stored entries, a tap at position 1 leaves the first and third.
            mediaImageList.removeAt(position)
            PreferenceHelper.put(requireActivity(), StringDecoder.decode("", ""), GsonUtils.toJson(mediaImageList))

            mediaAdapter.setMediaList(mediaImageList)
            updateMediaListVisibility()
        }
    }

    override fun onResume() {
        super.onResume()
        getHistoryMediaVideoList()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHistoryVideoBinding {
        return FragmentHistoryVideoBinding.inflate(inflater, container, false)
    }

}
