/*
 * Bottom dialog listing eight drawing shapes in a horizontal row. Each entry pairs a default brush
 * from the drawing-view library with an icon and a name from the polygon_name string array. The
 * caller picks the starting highlight with setCurrentPos before the view is built, and initView
 * then fills the list and marks that entry. A tap moves the highlight, closes the dialog and
 * passes the index and brush to the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.brush.drawing.CircleBrush;
import com.vilyever.drawingview.brush.drawing.EllipseBrush;
import com.vilyever.drawingview.brush.drawing.IsoscelesTriangleBrush;
import com.vilyever.drawingview.brush.drawing.LineBrush;
import com.vilyever.drawingview.brush.drawing.PolygonBrush;
import com.vilyever.drawingview.brush.drawing.RectangleBrush;
import com.vilyever.drawingview.brush.drawing.RightAngledTriangleBrush;
import com.vilyever.drawingview.brush.drawing.RoundedRectangleBrush;
import com.vilyever.drawingview.brush.drawing.ShapeBrush;

import app.adapter.PolygonAdapter;

import databinding.DialogPolygonBinding;

import flc.ast.bean.PolygonBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseSmartDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import wczh.jhxd.cysdm.R;

public class PolygonDialog extends BaseSmartDialog<DialogPolygonBinding> {

    private OnPolygonSelectListener listener;

    private List<PolygonBean> mPolygonBeanList;
    private PolygonAdapter mPolygonAdapter;
    /**
     * Index of the highlighted shape; it defaults to 0. It is read when the list is built, so
     * setCurrentPos only changes the first highlight if called before initView runs.
     */
    private int tmpPos;

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_polygon;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public PolygonDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mPolygonBeanList = new ArrayList<>();

        mDataBinding.rvPolygon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mPolygonAdapter = new PolygonAdapter();
        mDataBinding.rvPolygon.setAdapter(mPolygonAdapter);
        mPolygonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PolygonBean polygonBean = mPolygonAdapter.getItem(position);
                // The old highlight is cleared before the new one is set, so tapping the current
                // shape again keeps it highlighted.
                mPolygonAdapter.getItem(tmpPos).setSelected(false);
                polygonBean.setSelected(true);
                mPolygonAdapter.notifyDataSetChanged();
                tmpPos = position;

                // The dialog closes before the listener runs. The index passed back can be given
                // to setCurrentPos next time to keep the same shape highlighted.
                dismiss();
                if (listener != null) {
                    // The brush is the one this bean holds, created by defaultBrush when the list
                    // was built.
                    listener.onPolygonSelect(position, polygonBean.getShapeBrush());
                }
            }
        });
        getPolygonData();
    }

    private void getPolygonData() {
        // The array must hold at least eight names because indexes 0 to 7 are read below; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        String[] polygonArr = getContext().getResources().getStringArray(R.array.polygon_name);
        mPolygonBeanList.add(new PolygonBean(PolygonBrush.defaultBrush(), R.drawable.amoren, polygonArr[0]));
        mPolygonBeanList.add(new PolygonBean(RectangleBrush.defaultBrush(), R.drawable.azhenfangx, polygonArr[1]));
        mPolygonBeanList.add(new PolygonBean(IsoscelesTriangleBrush.defaultBrush(), R.drawable.asanjiaox2, polygonArr[2]));
        mPolygonBeanList.add(new PolygonBean(CircleBrush.defaultBrush(), R.drawable.ayuanx2, polygonArr[3]));
        mPolygonBeanList.add(new PolygonBean(EllipseBrush.defaultBrush(), R.drawable.atuoyuan, polygonArr[4]));
        mPolygonBeanList.add(new PolygonBean(RoundedRectangleBrush.defaultBrush(), R.drawable.asanjiaox, polygonArr[5]));
        mPolygonBeanList.add(new PolygonBean(RightAngledTriangleBrush.defaultBrush(), R.drawable.ayuanx, polygonArr[6]));
        mPolygonBeanList.add(new PolygonBean(LineBrush.defaultBrush(), R.drawable.azhixian,polygonArr[7]));
        // tmpPos must lie in 0 to 7. For example, setCurrentPos(3) highlights the fourth entry,
        // the circle. An index outside the list throws IndexOutOfBoundsException from
        // ArrayList.get.
        mPolygonBeanList.get(tmpPos).setSelected(true);
        mPolygonAdapter.setList(mPolygonBeanList);
    }

    public interface OnPolygonSelectListener {
        void onPolygonSelect(int pos, ShapeBrush shapeBrush);
    }

    public void setListener(OnPolygonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index to highlight. It takes effect when initView builds the list, and each tap
     * overwrites it.
     */
    public void setCurrentPos(int pos) {
        tmpPos = pos;
    }
}
