/*
 * Shows StickerBean items as background choices. Each row is bound from the item's icon resource
 * and selected flag by the one registered provider, which has view type 1 and layout item_add_bg.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class AddBgAdapter extends StkProviderMultiAdapter<StickerBean> {
    public AddBgAdapter() {
        super(1);
        this.addItemProvider(new AddBgProvider());
    }

    public class AddBgProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StickerBean stickerBean = (StickerBean) item;
            helper.setImageResource(R.id.ivAddBgIcon, stickerBean.getStickerIcon());
            // The selector overlay is set to GONE whenever the item is not selected, so a reused
            // row drops the previous item's highlight.
            helper.setGone(R.id.llAddBgSelector,!stickerBean.isSelected());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_bg;
        }
    }
}
