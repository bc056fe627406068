package deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the vendor device-id service's interface (not served): a local Stub answers to the
 * descriptor; a Proxy wraps a remote binder.
 */
public interface IDeviceidInterface extends IInterface {
    String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

    abstract class Stub extends Binder implements IDeviceidInterface {
        public static int transactionCode = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDeviceidInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
