package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import flc.ast.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import resserver.ResServer;
import testutil.Device;

import wczh.jhxd.cysdm.R;

/**
 * The start command (see README): starts the stand-in resource server on this machine, launches
 * the launcher activity under Robolectric, its host, on a tall phone screen, and writes a
 * screenshot of each tab to target/screens/. Not a test: surefire runs it only when named with
 * -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        Device.setUp();
        ResServer.start();
        Activity activity = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        String[] names = {"home", "cartoon", "article"};
        for (int i = 0; i < names.length; i++) {
            pager.setCurrentItem(i, false);
            for (int t = 0; t < 100; t++) {
                SystemClock.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            screenshot(activity, names[i]);
        }
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        return file;
    }
}
