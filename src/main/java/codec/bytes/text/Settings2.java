package codec.bytes.text;

import androidx.annotation.Nullable;

import com.darklycoder.wifitool.lib.info.WiFiScanInfo;

import java.util.List;

/**
 * Wi-Fi扫描回调函数
 *
 */
public interface Settings2 extends ScanCallback {

    /**
     * 扫描结果回调
     *
     * @param state    扫描结果状态
     * @param scanList 扫描结果列表
     */
    void onScanResult(int state, @Nullable List<WiFiScanInfo> scanList);

}
