/*
 * Holds boxed integer constants; VALUE is defined as equal to DEFAULT, which is two.
 */
package codec.bytes.text;

public final class IntConstants {

    public static final Integer DEFAULT = 2;

    public static final Integer VALUE = IntConstants.DEFAULT;

}
