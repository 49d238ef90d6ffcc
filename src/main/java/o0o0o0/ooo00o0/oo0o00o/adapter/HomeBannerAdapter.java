/*
 * Fills banner pages from BannerBean items and turns each page's button into a way into a feature
 * screen behind a full-screen ad. On each bind a random pick chooses the blue or red style, and
 * that style's image, texts and button background are copied into the page before the Lottie
 * animation starts. Tapping the button maps data.type to an activity class and passes it to
 * watchAd. watchAd asks FullScreenAdManager2 for an ad and opens the activity once the ad closes
 * or fails. The Activity given to the constructor is used for both the ad and the navigation.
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
import app.ui.util.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.adapter.BannerAdapter;
import com.zenberia.rmon.R;

import ads.FullScreenAdManager2;

import strings.StringDecoder;

import java.util.List;
import java.util.Random;

import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.AntiRubbingNetActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.GarbageCleanupActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneCoolsDownActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SignalDetectionActivity;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.ViewHolder> {
    private Activity activity;

    public HomeBannerAdapter(Activity activity,List<BannerBean> data) {
        super(data);
        this.activity=activity;
    }

    @Override
    public void onBindView(HomeBannerAdapter.ViewHolder holder, BannerBean data, int position, int size) {
        // Runs on every bind, so a recycled holder gets a fresh pulse setup on its logo each time
        // a page is shown.
        AnimationUtils.createPulseAnimatorSet(holder.logo,1.2f,2000);
        // nextInt(2) yields 0 or 1 with equal odds. The style is not stored per item, so the same
        // page can switch between blue and red each time it is rebound, for example after the
        // banner loops back to it.
        if((new Random().nextInt(2))==0){
            holder.rootView.setBackgroundResource(R.mipmap.bg_blue);
            holder.anim.setImageAssetsFolder(StringDecoder.decode("", ""));
            holder.anim.setAnimation(StringDecoder.decode("", ""));
            holder.logo.setImageResource(data.blueStyle.imageRes);
            holder.desc1.setText(data.blueStyle.title);
            holder.desc2.setText(data.blueStyle.desc);
            holder.button.setText(data.blueStyle.buttonText);
            holder.button.setBackgroundResource(R.mipmap.bg_button_blue);
        }else{
            holder.rootView.setBackgroundResource(R.mipmap.bg_red);
            // Both branches set the asset folder and the animation before playAnimation below, so
            // the right files are loaded before playback starts.
            holder.anim.setImageAssetsFolder(StringDecoder.decode("", ""));
            holder.anim.setAnimation(StringDecoder.decode("", ""));
            holder.logo.setImageResource(data.redStyle.imageRes);
            holder.desc1.setText(data.redStyle.title);
            holder.desc2.setText(data.redStyle.desc);
            holder.button.setText(data.redStyle.buttonText);
            holder.button.setBackgroundResource(R.mipmap.bg_button_red);
        }

        // Playback starts only when the animation is not already running, so rebinding a holder
        // mid-animation does not restart it.
        if(!holder.anim.isAnimating()){
            holder.anim.playAnimation();
        }


        // The listener is replaced on every bind, so it always acts on the data of the page shown
        // now. Any type without a case here does nothing when tapped.
        holder.button.setOnClickListener(v->{
            switch (data.type){
                case garbage:
                    watchAd(GarbageCleanupActivity.class);
                    break;
                case safeCen:
                    watchAd(AntiRubbingNetActivity.class);
                    break;
                case signalCheck:
                    watchAd(SignalDetectionActivity.class);
                    break;
                case phoneSpeed:
                    watchAd(PhoneAccelerationActivity.class);
                    break;
                case phoneTemperature:
                    watchAd(PhoneCoolsDownActivity.class);
                    break;

            }
        });
    }



    @Override
    public HomeBannerAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeBannerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    /**
     * Both ending outcomes open the same screen: failure to show and the user closing the ad.
     * show() is empty, so navigation waits until the ad is gone. cls is a raw Class, so any class
     * can be passed, and ActivityNavigator decides how it is opened.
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

    /**
     * Views are looked up once per holder, so binds reuse these references instead of searching
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public LottieAnimationView anim;
        public View rootView;
        public TextView desc1,desc2,button;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            anim=itemView.findViewById(R.id.anim);
            logo=itemView.findViewById(R.id.logo);
            rootView=itemView.findViewById(R.id.rootView);
            desc1=itemView.findViewById(R.id.desc1);
            desc2=itemView.findViewById(R.id.desc2);
            button=itemView.findViewById(R.id.button);
        }
    }


}
