package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the maker's SDK loading dialog: a plain dialog showing the given message.
 */
class LoadingDialog extends Dialog {
    private final TextView message;

    LoadingDialog(Context context) {
        super(context);
        message = new TextView(context);
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
        setCancelable(false);
    }

    void show(String text) {
        message.setText(text);
        show();
    }
}
