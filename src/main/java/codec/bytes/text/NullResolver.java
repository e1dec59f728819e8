/*
 * Resolves every context to zero without reading the context argument.
 */
package codec.bytes.text;

public final class NullResolver {

    public static int resolve(ResolveContext context) {
      return 0;
    }
}
