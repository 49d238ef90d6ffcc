package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimationBuilder;
import text.StringDecoder;

public class AnimationUtils {

    public static Animation slideInFromBottom() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(240);
        return animation;
    }

    public static Animation slideOutToBottom() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(240);
        return animation;
    }

    public static Animation buildFadeInAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.IN);
        Animation animation = animationBuilder.toShow();
        animation.setDuration(180);
        return animation;
    }

    public static Animation buildFadeOutAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.IN);
        Animation animation = animationBuilder.toDismiss();
        animation.setDuration(180);
        return animation;
    }

    public static Animation createRotateAnimation(int i, int i2) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration((long) i);
        rotateAnimation.setRepeatCount(i2);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    public static void startJitterAnimation(View view, int i) {
        ArrayList<Animator> arrayList = new ArrayList<>();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-3.0f, 3.0f, -3.0f});
        ofFloat.setDuration(1000);
        ofFloat.setRepeatCount(-1);
        ofFloat.start();
        arrayList.add(ofFloat);
        // Started on its own; only the first animator is part of the delayed set
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-10.0f, 10.0f, -10.0f});
        ofFloat2.setDuration(1000);
        ofFloat2.setRepeatCount(-1);
        ofFloat2.start();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrayList);
        animatorSet.setStartDelay((long) i);
        animatorSet.start();
    }

    public static void startRotateLoop(View view, int i) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration((long) i);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    public static AnimatorSet createPulseAnimatorSet(View view, float f, int i) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f, f, 1.0f});
        ofFloat.setRepeatCount(-1);
        ValueAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f, f, 1.0f});
        ofFloat2.setRepeatCount(-1);
        animatorSet.play(ofFloat).with(ofFloat2);
        animatorSet.setDuration((long) i);
        animatorSet.start();
        return animatorSet;
    }

    public static void startWobbleAnimation(View view, float f, int i) {
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofKeyframe(View.SCALE_X, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)}), PropertyValuesHolder.ofKeyframe(View.SCALE_Y, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)}), PropertyValuesHolder.ofKeyframe(View.ROTATION, new Keyframe[]{Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, -3.0f * f), Keyframe.ofFloat(0.2f, -3.0f * f), Keyframe.ofFloat(0.3f, 3.0f * f), Keyframe.ofFloat(0.4f, -3.0f * f), Keyframe.ofFloat(0.5f, 3.0f * f), Keyframe.ofFloat(0.6f, -3.0f * f), Keyframe.ofFloat(0.7f, 3.0f * f), Keyframe.ofFloat(0.8f, -3.0f * f), Keyframe.ofFloat(0.9f, 3.0f * f), Keyframe.ofFloat(1.0f, 0.0f)})}).setDuration((long) i);
        ofPropertyValuesHolder.setRepeatCount(-1);
        ofPropertyValuesHolder.start();
    }

    public static void startShakeAnimation(View view, int i) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-4.0f, 4.0f, -4.0f});
        ofFloat.setDuration((long) i);
        ofFloat.setRepeatCount(-1);
        ofFloat.start();
    }
}
