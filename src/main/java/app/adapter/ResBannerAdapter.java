/*
 * Feeds a banner carousel with StkResBean slides showing a thumbnail, name and description.
 * onCreateHolder inflates item_banner and records the parent's context, which onBindView then
 * passes to Glide. Binding therefore depends on a holder having been created first, which is the
 * order in which RecyclerView calls these methods.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import stark.common.bean.StkResBean;

import wczh.jhxd.cysdm.R;

public class ResBannerAdapter extends BannerAdapter<StkResBean, ResBannerAdapter.ResBannerHolder> {

    /**
     * Overwritten each time a holder is created, so it holds the context of the last parent seen.
     */
    public Context context;

    public ResBannerAdapter(List<StkResBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ResBannerHolder holder, StkResBean data, int position, int size) {
        // Glide needs a non-null context here. It comes from onCreateHolder, which every holder
        // passes through before it is bound.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(data.getThumbUrl());
        requestBuilder.into(holder.bannerImage);
        holder.nameView.setText(data.getName());
        holder.descView.setText(data.getDesc());
    }

    @Override
    public ResBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ResBannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    public static class ResBannerHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;
        public final TextView nameView;
        public final TextView descView;

        public ResBannerHolder(View view) {
            super(view);
            this.bannerImage = view.findViewById(R.id.ivBannerImage);
            this.nameView = view.findViewById(R.id.tvBannerName);
            this.descView = view.findViewById(R.id.tvBannerDesc);
        }
    }
}
