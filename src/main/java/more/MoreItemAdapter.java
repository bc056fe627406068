/*
 * Binds MoreItem entries to list rows: an optional left icon, a name and an optional right icon,
 * each set only if the row layout contains that view. For a SwitchItem it also passes the right
 * icon view to the item through setViewSwitch.
 */
package more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.entity.MoreItem;
import com.stark.more.entity.SwitchItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import wczh.jhxd.cysdm.R;

public class MoreItemAdapter extends BaseQuickAdapter {
    public MoreItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item in this adapter's data must be a MoreItem, or this cast fails.
        MoreItem item = (MoreItem) o;

        ImageView iv_img = baseViewHolder.findView(R.id.iv_img);
        if (iv_img != null) {
            // An image id of zero or below hides the view with GONE so it takes no space.
            // Visibility is set in both branches because row views are reused.
            if (item.getImgId() <= 0) {
                iv_img.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
                iv_img.setImageResource(item.getImgId());
            }
        }

        TextView tv_name = baseViewHolder.findView(R.id.tv_name);
        if (tv_name != null) {
            tv_name.setText(item.getName());
        }

        ImageView iv_right = baseViewHolder.findView(R.id.iv_right);
        if (iv_right != null) {
            if (item.getRightImgId() <= 0) {
                iv_right.setVisibility(View.GONE);
            } else {
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setImageResource(item.getRightImgId());
            }
        }

        if (item instanceof SwitchItem) {
            SwitchItem si = (SwitchItem) item;
            // Runs after the right icon was set from getRightImgId. iv_right is null here when the
            // layout has no such view.
            si.setViewSwitch(iv_right);
        }
    }
}
