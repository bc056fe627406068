/*
 * Binds StkResBean items into article rows. The single provider loads the thumbnail URL into a
 * rounded image with Glide and fills the name and description texts from the bean. Only that
 * provider is registered, so its view type 1 and layout item_article decide how every row is
 * inflated.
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

public class ArticleAdapter extends StkProviderMultiAdapter<StkResBean> {
    public ArticleAdapter() {
        super(2);
        this.addItemProvider(new ArticleProvider());
    }

    public class ArticleProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StkResBean stkResBean = (StkResBean) item;
            RoundImageView homeArticleImage = helper.getView(R.id.ivArticleImage);
            // The load is tied to the provider's context. Starting a load into the same view
            // cancels any request still running for the view's previous item.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(stkResBean.getThumbUrl());
            requestBuilder.into(homeArticleImage);
            helper.setText(R.id.tvArticleName, stkResBean.getName());
            helper.setText(R.id.tvArticleDesc, stkResBean.getDesc());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_article;
        }
    }
}
