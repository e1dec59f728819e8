/*
 * Receives the result of an OAID lookup and forwards it to the callback held by a MiitHelper,
 * reading and resetting that helper's handler, timeout task and callback through MiitHelper's
 * static accessors. A supported supplier delivers its OAID through onSuccess, and a null or
 * unsupported supplier yields onError with a fixed code.
 */
package nu.vellania.catalyst.base.utils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import codec.bytes.text.MiitHelper;
import codec.bytes.text.StringDecoder;

public class MiitIdentifierListener implements IIdentifierListener {
    public MiitHelper this$0;

    public MiitIdentifierListener(MiitHelper miitHelper) {
        this.this$0 = miitHelper;
    }

    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public void OnSupport(boolean z, IdSupplier idSupplier) {
        // If a supported supplier arrives while no callback is set, the OAID is read but nothing
        // is reported.
        if (idSupplier != null && idSupplier.isSupported()) {
            String oaid = idSupplier.getOAID();
            if (MiitHelper.getCallback(this.this$0) != null) {
                // The pending timeout task is removed, and the handler and task are dropped,
                // before onSuccess, so the timeout cannot fire after a result has already been
                // reported.
                if (MiitHelper.getHandler(this.this$0) != null) {
                    MiitHelper.getHandler(this.this$0).removeCallbacks(MiitHelper.getTimeoutTask(this.this$0));
                    MiitHelper.setHandler(this.this$0, null);
                    MiitHelper.setTimeoutTask(this.this$0, null);
                }
                if (MiitHelper.getCallback(this.this$0) != null) {
                    MiitHelper.getCallback(this.this$0).onSuccess(oaid);
                }
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid;
                return;
            }
            return;
        }
        if (MiitHelper.getCallback(this.this$0) != null) {
            MiitHelper.getCallback(this.this$0).onError(1008612);
        }
    }
}
