/*
 * Generic contract for loading annotations of type A and constants of type C from Kotlin metadata
 * protobuf messages. Most methods take a ProtoContainer for the declaring scope plus the ProtoBuf
 * element and return a list of A, while loadPropertyConstant alone returns a single C. Type and
 * type-parameter lookups take a TypeContext instead of a container.
 */
package codec.bytes.text;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public interface AnnotationAndConstantLoader
        <A, C> {
    public List<A> loadCallableAnnotations(ProtoContainer container, CallableProto proto, AnnotatedCallableKind kind);

    public List<A> loadPropertyAnnotations(ProtoContainer container, ProtoBuf.Property proto);

    public List<A> loadReceiverAnnotations(ProtoContainer container, CallableProto proto, AnnotatedCallableKind kind);

    public List<A> loadPropertyDelegateAnnotations(ProtoContainer container, ProtoBuf.Property proto);

    public List<A> loadEnumEntryAnnotations(ProtoContainer container, ProtoBuf.EnumEntry proto);

    /**
     * Unlike the other callable lookups, this one also receives the parameter's position and its
     * own ProtoBuf message alongside the owning callable.
     */
    public List<A> loadValueParameterAnnotations(ProtoContainer container, CallableProto callableProto, AnnotatedCallableKind kind, int parameterIndex, ProtoBuf.ValueParameter proto);

    public List<A> loadTypeAnnotations(ProtoBuf.Type proto, TypeContext context);

    public C loadPropertyConstant(ProtoContainer container, ProtoBuf.Property proto, AdType type);

    public List<A> loadTypeParameterAnnotations(ProtoBuf.TypeParameter proto, TypeContext context);

    /**
     * Receives only a container kind and no element, so any result can depend on nothing but that
     * kind.
     */
    public List<A> loadAnnotationsForKind(ProtoContainer.Kind kind);
}
