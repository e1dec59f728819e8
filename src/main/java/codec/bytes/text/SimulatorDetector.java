/*
 * Binder contract that answers a single isSimulator query across processes. Stub is the
 * service-side base: it registers itself under a fixed descriptor string and turns incoming
 * transactions with code 1 into isSimulator calls. Proxy is the client side: it writes the
 * descriptor into a Parcel, sends transaction 1 through the remote IBinder and reads back an int.
 * asInterface chooses between them, returning the local object directly when the binder is in the
 * same process, so both sides must share the same descriptor and code.
 */
package codec.bytes.text;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SimulatorDetector extends IInterface {
    boolean isSimulator() throws RemoteException;

    abstract class Stub extends Binder implements SimulatorDetector {
        public Stub() {
            // Registers the descriptor so queryLocalInterface in the same process returns this
            // object instead of a Proxy.
            attachInterface(this, "com.mcto.sspsdk.remote.ISimulatorDetectorInterface");
        }

        /**
         * Returns null for a null binder, the local implementation when one is registered under
         * the descriptor, and otherwise a Proxy wrapping the binder.
         */
        public static SimulatorDetector asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.mcto.sspsdk.remote.ISimulatorDetectorInterface");
            if (iin != null && (iin instanceof SimulatorDetector)) {
                return (SimulatorDetector) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION, answered with the descriptor; any
            // other code besides 1 falls through to Binder.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.mcto.sspsdk.remote.ISimulatorDetectorInterface");
                return true;
            }
            // Throws SecurityException when the caller's token differs, so isSimulator never runs
            // for a mismatched client.
            data.enforceInterface("com.mcto.sspsdk.remote.ISimulatorDetectorInterface");
            boolean _result = isSimulator();
            reply.writeNoException();
            // Sent as an int because Proxy reads it with readInt, where any nonzero value means
            // true.
            reply.writeInt(_result ? 1 : 0);
            return true;
        }

        public static class Proxy implements SimulatorDetector {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSimulator() throws RemoteException {
                boolean _result;
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.mcto.sspsdk.remote.ISimulatorDetectorInterface");
                    // Flags 0 make the call synchronous, so it blocks until the reply parcel is
                    // filled.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception written by the service side before any result is read.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
