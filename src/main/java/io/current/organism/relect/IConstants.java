/*
 * Groups the ad source type identifiers as interface constants, which are implicitly public static
 * final and are set once, when SourceType is first initialised.
 */
package io.current.organism.relect;

import codec.bytes.text.StringDecoder;

public interface IConstants {
    interface SourceType {
        String EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String GDT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
