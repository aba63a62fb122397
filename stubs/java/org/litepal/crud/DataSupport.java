// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served by any registry): a
// small SQLite store with the members the app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Base of the stored records. Each subclass is one table (its lower-case simple name) with a row
 * id and one column per non-static field (its lower-case name): int, long, boolean and String
 * fields natively, any other type as Gson JSON. Tables and missing columns are created on first
 * use. Records are read back by reflection through the class's no-arg constructor.
 */
public class DataSupport {
    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";
    private static final Gson GSON = new Gson();

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> checkedTables = new HashSet<>();

    /**
     * Row id of this record; 0 while it has never been saved or loaded.
     */
    private long id;

    /**
     * Called by LitePal.initialize: later operations use this context's database.
     */
    public static synchronized void useContext(Context newContext) {
        if (database != null) {
            database.close();
            database = null;
        }
        checkedTables.clear();
        context = newContext;
    }

    /**
     * conditions[0] is the where clause as given (e.g. "localPath=?"), the rest its values, which
     * are bound as parameters.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Inserts a new record (and remembers its row id) or updates the row it was loaded from or
     * last saved to.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            Class<?> modelClass = getClass();
            SQLiteDatabase db = tableFor(modelClass);
            ContentValues values = new ContentValues();
            for (Field field : columnFields(modelClass)) {
                putValue(values, field);
            }
            if (id > 0 && db.update(tableName(modelClass), values, ID + "=?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            long rowId = db.insert(tableName(modelClass), null, values);
            if (rowId == -1) {
                return false;
            }
            setId(this, rowId);
            return true;
        }
    }

    /**
     * Deletes this record's row; returns the number of rows deleted (0 when it was never saved).
     */
    public int delete() {
        synchronized (DataSupport.class) {
            if (id <= 0) {
                return 0;
            }
            int count = tableFor(getClass()).delete(tableName(getClass()), ID + "=?", new String[]{String.valueOf(id)});
            setId(this, 0);
            return count;
        }
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String order, String limit) {
        SQLiteDatabase db = tableFor(modelClass);
        List<Field> fields = columnFields(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, clause(conditions), args(conditions), null, null, order, limit)) {
            while (cursor.moveToNext()) {
                result.add(load(modelClass, fields, cursor));
            }
        }
        return result;
    }

    private static <T> T load(Class<T> modelClass, List<Field> fields, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T record = constructor.newInstance();
            setId((DataSupport) record, cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                // A column added after the row was written holds null: the field keeps its default.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == String.class) {
                    value = cursor.getString(index);
                } else {
                    value = GSON.fromJson(cursor.getString(index), field.getGenericType());
                }
                field.set(record, value);
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
    }

    /**
     * Keeps the row id, and mirrors it into a model field named "id" (int or long) as LitePal does;
     * such a field is the row id, not a column of its own.
     */
    private static void setId(DataSupport record, long rowId) {
        record.id = rowId;
        for (Class<?> c = record.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && ID.equalsIgnoreCase(field.getName())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(record, (int) rowId);
                        } else if (field.getType() == long.class || field.getType() == Long.class) {
                            field.set(record, rowId);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private void putValue(ContentValues values, Field field) {
        String column = field.getName().toLowerCase(Locale.ROOT);
        Object value;
        try {
            value = field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            values.put(column, GSON.toJson(value, field.getGenericType()));
        }
    }

    /**
     * The stored fields: non-static, non-transient fields of the class and its superclasses below
     * DataSupport.
     */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || ID.equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Float and double fields get a TEXT column holding JSON here, while LitePal gives them REAL
     * columns.
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * The database, with the table of this class created and missing columns added.
     */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        if (checkedTables.add(modelClass)) {
            String table = tableName(modelClass);
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            }
            // Columns are only ever added. A removed field keeps its column here, while LitePal
            // drops it when the version in litepal.xml rises.
            for (Field field : columnFields(modelClass)) {
                String column = field.getName().toLowerCase(Locale.ROOT);
                if (!columns.contains(column)) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + columnType(field.getType()));
                }
            }
        }
        return database;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
