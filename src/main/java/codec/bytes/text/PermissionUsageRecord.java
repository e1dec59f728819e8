/*
 * Collects one permission-usage event through chained setters and extras. report then hands every
 * field to the usage recorder held by the PermissionRegistry singleton.
 */
package codec.bytes.text;

import java.util.HashMap;
import java.util.Map;

public class PermissionUsageRecord {
    /**
     * Extras accumulate across putExtra and putAllExtras, and a repeated key keeps the later
     * value.
     */
    public Map<String,String> extras = new HashMap<>();
    public String eventName;
    public String pageUrl;
    public int eventType;
    public String eventId;
    public String sourceUrl;

    public PermissionUsageRecord setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public PermissionUsageRecord setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public PermissionUsageRecord setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
        return this;
    }

    public void report(){
        // With no recorder registered, report sends nothing and the event is dropped.
        if (PermissionRegistry.getInstance().getUsageRecorder() != null){
            PermissionRegistry.getInstance().getUsageRecorder().usagePermissionRecord(eventType,eventName,pageUrl,eventId,sourceUrl,extras);
        }
        toString();
    }

    public PermissionUsageRecord setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public PermissionUsageRecord putAllExtras(Map<String, String> recordExtras) {
        // A null argument throws NullPointerException, because HashMap.putAll reads its size.
        extras.putAll(recordExtras);
        return this;
    }

    public PermissionUsageRecord putExtra(String key,String value) {
        extras.put(key, value);
        return this;
    }

    public PermissionUsageRecord setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    @Override
    public String toString() {
        // Builds a field-by-field text form: extras first, then name, page URL, type, ID and
        // source URL, closed with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                extras +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pageUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl + '\'' +
                '}';
    }
}
