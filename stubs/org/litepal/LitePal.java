package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for LitePal (not served): a small ORM over android.database.sqlite. assets/litepal.xml
 * names the database and the mapped classes; each class is a table of its lower-case name, its
 * fields the columns and "id" the row id.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            String dbName = "litepal";
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && parser.getName().equals("dbname")) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if (event == XmlPullParser.START_TAG && parser.getName().equals("mapping")) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
                File file = context.getDatabasePath(dbName + ".db");
                file.getParentFile().mkdirs();
                database = SQLiteDatabase.openOrCreateDatabase(file, null);
                for (String mapping : mappings) {
                    Class<?> modelClass = Class.forName(mapping);
                    // Tables are only created when missing and the version tag of litepal.xml is
                    // not read, so a field added to a mapped class gets no column in an existing
                    // database, unlike LitePal, which upgrades the tables when the version rises.
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(modelClass)
                            + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field field : columns(modelClass)) {
                        Class<?> type = field.getType();
                        sql.append(", ").append(field.getName()).append(type == float.class || type == double.class
                                ? " REAL" : type == String.class ? " TEXT" : " INTEGER");
                    }
                    database.execSQL(sql.append(")").toString());
                }
            } catch (Exception e) {
                throw new IllegalStateException("LitePal: cannot open the database of litepal.xml", e);
            }
        }
        return database;
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The fields stored as columns: those of the model and its superclasses below LitePalSupport, but id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                        && !field.isSynthetic() && !field.getName().equals("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static void put(ContentValues values, Field field, Object model) throws IllegalAccessException {
        Object value = field.get(model);
        if (value instanceof Boolean) {
            values.put(field.getName(), (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            values.put(field.getName(), value.toString());
        } else {
            // Values that are neither Boolean nor Number are cast to String, so a java.util.Date
            // field, which LitePal stores as milliseconds, makes this throw ClassCastException in
            // the stub; read likewise fills such fields from getString.
            values.put(field.getName(), (String) value);
        }
    }

    /** Sets the field of the model from the cursor's column of the same name, where there is one. */
    static void read(Cursor cursor, Field field, Object model) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        if (index < 0 || cursor.isNull(index)) {
            return;
        }
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else {
            field.set(model, cursor.getString(index));
        }
    }
}
