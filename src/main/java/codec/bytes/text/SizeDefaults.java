/*
 * Reports minimum height and width of 0 for any size source.
 */
package codec.bytes.text;

public final class SizeDefaults {
    public static int getMinHeight(SizeSource sizeSource) {
        return 0;
    }

    public static int getMinWidth(SizeSource sizeSource) {
        return 0;
    }
}
