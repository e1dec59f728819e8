package codec.bytes.text;

import java.util.HashMap;
import java.util.Map;

import com.obvadex.common.livedatabus.BusMutableLiveData;

/**
 * App-wide message channels: one BusMutableLiveData per key, made on first use, so a sender and
 * its observers meet by the key alone.
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus instance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> get(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>());
        }
        return (BusMutableLiveData<T>) bus.get(key);
    }
}
