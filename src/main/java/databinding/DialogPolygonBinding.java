/*
 * Holds the polygon dialog's only view, its RecyclerView, found by id under the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wczh.jhxd.cysdm.R;

public class DialogPolygonBinding extends ViewDataBinding {
    public final RecyclerView rvPolygon;

    public DialogPolygonBinding(View root) {
        super(root);
        rvPolygon = root.findViewById(R.id.rvPolygon);
    }
}
