/*
 * Base for keyframe animations whose keyframe value type and output value type are the same T.
 */
package codec.bytes.text;

import java.util.List;

public abstract class KeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
