/*
 * Tests the third home tab and the MoreActivity list against a local ResServer, which is started
 * before each test and stopped after it; one test swaps in a MockWebServer. The tab fills a banner
 * with a dot indicator and two four-item grids. Each change button pages forward through the
 * results and comes back to the first page after the last. Taps open BaseWebviewActivity, or
 * MoreActivity with a static type. The more screen loads ten items, appends the next page, resets
 * on refresh, and on a failed request keeps its items and shows a toast.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resserver.ResServer;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import testutil.Wait;
import wczh.jhxd.cysdm.R;

@RunWith(RobolectricTestRunner.class)
public class ArticleTabTest {
    private ResServer server;

    @Before
    public void setUp() throws Exception {
        server = ResServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String first(RecyclerView list) {
        // Returns the name of the first item in a BaseQuickAdapter list; the tests use it to
        // notice when a new page has landed.
        return ((StkResBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getName();
    }

    private static void click(View view, IntSupplier pending) {
        int before = pending.getAsInt();
        view.performClick();
        Wait.until(() -> pending.getAsInt() != before);
    }

    @Test
    public void tabShowsBannerAndGridsAndChangeWrapsAround() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        RecyclerView articles = home.findViewById(R.id.rvArticle);
        RecyclerView videos = home.findViewById(R.id.rvVideo);
        android.widget.LinearLayout dots = home.findViewById(R.id.llIndicator);
        // Data arrives over the network asynchronously, so the test waits until both grids show
        // four items and the banner has four dots.
        Wait.until(() -> articles.getAdapter().getItemCount() == 4 && videos.getAdapter().getItemCount() == 4 && dots.getChildCount() == 4);
        assertEquals(R.drawable.page_focuese, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        com.youth.banner.Banner<?, ?> banner = home.findViewById(R.id.banner);
        // Setting banner item 3 moves the focused dot to index 2 and leaves dot 0 unfocused.
        banner.setCurrentItem(3, false);
        Wait.until(() -> shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId() == R.drawable.page_focuese);
        assertEquals(R.drawable.page_unfocused, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals("龙猫的画法", first(articles));

        // 14 articles: pages 2 and 3 are full, page 4 has 2, so "change" wraps back to page 1.
        View change = home.findViewById(R.id.ivArticleChange);
        for (String expected : new String[]{"蜡笔小新的画法", "宫崎骏的画法", "龙猫的画法"}) {
            // Each click waits for the first name to change before checking it, since the page
            // loads asynchronously.
            String before = first(articles);
            change.performClick();
            Wait.until(() -> !first(articles).equals(before));
            assertEquals(expected, first(articles));
        }
        // 13 videos: page 4 shows the last one alone; page 5 is empty and wraps.
        View videoChange = home.findViewById(R.id.ivVideoChange);
        // With 13 videos at four per page, pages two to four hold 4, 4 and 1 items, so three
        // clicks leave one item on screen.
        for (int i = 0; i < 3; i++) {
            String before = first(videos);
            videoChange.performClick();
            Wait.until(() -> !first(videos).equals(before));
        }
        assertEquals(1, videos.getAdapter().getItemCount());
        videoChange.performClick();
        Wait.until(() -> videos.getAdapter().getItemCount() == 4);
        assertEquals("龙猫绘画视频", first(videos));

        // The grid is laid out so a holder exists for position 1, whose tap opens a web page
        // titled with that item's name.
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        articles.layout(0, 0, 1080, 3000);
        articles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("海贼的画法", web.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        // Only the end of the URL is checked, so the server's base address does not matter.
        assertTrue(web.getStringExtra(BaseWebviewActivity.EXTRA_URL).endsWith("/page/G7wshqXKu5C/1"));

        home.findViewById(R.id.ivVideoMore).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The video more button opens MoreActivity with the static moreType set to 6.
        assertEquals(6, MoreActivity.moreType);
    }

    @Test
    public void shortFirstPagesShowWithoutAskingAgain() throws Exception {
        // Requests are counted per tag, taken from the path's fourth segment, so the test can
        // prove each list was fetched only once.
        Map<String, AtomicInteger> asked = new ConcurrentHashMap<>();
        MockWebServer mock = new MockWebServer();
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String tag = request.getRequestUrl().pathSegments().get(3);
                asked.computeIfAbsent(tag, k -> new AtomicInteger()).incrementAndGet();
                // Two articles, no videos, four of anything else.
                int count = tag.equals("G7wshqXKu5C") ? 2 : tag.equals("LHnElxsxylq") ? 0 : 4;
                StringBuilder data = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    data.append(i == 0 ? "" : ",").append("{\"name\":\"").append(tag).append(i).append("\"}");
                }
                // Each reply carries code 200 and a data array of count objects, each named with
                // the tag followed by its index.
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":[" + data + "]}");
            }
        });
        mock.start();
        // The system property points the API at the mock server and is set before the activity
        // starts.
        System.setProperty(StkResApi.BASE_URL_PROPERTY, mock.url("/").toString());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        RecyclerView articles = home.findViewById(R.id.rvArticle);
        // The test waits for the two articles and for the request that returns an empty list.
        Wait.until(() -> articles.getAdapter().getItemCount() == 2 && asked.containsKey("LHnElxsxylq"));
        // The pause and the final wait give any repeat request time to arrive, so a short or empty
        // first page is shown to trigger no second fetch.
        android.os.SystemClock.sleep(500);
        Wait.until(() -> true);
        assertEquals(1, asked.get("G7wshqXKu5C").get());
        assertEquals(1, asked.get("LHnElxsxylq").get());
        mock.shutdown();
    }

    @Test
    public void moreRefreshesLoadsMoreAndShowsFailures() {
        // moreType and moreUrl are static and must be set before the activity is built.
        MoreActivity.moreType = 5;
        MoreActivity.moreUrl = "http://api.example/api/tag/getTagResourceList/G7wshqXKu5C";
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().visible().get();
        RecyclerView list = more.mDataBinding.recyclerView;
        // The first load shows 10 items at page 1; waiting for the None state ensures the refresh
        // has ended before load-more is triggered.
        Wait.until(() -> list.getAdapter().getItemCount() == 10 && more.mDataBinding.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, more.page);
        more.mDataBinding.refreshLayout.autoLoadMore();
        // Load-more appends the remaining 4 of the server's 14 items and moves page to 2.
        Wait.until(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(2, more.page);
        Wait.until(() -> more.mDataBinding.refreshLayout.getState() == RefreshState.None);
        more.mDataBinding.refreshLayout.autoRefresh();
        // Refresh drops back to the first ten items.
        Wait.until(() -> list.getAdapter().getItemCount() == 10);

        server.stop();
        // With the server stopped and the API pointed at port 9 on localhost, the next request
        // fails.
        System.setProperty(StkResApi.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        more.mDataBinding.refreshLayout.autoLoadMore();
        Wait.until(() -> Wait.latestToast() != null && more.mDataBinding.refreshLayout.getState() == RefreshState.None);
        // The failed load keeps the ten items already shown and reports itself through a non-empty
        // toast.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Wait.latestToast().length() > 0);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertEquals("龙猫的画法", web.getStringExtra(BaseWebviewActivity.EXTRA_TITLE));
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra(BaseWebviewActivity.EXTRA_URL), shadowOf(page.webView).getLastLoadedUrl());
        // Tapping the title view finishes the more screen.
        more.mDataBinding.ivMoreTitle.performClick();
        assertTrue(more.isFinishing());
        assertFalse(list.getAdapter().getItemCount() == 0);
    }
}
