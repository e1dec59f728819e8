/*
 * Abstract base holding a keyframe's start and end frames.
 */
package codec.bytes.text;

public abstract class KeyframeBase {
    public long endFrame, startFrame;

}
