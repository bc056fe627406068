/*
 * initView links the ViewPager and the MagicIndicator both ways. TITLES and the fragment array
 * line up by index, a tab click moves the pager, and a page change listener built on the indicator
 * covers the other direction. onCreate only supplies the layout id, and initData does nothing.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import databinding.ActivityHomeBinding;

import flc.ast.BaseAc;
import flc.ast.fragment.ArticleFragment;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.HomeFragment;

import navigator.TabNavigator;

import tab.MagicIndicatorPageListener;

import title.TitleView;

import wczh.jhxd.cysdm.R;

/**
 * The launcher: the home, cartoon and articles tabs in a pager, with a tab bar joined to it.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Indices match the fragments array in initView (0 home, 1 cartoon, 2 article). Both adapters
     * take getCount from separate arrays, so the two must stay the same length for tabs to line up
     * with pages.
     */
    private static final int[] TITLES = {R.string.tab_home, R.string.tab_cartoon, R.string.tab_article};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        Fragment[] fragments = {new HomeFragment(), new CartoonFragment(), new ArticleFragment()};
        // A limit of 3 keeps up to three pages on each side alive, so with three pages every
        // fragment stays created while switching tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(fragments.length);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and caps the others
        // at STARTED, so code in onResume runs when a tab is shown.
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        TabNavigator navigator = new TabNavigator(mContext);
        navigator.adjustMode = true;
        navigator.setAdapter(new TabNavigator.Adapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public TitleView getTitleView(Context context, int index) {
                TitleView title = new TitleView(context, Color.GRAY, Color.BLACK);
                title.setText(TITLES[index]);
                title.setTextSize(18);
                // index is captured per tab, so tapping tab 2 sets the pager to page 2, the
                // ArticleFragment.
                title.setOnClickListener(v -> mDataBinding.viewPager.setCurrentItem(index));
                return title;
            }
        });
        mDataBinding.magicIndicator.setNavigator(navigator);
        // Registers the pager-to-indicator half of the link; the click listener in getTitleView is
        // the other half.
        mDataBinding.viewPager.addOnPageChangeListener(new MagicIndicatorPageListener(mDataBinding.magicIndicator));
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    public void initData() {
    }
}
