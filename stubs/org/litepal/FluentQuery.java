package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's query (not served): where conditions with ? arguments, order, offset and
 * limit, run by find.
 */
public class FluentQuery {
    /**
     * In this stub FluentQuery has no where or order of its own, so the static LitePal.where and
     * LitePal.order each start a separate query and cannot be chained, unlike LitePal, whose
     * FluentQuery offers where, order, limit and offset together.
     */
    String[] conditions;
    String orderBy;
    private int offset;
    private int limit = -1;

    public FluentQuery offset(int offset) {
        this.offset = offset;
        return this;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions == null ? null : conditions[0];
        String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        String limitClause = limit < 0 && offset == 0 ? null
                : offset + "," + (limit < 0 ? Integer.MAX_VALUE : limit);
        List<T> models = new ArrayList<>();
        List<Field> columns = LitePal.columns(modelClass);
        Field id = LitePal.idField(modelClass);
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.tableName(modelClass), null, selection, args,
                null, null, orderBy, limitClause)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : columns) {
                    LitePal.read(cursor, field, model);
                }
                if (id != null) {
                    LitePal.read(cursor, id, model);
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
