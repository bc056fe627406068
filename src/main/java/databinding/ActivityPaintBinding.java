/*
 * Collects the drawing screen's views under one root: a DrawingView, the current-colour and
 * preview frames, tool buttons and a size SeekBar. The fields are final and are all set in the
 * constructor. Any id missing from the inflated layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import wczh.jhxd.cysdm.R;

public class ActivityPaintBinding extends ViewDataBinding {
    public final DrawingView drawingView;
    public final FrameLayout flPaintCurrentColor;
    public final FrameLayout flPaintPreview;
    /**
     * Typed View rather than a widget class, so only View methods such as click listeners and
     * visibility work without a cast.
     */
    public final View ivPaintBack;
    public final View ivPaintEraser;
    public final ImageView ivPaintIcon;
    public final View ivPaintMore;
    public final View ivPaintPaint;
    public final View ivPaintPolygon;
    public final ImageView ivPaintRecover;
    public final ImageView ivPaintRevocation;
    public final View ivPaintSelectColor;
    /**
     * The SeekBar's range and listener come from the layout or other code; none is set here.
     */
    public final SeekBar sbPaintSize;

    public ActivityPaintBinding(View root) {
        super(root);
        drawingView = root.findViewById(R.id.drawingView);
        flPaintCurrentColor = root.findViewById(R.id.flPaintCurrentColor);
        flPaintPreview = root.findViewById(R.id.flPaintPreview);
        ivPaintBack = root.findViewById(R.id.ivPaintBack);
        ivPaintEraser = root.findViewById(R.id.ivPaintEraser);
        ivPaintIcon = root.findViewById(R.id.ivPaintIcon);
        ivPaintMore = root.findViewById(R.id.ivPaintMore);
        ivPaintPaint = root.findViewById(R.id.ivPaintPaint);
        ivPaintPolygon = root.findViewById(R.id.ivPaintPolygon);
        ivPaintRecover = root.findViewById(R.id.ivPaintRecover);
        ivPaintRevocation = root.findViewById(R.id.ivPaintRevocation);
        ivPaintSelectColor = root.findViewById(R.id.ivPaintSelectColor);
        sbPaintSize = root.findViewById(R.id.sbPaintSize);
    }
}
