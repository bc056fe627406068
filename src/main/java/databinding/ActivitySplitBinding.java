/*
 * Binds the collage screen: a PuzzleView, frame and style RecyclerViews with their TextView tabs,
 * and back, cartoon and complete buttons. PiecesLoadedRunnable adds the decoded pictures to
 * puzzleView through the activity's binding, so the layout must contain that id for the pieces to
 * land anywhere.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import wczh.jhxd.cysdm.R;

public class ActivitySplitBinding extends ViewDataBinding {
    public final View ivSplitBack;
    public final View ivSplitCartoon;
    public final PuzzleView puzzleView;
    public final RecyclerView rvSplitFrame;
    public final RecyclerView rvSplitStyle;
    public final View tvSplitComplete;
    public final TextView tvSplitFrame;
    public final TextView tvSplitStyle;

    public ActivitySplitBinding(View root) {
        super(root);
        ivSplitBack = root.findViewById(R.id.ivSplitBack);
        ivSplitCartoon = root.findViewById(R.id.ivSplitCartoon);
        puzzleView = root.findViewById(R.id.puzzleView);
        rvSplitFrame = root.findViewById(R.id.rvSplitFrame);
        rvSplitStyle = root.findViewById(R.id.rvSplitStyle);
        tvSplitComplete = root.findViewById(R.id.tvSplitComplete);
        tvSplitFrame = root.findViewById(R.id.tvSplitFrame);
        tvSplitStyle = root.findViewById(R.id.tvSplitStyle);
    }
}
