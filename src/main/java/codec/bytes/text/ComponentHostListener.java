/*
 * Extends ComponentHost with a callback that reports a boolean home-app flag.
 */
package codec.bytes.text;

public interface ComponentHostListener extends ComponentHost {

    public interface Callback {

        public abstract void onChanged(boolean isHomeApp);

    }
}
