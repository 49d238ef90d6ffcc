/*
 * Has one abstract method left, onAnimationEnd, so a lambda can stand in for the whole listener.
 */
package app.common;

import android.view.animation.Animation;

/**
 * 只关心动画结束的监听
 */
public interface AnimationEndListener extends Animation.AnimationListener {

    @Override
    default void onAnimationStart(Animation animation) {
    }

    @Override
    default void onAnimationRepeat(Animation animation) {
    }
}
