/*
 * Turns a bound service's binder into an IDeviceidInterface for its DeviceIdClient owner and
 * clears it again on disconnect. On connect it also reports a fixed message to the owner's
 * callback, if one is set.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.IDeviceidInterface;

public class DeviceIdConnection implements ServiceConnection {

    public final DeviceIdClient owner;

    public DeviceIdConnection(DeviceIdClient dC) {
        owner = dC;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        int transactionCode = IDeviceidInterface.Stub.transactionCode;
        IDeviceidInterface deviceidInterface;
        if (service == null) {
            deviceidInterface = null;
        } else {
            // A binder in the same process returns its local interface under this descriptor,
            // which is used directly. Otherwise calls go through a Stub.Proxy wrapping the binder.
            IInterface localInterface = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceidInterface = localInterface != null && localInterface instanceof IDeviceidInterface
                    ? (IDeviceidInterface) localInterface
                    : new IDeviceidInterface.Stub.Proxy(service);
        }
        // The service is stored before the callback runs, so the callback can use it. A null
        // binder stores null.
        owner.service = deviceidInterface;
        if (owner.callback != null) {
            owner.callback.onResult("Deviceid Service Connected", owner);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service is cleared; the connection, context and callback stay on the owner.
        owner.service = null;
    }
}
