package speed.detection.tool.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import speed.detection.tool.activty.PrivacyActivity;

/**
 * First-start dialog for the privacy policy and the user agreement. Agreeing is stored, so later
 * starts show nothing.
 */
public class AgreementHelper {

    public interface AgreementCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns true when the dialog is shown, false when the agreement was given before.
     */
    public static boolean showIfNeeded(Activity activity, AgreementCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("用户协议与隐私政策");
        builder.setMessage("请阅读并同意《用户协议》与《隐私政策》后开始使用。");
        builder.setCancelable(false);
        // Four actions do not fit in one row: they are stacked so that each shows whole.
        builder.setActionContainerOrientation(QMUIDialog.MessageDialogBuilder.VERTICAL);
        builder.addAction("用户协议", (dialog, which) -> PrivacyActivity.start(activity, 1));
        builder.addAction("隐私政策", (dialog, which) -> PrivacyActivity.start(activity, 0));
        builder.addAction("不同意", (dialog, which) -> {
            dialog.dismiss();
            callback.onDisagree();
        });
        builder.addAction("同意", (dialog, which) -> {
            preferences.edit().putBoolean("agreed", true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        builder.show();
        return true;
    }
}
