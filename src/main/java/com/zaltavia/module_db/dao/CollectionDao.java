/*
 * Maps Collection entities to the COLLECTION table for greenDAO. The Properties ordinals fix each
 * column's position: bindValues writes an entity into an insert or update statement in that order,
 * and readEntity reads a cursor row back at the same offsets. The auto-increment _id is the key
 * and is filled in after insert, while USER_ID links rows to a user and backs that user's
 * collection list.
 */
package com.zaltavia.module_db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltavia.module_db.entity.Collection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** DAO for table "COLLECTION" (as greenDAO generates it). */
public class CollectionDao extends AbstractDao<Collection, Long> {
    public static final String TABLENAME = "COLLECTION";

    /** Properties of entity Collection: can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key. It must stay first, since bindValues uses index ordinal +
         * 1 and readEntity uses offset + ordinal for every column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A nullable Long, so a row may belong to no user. GreenDaoManager.saveUser deletes and
         * re-inserts a user's rows by this column.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property ContentId = new Property(2, long.class, "contentId", false, "CONTENT_ID");
        /**
         * Primitive booleans are stored as INTEGER 0 or 1.
         */
        public final static Property IsVideo = new Property(3, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property FavoriteCount = new Property(5, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property IsCollection = new Property(6, boolean.class, "isCollection", false, "IS_COLLECTION");
        public final static Property LikeCount = new Property(7, String.class, "likeCount", false, "LIKE_COUNT");
        public final static Property Header = new Property(8, String.class, "header", false, "HEADER");
        public final static Property UserName = new Property(9, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property ImgHeight = new Property(11, int.class, "imgHeight", false, "IMG_HEIGHT");
    }

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Primitive columns, booleans included, are NOT NULL, while boxed Long and String columns
        // allow NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COLLECTION\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_ID\" INTEGER,\"CONTENT_ID\" INTEGER NOT NULL ,\"IS_VIDEO\" INTEGER NOT NULL ,\"IMAGE_URL\" TEXT,"
                + "\"FAVORITE_COUNT\" TEXT,\"IS_COLLECTION\" INTEGER NOT NULL ,\"LIKE_COUNT\" TEXT,\"HEADER\" TEXT,"
                + "\"USER_NAME\" TEXT,\"TITLE\" TEXT,\"IMG_HEIGHT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collection entity) {
        // Clearing first matters because null values are skipped rather than bound. A skipped slot
        // then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves the key unbound, so AUTOINCREMENT assigns the next rowid.
        // GreenDaoManager.saveUser nulls each id before inserting so that every row gets a new
        // key.
        if (id != null) stmt.bindLong(1, id);
        Long userId = entity.getUserId();
        if (userId != null) stmt.bindLong(2, userId);
        stmt.bindLong(3, entity.getContentId());
        stmt.bindLong(4, entity.getIsVideo() ? 1L : 0L);
        bindText(stmt, 5, entity.getImageUrl());
        bindText(stmt, 6, entity.getFavoriteCount());
        stmt.bindLong(7, entity.getIsCollection() ? 1L : 0L);
        bindText(stmt, 8, entity.getLikeCount());
        bindText(stmt, 9, entity.getHeader());
        bindText(stmt, 10, entity.getUserName());
        bindText(stmt, 11, entity.getTitle());
        stmt.bindLong(12, entity.getImgHeight());
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Collection entity) {
        // Wraps the raw SQLite statement so both overloads bind identically.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        Collection entity = new Collection();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        // Offsets follow the Properties ordinals: offset + 0 is _id, and offset + 11 is
        // IMG_HEIGHT.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContentId(cursor.getLong(offset + 2));
        // Any nonzero stored value reads as true.
        entity.setIsVideo(cursor.getShort(offset + 3) != 0);
        entity.setImageUrl(text(cursor, offset + 4));
        entity.setFavoriteCount(text(cursor, offset + 5));
        entity.setIsCollection(cursor.getShort(offset + 6) != 0);
        entity.setLikeCount(text(cursor, offset + 7));
        entity.setHeader(text(cursor, offset + 8));
        entity.setUserName(text(cursor, offset + 9));
        entity.setTitle(text(cursor, offset + 10));
        entity.setImgHeight(cursor.getInt(offset + 11));
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(Collection entity, long rowId) {
        // Writes the new rowid back, so an entity inserted as row 7 now has id 7, and returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collection entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Collection entity) {
        // An entity counts as having a key only once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows rows of this table to be updated in place, not only inserted or deleted.
        return true;
    }

    /** Internal query to resolve the "collectionList" to-many relationship of User. */
    public List<Collection> _queryUser_CollectionList(Long userId) {
        // Returns every row whose USER_ID equals userId. No order is set, so the database decides
        // it.
        return queryBuilder().where(Properties.UserId.eq(userId)).list();
    }
}
