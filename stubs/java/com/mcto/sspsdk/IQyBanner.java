// Stand-in for the iQIYI SSP SDK: the banner ad's callback type.
package com.mcto.sspsdk;

public interface IQyBanner {
    interface IAdInteractionListener {
    }
}
