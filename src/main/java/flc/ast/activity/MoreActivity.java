package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.MoreArticleAdapter;
import app.adapter.MoreVideoAdapter;

import databinding.ActivityMoreBinding;

import flc.ast.BaseAc;

import java.util.List;

import r3.g_2;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

import wczh.jhxd.cysdm.R;

import callback.ResultCallback;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Read as a page tag by getPianoScoreData; it must be set before this activity starts.
     */
    public static String moreUrl;
    /**
     * Only 5 (articles) and 6 (videos) set up an adapter; any other value leaves the list without
     * one.
     */
    public static int moreType;

    private MoreArticleAdapter mArticleAdapter;
    private MoreVideoAdapter mVideoAdapter;
    /**
     * Starts at 0 by Java default. getPianoScoreData treats 1 as the first page and any other
     * value as a further page.
     */
    public int page;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        // Start a refresh right away once the layout is able to refresh
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // A delay of 0 runs the refresh task at once; otherwise it is posted 400 ms later.
        int delay = refreshLayout.J0 ? 0 : 400;
        int duration = refreshLayout.f;
        int headerHeight = refreshLayout.o0;
        // The divisor is guarded so a zero header height gives 0 instead of dividing by zero. With
        // u0 = 2.5 and o0 = 100: (1.25 + 0.5) * 100 / 100 = 1.75.
        float dragRate = (refreshLayout.u0 / 2.0F + 0.5F) * headerHeight * 1.0F / (headerHeight == 0 ? 1 : headerHeight);
        // Nothing is scheduled unless E0 is None and m(A) holds.
        if (refreshLayout.E0 == y9.b_2.None && refreshLayout.m(refreshLayout.A)) {
            w9.b_2 refreshTask = new w9.b_2(refreshLayout, dragRate, duration, false);
            refreshLayout.setViceState(y9.b_2.Refreshing);
            if (delay > 0) {
                refreshLayout.C0.postDelayed(refreshTask, delay);
            } else {
                refreshTask.run();
            }
        }
        mDataBinding.refreshLayout.t(new aa.b_2(mContext));
        mDataBinding.refreshLayout.s(new z9.b_2(mContext));
        // One listener serves both refresh and load more
        da.b_2 listener = new da.b_2() {};
        refreshLayout.h0 = listener;
        refreshLayout.i0 = listener;
        // Once B is true it stays true; otherwise it becomes true only when U is false.
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mDataBinding.ivMoreTitle.setOnClickListener(this);
        if (moreType == 5) {
            mDataBinding.ivMoreTitle.setText(R.string.cartoon_article_title);
            mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mArticleAdapter = new MoreArticleAdapter();
            mDataBinding.recyclerView.setAdapter(mArticleAdapter);
            mArticleAdapter.setOnItemClickListener(this);
        } else if (moreType == 6) {
            mDataBinding.ivMoreTitle.setText(R.string.cartoon_video_title);
            mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mVideoAdapter = new MoreVideoAdapter();
            mDataBinding.recyclerView.setAdapter(mVideoAdapter);
            mVideoAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClickCallback(g_2<?, ?> adapter, View view, int position) {
        // The adapter type picks the list, but the item is read from the field, so each field must
        // hold the adapter that raised the click.
        if (adapter instanceof MoreArticleAdapter) {
            StkResBean item = mArticleAdapter.getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        } else if (adapter instanceof MoreVideoAdapter) {
            StkResBean item = mVideoAdapter.getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMoreTitle) {
            finish();
        }
    }

    public final void getPianoScoreData() {
        // Requests pages of 10 items for the current tag.
        StkResApi.getTagResourceList(this, moreUrl,
            StkResApi.createParamMap(page, 10), new ResultCallback<List<StkResBean>>() {
                @Override
                public void onResult(boolean success, String msg, List<StkResBean> data) {
                    if (success) {
                        // Page 1 replaces the list and any later page appends, so page must be 1
                        // on a fresh load.
                        if (page == 1) {
                            if (moreType == 5) {
                                mArticleAdapter.setList(data);
                            } else if (moreType == 6) {
                                mVideoAdapter.setList(data);
                            }
                            mDataBinding.refreshLayout.j();
                        } else {
                            if (moreType == 5) {
                                mArticleAdapter.addData(data);
                            } else if (moreType == 6) {
                                mVideoAdapter.addData(data);
                            }
                            mDataBinding.refreshLayout.h();
                        }
                    } else {
                        // On failure the message is shown, and the same page-dependent call as on
                        // success still runs.
                        ToastUtils.c(msg);
                        if (page == 1) {
                            mDataBinding.refreshLayout.j();
                        } else {
                            mDataBinding.refreshLayout.h();
                        }
                    }
                }
            });
    }
}
