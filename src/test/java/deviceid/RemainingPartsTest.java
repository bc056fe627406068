/*
 * Exercises several small app pieces under Robolectric, each test standing alone: the device-id
 * service connection, GL shader compilation, the more-items list adapter, the default splash check
 * and the RxJava error hook. Tests build the objects directly. They then check the objects'
 * fields, or check views after a manual measure and layout. The error test swaps the current
 * thread's uncaught-exception handler and restores it in a finally block, so later tests run with
 * the usual handler.
 */
package deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;
import android.os.Binder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.errors.ErrorUtils;

import com.stark.more.entity.MoreItem;
import com.stark.more.entity.SwitchItem;

import deviceidservice.IDeviceidInterface;

import gl.ShaderCompiler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import more.MoreItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import splash.BaseSplashChecker;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
public class RemainingPartsTest {

    @Test
    public void connectionHandsTheServiceToTheClient() {
        DeviceIdClient client = new DeviceIdClient();
        List<Object> heard = new ArrayList<>();
        // The callback records every result string, so the final list holds one notice per
        // onServiceConnected call, the null-binder call included.
        client.callback = (result, dc) -> heard.add(result);
        DeviceIdConnection connection = new DeviceIdConnection(client);
        IDeviceidInterface.Stub local = new IDeviceidInterface.Stub() {
        };
        // A binder that is already a local Stub is stored as the service itself, with no proxy
        // around it.
        connection.onServiceConnected(null, local);
        assertSame(local, client.service);
        Binder remote = new Binder();
        // A plain Binder with no local interface is wrapped in a Stub.Proxy whose asBinder returns
        // that same Binder.
        connection.onServiceConnected(null, remote);
        assertTrue(client.service instanceof IDeviceidInterface.Stub.Proxy);
        assertSame(remote, client.service.asBinder());
        // A null binder leaves the service null, but the callback still fires, as the three equal
        // entries below show.
        connection.onServiceConnected(null, null);
        assertNull(client.service);
        assertEquals(Arrays.asList("Deviceid Service Connected", "Deviceid Service Connected", "Deviceid Service Connected"), heard);
        // Reconnecting first makes the disconnect check meaningful: the service must go from
        // non-null back to null.
        connection.onServiceConnected(null, local);
        connection.onServiceDisconnected(null);
        assertNull(client.service);
    }

    @Test
    public void shaderCompilesToAnId() {
        // A positive return is taken as the handle of a compiled fragment shader.
        int id = ShaderCompiler.compileShader("void main() { gl_FragColor = vec4(1.0); }", GLES20.GL_FRAGMENT_SHADER);
        assertTrue(id > 0);
    }

    @Test
    public void moreItemsBindIconsNamesAndSwitches() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The adapter is attached to a real RecyclerView, so rows are created and bound the normal
        // way.
        MoreItemAdapter adapter = new MoreItemAdapter(R.layout.item_more);
        list.setAdapter(adapter);
        // The switch item starts on, which should show as a selected right-hand icon.
        SwitchItem sound = new SwitchItem(R.drawable.star_on, "音效", true);
        // The plain item passes 0 as its first argument, and the asserts below expect its left
        // image hidden while its right icon stays visible.
        adapter.setList(Arrays.asList(new MoreItem(0, "隐私政策", R.drawable.redo_on), sound));
        // Width is fixed at 1000 and height capped at 1000, so both rows are laid out and have
        // view holders to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 1000);
        View policy = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, policy.findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.iv_right).getVisibility());
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_name)).getText().toString());
        ImageView toggle = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_right);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertTrue(toggle.isSelected());
        // One click flips both the item's on state and the icon's selected state.
        toggle.performClick();
        assertFalse(sound.isOn());
        assertFalse(toggle.isSelected());
    }

    @Test
    public void splashCheckIsFalseUnlessOverridden() {
        // An anonymous subclass with nothing overridden exercises the base check method.
        assertFalse(new BaseSplashChecker() {
        }.check());
    }

    @Test
    public void errorsAreWrappedUnlessTheyAreBugs() {
        List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        // ErrorUtils hands errors to the current thread's handler, so capturing here records each
        // call in order.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> handed.add(e));
        try {
            // A null error is expected to arrive as a NullPointerException.
            ErrorUtils.onError(null);
            CompositeException composite = new CompositeException(new IOException("a"), new IOException("b"));
            // A CompositeException is passed through unchanged.
            ErrorUtils.onError(composite);
            IOException io = new IOException("io");
            // An ordinary IOException is wrapped in an UndeliverableException that keeps it as the
            // cause.
            ErrorUtils.onError(io);
            assertTrue(handed.get(0) instanceof NullPointerException);
            assertSame(composite, handed.get(1));
            assertTrue(handed.get(2) instanceof UndeliverableException);
            assertSame(io, handed.get(2).getCause());
        } finally {
            // Restoring the previous handler keeps the capture from leaking into other tests on
            // this thread.
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
    }
}
