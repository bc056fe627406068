package flc.ast.activity;

/**
 * Finishes a picture load once the hand-style view has its new size: the controller shows the new
 * picture and the loading dialog closes.
 */
public class RefreshRunnable implements Runnable {
    public final LoadPicCallback callback;

    public RefreshRunnable(LoadPicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PicCartoonActivity activity = callback.activity;
        if (activity.cartoonsController != null) {
            activity.cartoonsController.refresh();
        }
        activity.dismissDialog();
    }
}
