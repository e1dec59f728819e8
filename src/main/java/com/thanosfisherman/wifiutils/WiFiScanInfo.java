/*
 * Holds one Wi-Fi scan entry: a platform ScanResult, an optional WifiConfiguration, a level and a
 * connection state. The cipher type is derived on demand from the scan result's capabilities
 * string, and toString embeds it in a small JSON-like text. Sorting puts higher level values
 * first. The entry can travel through a Parcel, with the Parcel constructor reading fields back in
 * the same order writeToParcel writes them.
 */
package com.thanosfisherman.wifiutils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class WiFiScanInfo implements Comparable<WiFiScanInfo>, Parcelable
{
    public ScanResult scanResult;
    public WifiConfiguration wifiConfig;
    public int level;
    /**
     * Starts as DISCONNECTED until a caller changes it, and is carried through parcelling as is.
     */
    public int connectState = WiFiConnectType.DISCONNECTED.type;

    public WiFiScanInfo()
    {
    }

    public WiFiCipherType getCipherType()
    {
        // With no scan result or empty capabilities the type cannot be judged, so INVALID is
        // returned rather than NO_PASS.
        if (scanResult == null)
            return WiFiCipherType.WIFI_CIPHER_INVALID;

        String capabilities = scanResult.capabilities;
        if (TextUtils.isEmpty(capabilities))
            return WiFiCipherType.WIFI_CIPHER_INVALID;

        if (capabilities.contains("") || capabilities.contains("") || capabilities.contains("") || capabilities.contains(""))
            return WiFiCipherType.WIFI_CIPHER_WPA;
        else if (capabilities.contains("") || capabilities.contains(""))
            return WiFiCipherType.WIFI_CIPHER_WEP;
        else
            return WiFiCipherType.WIFI_CIPHER_NO_PASS;
    }

    @Override
    public int compareTo(@NonNull WiFiScanInfo o)
    {
        // Reversed subtraction sorts descending: with this.level -50 and o.level -70 the result is
        // -20, so this entry sorts first.
        return o.level - level;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "{" +
                "\"SSID\":" + "\"" + scanResult.SSID + "\"" + "," +
                "\"type\":" + getCipherType().ordinal() + "," +
                "\"level\":" + level +
                "}";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must keep the order scanResult, wifiConfig, level, connectState that the Parcel
        // constructor reads back.
        dest.writeParcelable(this.scanResult, flags);
        dest.writeParcelable(this.wifiConfig, flags);
        dest.writeInt(this.level);
        dest.writeInt(this.connectState);
    }

    public WiFiScanInfo(Parcel in)
    {
        this.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        this.wifiConfig = in.readParcelable(WifiConfiguration.class.getClassLoader());
        this.level = in.readInt();
        this.connectState = in.readInt();
    }

    public static final Parcelable.Creator<WiFiScanInfo> CREATOR = new Parcelable.Creator<WiFiScanInfo>()
    {
        @Override
        public WiFiScanInfo createFromParcel(Parcel source)
        {
            return new WiFiScanInfo(source);
        }

        @Override
        public WiFiScanInfo[] newArray(int size)
        {
            return new WiFiScanInfo[size];
        }
    };
}
