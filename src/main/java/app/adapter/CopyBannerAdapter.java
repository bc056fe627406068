/*
 * Feeds a banner carousel with CopyBean slides, each showing the bean's icon and a five-star level
 * row. onCreateHolder inflates item_home_banner and stores the parent's context. CopyBannerHolder
 * looks up the image and star views once, so onBindView only sets their state. The star rule
 * matches CopyAdapter: levels 2, 3 and 4 light that many leading stars, and other levels light
 * none.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import flc.ast.bean.CopyBean;

import java.util.List;

import wczh.jhxd.cysdm.R;

public class CopyBannerAdapter extends BannerAdapter<CopyBean, CopyBannerAdapter.CopyBannerHolder> {
    /**
     * Set from the parent view on each onCreateHolder call, so it stays null until the first
     * holder is created.
     */
    public Context context;

    public CopyBannerAdapter(List<CopyBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(CopyBannerHolder holder, CopyBean data, int position, int size) {
        holder.bannerImage.setImageResource(data.getCopyIcon());
        // Every star is cleared before any is lit because holders are reused across slides.
        holder.star1.setSelected(false);
        holder.star2.setSelected(false);
        holder.star3.setSelected(false);
        holder.star4.setSelected(false);
        holder.star5.setSelected(false);
        if(data.getLevel() == 2) {
            holder.star1.setSelected(true);
            holder.star2.setSelected(true);
        } else if(data.getLevel() == 3) {
            holder.star1.setSelected(true);
            holder.star2.setSelected(true);
            holder.star3.setSelected(true);
        } else if(data.getLevel() == 4) {
            holder.star1.setSelected(true);
            holder.star2.setSelected(true);
            holder.star3.setSelected(true);
            holder.star4.setSelected(true);
        }
    }

    @Override
    public CopyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new CopyBannerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
    }

    public static class CopyBannerHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;
        public final ImageView star1;
        public final ImageView star2;
        public final ImageView star3;
        public final ImageView star4;
        public final ImageView star5;

        /**
         * These ids must exist in item_home_banner. findViewById returns null for a missing id,
         * and the failure only shows up later in onBindView.
         */
        public CopyBannerHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.ivBannerImage);
            star1 = view.findViewById(R.id.ivHomeBannerStar1);
            star2 = view.findViewById(R.id.ivHomeBannerStar2);
            star3 = view.findViewById(R.id.ivHomeBannerStar3);
            star4 = view.findViewById(R.id.ivHomeBannerStar4);
            star5 = view.findViewById(R.id.ivHomeBannerStar5);
        }
    }
}
