package codec.bytes.text;

/** Told when an animation view has run to its end. */
public interface AnimationEndListener {
    void onAnimationEnd();
}
