/*
 * Previews PuzzleLayout choices. Each row sets up a SquarePuzzleView as a non-touchable drawing of
 * the layout with inner and outer lines. It shows a selector icon on the row whose position equals
 * selectedPosition. A StkEmptyProvider built with 50 is registered alongside the style provider,
 * which handles view type 1 with layout item_style.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class StyleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    /**
     * Starts at 0, so the first row is marked until this is set. After it changes, both the old
     * and new rows must be rebound to move the mark.
     */
    public int selectedPosition;

    public StyleAdapter() {
        super(1);
        this.addItemProvider(new StkEmptyProvider<>(50));
        this.addItemProvider(new StyleProvider());
    }

    public class StyleProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            PuzzleLayout mPuzzleLayout = (PuzzleLayout) item;
            SquarePuzzleView styleImage = helper.getView(R.id.styleImage);
            styleImage.setNeedDrawLine(true);
            styleImage.setNeedDrawOuterLine(true);
            // Touch is turned off, keeping the preview display-only.
            styleImage.setTouchEnable(false);
            styleImage.setPuzzleLayout(mPuzzleLayout);
            if(selectedPosition == helper.getBindingAdapterPosition()) {
                helper.setVisible(R.id.ivStyleSelector, true);
            } else {
                helper.setVisible(R.id.ivStyleSelector, false);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

    }
}
