/*
 * Static helpers over a single MMKV instance for storing longs and strings. Reads of a missing key
 * return an empty string or the given default.
 */
package codec.bytes.text;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    /**
     * Opened once when the class loads, with mode 2, under the ID built by StringDecoder.tag.
     */
    public static MMKV store = MMKV.mmkvWithID(StringDecoder.tag(
            new byte[]{}, new byte[]{}), 2);

    public static void putLong(String key, long value){
        store.encode(key,value);
    }

    public static String getString(String label) {
        return getStringOrDefault(label,"");
    }

    public static void putString(String key,String value){
        store.encode(key,value);
    }

    public static String getStringOrDefault(String key,String defValue){
        return store.decodeString(key,defValue);
    }
}
