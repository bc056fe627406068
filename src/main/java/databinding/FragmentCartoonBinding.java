/*
 * Binds the cartoon tab: two container frames and five entry buttons for background, shot, split,
 * sticker and picture to cartoon, all plain Views. All seven are found once from the root. Any id
 * missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import wczh.jhxd.cysdm.R;

public class FragmentCartoonBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final View ivCartoonBg;
    public final View ivCartoonShot;
    public final View ivCartoonSplit;
    public final View ivCartoonSticker;
    public final View ivPic2Cartoon;

    public FragmentCartoonBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivCartoonBg = root.findViewById(R.id.ivCartoonBg);
        ivCartoonShot = root.findViewById(R.id.ivCartoonShot);
        ivCartoonSplit = root.findViewById(R.id.ivCartoonSplit);
        ivCartoonSticker = root.findViewById(R.id.ivCartoonSticker);
        ivPic2Cartoon = root.findViewById(R.id.ivPic2Cartoon);
    }
}
