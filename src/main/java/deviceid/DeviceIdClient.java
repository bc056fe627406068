/*
 * Holds the state of one device id service binding: the service interface, which
 * DeviceIdConnection sets and clears, plus the connection, context and result callback.
 */
package deviceid;

import android.content.Context;
import android.content.ServiceConnection;

import deviceidservice.IDeviceidInterface;

public class DeviceIdClient {
    public IDeviceidInterface service;
    public ServiceConnection connection;
    public Context context = null;
    public Callback callback = null;

    public interface Callback<T> {
        /**
         * 结果
         */
        void onResult(T _return, DeviceIdClient dc);
    }
}
