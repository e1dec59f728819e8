/*
 * Runnable that, when run, hands the owner's adHolder to its listener's onFullScreenAdLoad; both
 * fields are read at run time, not at construction.
 */
package codec.bytes.text;

public class FullScreenLoadTask implements Runnable {
    public final FullScreenAdListener owner;

    public FullScreenLoadTask(FullScreenAdListener fullScreenAdListener) {
        this.owner = fullScreenAdListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        FullScreenAdListener fullScreenAdListener = this.owner;
        fullScreenAdListener.listener.onFullScreenAdLoad(fullScreenAdListener.adHolder);
    }
}
