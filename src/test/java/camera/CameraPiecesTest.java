/*
 * Exercises three camera pieces. CaptureCallbackAdapter turns camera2 capture callbacks into
 * CameraCaptureCallback calls with a tag bundle and timestamp. The session callback of
 * CameraControlImpl keeps FlashControl's listener and drops listeners that report done.
 * TaskDispatcher acts as the mode list's item-click handler on the real ShotActivity.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;

import com.stark.camera.kit.BaseCameraKitActivity;
import com.stark.camera.kit.adapter.CameraKitAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cameraimpl.CameraCaptureCallback;
import cameraimpl.CameraCaptureFailure;
import cameraimpl.CameraCaptureResult;
import cameraimpl.TagBundle;
import compat.CameraCharacteristicsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraPiecesTest {

    /**
     * Builds a CaptureRequest carrying the given tag, which the adapter reads back as the tag
     * bundle.
     */
    private static CaptureRequest request(Object tag) {
        CaptureRequest.Builder builder = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", new HashSet<>());
        builder.setTag(tag);
        return builder.build();
    }

    @Test
    public void captureCallbacksCarryTagBundleTimestampAndFailureReason() {
        // Collects callback values in call order, so each index below maps to one callback value.
        List<Object> seen = new ArrayList<>();
        CaptureCallbackAdapter adapter = new CaptureCallbackAdapter(new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureResult result) {
                seen.add(((CaptureResultInfo) result).tagBundle);
                seen.add(result.getTimestamp());
            }

            @Override
            public void onCaptureFailed(CameraCaptureFailure failure) {
                seen.add(failure.reason);
            }
        });
        // One result has sensor timestamp 42, the other none.
        TotalCaptureResult stamped = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, 42L).build();
        TotalCaptureResult plain = TotalCaptureResultBuilder.newBuilder().build();
        TagBundle bundle = new TagBundle();
        adapter.onCaptureCompleted(null, request(bundle), stamped);
        // A null tag becomes TagBundle.EMPTY and a missing timestamp -1, as the asserts on indices
        // 2 and 3 show.
        adapter.onCaptureCompleted(null, request(null), plain);
        CaptureRequest failedRequest = request(null);
        adapter.onCaptureFailed(null, failedRequest, new CaptureFailure(failedRequest, 0, false, 1, 1, "0"));
        // Indices 0 and 1 come from the stamped result, 2 and 3 from the plain one, 4 from the
        // failure.
        assertSame(bundle, seen.get(0));
        assertEquals(42L, seen.get(1));
        assertSame(TagBundle.EMPTY, seen.get(2));
        assertEquals(-1L, seen.get(3));
        assertEquals(1, seen.get(4));
        try {
            // A tag that is neither null nor a TagBundle makes the adapter throw
            // IllegalArgumentException.
            adapter.onCaptureCompleted(null, request("not a bundle"), plain);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sessionCallbackDropsListenersThatAreDone() {
        CameraControlImpl control = new CameraControlImpl();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Creating FlashControl registers its capture listener on the control's session callback;
        // Runnable::run executes its tasks inline.
        FlashControl flash = new FlashControl(control, new CameraCharacteristicsCompat(characteristics), Runnable::run);
        assertTrue(control.sessionCallback.listeners.contains(flash.captureListener));
        assertEquals(Integer.valueOf(0), flash.torchState.getValue());
        // Without the key there is no flash; with it, availability follows the camera.
        assertFalse(flash.flashAvailable);
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only the characteristics with FLASH_INFO_AVAILABLE set to true give flashAvailable true.
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        assertTrue(new FlashControl(new CameraControlImpl(), new CameraCharacteristicsCompat(withFlash), Runnable::run).flashAvailable);
        int[] once = {0};
        // This listener returns true on its first call, which marks it done; the callback removes
        // it, so the second completion does not call it again.
        control.sessionCallback.listeners.add(result -> ++once[0] > 0);
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
        control.sessionCallback.onCaptureCompleted(null, request(null), result);
        control.sessionCallback.onCaptureCompleted(null, request(null), result);
        assertEquals(1, once[0]);
        // One listener left: the flash listener stays registered across both completions.
        assertEquals(1, control.sessionCallback.listeners.size());
    }

    @Test
    public void kitItemClickSelectsTheMode() {
        // setupActivity brings ShotActivity through create, start and resume, so its kit adapter
        // exists.
        BaseCameraKitActivity activity = org.robolectric.Robolectric.setupActivity(flc.ast.activity.ShotActivity.class);
        assertFalse(activity.mode == CameraKitAdapter.MODE_VIDEO);
        // An item click at position MODE_VIDEO sets both the activity's mode and the adapter's
        // selected position.
        new TaskDispatcher(activity, activity.kitAdapter).onItemClick(activity.kitAdapter, null, CameraKitAdapter.MODE_VIDEO);
        assertEquals(CameraKitAdapter.MODE_VIDEO, activity.mode);
        assertEquals(CameraKitAdapter.MODE_VIDEO, activity.kitAdapter.selectedPosition);
    }
}
