// Stand-in for the MSA OAID SDK (not on Maven Central): the device ids it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
