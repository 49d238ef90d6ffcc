package anim;

/** The styles of the animations an {@link AnimationBuilder} builds; DEFAULT fades. */
public enum AnimationConfig {
    DEFAULT
}
