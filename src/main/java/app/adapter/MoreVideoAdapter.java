/*
 * Shows StkResBean items as video tiles with a Glide-loaded thumbnail and a name; there is no
 * description line, unlike the article adapters. The only provider has view type 1 and layout
 * item_more_video. The constructor relies on the base class's no-argument constructor.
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

public class MoreVideoAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MoreVideoAdapter() {
        this.addItemProvider(new MoreVideoProvider());
    }

    public class MoreVideoProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            StkResBean stkResBean = (StkResBean) item;
            RoundImageView moreVideoImage = helper.getView(R.id.ivMoreVideoImage);
            // getThumbUrl goes straight to Glide. A new load into the same view cancels the one
            // started for the view's earlier item.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(stkResBean.getThumbUrl());
            requestBuilder.into(moreVideoImage);
            helper.setText(R.id.tvMoreVideoName, stkResBean.getName());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_more_video;
        }
    }
}
