/*
 * Shows the image at the static seePicPath, which the caller must set before starting. Glide loads
 * it into the view in initView, and the back button is the only click handled; it closes the
 * screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import databinding.ActivitySeePicBinding;

import flc.ast.BaseAc;

import wczh.jhxd.cysdm.R;

public class SeePicActivity extends BaseAc<ActivitySeePicBinding> {

    public static String seePicPath;

    @Override
    public int onCreate() {
        return R.layout.activity_see_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Glide.with(mContext).load(seePicPath).into(mDataBinding.ivSeePicImage);
        mDataBinding.ivSeePicBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSeePicBack) {
            finish();
        }
    }
}
