package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's event/ad statistics service: the ad slots stay empty and every
 * reported click is answered at once.
 */
public interface IEventStat {
    void statEvent1(Activity activity, ViewGroup container);

    void statEvent5(Activity activity, ViewGroup container);

    void clickEvent(Activity activity, IStatEventCallback callback);

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
