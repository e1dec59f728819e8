/*
 * Maps a Java Class object to a ResolvedType.
 */
package codec.bytes.text;

public interface TypeResolver {

    ResolvedType resolve(Class<?> type);
    
}
