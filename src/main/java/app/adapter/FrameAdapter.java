/*
 * Lists FrameBean colour swatches, painting each row's container from the bean's colour string and
 * showing a selector overlay for the chosen bean. For the first row only, the provider uses a
 * drawable background instead of a parsed colour.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.container.StkFrameLayout;

import wczh.jhxd.cysdm.R;

public class FrameAdapter extends StkProviderMultiAdapter<FrameBean> {
    public FrameAdapter() {
        super(8);
        this.addItemProvider(new FrameProvider());
    }

    public class FrameProvider extends BaseItemProvider {


        @Override
        public void convert(BaseViewHolder helper, Object item) {
            FrameBean frameBean = (FrameBean) item;

            StkFrameLayout frameLayout = (StkFrameLayout)helper.getView(R.id.crl);
            // the first item always shows the white background
            if (helper.getBindingAdapterPosition() == 0) {
                frameLayout.setBackgroundResource(R.drawable.white_bg);
            } else {
                // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000". It throws
                // IllegalArgumentException for anything it cannot parse, which makes the bind
                // fail.
                frameLayout.setBackgroundColor(Color.parseColor(frameBean.getFrameColor()));

            }
            // setVisible switches between visible and invisible, so an unselected row keeps the
            // overlay's space.
            helper.setVisible(R.id.flFrameSelector, frameBean.isSelected());

        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_frame;
        }
    }
}
