package title;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for MagicIndicator's pager title: its colour follows how far its page has entered, and
 * a selected title is bold and marked selected.
 */
public class TitleView extends AppCompatTextView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    public int normalColor;
    public int selectedColor;

    public TitleView(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        setGravity(Gravity.CENTER);
        setTextColor(normalColor);
    }

    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(selectedColor);
    }

    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTypeface(Typeface.DEFAULT);
        setTextColor(normalColor);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
