/*
 * Shows a paged list of resources for one tag, as articles when moreType is 5 or as videos when it
 * is 6, both read from static fields the caller sets before starting the screen. A pull to refresh
 * sets page to 1 and a load more raises it by one; either way getMoreData requests that page of 10
 * items. Its callback uses the page number to choose between replacing and appending the list, and
 * to close the matching refresh or load-more state. Tapping an item opens its URL in
 * BaseWebviewActivity with its name as the title, and tapping the title view closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.MoreArticleAdapter;
import app.adapter.MoreVideoAdapter;

import databinding.ActivityMoreBinding;

import flc.ast.BaseAc;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

import wczh.jhxd.cysdm.R;

import callback.ResultCallback;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Read as a page tag by getMoreData; it must be set before this activity starts.
     */
    public static String moreUrl;
    /**
     * Chooses the list type: 5 builds the article adapter and 6 the video adapter; any other value
     * builds neither, and getMoreData then fills no list.
     */
    public static int moreType;

    /**
     * Only the adapter that matches moreType is created; the other one stays null.
     */
    private MoreArticleAdapter mArticleAdapter;
    private MoreVideoAdapter mVideoAdapter;
    /**
     * Starts at 0 by Java default. getMoreData treats 1 as the first page and any other
     * value as a further page.
     */
    public int page;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        // Start a refresh right away
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // One listener serves both refresh and load more
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the callback replace the list and call finishRefresh.
                page = 1;
                getMoreData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a refresh to page 1, the first load more asks for page 2, and its results
                // are appended to the list.
                page++;
                getMoreData();
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mDataBinding.ivMoreTitle.setOnClickListener(this);
        // Sets the title text and the adapter for the chosen list type; the same
        // LinearLayoutManager layout is used for both.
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
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's class decides which field's item is read, and that item's URL and name are
        // passed to the web view screen.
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
        // The title view acts as a back button.
        if (v.getId() == R.id.ivMoreTitle) {
            finish();
        }
    }

    public final void getMoreData() {
        // Asks for page `page` of the resources under the moreUrl tag, with 10 items per page.
        StkResApi.getTagResourceList(this, moreUrl,
            StkResApi.createParamMap(page, 10), new ResultCallback<List<StkResBean>>() {
                @Override
                public void onResult(boolean success, String msg, List<StkResBean> data) {
                    if (success) {
                        // Page 1 replaces the list and ends the refresh; any other page appends
                        // and ends the load more.
                        if (page == 1) {
                            if (moreType == 5) {
                                mArticleAdapter.setList(data);
                            } else if (moreType == 6) {
                                mVideoAdapter.setList(data);
                            }
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            if (moreType == 5) {
                                mArticleAdapter.addData(data);
                            } else if (moreType == 6) {
                                mVideoAdapter.addData(data);
                            }
                            mDataBinding.refreshLayout.finishLoadMore();
                        }
                    } else {
                        // On failure the message is shown, and the same page test still ends the
                        // refresh or load-more indicator.
                        ToastUtils.showShort(msg);
                        if (page == 1) {
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
    }
}
