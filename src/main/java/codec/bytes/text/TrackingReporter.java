/*
 * Receives the outcome of one tracking request and turns it into a tracking event on TrackerHub.
 * The constructor fixes the request, its URL and a trackingType that selects one of three
 * branches: "cupidTracking", "thirdParty" or "adxTracking". Success and error both build a reason
 * map of URL, request count and duration. The third-party branch can instead send a reward-state
 * report built from the URL's play_status parameter and the response code.
 */
package codec.bytes.text;

import android.net.Uri;

import com.mcto.sspsdk.constant.g;
import com.mcto.sspsdk.e.j.f;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Reporter when network request is completed.
 */
public class TrackingReporter implements TrackingListener {
    public final AdRequest request;
    public final String trackingUrl;
    /**
     * Compared against string literals in both callbacks. Any other value makes a callback build
     * its reason map and then report nothing.
     */
    public final String trackingType;
    public final TrackingContext context;


    public TrackingReporter(TrackingContext context, AdRequest request, String trackingUrl, String trackingType) {
        this.context = context;
        this.request = request;
        this.trackingUrl = trackingUrl;
        this.trackingType = trackingType;
    }

    /**
     * When network response was successful.
     */
    @Override
    public void onSuccess(String responseString, RequestStats stats) {
        request.getRequestId();

        // Shared by every track call in this method; the reward-state path builds its own map with
        // string keys instead.
        HashMap<g, Object> reason = new HashMap<>(4);
        reason.put(g.KEY_TRACKING_URL, trackingUrl);
        reason.put(g.KEY_REQUEST_COUNT, stats.requestCount);
        reason.put(g.KEY_REQUEST_DURATION, stats.requestDuration);

        // Picks between the success and parameter-error events by the lower-cased response body.
        // toLowerCase dereferences responseString, so a null body on this branch throws a
        // NullPointerException.
        if ("cupidTracking".equals(trackingType)) {
            if (responseString.toLowerCase().contains("")) {
                TrackerHub.getInstance().track(f.TRACKING_SUCCESS, request, reason);
            } else {
                TrackerHub.getInstance().track(f.TRACKING_PARAM_ERROR, request, reason);
            }
        } else if ("thirdParty".equals(trackingType)) {
            // isParamError comes from isPbpValueEmpty and rules out the reward-state path, which
            // also needs isFesdkEmpty. A missing AdResponse leaves both flags false, so the plain
            // success event is sent.
            boolean isParamError = false;
            AdResponse adResponse = request.getAdResponse();
            if (adResponse != null && adResponse.isPbpValueEmpty(trackingUrl)) {
                isParamError = true;
            }
            boolean isJJTracking = !isParamError && adResponse != null && adResponse.isFesdkEmpty(trackingUrl);

            // Log level 1 turns on per-request logging of the send result.
            if (request.getLogLevel() == 1) {
                AdLogger.getInstance().log(request.getRequestId(), "sent success", trackingUrl);
            }

            if (isJJTracking) {
                HashMap jjReason = new HashMap<>(2);
                // Throws if the reporter was built without a context, before any report is made.
                Objects.requireNonNull(context);
                String errCode;
                // errCode comes from the JSON "code" field. It is "null" for a missing body and
                // "jsonError" when parsing fails, and optString gives "" when the field is absent.
                // For example, {"code":"0"} gives "0" and {"msg":"x"} gives "".
                if (responseString == null) {
                    errCode = "null";
                } else {
                    try {
                        errCode = new JSONObject(responseString).optString("code");
                    } catch (Exception e) {
                        errCode = "jsonError";
                    }
                }

                Uri trackingUri = Uri.parse(trackingUrl);
                /* an empty or "0" code carries no error message */
                if ("".equals(errCode) || "0".equals(errCode)) {
                    // Concatenating with "" turns a missing play_status parameter into the text
                    // "null" rather than a null value.
                    jjReason.put("extCustom", "" + trackingUri.getQueryParameter("play_status"));
                } else {
                    // Other codes also add errMsg in the form errCode:<code>;errMsg:<message>,
                    // where ResponseParser takes the message from the same body.
                    jjReason.put("extCustom", "" + trackingUri.getQueryParameter("play_status"));
                    String errMsg = ResponseParser.getErrorMessage(responseString);
                    jjReason.put("errMsg", "errCode:" + errCode + ";errMsg:" + errMsg);
                }
                // Uses report rather than track, so this path goes through a different TrackerHub
                // entry point than the reason-map events.
                TrackerHub.getInstance().report(f.ST_SEND_REWARD_STATE, request, jjReason);

            } else if (isParamError && !responseString.toLowerCase().contains("")) {
                TrackerHub.getInstance().track(f.QXT_TRACKING_PARAM_ERROR, request, reason);
            } else {
                // Reached when neither the reward-state nor the parameter-error case applies,
                // including when AdResponse is null.
                TrackerHub.getInstance().track(f.QXT_TRACKING_SUCCESS, request, reason);
            }
        } else if ("adxTracking".equals(trackingType)) {
            if (responseString.toLowerCase().contains("")) {
                TrackerHub.getInstance().track(f.ADX_TRACKING_SUCCESS, request, reason);
            } else {
                TrackerHub.getInstance().track(f.ADX_TRACKING_PARAM_ERROR, request, reason);
            }
        }
    }

    /**
     * When network response was failed.
     */
    @Override
    public void onError(int errorCode, RequestStats stats) {
        request.getRequestId();

        // Holds the same three entries as in onSuccess; the different insertion order has no
        // effect on a HashMap.
        HashMap<g, Object> reason = new HashMap<>(4);
        reason.put(g.KEY_REQUEST_COUNT, stats.requestCount);
        reason.put(g.KEY_REQUEST_DURATION, stats.requestDuration);
        reason.put(g.KEY_TRACKING_URL, trackingUrl);

        if ("cupidTracking".equals(trackingType)) {
            // Error code -4 is treated as a timeout in every branch; any other code is reported as
            // an HTTP error.
            if (errorCode == -4) {
                TrackerHub.getInstance().track(f.TRACKING_TIMEOUT, request, reason);
            } else {
                TrackerHub.getInstance().track(f.TRACKING_HTTP_ERROR, request, reason);
            }
        } else if ("thirdParty".equals(trackingType)) {
            AdResponse adResponse = request.getAdResponse();
            // On failure the reward-state path depends only on isFesdkEmpty; no parameter-error
            // check applies.
            boolean isJJTracking = adResponse != null && adResponse.isFesdkEmpty(trackingUrl);

            if (request.getLogLevel() == 1) {
                AdLogger.getInstance().log(request.getRequestId(), "sent error", errorCode, trackingUrl);
            }

            if (isJJTracking) {
                HashMap jjReason = new HashMap<>();
                Uri trackingUri = Uri.parse(trackingUrl);
                jjReason.put("extCustom", "" + trackingUri.getQueryParameter("play_status"));
                // The message carries only the numeric code, for example "errCode:-4", because
                // there is no body to parse.
                jjReason.put("errMsg", "errCode:" + errorCode);
                TrackerHub.getInstance().report(f.ST_SEND_REWARD_STATE, request, jjReason);
            } else if (errorCode == -4) {
                TrackerHub.getInstance().track(f.QXT_TRACKING_TIMEOUT, request, reason);
            } else {
                TrackerHub.getInstance().track(f.QXT_TRACKING_HTTP_ERROR, request, reason);
            }
        } else if ("adxTracking".equals(trackingType)) {
            if (errorCode == -4) {
                TrackerHub.getInstance().track(f.ADX_TRACKING_TIMEOUT, request, reason);
            } else {
                TrackerHub.getInstance().track(f.ADX_TRACKING_HTTP_ERROR, request, reason);
            }
        }
    }
}
