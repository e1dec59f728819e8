/*
 * Member description exposing its name, its type and whether it is nullable.
 */
package codec.bytes.text;

public interface MemberInfo extends NamedMember {
    MemberName getName();

    MemberType getType();

    boolean isNullable();
}
