package flc.ast.activity;

/**
 * Adds the loaded pictures to the collage once they are decoded.
 */
public class PiecesLoadedRunnable implements Runnable {
    public final SplitActivity activity;

    public PiecesLoadedRunnable(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDataBinding.puzzleView.addPieces(activity.mBmpList);
    }
}
