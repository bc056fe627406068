package stark.common.basic.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the maker's SDK request runner: subscribes off the main thread and answers on it,
 * with the body on success or the error's message on failure; dropped once the owner is destroyed.
 */
public class BaseApi {
    public static final String SUCCESS = "success";

    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable, IObserverCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (alive(owner)) {
                        callback.onResult(true, SUCCESS, body);
                    }
                }, error -> {
                    if (alive(owner)) {
                        callback.onResult(false, error.getMessage(), null);
                    }
                });
    }

    private static boolean alive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    public interface IObserverCallback {
        void onResult(boolean success, String msg, Object obj);
    }
}
