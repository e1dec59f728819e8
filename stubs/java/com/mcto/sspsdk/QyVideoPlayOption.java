// Stand-in for the iQIYI SSP SDK: when a video ad autoplays.
package com.mcto.sspsdk;

public enum QyVideoPlayOption {
    ALWAYS,
    WIFI
}
