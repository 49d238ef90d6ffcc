/*
 * Builds and starts reusable animations for views: slide, fade, rotate, shake, pulse, jelly and
 * wiggle effects. The view-animation methods return an Animation for the caller to attach, except
 * startRotation, which starts on the view itself. The property-animator methods start at once. All
 * but playPulse run forever without returning a handle. Several methods pass a decoded property
 * name to ObjectAnimator, so the animated property comes only from that decoded string.
 */
package app.config;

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
import app.strings.StringDecoder;

public class AnimationHelper {

    /**
     * 从底部滑入的动画
     */
    public static Animation slideInFromBottom() {
        // RELATIVE_TO_SELF 1f on y offsets the view by its own full height, so it starts one view
        // height below its laid-out position, not at the screen edge.
        Animation bottomAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,                // x: 起始位置相对于自身
                Animation.RELATIVE_TO_SELF, 0f,                // x: 结束位置相对于自身
                Animation.RELATIVE_TO_SELF, 1f,                // y: 起始设置在底部(屏幕下方)
                Animation.RELATIVE_TO_SELF, 0f);               // y: 结束在自身原始位置
        // The 240 ms slide matches slideOutToBottom, so a show and a hide take the same time.
        bottomAnim.setDuration(240);
        return bottomAnim;
    }


    /**
     * 划出至底部的动画
     */
    public static Animation slideOutToBottom() {
        Animation bottomAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,                // x: 起始位置相对于自身
                Animation.RELATIVE_TO_SELF, 0f,                // x: 结束位置相对于自身
                Animation.RELATIVE_TO_SELF, 0f,                // y: 起始在自身原始位置
                Animation.RELATIVE_TO_SELF, 1f);               // y: 结束设置在底部(屏幕下方)
        bottomAnim.setDuration(240);
        return bottomAnim;
    }

    /**
     * 构建进入动画
     */
    public static Animation buildEnterAnimation() {
        // The builder comes from the razerdp library. toShow produces the fade-in used on show,
        // and the duration is then overridden to 180 ms.
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        Animation enterAnimation = builder.toShow();
        enterAnimation.setDuration(180);
        return enterAnimation;
    }


    /**
     * 构建退出动画
     */
    public static Animation buildExitAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        // The same alpha config is used, but toDismiss builds the dismiss form. The 180 ms
        // duration matches buildEnterAnimation.
        Animation exitAnimation = builder.toDismiss();
        exitAnimation.setDuration(180);
        return exitAnimation;
    }

    /**
     * The view turns 0 to 360 degrees about its centre. count is a repeat count, so total turns
     * are count + 1; for example, count 2 gives 3 turns lasting 3 × duration. Fill-after keeps the
     * end angle, which looks the same as the start.
     */
    public static Animation createRotateAnimation(int duration, int count) {
        Animation animation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatCount(count);
        animation.setFillAfter(true);
        return animation;
    }


    /**
     * 抖动
     */
    public static void playShake(View target, int delay) {
        ArrayList<Animator> animList = new ArrayList<>();
        // The value goes −3 to 3 to −3 over 1000 ms, so each cycle returns to its start and the
        // infinite repeat loops without a jump.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(
                target, StringDecoder.decode("", ""),
                -3f, 3f, -3f);
        oa1.setDuration(1000);
        oa1.setRepeatCount(ValueAnimator.INFINITE);
        oa1.start();
        animList.add(oa1);

        // 第二个动画立即启动，不加入动画集合
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(
                target, StringDecoder.decode("", ""),
                -10f, 10f, -10f);
        oa2.setDuration(1000);
        oa2.setRepeatCount(ValueAnimator.INFINITE);
        oa2.start();

        // The set holds only oa1 and starts it after delay milliseconds, while oa2 keeps running
        // on its own.
        AnimatorSet as = new AnimatorSet();
        as.playTogether(animList);
        as.setStartDelay(delay);
        as.start();
    }

    /**
     * 开始旋转
     */
    public static void startRotation(View target, int duration) {
        // 循环旋转
        Animation rotateAnim = new RotateAnimation(
                0f,                                        // 起始角度
                360f,                                      // 结束角度
                Animation.RELATIVE_TO_SELF, 0.5f,          // 旋转中心点 x
                Animation.RELATIVE_TO_SELF, 0.5f);         // 旋转中心点 y
        rotateAnim.setRepeatCount(Animation.INFINITE);   // 无限循环
        rotateAnim.setDuration(duration);                // 持续时间
        // A linear interpolator keeps the speed constant, so there is no slowdown at each
        // 360-degree seam between repeats.
        rotateAnim.setInterpolator(new LinearInterpolator());
        // This is a view animation on the target, so clearing the view's animation stops it.
        target.startAnimation(rotateAnim);
    }

    /**
     * 播放脉冲动画
     */
    public static AnimatorSet playPulse(View target, float scale, int duration) {
        // Both animators swing 1.0 to scale and back to 1.0. For example, scale 1.2 with duration
        // 800 peaks at 1.2 at 400 ms.
        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator firstAnimator = ObjectAnimator.ofFloat(
                target, StringDecoder.decode("", ""),
                1.0f, scale, 1.0f);
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

        ValueAnimator secondAnimator = ObjectAnimator.ofFloat(
                target, StringDecoder.decode("", ""),
                1.0f, scale, 1.0f);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环

        // 同时播放两个动画
        animatorSet.play(firstAnimator).with(secondAnimator);
        // The duration on the set overrides each child's own duration, so both halves stay in
        // step.
        animatorSet.setDuration(duration);
        animatorSet.start();

        // The children repeat forever, so this returned set is the only handle a caller has to
        // cancel the pulse.
        return animatorSet;
    }

    /**
     * 播放果冻动画
     */
    public static void playJellyEffect(View target, float intensity, int duration) {
        // X轴缩放动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );

        // Y轴缩放动画
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );

        // 旋转动画
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3f * intensity),
                Keyframe.ofFloat(0.2f, -3f * intensity),
                Keyframe.ofFloat(0.3f, 3f * intensity),
                Keyframe.ofFloat(0.4f, -3f * intensity),
                Keyframe.ofFloat(0.5f, 3f * intensity),
                Keyframe.ofFloat(0.6f, -3f * intensity),
                Keyframe.ofFloat(0.7f, 3f * intensity),
                Keyframe.ofFloat(0.8f, -3f * intensity),
                Keyframe.ofFloat(0.9f, 3f * intensity),
                Keyframe.ofFloat(1f, 0f)
        );

        // 组合所有动画
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        target,
                        scaleX,
                        scaleY,
                        rotation
                ).setDuration(duration);

        // Nothing is returned, so this endless animator cannot be cancelled through this method.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * 播放摆动动画
     */
    public static void playWiggle(View target, int duration) {
        // Each cycle of duration goes −4 to 4 to −4 on the decoded property and repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                target, StringDecoder.decode("", ""),
                -4f, 4f, -4f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
