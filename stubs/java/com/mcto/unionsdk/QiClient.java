// Stand-in for the iQIYI union SDK (com.mcto.unionsdk): the ad client and its load callback type.
package com.mcto.unionsdk;

public interface QiClient {
    interface AdListener {
    }
}
