package nu.vellania.catalyst.base.suite.bean;

import androidx.annotation.Keep;

/** One item of the suite config: its id and the deeplink it carries. */
@Keep
public class SuiteInfo {
    private int id;
    private String deeplink;

    public int getId() {
        return id;
    }

    public String getDeeplink() {
        return deeplink == null ? "" : deeplink;
    }
}
