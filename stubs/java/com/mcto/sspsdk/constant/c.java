// Stand-in for the iQIYI SSP SDK: the status of an ad request.
package com.mcto.sspsdk.constant;

public enum c {
    UNKNOW
}
