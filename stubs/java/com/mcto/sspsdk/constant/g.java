// Stand-in for the iQIYI SSP SDK: the keys of a tracking report.
package com.mcto.sspsdk.constant;

public enum g {
    KEY_TRACKING_URL,
    KEY_REQUEST_COUNT,
    KEY_REQUEST_DURATION
}
