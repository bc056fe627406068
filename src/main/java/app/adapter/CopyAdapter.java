/*
 * Shows CopyBean entries as rows with an icon and a five-star rating built from the bean's level.
 * The sole provider first clears every star, then marks the first two, three or four stars
 * selected for levels 2, 3 or 4.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CopyBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class CopyAdapter extends StkProviderMultiAdapter<CopyBean> {
    public CopyAdapter() {
        super(2);
        this.addItemProvider(new CopyProvider());
    }

    public class CopyProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            CopyBean bean = (CopyBean) item;
            holder.setImageResource(R.id.ivHomeImage, bean.getCopyIcon());
            // All five stars are cleared first because rows are reused. Without this, a row that
            // last showed level 4 would keep its stars when rebound to a lower level.
            holder.getView(R.id.ivHomeStar1).setSelected(false);
            holder.getView(R.id.ivHomeStar2).setSelected(false);
            holder.getView(R.id.ivHomeStar3).setSelected(false);
            holder.getView(R.id.ivHomeStar4).setSelected(false);
            holder.getView(R.id.ivHomeStar5).setSelected(false);
            // The level sets how many leading stars are lit, e.g. level 3 selects stars 1 to 3.
            // Any other value leaves all five cleared, and star 5 is never lit.
            if(bean.getLevel() == 2) {
                holder.getView(R.id.ivHomeStar1).setSelected(true);
                holder.getView(R.id.ivHomeStar2).setSelected(true);
            } else if(bean.getLevel() == 3) {
                holder.getView(R.id.ivHomeStar1).setSelected(true);
                holder.getView(R.id.ivHomeStar2).setSelected(true);
                holder.getView(R.id.ivHomeStar3).setSelected(true);
            } else if(bean.getLevel() == 4) {
                holder.getView(R.id.ivHomeStar1).setSelected(true);
                holder.getView(R.id.ivHomeStar2).setSelected(true);
                holder.getView(R.id.ivHomeStar3).setSelected(true);
                holder.getView(R.id.ivHomeStar4).setSelected(true);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }
    }
}
