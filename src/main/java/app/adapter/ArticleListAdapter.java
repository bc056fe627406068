/*
 * Turns each StkResBean into an article list row, drawing its thumbnail through Glide and writing
 * its name and description. The rows use the same layout and view ids as ArticleAdapter's rows.
 * One provider with view type 1 is registered, so every item goes through it.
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

public class ArticleListAdapter extends StkProviderMultiAdapter<StkResBean> {
    public ArticleListAdapter() {
        super(2);
        this.addItemProvider(new ArticleListProvider());
    }

    public class ArticleListProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StkResBean stkResBean = (StkResBean) item;
            RoundImageView homeArticleImage = helper.getView(R.id.ivArticleImage);
            // A new Glide load into this view drops the request made for whatever item the reused
            // view showed before, so only this bean's thumbnail lands in it.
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
