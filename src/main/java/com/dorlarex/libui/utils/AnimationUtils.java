/*
 * Builds view animations in two styles. Slides and fades are tween Animation objects returned
 * unstarted, so the caller applies them; fades get their timing from AnimationBuilder with
 * AnimationConfig.DEFAULT. Shake, pulse, bounce, wobble and spin are started here against the
 * given view, and each of them repeats without end. Sizes in the slides and spin are measured
 * relative to the view itself, so they work for any layout size. No state is shared between
 * methods, and each call builds fresh objects.
 */
package com.dorlarex.libui.utils;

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

import anim.AnimationBuilder;
import anim.AnimationConfig;
import strings.StringDecoder;

public class AnimationUtils {

    /**
     * Y goes from 1.0 to 0.0 of the view's own height, so the view starts one full height below
     * its place and ends at its laid-out position over 240 ms; X stays put.
     */
    public static Animation createSlideInFromBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(240);
        return animation;
    }

    /**
     * Mirror of the slide-in: the Y offset goes from 0 to one view height, moving the view down
     * out of its place, and the caller must start it and handle the view after it ends.
     */
    public static Animation createSlideOutToBottom() {

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0F);
        animation.setDuration(240);
        return animation;
    }

    /**
     * The builder's enter animation supplies the fade itself; only the duration is forced to 180
     * ms after building, replacing whatever the builder set.
     */
    public static Animation createFadeIn() {
        AnimationBuilder.Builder animationBuilder = new AnimationBuilder.Builder();
        animationBuilder.setStyle(AnimationConfig.DEFAULT);
        Animation animation = animationBuilder.buildEnterAnimation();
        animation.setDuration(180);
        return animation;
    }

    public static Animation createFadeOut() {
        AnimationBuilder.Builder animationBuilder = new AnimationBuilder.Builder();
        animationBuilder.setStyle(AnimationConfig.DEFAULT);
        Animation animation = animationBuilder.buildExitAnimation();
        animation.setDuration(180);
        return animation;
    }

    /**
     * Each animator cycles its property through -a, a, -a over 1000 ms and repeats indefinitely,
     * and each is started as soon as it is built.
     */
    public static void shakeView(View view, int delay) {

        ArrayList<Animator> animatorList = new ArrayList<>();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                -3f, 3f, -3f);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        animatorList.add(objectAnimator);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                -10f, 10f, -10f);
        objectAnimator1.setDuration(1000);
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator1.start();

        // The set plays the animators collected in animatorList together, beginning after delay
        // milliseconds.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    /**
     * Turns a full 360 degrees about the view's centre (pivot at half its own width and height).
     * interval is the milliseconds per turn, and the linear interpolator keeps the speed constant
     * so repeats join without easing pauses.
     */
    public static void spinView(View view, int interval) {

        Animation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(interval);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    /**
     * Both animators take their property from 1.0 to times and back, repeating forever. The
     * duration set on the set overrides each child's, so with times 1.2 and duration 600 the value
     * peaks at 1.2 at 300 ms. The set is returned so the caller can cancel it.
     */
    public static AnimatorSet pulseView(View view, float times, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                1.0f, times, 1.0f);
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                1.0f, times, 1.0f);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(duration);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Scale dips to 0.9 in the first 20% of each cycle, holds 1.1 from 30% to 90%, then returns to
     * 1. The same keyframe objects feed both scaleX and scaleY, so both axes stay equal.
     */
    public static void bounceView(View view, float factor, int duration) {

        Keyframe scaleKf0 = Keyframe.ofFloat(0.0f, 1f);
        Keyframe scaleKf1 = Keyframe.ofFloat(0.1f, 0.9f);
        Keyframe scaleKf2 = Keyframe.ofFloat(0.2f, 0.9f);
        Keyframe scaleKf3 = Keyframe.ofFloat(0.3f, 1.1f);
        Keyframe scaleKf4 = Keyframe.ofFloat(0.4f, 1.1f);
        Keyframe scaleKf5 = Keyframe.ofFloat(0.5f, 1.1f);
        Keyframe scaleKf6 = Keyframe.ofFloat(0.6f, 1.1f);
        Keyframe scaleKf7 = Keyframe.ofFloat(0.7f, 1.1f);
        Keyframe scaleKf8 = Keyframe.ofFloat(0.8f, 1.1f);
        Keyframe scaleKf9 = Keyframe.ofFloat(0.9f, 1.1f);
        Keyframe scaleKf10 = Keyframe.ofFloat(1.0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                scaleKf0, scaleKf1, scaleKf2, scaleKf3, scaleKf4, scaleKf5, scaleKf6,
                scaleKf7, scaleKf8, scaleKf9, scaleKf10);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, scaleKf0,
                scaleKf1, scaleKf2, scaleKf3, scaleKf4, scaleKf5, scaleKf6, scaleKf7,
                scaleKf8, scaleKf9, scaleKf10);

        // Rotation swings between -3*factor and +3*factor degrees at each tenth of the cycle,
        // starting and ending at 0 so repeats join smoothly; with factor 2 the swing is plus or
        // minus 6 degrees.
        Keyframe kf0 = Keyframe.ofFloat(0.0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(0.1f, -3f * factor);
        Keyframe kf2 = Keyframe.ofFloat(0.2f, -3f * factor);
        Keyframe kf3 = Keyframe.ofFloat(0.3f, 3f * factor);
        Keyframe kf4 = Keyframe.ofFloat(0.4f, -3f * factor);
        Keyframe kf5 = Keyframe.ofFloat(0.5f, 3f * factor);
        Keyframe kf6 = Keyframe.ofFloat(0.6f, -3f * factor);
        Keyframe kf7 = Keyframe.ofFloat(0.7f, 3f * factor);
        Keyframe kf8 = Keyframe.ofFloat(0.8f, -3f * factor);
        Keyframe kf9 = Keyframe.ofFloat(0.9f, 3f * factor);
        Keyframe kf10 = Keyframe.ofFloat(1.0f, 0f);
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);

        // All three holders drive one animator, so scale and rotation stay in step; duration is
        // one full cycle, and the cycle repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY,
                rotation).setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Cycles its property through -4, 4, -4 once per interval milliseconds, forever. Nothing is
     * returned, so the caller cannot stop it through this method.
     */
    public static void wobbleView(View view, int interval) {
        ObjectAnimator objectAnimatorRotation = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""),
                -4f, 4f, -4f);

        objectAnimatorRotation.setDuration(interval);
        objectAnimatorRotation.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorRotation.start();
    }
}
