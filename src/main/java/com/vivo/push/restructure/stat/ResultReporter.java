package com.vivo.push.restructure.stat;

import com.vivo.push.util.ReportUtil;

import java.util.HashMap;

/**
 * Reports to the push service how a delivery ended.
 */
public final class ResultReporter {
    public void report(int code, String packageName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("package", packageName);
        ReportUtil.report(code, params);
    }
}
