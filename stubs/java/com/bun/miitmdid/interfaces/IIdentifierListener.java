// Stand-in for the MSA OAID SDK (not on Maven Central): told the device ids once they are read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
