/*
 * Requests runtime permissions from an activity or a fragment through j_2 and handles the two d_2
 * callbacks. When a reports all granted, the PermissionCallback's onGranted runs. Otherwise, and
 * whenever b is called, a dialog asks whether to go grant. Its yes action dismisses and passes the
 * received list to j_2.h or j_2.j; its no action only dismisses. Each request shows that dialog at
 * most once, tracked by a flag inside its own callback object.
 */
package speed.detection.tool.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {

    /**
     * callback may be null, in which case a full grant does nothing further.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.l(activity);
        request.e(permissions);
        request.f(new d_2() {
            // Created once per request and shared by a and b, so the two together open at most one
            // dialog.
            boolean isShow = false;

            @Override
            public void a(List<String> permissions, boolean all) {
                if (all) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!isShow) {
                        showPermissionDeniedDialog(activity, permissions);
                        isShow = true;
                    }
                }
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                if (!isShow) {
                    showPermissionDeniedDialog(activity, permissions);
                    isShow = true;
                }
            }
        });

    }

    /**
     * Same flow as requestPermissions, started from j_2.m on the fragment; its dialogs use the
     * fragment's context.
     */
    public static void requestPermissionsFromFragment(Fragment fragment, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.m(fragment);
        request.e(permissions);
        request.f(new d_2() {
            boolean isShow = false;

            @Override
            public void a(List<String> permissions, boolean all) {
                if (all) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!isShow) {
                        showPermissionDeniedDialogFromFragment(fragment, permissions);
                        isShow = true;
                    }
                }
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                if (!isShow) {
                    showPermissionDeniedDialogFromFragment(fragment, permissions);
                    isShow = true;
                }
            }
        });
    }

    /**
     * Called only when a reports that all requested permissions were granted; there is no method
     * for denial.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    private static void showPermissionDeniedDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        // The message asks whether to go grant the missing permissions; 否 is the no action and 是
        // is the yes action.
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            j_2.h(activity, permissions);
        });
        builder.show();
    }

    private static void showPermissionDeniedDialogFromFragment(Fragment fragment, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(fragment.getContext());
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            j_2.j(fragment, permissions);
        });
        builder.show();
    }

}
