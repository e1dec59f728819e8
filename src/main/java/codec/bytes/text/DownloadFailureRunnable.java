/*
 * On run, passes the failure held by the engine's request key to the onDownloadFailed method of
 * the engine's callback.
 */
package codec.bytes.text;

public class DownloadFailureRunnable implements Runnable {

  public final Engine engine;

  public DownloadFailureRunnable(Engine engine) {
    this.engine = engine;
  }

  @Override
  public void run() {
    Engine.getCallback(engine).onDownloadFailed(Engine.getRequestKey(engine).getFailure());
  }
}
