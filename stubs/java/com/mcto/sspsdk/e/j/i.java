// Stand-in for the iQIYI SSP SDK: the parameters of an ad URL request; b() is the value sent as "a".
package com.mcto.sspsdk.e.j;

public class i {
    private final String b;

    public i(String b) {
        this.b = b;
    }

    public String b() {
        return b;
    }
}
