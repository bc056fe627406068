/*
 * Declares a Binder interface whose Stub carries a base transaction code and a Proxy that holds a
 * remote IBinder and returns it from asBinder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
  abstract class Stub extends Binder implements IRemoteService {

    public static final int TRANSACTION_base = 0;

    public static class Proxy implements IRemoteService {
      public IBinder remote;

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
