/*
 * Opens data.db in the app's database directory. If the file is missing, it first copies data.db
 * out of the assets in 1024-byte chunks and then calls itself to open the copy. It returns null
 * when the copy fails with an IOException.
 */
package speed.detection.tool.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper {

    public SQLiteDatabase openDatabase(Context context) {
        // Only the parent directory is taken from getDatabasePath; the file path is rebuilt from
        // that directory.
        String pathStr = context.getDatabasePath("data.db").getParent();
        String path = pathStr + "/data.db";
        File f = new File(path);
        SQLiteDatabase db;
        // After a successful copy the recursive call lands in this branch, so the method recurses
        // at most one level.
        if (f.exists()) {
            Log.i("test", "存在数据库");
            db = SQLiteDatabase.openOrCreateDatabase(f, null);
            return db;
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir returns false when the directory already exists; the result is only logged and
            // the copy goes ahead either way.
            boolean b = pathFile.mkdir();
            Log.i("test", b ? "创建成功" : "创建失败");
            try {
                //读取assets中的数据库
                InputStream is = context.getAssets().open("data.db");
                Log.i("test", is + "");
                //以原生IO流写入databases中
                FileOutputStream fos = new FileOutputStream(f);
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();

                //重新查找
                return openDatabase(context);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when opening the asset or writing the copy throws an IOException.
        return null;

    }

}
