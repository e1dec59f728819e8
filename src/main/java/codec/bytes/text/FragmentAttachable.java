/*
 * Reports whether the object is attached, and attaches an AdType, returning an AdType.
 */
package codec.bytes.text;

public interface FragmentAttachable {

    boolean isAttached();

    AdType attach(AdType transmitter);

}
