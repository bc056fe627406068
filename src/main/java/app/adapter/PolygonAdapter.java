/*
 * Lists PolygonBean shape choices, each with an icon resource, a name and a selector overlay. One
 * provider with view type 1 and layout item_polygon binds them.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PolygonBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import wczh.jhxd.cysdm.R;

public class PolygonAdapter extends StkProviderMultiAdapter<PolygonBean> {

    public PolygonAdapter() {
        super(1);
        this.addItemProvider(new PolygonProvider());
    }

    public class PolygonProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            PolygonBean bean = (PolygonBean) item;
            holder.setImageResource(R.id.ivPolygonIcon, bean.getIcon());
            holder.setText(R.id.tvPolygonName, bean.getName());
            // The overlay is rewritten on every bind, so reused rows lose a stale highlight; when
            // hidden it keeps its space.
            holder.setVisible(R.id.llPolygonSelector, bean.isSelected());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_polygon;
        }
    }
}
