/*
 * Builds a screen with three resource sections fetched through StkResApi in batches of 4: a banner
 * carousel, an article grid and a video grid. initView sets both page counters to 1 and wires
 * adapters and click handlers, and initData then sends all three requests. The "change" buttons
 * advance a page counter and refetch, and each callback falls back to page 1 when the next page is
 * unusable. The "more" buttons pass a type and the section's endpoint to MoreActivity through its
 * static fields. Item and banner taps open the item's URL in BaseWebviewActivity, and banner
 * playback follows onStart, onStop and onDestroyView.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.adapter.ArticleAdapter;
import app.adapter.ArticleListAdapter;
import app.adapter.ResBannerAdapter;

import databinding.FragmentArticleBinding;

import flc.ast.activity.MoreActivity;

import java.util.List;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import wczh.jhxd.cysdm.R;

public class ArticleFragment extends BaseNoModelFragment<FragmentArticleBinding> {
    /**
     * Created in initView and read both by the article callback and by onItemClickCallback to look
     * up the tapped item.
     */
    private ArticleAdapter mArticleAdapter;
    /**
     * Holds the video grid's items. Its type, ArticleListAdapter, is what onItemClickCallback uses
     * to tell a video tap from an article tap.
     */
    private ArticleListAdapter mVideoAdapter;
    /**
     * 1-based page of the article tag. initView sets it to 1, ivArticleChange increments it, and
     * getArticleData resets it to 1 on wraparound.
     */
    private int articlePage;
    /**
     * 1-based page of the video tag, kept the same way as articlePage but reset by getVideoData.
     */
    private int videoPage;

    /**
     * Requests one batch of 4 from the article tag at articlePage. Page 1 or a full batch of 4
     * replaces the grid; a later short or empty page resets articlePage to 1 and requests again,
     * so "change" cycles back to the start.
     */
    private void getArticleData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/G7wshqXKu5C", StkResApi.createParamMap(articlePage, 4), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    // Example with 10 articles: pages 1 and 2 return 4 each and are shown, page 3
                    // returns 2, so articlePage becomes 1 and page 1 is fetched and shown again.
                    if (articlePage == 1 || list != null && list.size() >= 4) {
                        mArticleAdapter.setNewInstance(list);
                    } else {
                        // Wrap around to the first page when the list runs out
                        articlePage = 1;
                        // Retries from page 1 within the same callback rather than leaving the
                        // grid with a partial batch. Page 1 itself is shown however short.
                        getArticleData();
                    }
                } else {
                    // On failure the grid keeps its current items and articlePage keeps its
                    // incremented value.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Always asks for page 1 with a batch of 4, so the banner never pages. A successful list goes
     * straight to setBannerControl, and a failure only shows the server message.
     */
    private void getBannerData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/d0B2EeRM7LZ", StkResApi.createParamMap(1, 4), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    setBannerControl(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Requests a batch of 4 from the video tag at videoPage. Example with 10 videos: pages 1 and 2
     * show 4 each, page 3 shows 2, and page 4 comes back empty, so videoPage resets to 1 and page
     * 1 is fetched.
     */
    private void getVideoData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/LHnElxsxylq", StkResApi.createParamMap(videoPage, 4), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    // Unlike articles, any non-empty video page is accepted, so the last page may
                    // show fewer than 4 items. Only an empty page after page 1 wraps back to it.
                    if (videoPage == 1 || list != null && list.size() != 0) {
                        mVideoAdapter.setNewInstance(list);
                    } else {
                        videoPage = 1;
                        getVideoData();
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Attaches the list to the banner and builds a row of ImageView dots in llIndicator, one per
     * item, which onPageSelected keeps in step. The click listener captures the same list, so a
     * tapped position indexes the data that fed the adapter.
     */
    private void setBannerControl(List<StkResBean> list) {
        mDataBinding.banner.addBannerLifecycleObserver(this).setAdapter(new ResBannerAdapter(list));
        CircleIndicator indicator = new CircleIndicator(mContext);
        mDataBinding.banner.setIndicator(indicator, false);
        mDataBinding.banner.setLoopTime(3000);
        mDataBinding.banner.setOrientation(Banner.HORIZONTAL);
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BaseWebviewActivity.open(mContext, list.get(position).getUrl(), list.get(position).getName());
            }
        });
        // Clears dots left by an earlier call so they do not pile up beside the new ones.
        mDataBinding.llIndicator.removeAllViews();
        ImageView[] indicators = new ImageView[list.size()];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(mContext);
            // Only the first dot starts focused, matching the banner's starting page.
            if (0 == i) {
                indicators[i].setImageResource(R.drawable.page_focuese);
            } else {
                indicators[i].setImageResource(R.drawable.page_unfocused);
            }
            indicators[i].setPadding(8, 8, 8, 8);
            mDataBinding.llIndicator.addView(indicators[i]);
        }
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot so that exactly the one at the selected position shows the
                // focused drawable.
                for (int i = 0; i < indicators.length; i++) {
                    if (i == position) {
                        indicators[i].setImageResource(R.drawable.page_focuese);
                    } else {
                        indicators[i].setImageResource(R.drawable.page_unfocused);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        getBannerData();
        getArticleData();
        getVideoData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Both counters are set here so that the requests started from initData read page 1.
        articlePage = 1;
        videoPage = 1;

        mDataBinding.ivArticleMore.setOnClickListener(this);
        mDataBinding.ivArticleChange.setOnClickListener(this);
        mDataBinding.ivVideoMore.setOnClickListener(this);
        mDataBinding.ivVideoChange.setOnClickListener(this);

        mDataBinding.rvArticle.setLayoutManager(new GridLayoutManager(mContext, 2));
        mArticleAdapter = new ArticleAdapter();
        mDataBinding.rvArticle.setAdapter(mArticleAdapter);
        // Both adapters report to this fragment, and onItemClickCallback tells them apart by the
        // adapter's type.
        mArticleAdapter.setOnItemClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mVideoAdapter = new ArticleListAdapter();
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivArticleChange:
                articlePage++;
                getArticleData();
                break;
            case R.id.ivArticleMore:
                // MoreActivity reads these static fields after it starts, so they are assigned
                // before startActivity. Type 5 goes with the article endpoint and type 6 with the
                // video endpoint.
                MoreActivity.moreType = 5;
                MoreActivity.moreUrl = "http://api.example/api/tag/getTagResourceList/G7wshqXKu5C";
                startActivity(MoreActivity.class);
                break;
            case R.id.ivVideoChange:
                videoPage++;
                getVideoData();
                break;
            case R.id.ivVideoMore:
                MoreActivity.moreType = 6;
                MoreActivity.moreUrl = "http://api.example/api/tag/getTagResourceList/LHnElxsxylq";
                startActivity(MoreActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner along with the view. onStart and onStop only start and stop its
        // autoplay.
        mDataBinding.banner.destroy();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ArticleAdapter) {
            StkResBean item = mArticleAdapter.getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        } else if (adapter instanceof ArticleListAdapter) {
            StkResBean item = mVideoAdapter.getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mDataBinding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.banner.stop();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_article;
    }
}
