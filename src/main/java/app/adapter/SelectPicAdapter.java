/*
 * Shows SelectMediaEntity images in rounded views. Depending on the adapter-wide selectMode, it
 * also shows a selector whose selected state mirrors the entity's checked flag. One provider with
 * view type 1 and layout item_select_pic does all the binding, reading selectMode from the outer
 * adapter.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import wczh.jhxd.cysdm.R;

public class SelectPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Values 1 to 4 turn the selector on. The field is read on each bind, so rows must be rebound
     * after it changes.
     */
    public int selectMode;

    public SelectPicAdapter() {
        super(3);
        this.addItemProvider(new SelectPicProvider());
    }

    public class SelectPicProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            SelectMediaEntity bean = (SelectMediaEntity) item;
            RoundImageView rivPath = holder.getView(R.id.ivSelectPicImage);
            Glide.with(getContext()).load(bean.getPath()).into(rivPath);
            // For values outside 1 to 4, including the default 0, neither the selector's
            // visibility nor its selected state is touched.
            if (selectMode == 1 || selectMode == 2 || selectMode == 3 || selectMode == 4) {
                holder.setGone(R.id.ivSelectPicSelector, false);
                holder.getView(R.id.ivSelectPicSelector).setSelected(bean.isChecked());
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }
    }
}
