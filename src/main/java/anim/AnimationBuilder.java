package anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Builds the enter and exit animations of a style. */
public class AnimationBuilder {

    public static class Builder {
        // DEFAULT, a fade, is the one style there is
        public Builder setStyle(AnimationConfig style) {
            return this;
        }

        public Animation buildEnterAnimation() {
            return new AlphaAnimation(0f, 1f);
        }

        public Animation buildExitAnimation() {
            return new AlphaAnimation(1f, 0f);
        }
    }
}
