/*
 * Checks the second home tab's buttons: four of them open SelectPicActivity with the static
 * selectPicType set to 1 through 4 in button order, and one opens ShotActivity. The first test
 * calls Device.setUp and expects each button to go straight to its screen. The second test skips
 * that setup, so tapping a button first asks the system for permissions and shows a tip toast. The
 * picker opens only after the grant is fed back to the activity.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.ShotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testutil.Device;
import testutil.Wait;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
public class CartoonFragmentTest {

    @Test
    public void buttonsOpenThePickerWithTheirTypeAndTheCamera() {
        Device.setUp();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Idling the main looper lets the tab switch complete before the buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.ivPic2Cartoon, R.id.ivCartoonSticker, R.id.ivCartoonSplit, R.id.ivCartoonBg};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SelectPicActivity.class.getName(), next.getComponent().getClassName());
            // Button index i maps to type i + 1, so the background button is type 4.
            assertEquals(i + 1, SelectPicActivity.selectPicType);
        }
        home.findViewById(R.id.ivCartoonShot).performClick();
        assertEquals(ShotActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccessTheSystemIsAskedAndTheGrantOpensThePicker() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ivCartoonBg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a grant, the activity launches the system permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(home.getString(R.string.get_permission_tips2), Wait.latestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The permissions are granted on the shadow application and the callback is replayed by
        // hand, because no real dialog answers the request here.
        shadowOf(home.getApplication()).grantPermissions(request.requestedPermissions);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectPicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The picker opens with the type of the button that triggered the request.
        assertEquals(4, SelectPicActivity.selectPicType);
    }
}
