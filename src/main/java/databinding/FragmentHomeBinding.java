/*
 * Binds the home tab's Banner and its copy and gallery buttons, plain Views, each looked up once
 * under the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import wczh.jhxd.cysdm.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final Banner banner;
    public final View ivHomeCopy;
    public final View ivHomeGallery;

    public FragmentHomeBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
        ivHomeCopy = root.findViewById(R.id.ivHomeCopy);
        ivHomeGallery = root.findViewById(R.id.ivHomeGallery);
    }
}
