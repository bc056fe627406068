/*
 * Places the camera view from BaseCameraKitActivity into its own layout and opens
 * ShotResultActivity after each capture. A photo or a video path travels through
 * ShotResultActivity's static fields, which are set before that activity starts, not through the
 * Intent.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.stark.camera.kit.BaseCameraKitActivity;

import databinding.ActivityShotBinding;

import wczh.jhxd.cysdm.R;

/**
 * The camera screen: a photo or a recorded video opens ShotResultActivity.
 */
public class ShotActivity extends BaseCameraKitActivity {
    private ActivityShotBinding mDataBinding;

    @Override
    protected void onCameraViewCreated(View cameraView) {
        setContentView(R.layout.activity_shot);
        // findViewById only finds llShotRoot after setContentView has inflated the layout, so this
        // order matters.
        mDataBinding = new ActivityShotBinding(findViewById(R.id.llShotRoot));
        mDataBinding.flShotCamera.addView(cameraView);
        mDataBinding.ivShotBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onTakePicture(Bitmap bitmap) {
        ShotResultActivity.shotResultBitmap = bitmap;
        // Overwrites any path left from an earlier video.
        ShotResultActivity.shotResultPath = "";
        startActivity(new Intent(this, ShotResultActivity.class));
    }

    @Override
    protected void onTakeVideo(String path) {
        ShotResultActivity.shotResultPath = path;
        startActivity(new Intent(this, ShotResultActivity.class));
    }
}
