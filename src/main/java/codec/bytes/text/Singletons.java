/*
 * Keeps one eagerly built Singletons instance in Holder, which is created when Holder first
 * initializes.
 */
package codec.bytes.text;

public class Singletons {

    public Singletons() {
    }

    public static class Holder {
        public static final Singletons INSTANCE = new Singletons();

        public static Singletons getInstance() {
          return INSTANCE;
        }
    }
}
