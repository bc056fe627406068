/*
 * Shows StickerBean items whose rows only set an image from the bean's icon resource. One provider
 * with view type 1 and layout item_sticker binds them.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class StickerAdapter extends StkProviderMultiAdapter<StickerBean> {

    public StickerAdapter() {
        super(1);
        this.addItemProvider(new StickerProvider());
    }

    public class StickerProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StickerBean stickerBean = (StickerBean) item;
            // No selection state is drawn, so nothing else on a reused row needs resetting.
            helper.setImageResource(R.id.ivStickerImage, stickerBean.getStickerIcon());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }
    }
}
