/*
 * Factory and starter methods for view animations. Some return a configured view Animation or
 * AnimatorSet for the caller to run, and others start an ObjectAnimator on the given view at once.
 * The methods share no state, and each call builds new animation objects, so repeated calls on one
 * view stack independent animators. Several ObjectAnimators get their property name at call time
 * from StringDecoder.decode rather than from a constant.
 */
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

    /**
     * Moves vertically from one full own height below (from-Y delta 1.0 relative to self) up to
     * its resting place over 240 ms, with zero horizontal deltas.
     */
    public static Animation slideInFromBottom() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(240);
        return animation;
    }

    /**
     * Mirrors slideInFromBottom: it starts at rest and ends one own height lower, also over 240
     * ms, so the two pair for show and hide.
     */
    public static Animation slideOutToBottom() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(240);
        return animation;
    }

    /**
     * Builds the animation through AnimationBuilder with AlphaConfig.IN and toShow, then overrides
     * its duration to 180 ms.
     */
    public static Animation buildFadeInAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.IN);
        Animation animation = animationBuilder.toShow();
        animation.setDuration(180);
        return animation;
    }

    /**
     * Same builder setup as buildFadeInAnimation, including AlphaConfig.IN. Only toDismiss
     * differs, and the duration is again forced to 180 ms.
     */
    public static Animation buildFadeOutAnimation() {
        AnimationBuilder animationBuilder = new AnimationBuilder();
        animationBuilder.withAlpha(AlphaConfig.IN);
        Animation animation = animationBuilder.toDismiss();
        animation.setDuration(180);
        return animation;
    }

    /**
     * Makes a full 0 to 360 degree turn about the view centre (pivots 0.5 relative to self).
     * repeatCount counts extra runs, so 2 gives three turns, and setFillAfter keeps the final
     * rotation once it stops.
     */
    public static Animation createRotateAnimation(int duration, int repeatCount) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setRepeatCount(repeatCount);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * Starts two infinite 1000 ms oscillations on the view, each on a property name from
     * StringDecoder. startDelay applies only to the AnimatorSet built afterwards.
     */
    public static void startJitterAnimation(View view, int startDelay) {
        ArrayList<Animator> animators = new ArrayList<>();
        // The values run -3, 3, -3, so each cycle ends where it began and the infinite repeat
        // loops without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-3.0f, 3.0f, -3.0f});
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        animators.add(animator);
        // Started on its own; only the first animator is part of the delayed set
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-10.0f, 10.0f, -10.0f});
        secondAnimator.setDuration(1000);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.start();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    /**
     * A LinearInterpolator keeps the speed constant across the repeat seam; the default
     * accelerate-decelerate curve would slow down at every full turn. The rotation runs about the
     * view centre until it is cleared from the view.
     */
    public static void startRotateLoop(View view, int duration) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    /**
     * Two animators each run 1, then scale, then 1 on properties named by StringDecoder. The set
     * is started before it is returned, so the caller gets a running set it can cancel. For
     * example, with scale 1.2 and duration 800, each cycle peaks at 1.2 halfway through.
     */
    public static AnimatorSet createPulseAnimatorSet(View view, float scale, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f, scale, 1.0f});
        animator.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f, scale, 1.0f});
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The set's duration overrides each child's, so both cycles take duration ms and stay in
        // step.
        animatorSet.play(animator).with(secondAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Keyframe fractions split each cycle into tenths. Scale dips to 0.9 over the first 20
     * percent, holds 1.1 from 30 to 90 percent, then returns to 1.0. Rotation alternates between
     * plus and minus 3 times scale degrees, so scale 2 gives plus or minus 6. Here scale only
     * multiplies the rotation amplitude, not the scale keyframes.
     */
    public static void startWobbleAnimation(View view, float scale, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofKeyframe(View.SCALE_X, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)}), PropertyValuesHolder.ofKeyframe(View.SCALE_Y, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)}), PropertyValuesHolder.ofKeyframe(View.ROTATION, new Keyframe[]{Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, -3.0f * scale), Keyframe.ofFloat(0.2f, -3.0f * scale), Keyframe.ofFloat(0.3f, 3.0f * scale), Keyframe.ofFloat(0.4f, -3.0f * scale), Keyframe.ofFloat(0.5f, 3.0f * scale), Keyframe.ofFloat(0.6f, -3.0f * scale), Keyframe.ofFloat(0.7f, 3.0f * scale), Keyframe.ofFloat(0.8f, -3.0f * scale), Keyframe.ofFloat(0.9f, 3.0f * scale), Keyframe.ofFloat(1.0f, 0.0f)})}).setDuration(duration);
        // Every track starts and ends at its rest value (1, 1 and 0), so the infinite repeat has
        // no visible jump.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Oscillates between -4 and 4 on a property named by StringDecoder, taking duration ms per
     * cycle, and keeps going until cancelled.
     */
    public static void startShakeAnimation(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{-4.0f, 4.0f, -4.0f});
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
