/*
 * Displays gallery images from GalleryBean paths, with a selector icon on each row whose picture
 * follows the bean's selected flag. The adapter-wide selectMode decides whether selectors are
 * shown at all, and the provider reads it through the outer instance on every bind.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.GalleryBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class GalleryAdapter extends StkProviderMultiAdapter<GalleryBean> {
    /**
     * Read only at bind time, so rows already on screen keep the old look until they are rebound,
     * for example through notifyDataSetChanged.
     */
    public int selectMode;

    public GalleryAdapter() {
        super(2);
        this.addItemProvider(new GalleryProvider());
    }

    public class GalleryProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            GalleryBean bean = (GalleryBean) item;
            ImageView galleryImage = helper.getView(R.id.ivGalleryImage);
            Glide.with(context).load(bean.getGalleryPath()).into(galleryImage);
            if (bean.isSelected()){
                helper.setImageResource(R.id.ivGallerySelector,R.drawable.axuanzhong2);
            }else {
                helper.setImageResource(R.id.ivGallerySelector,R.drawable.aweixuanz);
            }
            // Mode 1 hides the selector; every other value, including the default 0, shows it.
            if (GalleryAdapter.this.selectMode == 1) {
                helper.setGone(R.id.ivGallerySelector, true);
            } else {
                helper.setGone(R.id.ivGallerySelector, false);
            }

        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gallery;
        }
    }
}
