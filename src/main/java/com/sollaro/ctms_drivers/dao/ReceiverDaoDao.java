/*
 * Maps ReceiverDao to the SQLite table RECEIVER_DAO for greenDAO. Properties gives each field its
 * column index and name, createTable and dropTable manage the schema, bindValues writes an entity
 * into a prepared statement, and readEntity fills one from a cursor row. Three orderings have to
 * agree: Properties index 0 to 28, cursor column offset+0 to offset+28, and statement parameter 1
 * to 29, since binding is 1-based and property n binds at n+1. The key _id is autoincremented and
 * copied back into the entity after insert.
 */
package com.sollaro.ctms_drivers.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECEIVER_DAO"（greenDAO 生成代码的形式）
 */
public class ReceiverDaoDao extends AbstractDao<ReceiverDao, Long> {

    /**
     * The same name is written out again inside the SQL of createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "RECEIVER_DAO";

    /**
     * Properties of entity ReceiverDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, whether it is the primary key, and column
         * name; only Id is a key, and it maps to "_id", the column name Android's cursor adapters
         * expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Used in queries, e.g. QueryBuilder's where(Properties.BranchCode.eq(x)) filters on the
         * BRANCH_CODE column.
         */
        public final static Property BranchCode = new Property(1, String.class, "branchCode", false, "BRANCH_CODE");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property LinkName = new Property(3, String.class, "linkName", false, "LINK_NAME");
        public final static Property CargoNumber = new Property(4, String.class, "cargoNumber", false, "CARGO_NUMBER");
        public final static Property Location = new Property(5, String.class, "location", false, "LOCATION");
        public final static Property CargoName = new Property(6, String.class, "cargoName", false, "CARGO_NAME");
        public final static Property VehicleType = new Property(7, String.class, "vehicleType", false, "VEHICLE_TYPE");
        public final static Property CreateCode = new Property(8, String.class, "createCode", false, "CREATE_CODE");
        public final static Property Volume = new Property(9, String.class, "volume", false, "VOLUME");
        public final static Property AllDistance = new Property(10, String.class, "allDistance", false, "ALL_DISTANCE");
        public final static Property FactoryRemark = new Property(11, String.class, "factoryRemark", false, "FACTORY_REMARK");
        public final static Property Longitude = new Property(12, String.class, "longitude", false, "LONGITUDE");
        public final static Property LocationName = new Property(13, String.class, "locationName", false, "LOCATION_NAME");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property CollectionDelivery = new Property(15, String.class, "collectionDelivery", false, "COLLECTION_DELIVERY");
        public final static Property ReserveTime = new Property(16, String.class, "reserveTime", false, "RESERVE_TIME");
        public final static Property Destination = new Property(17, String.class, "destination", false, "DESTINATION");
        public final static Property IsReturn = new Property(18, String.class, "isReturn", false, "IS_RETURN");
        public final static Property TransportType = new Property(19, String.class, "transportType", false, "TRANSPORT_TYPE");
        public final static Property IsReserve = new Property(20, String.class, "isReserve", false, "IS_RESERVE");
        public final static Property Latitude = new Property(21, String.class, "latitude", false, "LATITUDE");
        public final static Property PayType = new Property(22, String.class, "payType", false, "PAY_TYPE");
        public final static Property Weight = new Property(23, String.class, "weight", false, "WEIGHT");
        public final static Property LinkPhone = new Property(24, String.class, "linkPhone", false, "LINK_PHONE");
        public final static Property CreateTime = new Property(25, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpstreamCost = new Property(26, String.class, "upstreamCost", false, "UPSTREAM_COST");
        public final static Property SignDriverCode = new Property(27, String.class, "signDriverCode", false, "SIGN_DRIVER_CODE");
        public final static Property OrderCount = new Property(28, String.class, "orderCount", false, "ORDER_COUNT");
    }

    /**
     * Built by the DaoSession from a DaoConfig that carries the table's column info.
     */
    public ReceiverDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "RECEIVER_DAO" (...), so
        // running it against an existing table does nothing; with false it fails when the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every non-key column is TEXT without NOT NULL, so any field can be stored as NULL;
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"RECEIVER_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BRANCH_CODE\" TEXT," + // 1: branchCode
                "\"CODE\" TEXT," + // 2: code
                "\"LINK_NAME\" TEXT," + // 3: linkName
                "\"CARGO_NUMBER\" TEXT," + // 4: cargoNumber
                "\"LOCATION\" TEXT," + // 5: location
                "\"CARGO_NAME\" TEXT," + // 6: cargoName
                "\"VEHICLE_TYPE\" TEXT," + // 7: vehicleType
                "\"CREATE_CODE\" TEXT," + // 8: createCode
                "\"VOLUME\" TEXT," + // 9: volume
                "\"ALL_DISTANCE\" TEXT," + // 10: allDistance
                "\"FACTORY_REMARK\" TEXT," + // 11: factoryRemark
                "\"LONGITUDE\" TEXT," + // 12: longitude
                "\"LOCATION_NAME\" TEXT," + // 13: locationName
                "\"REMARK\" TEXT," + // 14: remark
                "\"COLLECTION_DELIVERY\" TEXT," + // 15: collectionDelivery
                "\"RESERVE_TIME\" TEXT," + // 16: reserveTime
                "\"DESTINATION\" TEXT," + // 17: destination
                "\"IS_RETURN\" TEXT," + // 18: isReturn
                "\"TRANSPORT_TYPE\" TEXT," + // 19: transportType
                "\"IS_RESERVE\" TEXT," + // 20: isReserve
                "\"LATITUDE\" TEXT," + // 21: latitude
                "\"PAY_TYPE\" TEXT," + // 22: payType
                "\"WEIGHT\" TEXT," + // 23: weight
                "\"LINK_PHONE\" TEXT," + // 24: linkPhone
                "\"CREATE_TIME\" TEXT," + // 25: createTime
                "\"UPSTREAM_COST\" TEXT," + // 26: upstreamCost
                "\"SIGN_DRIVER_CODE\" TEXT," + // 27: signDriverCode
                "\"ORDER_COUNT\" TEXT);"); // 28: orderCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false the statement fails when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECEIVER_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiverDao entity) {
        // Statements are reused across entities, and null fields below are never bound, so
        // clearing first is what makes a null field NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next autoincrement value; a
        // set id is written as the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each field binds at its Properties index plus one: branchCode at index 1 binds to
        // parameter 2, and so on up to orderCount at index 28, which binds to parameter 29.
        bindString(stmt, 2, entity.getBranchCode());
        bindString(stmt, 3, entity.getCode());
        bindString(stmt, 4, entity.getLinkName());
        bindString(stmt, 5, entity.getCargoNumber());
        bindString(stmt, 6, entity.getLocation());
        bindString(stmt, 7, entity.getCargoName());
        bindString(stmt, 8, entity.getVehicleType());
        bindString(stmt, 9, entity.getCreateCode());
        bindString(stmt, 10, entity.getVolume());
        bindString(stmt, 11, entity.getAllDistance());
        bindString(stmt, 12, entity.getFactoryRemark());
        bindString(stmt, 13, entity.getLongitude());
        bindString(stmt, 14, entity.getLocationName());
        bindString(stmt, 15, entity.getRemark());
        bindString(stmt, 16, entity.getCollectionDelivery());
        bindString(stmt, 17, entity.getReserveTime());
        bindString(stmt, 18, entity.getDestination());
        bindString(stmt, 19, entity.getIsReturn());
        bindString(stmt, 20, entity.getTransportType());
        bindString(stmt, 21, entity.getIsReserve());
        bindString(stmt, 22, entity.getLatitude());
        bindString(stmt, 23, entity.getPayType());
        bindString(stmt, 24, entity.getWeight());
        bindString(stmt, 25, entity.getLinkPhone());
        bindString(stmt, 26, entity.getCreateTime());
        bindString(stmt, 27, entity.getUpstreamCost());
        bindString(stmt, 28, entity.getSignDriverCode());
        bindString(stmt, 29, entity.getOrderCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiverDao entity) {
        // The overload for the platform SQLiteStatement wraps it, so both statement types go
        // through the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Skips null values rather than binding them, because Android's bindString rejects null; after
     * clearBindings a skipped parameter is NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which can be past 0 when other
        // columns come first; the isNull check keeps a NULL key as null instead of getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReceiverDao readEntity(Cursor cursor, int offset) {
        // Creates an empty entity, then reuses the three-argument overload, which fills a given
        // instance in place.
        ReceiverDao entity = new ReceiverDao();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReceiverDao entity, int offset) {
        // Column offset+n feeds property n, so with offset 0 column 1 becomes branchCode; each
        // isNull check keeps a NULL column as null in the entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCargoNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCargoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVehicleType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVolume(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAllDistance(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFactoryRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLongitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocationName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCollectionDelivery(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReserveTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDestination(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsReturn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTransportType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsReserve(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLatitude(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPayType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWeight(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLinkPhone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreateTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUpstreamCost(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSignDriverCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOrderCount(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReceiverDao entity, long rowId) {
        // The row id returned by the SQLite insert is copied into the entity so later updates and
        // deletes can find it by key, e.g. the first insert into an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReceiverDao entity) {
        // Accepts a null entity and returns null, just as it does for an entity that has never
        // been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReceiverDao entity) {
        // Unlike getKey, this dereferences the entity directly, so it must not be called with
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this entity type.
        return true;
    }

}
