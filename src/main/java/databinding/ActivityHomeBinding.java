/*
 * Binds the home screen's pager and tab indicator; HomeActivity fills the pager with fragments and
 * gives the indicator a navigator.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import wczh.jhxd.cysdm.R;

public class ActivityHomeBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final MagicIndicator magicIndicator;

    public ActivityHomeBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.viewPager);
        magicIndicator = root.findViewById(R.id.magicIndicator);
    }
}
