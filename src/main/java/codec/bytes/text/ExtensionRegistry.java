/*
 * Maps a pair of containing message type and field number to a protobuf-lite generated extension.
 * Each new registry owns a mutable HashMap that addExtension fills and findExtension reads. The
 * shared default is built over an immutable empty map, so lookups on it always return null and
 * adding to it throws UnsupportedOperationException. Because keys compare the containing type by
 * identity, a lookup finds an entry only when given the same object that was registered.
 */
package codec.bytes.text;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public class ExtensionRegistry {

    /**
     * Keyed by ExtensionKey; a later addExtension with the same type and number replaces the
     * earlier entry.
     */
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions;

    public ExtensionRegistry() {
        extensions = new HashMap<>();
    }

    public static ExtensionRegistry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtensionRegistry newInstance() {
        return new ExtensionRegistry();
    }

    /**
     * The key uses the extension's containing-type default instance, so lookups must pass that
     * same instance.
     */
    public final void addExtension(final GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        extensions.put(new ExtensionKey(extension.getContainingTypeDefaultInstance(),
                extension.getNumber()), extension);
    }

    public static final ExtensionRegistry DEFAULT_INSTANCE = new ExtensionRegistry(true);

    // Creates a registry backed by an immutable empty map.
    public ExtensionRegistry(boolean empty) {
        extensions = Collections.emptyMap();
    }


    public <ContainingType extends MessageLite>
    GeneratedMessageLite.GeneratedExtension<ContainingType, ?> findExtension(
            ContainingType containingType,
            int fieldNumber) {
        // Unchecked cast of the stored entry; an unknown pair yields null.
        return (GeneratedMessageLite.GeneratedExtension<ContainingType, ?>) extensions.get(
                new ExtensionKey(containingType, fieldNumber));
    }

    // Key compares the containing type by identity, together with the field number.
    public static final class ExtensionKey {
        public final Object containingType;
        public final int fieldNumber;

        public ExtensionKey(final Object containingType, final int fieldNumber) {
            this.containingType = containingType;
            this.fieldNumber = fieldNumber;
        }

        @Override
        public boolean equals(final Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            final ExtensionKey other = (ExtensionKey) obj;
            return containingType == other.containingType && fieldNumber == other.fieldNumber;
        }

        @Override
        public int hashCode() {
            // The result is consistent with equals because equal keys share both the identity hash
            // and the field number; for example, identity hash 2 and field 5 give 2 * 65535 + 5 =
            // 131075, and large products simply wrap in int arithmetic.
            return System.identityHashCode(containingType) * 65535 + fieldNumber;
        }
    }
}
