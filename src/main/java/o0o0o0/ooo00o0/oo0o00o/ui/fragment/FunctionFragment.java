/*
 * Shows the function tab, with four tiles that each open a tool activity. The title's top padding
 * is extended by the status bar height. Every tile first requests a full-screen ad. Its target
 * activity is started once the ad closes or fails to show, so navigation happens in either case.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ActivityNavigator;
import app.common.ScreenUtils;

import com.zenberia.rmon.databinding.FragmentFunctionBinding;

import ads.FullScreenAdManager2;

import codec.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.ElectricityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneCoolsDownActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SecurityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseFragment;

/**
 * 功能
 */
public class FunctionFragment extends BaseFragment<FragmentFunctionBinding> {

    @Override
    public void init() {
        int paddingTop = binding.title.getPaddingTop();
        // The status bar height is added to the title's existing top padding, for example 12 + 24
        // = 36 px, while the end padding is set to 0.
        paddingTop += ScreenUtils.getStatusBarHeight(requireActivity());
        binding.title.setPadding(binding.title.getPaddingStart(), paddingTop, 0, binding.title.getPaddingBottom());


        // Each tile passes a decoded description and its destination class to the same
        // ad-then-navigate flow.
        binding.phoneSpeed.setOnClickListener(v -> watchAd(StringDecoder.decode("", ""), PhoneAccelerationActivity.class));
        binding.electricity.setOnClickListener(v -> watchAd(StringDecoder.decode("", ""), ElectricityDetectionActivity.class));
        binding.temperature.setOnClickListener(v -> watchAd(StringDecoder.decode("", ""), PhoneCoolsDownActivity.class));
        binding.safe.setOnClickListener(v -> watchAd(StringDecoder.decode("", ""), SecurityDetectionActivity.class));

    }

    @NonNull
    @Override
    public FragmentFunctionBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return FragmentFunctionBinding.inflate(inflater);
    }

    /**
     * 看广告
     */
    private void watchAd(String desc, Class<?> targetClass) {
        // Navigation happens only inside these callbacks, so the target opens after the ad, and
        // requireActivity needs the fragment to still be attached when they fire.
        FullScreenAdManager2.getInstance().showWithCallback(requireActivity(), new FullScreenAdManager2.AdCallback() {
            @Override
            public void show() {

            }

            @Override
            public void close() {
                // Closing the ad and failing to show it both lead to the same navigation, so a
                // tile never stays stuck without opening its screen.
                ActivityNavigator.startActivity(requireActivity(), targetClass);
            }

            @Override
            public void onFail() {
                ActivityNavigator.startActivity(requireActivity(), targetClass);
            }
        });
    }
}
