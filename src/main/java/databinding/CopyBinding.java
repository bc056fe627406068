/*
 * Binds the copy screen: a RecyclerView, the three TextViews tvCopyEasy, tvCopyMiddle and
 * tvCopyDifficult, a back button and a container frame. The three tabs are typed TextView, so
 * their text methods need no cast. Each view is found once under the root when the binding is
 * built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class CopyBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    public final View ivCopyBack;
    public final RecyclerView rvCopy;
    public final TextView tvCopyDifficult;
    public final TextView tvCopyEasy;
    public final TextView tvCopyMiddle;

    public CopyBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivCopyBack = root.findViewById(R.id.ivCopyBack);
        rvCopy = root.findViewById(R.id.rvCopy);
        tvCopyDifficult = root.findViewById(R.id.tvCopyDifficult);
        tvCopyEasy = root.findViewById(R.id.tvCopyEasy);
        tvCopyMiddle = root.findViewById(R.id.tvCopyMiddle);
    }
}
