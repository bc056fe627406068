package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Library manifests are not merged, so utilcode's own start-up provider never runs.
        Utils.init(this);
    }
}
