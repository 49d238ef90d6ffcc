package com.dorlarex.touping.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A media file of the device: handed to the cast screen (Parcelable) and kept in the cast history (Gson).
 * [path] is the thumbnail's URI (none for music), [duration] in milliseconds (0 for images).
 */
data class MediaFile(
    val url: String?,
    val path: String?,
    val name: String?,
    val size: Long,
    val duration: Long,
    val type: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(path)
        dest.writeString(name)
        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaFile> {
            override fun createFromParcel(source: Parcel) = MediaFile(
                source.readString(), source.readString(), source.readString(),
                source.readLong(), source.readLong(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaFile>(size)
        }
    }
}
