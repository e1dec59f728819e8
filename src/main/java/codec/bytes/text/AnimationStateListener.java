package codec.bytes.text;

/** Told when the notification clean animation's last part starts (tag) and when it ends. */
public interface AnimationStateListener {
    void tag();

    void onAnimationEnd();
}
