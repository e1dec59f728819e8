package codec.bytes.text;

import java.util.List;

public class IntListCache extends AbstractLinkedList<Integer, Integer> {
  public IntListCache(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new FileFrameSource(keyframes);
  }
}
