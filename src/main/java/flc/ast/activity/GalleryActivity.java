/*
 * Lists the pictures stored under the app's appGallery folder in a two-column grid and lets the
 * user open one or delete several. flag and the adapter's selectMode change together: 1 means a
 * tap opens SeePicActivity, 2 means a tap toggles that item's selection. The manage button
 * switches to mode 2 and swaps itself for the delete button; deleting removes the selected files
 * and rows and switches back to mode 1.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import app.adapter.GalleryAdapter;

import databinding.GalleryBinding;

import flc.ast.BaseAc;
import flc.ast.bean.GalleryBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import wczh.jhxd.cysdm.R;

public class GalleryActivity extends BaseAc<GalleryBinding> {

    private GalleryAdapter mGalleryAdapter;
    private List<GalleryBean> mGalleryBeanList;
    /**
     * 1 means a tap opens the picture, 2 means a tap toggles selection; kept equal to
     * mGalleryAdapter.selectMode.
     */
    private int flag;

    @Override
    public int onCreate() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mGalleryBeanList = new ArrayList<>();
        flag = 1;
        mDataBinding.ivGalleryBack.setOnClickListener(this);
        mDataBinding.ivGalleryManger.setOnClickListener(this);
        mDataBinding.ivGalleryDelete.setOnClickListener(this);
        mDataBinding.rvGallery.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGalleryAdapter = new GalleryAdapter();
        mDataBinding.rvGallery.setAdapter(mGalleryAdapter);
        mGalleryAdapter.selectMode = flag;
        mGalleryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Reads the folder once; when it yields no files the adapter keeps its empty data, which
        // later makes the manage button show no_gallery_tips.
        ArrayList<File> pictureList = (ArrayList<File>) FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/appGallery"));
        if (pictureList.size() != 0) {
            for (File file : pictureList) {
                mGalleryBeanList.add(new GalleryBean(file.getPath()));
            }
            mGalleryAdapter.setList(mGalleryBeanList);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivGalleryBack) {
            finish();
        } else if (id == R.id.ivGalleryManger) {
            // Selection mode is entered only when at least one picture is listed.
            if (mGalleryAdapter.getData().size() == 0) {
                ToastUtils.showShort(R.string.no_gallery_tips);
                return;
            }
            flag = 2;
            mGalleryAdapter.selectMode = 2;
            mGalleryAdapter.notifyDataSetChanged();
            mDataBinding.ivGalleryManger.setVisibility(View.GONE);
            mDataBinding.ivGalleryDelete.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivGalleryDelete) {
            boolean isSelected = false;
            for (GalleryBean bean : mGalleryAdapter.getData()) {
                if (bean.isSelected()) {
                    isSelected = true;
                    break;
                }
            }

            // With nothing selected the screen stays in selection mode and only the tip is shown.
            if (!isSelected) {
                ToastUtils.showShort(R.string.delete_tips);
                return;
            }

            // removeAt shifts later rows left, so i-- rechecks the same index: with rows 1 and 2
            // selected, row 1 is removed, the old row 2 moves to index 1, and the next pass
            // removes it too.
            for (int i = 0; i < mGalleryAdapter.getData().size(); i++) {
                if (mGalleryAdapter.getData().get(i).isSelected()) {
                    FileUtils.delete(mGalleryAdapter.getData().get(i).getGalleryPath());
                    mGalleryAdapter.removeAt(i);
                    i--;
                }
            }

            ToastUtils.showShort(R.string.delete_success);
            // After deleting, the screen returns to view mode and every row is redrawn for mode 1.
            flag = 1;
            mGalleryAdapter.selectMode = 1;
            mGalleryAdapter.notifyDataSetChanged();
            mDataBinding.ivGalleryManger.setVisibility(View.VISIBLE);
            mDataBinding.ivGalleryDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        GalleryBean item = mGalleryAdapter.getItem(position);
        // In view mode the path goes to SeePicActivity through its static seePicPath before it
        // starts; otherwise only this row's selected state flips and that row is redrawn.
        if (flag == 1) {
            SeePicActivity.seePicPath = item.getGalleryPath();
            startActivity(SeePicActivity.class);
        } else {
            item.setSelected(!item.isSelected());
            mGalleryAdapter.notifyItemChanged(position);
        }
    }
}
