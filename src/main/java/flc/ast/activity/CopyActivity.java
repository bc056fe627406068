/*
 * Shows a two-column grid of drawings grouped into three levels, switched by three tab labels, and
 * opens PaintActivity on the chosen drawing. initData simulates a tap on the first tab, so the
 * grid opens on that level. Each tab tap goes through onClick: initControl clears the selected
 * state and background of all three tabs, and the tapped tab is highlighted. Then the shared list
 * and the adapter's data are emptied, and the level's loader refills the list and passes it to the
 * adapter. The chosen drawing reaches PaintActivity through its static paintIcon field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.CopyAdapter;

import databinding.CopyBinding;

import flc.ast.BaseAc;
import flc.ast.bean.CopyBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import wczh.jhxd.cysdm.R;

public class CopyActivity extends BaseAc<CopyBinding> {

    /**
     * Holds only the level shown now; each tab tap empties it before the loader appends that
     * level's entries.
     */
    private List<CopyBean> mCopyBeanList;
    private CopyAdapter mHomeAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_copy;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mCopyBeanList = new ArrayList<>();
        mDataBinding.ivCopyBack.setOnClickListener(this);
        mDataBinding.tvCopyEasy.setOnClickListener(this);
        mDataBinding.tvCopyMiddle.setOnClickListener(this);
        mDataBinding.tvCopyDifficult.setOnClickListener(this);
        mDataBinding.rvCopy.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeAdapter = new CopyAdapter();
        mDataBinding.rvCopy.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // performClick runs the tab listener registered in initView, so initView must have run
        // first; the easy level is then loaded exactly as a user tap would load it.
        mDataBinding.tvCopyEasy.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCopyBack) {
            finish();
        } else if (id == R.id.tvCopyEasy) {
            initControl();
            mDataBinding.tvCopyEasy.setSelected(true);
            mDataBinding.tvCopyEasy.setBackgroundResource(R.drawable.axuanz2);
            // The size check skips clearing on the first load, when the list is still empty;
            // afterwards both the list and the adapter's data are emptied so the previous level's
            // entries do not stay beside the new ones.
            if (mCopyBeanList != null && mCopyBeanList.size() != 0) {
                mCopyBeanList.clear();
                mHomeAdapter.getData().clear();
            }
            getEasyData();
        } else if (id == R.id.tvCopyMiddle) {
            initControl();
            mDataBinding.tvCopyMiddle.setSelected(true);
            mDataBinding.tvCopyMiddle.setBackgroundResource(R.drawable.axuanz2);
            // Same reset as for the easy tab, so switching levels replaces the grid rather than
            // extending it.
            if (mCopyBeanList != null && mCopyBeanList.size() != 0) {
                mCopyBeanList.clear();
                mHomeAdapter.getData().clear();
            }
            getMiddleData();
        } else if (id == R.id.tvCopyDifficult) {
            initControl();
            mDataBinding.tvCopyDifficult.setSelected(true);
            mDataBinding.tvCopyDifficult.setBackgroundResource(R.drawable.axuanz2);
            // Same reset again before the difficult level is appended.
            if (mCopyBeanList != null && mCopyBeanList.size() != 0) {
                mCopyBeanList.clear();
                mHomeAdapter.getData().clear();
            }
            getDifficultData();
        }
    }


    /**
     * Resets all three tabs to unselected with no background, so after a tap only the tapped tab
     * carries axuanz2 and the selected state.
     */
    private void initControl() {
        mDataBinding.tvCopyEasy.setSelected(false);
        mDataBinding.tvCopyEasy.setBackground(null);
        mDataBinding.tvCopyMiddle.setSelected(false);
        mDataBinding.tvCopyMiddle.setBackground(null);
        mDataBinding.tvCopyDifficult.setSelected(false);
        mDataBinding.tvCopyDifficult.setBackground(null);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // The tapped row's icon is passed through the static PaintActivity.paintIcon, set before
        // the new activity is started.
        PaintActivity.paintIcon = mHomeAdapter.getItem(position).getCopyIcon();
        startActivity(PaintActivity.class);
    }

    /**
     * Appends 15 entries, each with second value 2, and hands the list to the adapter; it relies
     * on the caller having emptied the list first.
     */
    private void getEasyData() {
        mCopyBeanList.add(new CopyBean(R.drawable.a001, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a002, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a003, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a004, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a005, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a006, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a007, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a008, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a009, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a010, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a011, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a012, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a013, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a014, 2));
        mCopyBeanList.add(new CopyBean(R.drawable.a015, 2));
        mHomeAdapter.setList(mCopyBeanList);
    }

    /**
     * Appends 18 entries with second value 3; like the other loaders it adds to the current list
     * rather than replacing it.
     */
    private void getMiddleData() {
        mCopyBeanList.add(new CopyBean(R.drawable.b001, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b002, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b003, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b004, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b005, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b006, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b007, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b008, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b009, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b010, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b011, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b012, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b013, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b014, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b015, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b016, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b017, 3));
        mCopyBeanList.add(new CopyBean(R.drawable.b018, 3));
        mHomeAdapter.setList(mCopyBeanList);
    }

    /**
     * Appends 18 entries with second value 4, then refreshes the adapter through setList.
     */
    private void getDifficultData() {
        mCopyBeanList.add(new CopyBean(R.drawable.d001, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d002, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d003, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d004, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d005, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d006, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d007, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d008, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d009, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d010, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d011, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d012, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d013, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d014, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d015, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d016, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d017, 4));
        mCopyBeanList.add(new CopyBean(R.drawable.d018, 4));
        mHomeAdapter.setList(mCopyBeanList);
    }
}
