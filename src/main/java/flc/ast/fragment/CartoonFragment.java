/*
 * Shows a menu of cartoon tools as image buttons and loads no data at start. Four buttons request
 * write-storage permission and, once it is granted, set SelectPicActivity's static selectPicType
 * to a number from 1 to 4 before starting it. The picker therefore learns which tool opened it.
 * The shot button instead asks for camera and audio permissions and starts ShotActivity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import databinding.FragmentCartoonBinding;

import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.ShotActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import wczh.jhxd.cysdm.R;

/**
 * 动漫
 */
public class CartoonFragment extends BaseNoModelFragment<FragmentCartoonBinding> {
    /**
     * The type is written to the static field only inside onGranted. A denied request leaves
     * selectPicType as it was and starts nothing. For example, ivCartoonSplit passes 3.
     */
    private void getPermission(int type) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .reqPermissionDesc(getString(R.string.get_permission_tips2))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    SelectPicActivity.selectPicType = type;
                    startActivity(SelectPicActivity.class);
                }
            }).request();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivCartoonShot.setOnClickListener(this);
        mDataBinding.ivPic2Cartoon.setOnClickListener(this);
        mDataBinding.ivCartoonSticker.setOnClickListener(this);
        mDataBinding.ivCartoonSplit.setOnClickListener(this);
        mDataBinding.ivCartoonBg.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // The mapping is ivPic2Cartoon 1, ivCartoonSticker 2, ivCartoonSplit 3 and ivCartoonBg 4.
        // ivCartoonShot follows its own permission path.
        switch (v.getId()) {
            case R.id.ivPic2Cartoon:
                getPermission(1);
                break;
            case R.id.ivCartoonSticker:
                getPermission(2);
                break;
            case R.id.ivCartoonSplit:
                getPermission(3);
                break;
            case R.id.ivCartoonBg:
                getPermission(4);
                break;
            case R.id.ivCartoonShot:
                // Camera and audio are requested together in one call, and ShotActivity opens only
                // from the granted callback.
                StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.permission_tips1))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(ShotActivity.class);
                        }
                    }).request();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cartoon;
    }
}
