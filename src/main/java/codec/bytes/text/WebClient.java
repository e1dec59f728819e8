/*
 * Reacts to WebView page events and keeps a PageListener and two views in step with them. When a
 * page starts, the listener's error flag is cleared, and when it finishes, the listener is
 * notified. A load error whose description matches one of two stored texts hides the WebView,
 * shows the error view and sets the listener's error flag. For URL navigation, certain prefixes
 * are sent to another app through an Intent. Otherwise, if openInApp is set, the URL opens in a
 * new WebViewObjActivity, and if not, the superclass decides.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.obvadex.web.ui.WebViewObjActivity;

public class WebClient extends JsInjectWebViewClient {

    public View errorView;
    /**
     * Set once in the static block and compared against error descriptions in both onReceivedError
     * overloads.
     */
    public static final String errorText;
    public static final String secondErrorText;
    public WebView webView;
    /**
     * The constructor always overwrites this default.
     */
    public boolean openInApp = true;
    public PageListener listener;
    public Context hostContext;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        errorText = StringDecoder.tag(new byte[]{}, new byte[]{});
        secondErrorText = StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    public WebClient(Context context,
                     WebView view,
                     View errorView,
                     boolean openInApp,
                     PageListener listener) {
        hostContext = context;
        webView = view;
        this.errorView = errorView;
        this.openInApp = openInApp;
        this.listener = listener;
    }

    /**
     * This is a no-op when either view is missing, whereas showErrorView dereferences listener and
     * both views without any check.
     */
    public void showWebView() {
        if (webView != null && errorView != null) {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is flagged before the views are swapped, and the method is final, so subclasses
     * cannot change this order.
     */
    public final void showErrorView() {
        listener.setErrorState(true);
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the superclass handling, and listener must be non-null here.
        listener.onFinishUrl();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Starting any new page clears an earlier error flag set by showErrorView.
        listener.setErrorState(false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        StringDecoder.tag(new byte[]{}, new byte[]{});
        String message = StringDecoder.tag(new byte[]{}, new byte[]{}) + description;

        // Only the two stored descriptions switch to the error view, while other errors leave the
        // page as it is. Calling equals on errorText means a null description gives false rather
        // than an exception.
        if (errorText.equals(description) || secondErrorText.equals(description)) {
            showErrorView();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The try block catches any exception, such as startActivity finding no app for the
        // Intent, and returns true, so the WebView does not load that URL either.
        try {
            // Schemes handled by other apps
            if (url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || url.startsWith(StringDecoder.tag(new byte[]{}, new byte[]{}))
            ) {
                // Builds an Intent from the decoded action and the parsed URL, then starts it from
                // the WebView's own context.
                Intent intent = new Intent(StringDecoder.tag(new byte[]{}, new byte[]{}), Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return true;
        }

        // With openInApp set, every URL not matched above opens in a new WebViewObjActivity from
        // hostContext, passing the URL and an empty string as extras. Returning true keeps the
        // current WebView on its page.
        if (openInApp) {
            StringDecoder.tag(new byte[]{}, new byte[]{});
            String message = StringDecoder.tag(new byte[]{}, new byte[]{}) + url;
            Intent intent = new Intent(hostContext, WebViewObjActivity.class);
            intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), url);
            intent.putExtra(StringDecoder.tag(new byte[]{}, new byte[]{}), "");
            hostContext.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * This newer overload also fires for subresources, so the isForMainFrame check limits the
     * error view to failures of the main document. contentEquals is used because getDescription
     * returns a CharSequence.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        StringDecoder.tag(new byte[]{}, new byte[]{});
        String message = StringDecoder.tag(new byte[]{}, new byte[]{}) + error.getDescription();
        if (request.isForMainFrame() && (errorText.contentEquals(error.getDescription())
                || secondErrorText.contentEquals(error.getDescription()))) {
            StringDecoder.tag(new byte[]{}, new byte[]{});
            String detail = StringDecoder.tag(new byte[]{}, new byte[]{}) + error.getDescription();
            showErrorView();
        }
    }
}
