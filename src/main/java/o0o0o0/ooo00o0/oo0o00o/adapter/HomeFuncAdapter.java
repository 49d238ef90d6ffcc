/*
 * Shows a fixed set of feature tiles from FuncBean items, with an image loaded through ImageLoader
 * plus a title and description. Tapping a tile maps info.type to an activity class and calls
 * watchAd. watchAd shows a full-screen ad from FullScreenAdManager2 and then opens that activity,
 * whether the ad closed or failed. The items are copied into the adapter's own list once, in the
 * constructor, and no method changes them afterwards.
 */
package o0o0o0.ooo00o0.oo0o00o.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActivityNavigator;
import app.ui.util.ImageLoader;

import com.zenberia.rmon.R;

import ads.FullScreenAdManager2;

import java.util.ArrayList;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.bean.FuncBean;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.ElectricityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.GarbageCleanupActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.NetworkAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneCoolsDownActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SecurityDetectionActivity;

public class HomeFuncAdapter extends RecyclerView.Adapter<HomeFuncAdapter.ViewHolder> {
    /**
     * Owned by the adapter and filled only in the constructor. Later changes to the list the
     * caller passed in never reach the rows.
     */
    private final List<FuncBean> list = new ArrayList<>();
    private final Activity activity;



    public HomeFuncAdapter(Activity activity,List<FuncBean> data) {
        // addAll throws NullPointerException if data is null, so callers must pass a list, even an
        // empty one, which gives zero tiles.
        this.list.addAll(data);
        this.activity=activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuncBean info = list.get(position);
        // The image is loaded with the Activity as context, so loading is tied to that screen
        // rather than to the row view.
        ImageLoader.loadImage(activity,info.image,holder.image);
        holder.title.setText(info.title);
        holder.desc.setText(info.desc);
        // The listener goes on the whole row and is replaced on each bind. Because of that, a
        // recycled holder always routes to the type of the item it shows now.
        holder.itemView.setOnClickListener(v->{
            // Only these six types lead anywhere. Any other FuncBean type leaves the tap with no
            // effect.
            switch (info.type){
                case garbage:
                    watchAd(GarbageCleanupActivity.class);
                    break;
                case networkSpeed:
                    watchAd(NetworkAccelerationActivity.class);
                    break;
                case electricity:
                    watchAd(ElectricityDetectionActivity.class);
                    break;
                case phoneSpeed:
                    watchAd(PhoneAccelerationActivity.class);
                    break;
                case phoneTemperature:
                    watchAd(PhoneCoolsDownActivity.class);
                    break;
                case safeCheck:
                    watchAd(SecurityDetectionActivity.class);
                    break;
            }
        });
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_func, parent,false));
    }

    /**
     * Same flow as the banner adapter: show() is ignored, and both onFail and close open cls on
     * the stored Activity. The user reaches the screen after the ad whether it loaded or not.
     */
    private void watchAd(Class cls){
        FullScreenAdManager2.getInstance().showWithCallback(activity, new FullScreenAdManager2.AdCallback() {
            @Override
            public void onFail() {
                ActivityNavigator.open(activity, cls);
            }

            @Override
            public void show() {

            }

            @Override
            public void close() {
                ActivityNavigator.open(activity, cls);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed after construction, so the count equals the size of the list passed to the
        // constructor.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            title=itemView.findViewById(R.id.title);
            desc=itemView.findViewById(R.id.desc);
        }
    }
}
