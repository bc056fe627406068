/*
 * Renders StkResBean items as "more article" rows: a rounded, Glide-loaded thumbnail plus name and
 * description. One provider of view type 1 using item_more_article does the binding. Unlike most
 * adapters here, the constructor relies on the base class's no-argument constructor.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

import wczh.jhxd.cysdm.R;

public class MoreArticleAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MoreArticleAdapter() {
        this.addItemProvider(new MoreArticleProvider());
    }

    public class MoreArticleProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StkResBean stkResBean = (StkResBean) item;
            RoundImageView moreArticleImage = helper.getView(R.id.ivMoreArticleImage);
            // A Glide load into the view replaces the request left by the view's previous item, so
            // a reused row does not later receive that item's image.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(stkResBean.getThumbUrl());
            requestBuilder.into(moreArticleImage);
            helper.setText(R.id.tvMoreArticleName, stkResBean.getName());
            helper.setText(R.id.tvMoreArticleDesc, stkResBean.getDesc());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_more_article;
        }
    }
}
