/*
 * Listener that receives an integer level through onLevel.
 */
package codec.bytes.text;

public interface LevelListener extends BaseListener {
    abstract void onLevel(int level);
}
