/*
 * Lists Wi-Fi networks held as TaggedItem. key is the network name and count is a signal strength
 * graded into four icon levels. The row whose key matches connectedSSID gets the connected icon
 * set, colors and state text, and every other row gets the unconnected set. Tapping the state
 * button on the connected row shows a full-screen ad and then opens SecurityDetectionActivity with
 * the item's count and value as extras. On other rows it opens a ConnectOptionPopup for that item.
 * Both the list and connectedSSID are fixed at construction.
 */
package o0o0o0.ooo00o0.oo0o00o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.TaggedItem;

import com.zenberia.rmon.R;

import ads.FullScreenAdManager2;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.popup.ConnectOptionPopup;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SecurityDetectionActivity;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {
    /**
     * Filled once from the constructor's data. Later changes to the caller's list are not seen.
     */
    private final List<TaggedItem> list = new ArrayList<>();
    private final Activity activity;

    /**
     * No setter exists, so when the connected network changes, a new adapter is needed for the
     * rows to restyle.
     */
    private final String connectedSSID;


    public WifiAdapter(Activity activity, List<TaggedItem> data, String connectedSSID) {
        this.activity = activity;
        this.list.addAll(data);
        this.connectedSSID=connectedSSID;
    }

    /**
     * connected comes from the branch onBindViewHolder took for this row, not from a fresh check
     * of the network state.
     */
    private void onStateClick(boolean connected, TaggedItem item){
        if(connected){
            FullScreenAdManager2.getInstance().showWithCallback( activity, new FullScreenAdManager2.AdCallback() {
                @Override
                public void onFail() {
                    // onFail and close build the same intent, so the user reaches the security
                    // screen whether or not the ad showed. show() does nothing.
                    Intent intent = new Intent(activity, SecurityDetectionActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""),item.count);
                    intent.putExtra(StringDecoder.decode("", ""),item.value);
                    activity.startActivity(intent);
                }

                @Override
                public void show() {

                }

                @Override
                public void close() {
                    Intent intent = new Intent(activity, SecurityDetectionActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""),item.count);
                    intent.putExtra(StringDecoder.decode("", ""),item.value);
                    activity.startActivity(intent);
                }
            });
        }else{
            // Non-connected rows skip the ad and hand the whole item to the popup.
            ConnectOptionPopup popup = new ConnectOptionPopup( activity,item);
            popup.show();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaggedItem info = list.get(position);
        holder.name.setText(info.key);
        // A row counts as not connected when its key differs or connectedSSID is null or empty.
        // TextUtils.equals returns true for two nulls, so without the isEmpty check a null key
        // would match a null SSID and the row would show as connected.
        if (!TextUtils.equals(connectedSSID, info.key) || TextUtils.isEmpty(connectedSSID)) {
            // Thresholds run from strongest to weakest, and the first match wins. For example, -65
            // fails >= -50 but passes >= -70, giving level 3. -85 fails all three and gets level
            // 1.
            int rssi=info.count;
            if (rssi >= -50) {//好
                holder.image.setImageResource(R.mipmap.ic_un_connect_4);
            } else if (rssi >= -70) {
                holder.image.setImageResource(R.mipmap.ic_un_connect_3);
            } else if (rssi >= -80) {
                holder.image.setImageResource(R.mipmap.ic_un_connect_2);
            } else {//差
                holder.image.setImageResource(R.mipmap.ic_un_connect_1);
            }
            holder.state.setBackgroundResource(R.drawable.shape_3e97ff_13);
            holder.state.setTextColor(Color.WHITE);
            holder.state.setText(StringDecoder.decode("", ""));
            holder.name.setTextColor(ContextCompat.getColor(activity, R.color.color_222222));
            // The listener is replaced on each bind. A recycled holder therefore passes the
            // current item and the right connected flag.
            holder.state.setOnClickListener(v->onStateClick(false,info));
        } else {
            // Same thresholds as above, but with the connected icon set, so a given signal
            // strength shows the same level in both styles.
            int rssi=info.count;
            if (rssi >= -50) {//好
                holder.image.setImageResource(R.mipmap.ic_connect_4);
            } else if (rssi >= -70) {
                holder.image.setImageResource(R.mipmap.ic_connect_3);
            } else if (rssi >= -80) {
                holder.image.setImageResource(R.mipmap.ic_connect_2);
            } else {//差
                holder.image.setImageResource(R.mipmap.ic_connect_1);
            }
            holder.state.setBackgroundResource(R.drawable.shape_stroke_3e8aff);
            holder.state.setTextColor(ContextCompat.getColor(activity, R.color.color_3E86FF));
            holder.state.setText(StringDecoder.decode("", ""));
            holder.name.setTextColor(ContextCompat.getColor(activity, R.color.color_3E86FF));
            holder.state.setOnClickListener(v->onStateClick(true,info));
        }



    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Activity rather than the parent's context, so the row uses that
        // Activity's theme.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            state = itemView.findViewById(R.id.state);
        }
    }
}
