/*
 * Mirrors WebView page-load progress onto an optional progress bar and a loading view, and
 * forwards completion and page titles to an optional PageListener. The WebView calls
 * onProgressChanged repeatedly. At 100 the bar and loading view are hidden, and the listener is
 * notified unless finishCallbackSuppressed is set.
 */
package codec.bytes.text;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient {

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ProgressBar progressBar;

    public View loadingView;

    public PageListener pageListener;

    // when set, the listener is not told that the page finished loading
    public boolean finishCallbackSuppressed;

    public ProgressWebChromeClient(Activity activity, View view, ProgressBar progressBar, PageListener pageListener) {
        this.pageListener = pageListener;
        this.loadingView = view;
        this.progressBar = progressBar;
    }

    public void setFinishCallbackSuppressed(boolean check) {
        this.finishCallbackSuppressed = check;
    }


    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);

        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + progress;

        // A null progressBar is allowed and skipped, but loadingView has no null check and must be
        // set whenever progress reaches 100.
        if(progressBar != null){
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                // Shows the bar again when a new load starts after an earlier one hid it, for
                // example progress 10 arriving after a previous 100.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }

        if (progress == 100){
            loadingView.setVisibility(View.GONE);
        }

        // The listener is notified on every call that reports 100, so two such calls give two
        // notifications.
        if(progress == 100 && !finishCallbackSuppressed){
            if (this.pageListener == null) {
                return;
            }
            pageListener.onPageFinished();
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles are dropped when no listener is set.
        if (pageListener == null){
            return;
        }
        pageListener.onTitleName(title);
    }
}
