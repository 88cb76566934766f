package g.c.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the runtime-permission library (not served), under the names its callers use:
 * l/m bind a request to an activity or a fragment, e adds permissions, f checks them and asks the
 * user for the missing ones, h/j open the app's system settings page with request code 1025.
 */
public final class j_2 {
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 l(Activity activity) {
        return new j_2(activity);
    }

    public static j_2 m(Fragment fragment) {
        return new j_2(fragment.requireActivity());
    }

    public j_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void f(d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.a(permissions, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The cast means this stub needs a ComponentActivity, unlike XXPermissions, which serves
        // any Activity through a fragment it adds itself.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                                || Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.a(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean never = true;
                        for (String permission : denied) {
                            never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                        callback.b(denied, never);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    public static void h(Activity activity, List<String> permissions) {
        // The permissions argument is ignored here and the app's details page always opens, unlike
        // XXPermissions, which picks the settings page that fits the permissions, such as the
        // overlay page for the window permission.
        activity.startActivityForResult(settingsIntent(activity.getPackageName()), 1025);
    }

    public static void j(Fragment fragment, List<String> permissions) {
        fragment.startActivityForResult(settingsIntent(fragment.requireContext().getPackageName()), 1025);
    }

    private static Intent settingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }
}
