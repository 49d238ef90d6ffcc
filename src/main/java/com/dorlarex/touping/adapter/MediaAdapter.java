/*
 * Lists media files as rows with a thumbnail, name, size, optional duration and a cast button that
 * opens SearchDevicesActivity with the tapped entry. The adapter holds the list passed to its
 * constructor by reference and has no method to replace it. The caller therefore edits that list
 * and must notify the adapter itself. Binding uses the same size and duration formatting as the
 * history list, but thumbnails are requested at 50 by 50 and there is no delete control.
 */
package com.dorlarex.touping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorlarex.touping.R;
import com.dorlarex.touping.activity.SearchDevicesActivity;
import com.dorlarex.touping.bean.MediaFile;

import java.util.List;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    private Context mContext;
    /**
     * The caller's own list object. getItemCount calls size on it, so a null list fails on the
     * first count.
     */
    private final List<MediaFile> mediaFiles;

    public MediaAdapter(Context mContext, List<MediaFile> mediaFiles) {
        this.mContext = mContext;
        this.mediaFiles = mediaFiles;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * 将文件大小格式化为 KB、MB 或 GB
     */
    private String getFileSize(long size) {
        // 1536 bytes lands in the KB band as 1.5, and 3,221,225,472 bytes lands in the GB band as
        // 3.0. Below 1024 bytes a fixed text is returned with no number.
        if (size < 1024) {
            return StringDecoder.decode("", ""); // Less than 1KB
        } else if (size < 1024 * 1024) {
            float sizeInKB = size / 1024.0f;
            return String.format(StringDecoder.decode("", ""), sizeInKB) + StringDecoder.decode("", ""); // KB
        } else if (size < 1024 * 1024 * 1024) {
            float sizeInMB = size / (1024.0f * 1024.0f);
            return String.format(StringDecoder.decode("", ""), sizeInMB) + StringDecoder.decode("", ""); // MB
        } else {
            float sizeInGB = size / (1024.0f * 1024.0f * 1024.0f);
            return String.format(StringDecoder.decode("", ""), sizeInGB) + StringDecoder.decode("", ""); // GB
        }
    }


    /**
     * 45,000 ms gives hours 0, so the two-value pattern gets 0 minutes and 45 seconds. 7,200,000
     * ms gives hours 2 with minutes and seconds both 0 and uses the three-value pattern.
     */
    @SuppressLint("DefaultLocale")
    private String formatVideoDuration(Long time) {
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60;
        String formatted;
        if (hours == 0) {
            formatted = String.format(StringDecoder.decode("", ""), minutes, seconds);
        } else {
            formatted = String.format(StringDecoder.decode("", ""), hours, minutes, seconds);
        }
        return formatted;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        MediaFile mediaFile = mediaFiles.get(position);
        if (mediaFile.getPath() != null) {
            // Here a video path is loaded as a plain string and a non-video path through
            // Uri.parse. override(50, 50) asks Glide to size the decoded image to 50 by 50 px
            // before the center crop and 10 px rounded corners.
            if (mediaFile.getDuration() != 0) {
                Glide.with(mContext).load(mediaFile.getPath()).error(R.mipmap.items_video_icon).placeholder(R.mipmap.items_video_icon).apply(new RequestOptions().override(50, 50).transform(new CenterCrop(), new RoundedCorners(10))).into(holder.thumbnail);
            } else {
                Glide.with(mContext).load(Uri.parse(mediaFile.getPath())).error(R.mipmap.items_image_icon).placeholder(R.mipmap.items_image_icon).apply(new RequestOptions().override(50, 50).transform(new CenterCrop(), new RoundedCorners(10))).into(holder.thumbnail);
            }
        } else {
            holder.thumbnail.setImageResource(R.mipmap.items_music_icon);
        }

        holder.fileName.setText(mediaFile.getName());
        // Setting both visibilities on every bind keeps a recycled video row from showing a stale
        // duration on a non-video entry.
        if (mediaFile.getDuration() != 0) {
            String videoDuration = formatVideoDuration(mediaFile.getDuration());
            holder.duration.setText(videoDuration);
            holder.duration.setVisibility(View.VISIBLE);
            holder.placeholders.setVisibility(View.VISIBLE);
        } else {
            holder.duration.setVisibility(View.GONE);
            holder.placeholders.setVisibility(View.GONE);
        }
        holder.fileSize.setText(getFileSize(mediaFile.getSize()));
        holder.screenCasting.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SearchDevicesActivity.class);
            // MediaFile must be Serializable or Parcelable for this putExtra overload to compile.
            intent.putExtra(StringDecoder.decode("", ""), mediaFile);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so the count changes as soon as the caller edits
        // it, even before any notify call.
        return mediaFiles.size();
    }

    /**
     * Same lookups as the history row, but without a delete view, since the item_media layout is
     * inflated here.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail; // 显示缩略图
        public TextView fileName; // 显示文件名
        public TextView fileSize; // 显示文件大小
        public TextView duration; // 显示视频时长，图片不显示时间
        public TextView placeholders;
        public TextView screenCasting; // 投屏按钮

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.fifeImage);
            fileName = itemView.findViewById(R.id.fifeName);
            fileSize = itemView.findViewById(R.id.fifeSize);
            duration = itemView.findViewById(R.id.fifeDuration);
            placeholders = itemView.findViewById(R.id.placeholders); // 占位符
            screenCasting = itemView.findViewById(R.id.screenCasting);
        }
    }

}
