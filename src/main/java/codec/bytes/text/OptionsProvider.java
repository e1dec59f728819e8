/*
 * A Configurable that also exposes its options as a MemberType.
 */
package codec.bytes.text;

public interface OptionsProvider extends Configurable {

    MemberType getOptions();

}
