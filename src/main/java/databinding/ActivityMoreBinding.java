/*
 * Keeps the list screen's views found under the given root: a container frame, the ivMoreTitle
 * TextView, a RecyclerView and a SmartRefreshLayout. Lookups happen once in the constructor, so
 * views added to the root later never reach these fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wczh.jhxd.cysdm.R;

public class ActivityMoreBinding extends ViewDataBinding {
    public final FrameLayout eventContainer;
    public final TextView ivMoreTitle;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityMoreBinding(View root) {
        super(root);
        eventContainer = root.findViewById(R.id.eventContainer);
        ivMoreTitle = root.findViewById(R.id.ivMoreTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
