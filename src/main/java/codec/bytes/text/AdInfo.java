/*
 * Plain data holder of seven string fields with no logic. Five are set together by the full
 * constructor and read back through getters, while the activity name and the ad holder info are
 * written later through the only two setters.
 */
package codec.bytes.text;

public class AdInfo {
    public String activity;
    public String getAdHolder;
    public String tag;
    public String adHolder;
    public String getTimer;
    public String getActivity;
    public String getListener;

    public AdInfo() {
    }

    /**
     * Sets five fields and leaves activity and the getAdHolder field null; those two are filled
     * only by setActivityName and setAdHolderInfo.
     */
    public AdInfo(String tag, String adHolder, String getTimer, String getActivity, String getListener) {
        this.tag = tag;
        this.adHolder = adHolder;
        this.getTimer = getTimer;
        this.getActivity = getActivity;
        this.getListener = getListener;
    }

    public String getActivity() {
        return getActivity;
    }

    public String getActivityName() {
        return activity;
    }

    public String getTag() {
        return tag;
    }

    public String getListener() {
        return getListener;
    }

    public String getAdHolder() {
        return adHolder;
    }

    /**
     * Returns the getAdHolder field written by setAdHolderInfo, which is a separate value from the
     * adHolder field that getAdHolder() returns.
     */
    public String getAdHolderInfo() {
        return getAdHolder;
    }

    /**
     * Get.
     *
     * @return get timer
     */
    public String getTimer() {
        return getTimer;
    }




    /**
     * Sets ad holder info.
     *
     * @param adHolderInfo ad holder info
     */
    public void setAdHolderInfo(String adHolderInfo) {
        this.getAdHolder = adHolderInfo;
    }



    /**
     * Sets activity name.
     *
     * @param activity the activity
     */
    public void setActivityName(String activity) {
        this.activity = activity;
    }
}
