/*
 * Shows result pictures from SelectMediaEntity paths in rounded image views loaded through Glide.
 * A StkEmptyProvider built with 75 is registered before the adapter's own provider, so two kinds
 * of rows exist. ResultPicProvider answers view type 1 with layout item_result_pic.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import wczh.jhxd.cysdm.R;

public class ResultPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public ResultPicAdapter() {
        super(1);
        // Registered first; the 75 is passed to StkEmptyProvider as given.
        this.addItemProvider(new StkEmptyProvider<>(75));
        this.addItemProvider(new ResultPicProvider());
    }

    public class ResultPicProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            SelectMediaEntity bean = (SelectMediaEntity) item;

            RoundImageView resultPicImage = holder.getView(R.id.ivResultPicImage);
            // The request is scoped to getContext(), so Glide ties the load to that context's
            // lifecycle.
            RequestManager with = Glide.with(getContext());
            RequestBuilder<Drawable> load = with.load(bean.getPath());
            load.into(resultPicImage);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_result_pic;
        }
    }
}
