package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the maker's SDK spacer provider: a blank row of the given height in dp, for a view
 * type no data item has.
 */
public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    public static final int TYPE_EMPTY = -1;
    private final int heightDp;

    public StkEmptyProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return TYPE_EMPTY;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Space space = new Space(parent.getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * parent.getResources().getDisplayMetrics().density)));
        return new BaseViewHolder(space);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
