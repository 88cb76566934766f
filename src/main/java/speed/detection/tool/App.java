package speed.detection.tool;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import speed.detection.tool.util.DatabaseHelper;
import speed.detection.tool.util.NetworkInitializer;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    /**
     * The folder for the app's own files, without a trailing slash.
     */
    public String getStoragePath() {
        return getFilesDir().getAbsolutePath();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The bundled articles are copied before LitePal opens the same data.db.
        SQLiteDatabase db = new DatabaseHelper().openDatabase(this);
        if (db != null) {
            db.close();
        }
        LitePal.initialize(this);
        NetworkInitializer.initNetwork(this);
    }
}
