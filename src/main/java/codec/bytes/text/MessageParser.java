/*
 * Contract for building a message of the given type from a coded reader, a raw stream, an input
 * reader or a delimited stream, each consulting the supplied extension registry.
 */
package codec.bytes.text;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {


    /**
     * Each method declares InvalidProtocolBufferException for input that cannot be parsed.
     */
    MessageType parseFromCoded(CodedReader input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
    MessageType parseFrom(InputStream input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
    MessageType parseFromReader(InputReader input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
    MessageType parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;
}
