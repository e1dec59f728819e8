/*
 * Callback that receives two int values through one method.
 */
package codec.bytes.text;

public interface IntPairCallback {
    void getActivity(int first, int second);
}
