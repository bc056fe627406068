/*
 * Binds the picker screen: back and confirm buttons and two RecyclerViews. One holds all loaded
 * pictures and the other the chosen ones, and SelectPicActivity shows the second only for
 * collages.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class ActivitySelectPicBinding extends ViewDataBinding {
    public final View ivSelectPicBack;
    public final View tvSelectPicConfirm;
    public final RecyclerView rvSelectPic;
    public final RecyclerView rvResultPic;

    public ActivitySelectPicBinding(View root) {
        super(root);
        ivSelectPicBack = root.findViewById(R.id.ivSelectPicBack);
        tvSelectPicConfirm = root.findViewById(R.id.tvSelectPicConfirm);
        rvSelectPic = root.findViewById(R.id.rvSelectPic);
        rvResultPic = root.findViewById(R.id.rvResultPic);
    }
}
