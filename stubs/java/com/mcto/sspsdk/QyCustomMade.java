// Stand-in for the iQIYI SSP SDK: device values an app may supply (none by default).
package com.mcto.sspsdk;

public abstract class QyCustomMade {
    public String getOaid() { return null; }
    public QyLocation getQyLocation() { return null; }
    public String getQyid() { return null; }
}
