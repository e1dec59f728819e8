/*
 * Supplies value equality, hashing and text form for type projections, based on their star flag,
 * variance kind and type, and leaves getType to subclasses.
 */
package codec.bytes.text;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeProjectionBase implements TypeProjection {

    @Override
    public abstract KotlinType getType();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof TypeProjection)) return false;

        TypeProjection other = (TypeProjection) obj;
        // Equality accepts any TypeProjection, not only subclasses of this base, and compares the
        // star flag, then the variance, then the type.
        if (isStarProjection() != other.isStarProjection()) return false;
        if (getProjectionKind() != other.getProjectionKind()) return false;
        if (!getType().equals(other.getType())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getProjectionKind().hashCode();
        // Every Nothing type adds the constant 19 after the variance hash instead of its own
        // hashCode, and star projections add 17.
        if (TypeUtils.isNothingType(getType())) {
            result = result * 31 + 19;
        } else {
            result = result * 31 + (isStarProjection() ? 17 : getType().hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // A star projection renders as "*", an invariant projection as the bare type, and any
        // other as the variance's text, a space, then the type.
        if (isStarProjection()) return "*";

        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}
