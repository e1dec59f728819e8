/*
 * Picks the reflector for an ad source type and passes it the object to search. Any other source
 * type returns null without searching. Both reflectors are static and shared by all calls.
 */
package io.current.organism.relect;

import codec.bytes.text.StringDecoder;

public class AdMaterialReflector {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean LOG_ENABLE = false;

    private static final ISourceReflector csjAdReflector = new CSJAdReflector();
    private static final ISourceReflector gdtAdReflector = new GDTAdReflector();

    public static final int MAX_CSJ_LOOP_LEVEL = 15;
    public static final int MAX_GDT_LOOP_LEVEL = 10;
    public static final int MAX_SIGMOB_LOOP_LEVEL = 5;


    public static Object loopSearch(String sourceType, Object obj) {
        // Source types are matched with exact string equality, so differences in case or extra
        // whitespace fall through to the null branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            return csjAdReflector.loopSearch(obj);

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            return gdtAdReflector.loopSearch(obj);

        } else {
            return null;
        }
    }

    public static void log(String logInfo) {
    }
}
