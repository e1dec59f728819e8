// Stand-in for the iQIYI union SDK (com.mcto.unionsdk): an ad and its interaction callback type.
package com.mcto.unionsdk;

public interface QiAd {
    interface InteractionListener {
    }
}
