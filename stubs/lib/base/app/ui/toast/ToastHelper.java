package lib.base.app.ui.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the base library's toast helper (not served): a short toast.
 */
public final class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
