/*
 * Maps ResourcesModel objects to the three-column RESOURCES_MODEL table for greenDAO's
 * AbstractDao. bindValues writes id, dataType and resources to statement parameters 1 to 3, and
 * readEntity reads them back from cursor columns offset+0 to offset+2. Both text columns are
 * unconstrained strings, and the class defines no relation queries.
 */
package com.ralvovel.account.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralvovel.account.database.ResourcesModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESOURCES_MODEL".
*/
public class ResourcesModelDao extends AbstractDao<ResourcesModel, Long> {

    public static final String TABLENAME = "RESOURCES_MODEL";

    /**
     * Properties of entity ResourcesModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to bind index n+1 and to cursor position offset+n, so Resources at 2 is
         * parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataType = new Property(1, String.class, "dataType", false, "DATA_TYPE");
        public final static Property Resources = new Property(2, String.class, "resources", false, "RESOURCES");
    }


    public ResourcesModelDao(DaoConfig config) {
        super(config);
    }

    public ResourcesModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id accepts NULL. _id, as INTEGER PRIMARY KEY, is SQLite's rowid,
        // and AUTOINCREMENT prevents ids of deleted rows from being used again.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCES_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATA_TYPE\" TEXT," + // 1: dataType
                "\"RESOURCES\" TEXT);"); // 2: resources
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCES_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so that a null field is written as NULL rather than as a value left
     * from an earlier entity, and a null id leaves the key to SQLite. This method must mirror the
     * SQLiteStatement version below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourcesModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(2, dataType);
        }

        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(3, resources);
        }
    }

    /**
     * Same three bindings for Android's native statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourcesModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(2, dataType);
        }

        String resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(3, resources);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResourcesModel readEntity(Cursor cursor, int offset) {
        // Arguments in column order; with offset 0, dataType is column 1 and resources is column
        // 2.
        ResourcesModel entity = new ResourcesModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing object from the row.
     */
    @Override
    public void readEntity(Cursor cursor, ResourcesModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResources(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * Copies the insert's rowid into the entity as its id.
     */
    @Override
    protected final Long updateKeyAfterInsert(ResourcesModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResourcesModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity and returns false when its id is null.
     */
    @Override
    public boolean hasKey(ResourcesModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
