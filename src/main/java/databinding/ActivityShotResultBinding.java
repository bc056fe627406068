/*
 * Binds the capture result screen, which holds an ImageView and a StandardGSYVideoPlayer in one
 * layout, plus save and share buttons, a title TextView and a container frame. All six views are
 * found once from the root in the constructor; a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import wczh.jhxd.cysdm.R;

public class ActivityShotResultBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    public final View ivShotResultSave;
    public final View ivShotResultShare;
    public final TextView ivShotResultTitle;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityShotResultBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        imageView = root.findViewById(R.id.imageView);
        ivShotResultSave = root.findViewById(R.id.ivShotResultSave);
        ivShotResultShare = root.findViewById(R.id.ivShotResultShare);
        ivShotResultTitle = root.findViewById(R.id.ivShotResultTitle);
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }
}
