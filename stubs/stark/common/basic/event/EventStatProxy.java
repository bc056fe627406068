package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's event/ad proxy: no ad service is reached, the slots stay empty and a
 * click callback runs at once.
 */
public class EventStatProxy implements IEventStat {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container) {
    }

    @Override
    public void clickEvent(Activity activity, IStatEventCallback callback) {
        callback.onStatOKCb();
    }
}
