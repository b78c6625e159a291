/*
 * Maps User objects to rows of the USER table for greenDAO's AbstractDao. The static createTable
 * and dropTable run the schema statements, bindValues writes an entity's fields into an insert or
 * update statement, and readKey and the readEntity pair rebuild keys and entities from cursor
 * columns starting at a given offset. Column order is fixed by Properties: index 0 is the _id key
 * and index 1 is USER_ID, and binding uses SQL parameter positions 1 and 2 for the same two
 * columns. Each User loaded or inserted through this DAO gets the DaoSession attached, so it can
 * later load its saved collections.
 */
package com.zaltavia.module_db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltavia.module_db.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "USER" (as greenDAO generates it). */
public class UserDao extends AbstractDao<User, Long> {
    public static final String TABLENAME = "USER";

    /** Properties of entity User: can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets readEntity uses (offset and offset + 1), so a
         * new column must keep both in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
    }

    /**
     * Kept so attachEntity can hand it to each User this DAO attaches, which
     * User.getCollectionList needs for its query.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT on _id lets SQLite choose the key when a User with a null id is inserted;
        // updateKeyAfterInsert then copies that row id back.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"USER_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused and a null field is skipped rather than bound, so without clearing
        // it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String user_id = entity.getUser_id();
        if (user_id != null) stmt.bindString(2, user_id);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Wraps the raw Android statement so both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        // Without the session a User's getCollectionList throws its detached-entity exception.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads two consecutive columns from offset; a NULL column gives a null field, e.g. an
        // unset USER_ID becomes a null user_id.
        return new User(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // An insert that got row id 7 leaves getId() at 7, so a later update or delete finds that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key here.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
