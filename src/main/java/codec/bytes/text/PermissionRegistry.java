/*
 * A process-wide singleton whose public fields the host sets directly. The getters only read them
 * back, and both stay null until set.
 */
package codec.bytes.text;

import java.util.Map;

/**
 * 宿主登记的权限提供者 authority 和使用记录回调。
 */
public class PermissionRegistry {

    public static final PermissionRegistry instance = new PermissionRegistry();

    public String authority;

    public UsageRecorder usageRecorder;

    public static PermissionRegistry getInstance() {
        return instance;
    }

    public String getAuthority() {
        return authority;
    }

    public UsageRecorder getUsageRecorder() {
        return usageRecorder;
    }

    public interface UsageRecorder {
        /**
         * Receives one permission-usage event with its type, name, page, id, source and extra
         * string pairs.
         */
        void usagePermissionRecord(int eventType, String eventName, String pageUrl, String eventId, String sourceUrl, Map<String, String> extras);
    }
}
