package codec.bytes.text;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * The arguments of one call through a Pangle {@link Bridge}, and the bridge a manager falls back to when it has none.
 */
public final class BridgeCall {
    /** Answers every call with nothing: false for a boolean, null otherwise. */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T call(int id, ValueSet args, Class<T> type) {
            return type == boolean.class || type == Boolean.class ? (T) Boolean.FALSE : null;
        }
    };

    private final ValueSet args = new ValueSet() {
    };

    private BridgeCall() {
    }

    /** A call with room for {@code size} arguments; the managers' calls take none. */
    public static BridgeCall obtain(int size) {
        return new BridgeCall();
    }

    public ValueSet args() {
        return args;
    }
}
