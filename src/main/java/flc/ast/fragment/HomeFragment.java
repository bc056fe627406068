/*
 * Sets up the home tab: a banner of three drawings to copy, where a click hands the chosen drawing
 * to PaintActivity, plus two image buttons that open CopyActivity and GalleryActivity. The
 * fragment registers itself as their click listener, and onClickCallback picks the screen by view
 * id.
 */
package flc.ast.fragment;

import android.view.View;

import app.adapter.CopyBannerAdapter;

import com.youth.banner.indicator.CircleIndicator;

import databinding.FragmentHomeBinding;

import flc.ast.activity.CopyActivity;
import flc.ast.activity.GalleryActivity;
import flc.ast.activity.PaintActivity;
import flc.ast.bean.CopyBean;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

import wczh.jhxd.cysdm.R;

/**
 * 首页: a banner of drawings to copy, and the ways to the copy lists and the gallery.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The banner position indexes this same list, so its order decides what each page opens.
        List<CopyBean> list = Arrays.asList(new CopyBean(R.drawable.a001, 2), new CopyBean(R.drawable.b001, 3), new CopyBean(R.drawable.d001, 4));
        mDataBinding.banner.addBannerLifecycleObserver(this).setAdapter(new CopyBannerAdapter(list)).setIndicator(new CircleIndicator(mContext));
        mDataBinding.banner.setOnBannerListener((data, position) -> {
            // PaintActivity reads this static field, so it must be set before the start; position
            // 1, for example, passes R.drawable.b001.
            PaintActivity.paintIcon = list.get(position).getCopyIcon();
            startActivity(PaintActivity.class);
        });
        mDataBinding.ivHomeCopy.setOnClickListener(this);
        mDataBinding.ivHomeGallery.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Other ids match no case and do nothing.
        switch (v.getId()) {
            case R.id.ivHomeCopy:
                startActivity(CopyActivity.class);
                break;
            case R.id.ivHomeGallery:
                startActivity(GalleryActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
