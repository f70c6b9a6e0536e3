/*
 * Maps User objects to rows of the SQLite table ht_user through greenDAO's AbstractDao, keyed by
 * the text column user_id. Writes go through bindValues and reads go through readEntity and
 * readKey, and the key methods let the base class find rows by userId. Four places describe the
 * same 25 columns in the same order: the Properties ordinals, the column list in createTable, the
 * 1-based bind indexes in both bindValues overloads, and the 0-based cursor offsets in the read
 * methods. Adding, removing or moving a column means editing all of them together, or values land
 * in the wrong fields.
 */
package com.dorlebex.code.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorlebex.code.common.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table {@link User}.
 */
public class UserDao extends AbstractDao<User, String> {

    /**
     * createTable and dropTable write this name as a literal rather than using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ht_user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it equals the cursor offset used in readEntity
         * and is one less than the bind index in bindValues. Only this property is flagged as the
         * primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "user_id");
        public final static Property FirstName = new Property(1, String.class, "firstName", false, "first_name");
        public final static Property LastName = new Property(2, String.class, "lastName", false, "last_name");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "icon_url");
        public final static Property Email = new Property(4, String.class, "email", false, "email");
        public final static Property Phone = new Property(5, String.class, "phone", false, "phone");
        /**
         * The Date is stored as an INTEGER holding milliseconds from Date.getTime(). It is the
         * only nullable non-string column.
         */
        public final static Property Birthday = new Property(6, java.util.Date.class, "birthday", false, "birthday");
        /**
         * Booleans are stored as INTEGER 0 or 1, and any non-zero value reads back as true.
         */
        public final static Property Gender = new Property(7, boolean.class, "gender", false, "gender");
        public final static Property Metric = new Property(8, boolean.class, "metric", false, "metric");
        public final static Property ExerciseType = new Property(9, int.class, "exerciseType", false, "exercise_type");
        public final static Property Height = new Property(10, float.class, "height", false, "height");
        public final static Property Weight = new Property(11, float.class, "weight", false, "weight");
        /**
         * The property name keeps its underscore so it matches the entity's getMax_heart and
         * setMax_heart accessors.
         */
        public final static Property Max_heart = new Property(12, int.class, "max_heart", false, "max_heart");
        public final static Property ThirdPartyType = new Property(13, int.class, "thirdPartyType", false, "third_party_type");
        public final static Property ThirdAccount = new Property(14, int.class, "thirdAccount", false, "third_account");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "create_time");
        public final static Property UpdateTime = new Property(16, long.class, "updateTime", false, "update_time");
        public final static Property UploadTime = new Property(17, long.class, "uploadTime", false, "upload_time");
        public final static Property MemberId = new Property(18, String.class, "memberId", false, "member_id");
        public final static Property Relation = new Property(19, String.class, "relation", false, "relation");
        public final static Property Account = new Property(20, String.class, "account", false, "account");
        public final static Property TempUnit = new Property(21, int.class, "tempUnit", false, "temp_unit");
        public final static Property MetricUnit = new Property(22, int.class, "metricUnit", false, "metric_unit");
        public final static Property WebId = new Property(23, String.class, "webId", false, "web_id");
        public final static Property Progress = new Property(24, int.class, "progress", false, "progress");
    }


    /**
     * Builds the DAO without a session, so only the config's table metadata and database are
     * available to the base class.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class along with the config.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the quoted table name is
        // appended directly after it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are declared NOT NULL, because the read methods fetch
        // them without an isNull check. Columns backed by String or Date may hold NULL. Column
        // order here must match the bind indexes and cursor offsets below.
        db.execSQL("CREATE TABLE " + constraint + "\"ht_user\" (" +
                "\"user_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"first_name\" TEXT," + // 1: firstName
                "\"last_name\" TEXT," + // 2: lastName
                "\"icon_url\" TEXT," + // 3: iconUrl
                "\"email\" TEXT," + // 4: email
                "\"phone\" TEXT," + // 5: phone
                "\"birthday\" INTEGER," + // 6: birthday
                "\"gender\" INTEGER NOT NULL ," + // 7: gender
                "\"metric\" INTEGER NOT NULL ," + // 8: metric
                "\"exercise_type\" INTEGER NOT NULL ," + // 9: exerciseType
                "\"height\" REAL NOT NULL ," + // 10: height
                "\"weight\" REAL NOT NULL ," + // 11: weight
                "\"max_heart\" INTEGER NOT NULL ," + // 12: max_heart
                "\"third_party_type\" INTEGER NOT NULL ," + // 13: thirdPartyType
                "\"third_account\" INTEGER NOT NULL ," + // 14: thirdAccount
                "\"create_time\" INTEGER NOT NULL ," + // 15: createTime
                "\"update_time\" INTEGER NOT NULL ," + // 16: updateTime
                "\"upload_time\" INTEGER NOT NULL ," + // 17: uploadTime
                "\"member_id\" TEXT," + // 18: memberId
                "\"relation\" TEXT," + // 19: relation
                "\"account\" TEXT," + // 20: account
                "\"temp_unit\" INTEGER NOT NULL ," + // 21: tempUnit
                "\"metric_unit\" INTEGER NOT NULL ," + // 22: metricUnit
                "\"web_id\" TEXT," + // 23: webId
                "\"progress\" INTEGER NOT NULL );"); // 24: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "ht_user", while false yields
        // DROP TABLE "ht_user", which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ht_user\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field of the entity into a prepared insert or update statement through
     * greenDAO's database abstraction. The SQLiteStatement overload below must bind exactly the
     * same indexes in the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters when the statement is reused. A null field skips its bind, so
        // without the clear it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // A null userId leaves parameter 1 unbound (NULL), and the NOT NULL primary key then
            // makes the insert fail.
            stmt.bindString(1, userId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(2, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(3, lastName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            // The date is reduced to epoch milliseconds; readEntity rebuilds it with new
            // Date(long).
            stmt.bindLong(7, birthday.getTime());
        }
        // true binds 1L and false binds 0L; the read methods reverse this with getShort(...) != 0.
        stmt.bindLong(8, entity.getGender() ? 1L: 0L);
        stmt.bindLong(9, entity.getMetric() ? 1L: 0L);
        stmt.bindLong(10, entity.getExerciseType());
        // The float is widened to double for the REAL column and narrowed back with getFloat when
        // read.
        stmt.bindDouble(11, entity.getHeight());
        stmt.bindDouble(12, entity.getWeight());
        stmt.bindLong(13, entity.getMax_heart());
        stmt.bindLong(14, entity.getThirdPartyType());
        stmt.bindLong(15, entity.getThirdAccount());
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        stmt.bindLong(18, entity.getUploadTime());
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(19, memberId);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(20, relation);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(21, account);
        }
        stmt.bindLong(22, entity.getTempUnit());
        stmt.bindLong(23, entity.getMetricUnit());
 
        String webId = entity.getWebId();
        if (webId != null) {
            stmt.bindString(24, webId);
        }
        // Index 25 is the last parameter and corresponds to cursor offset 24 in readEntity.
        stmt.bindLong(25, entity.getProgress());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. Any
     * change to one overload must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared for the same reason as above: skipped null fields must bind as NULL, not as
        // stale values.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(2, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(3, lastName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(7, birthday.getTime());
        }
        stmt.bindLong(8, entity.getGender() ? 1L: 0L);
        stmt.bindLong(9, entity.getMetric() ? 1L: 0L);
        stmt.bindLong(10, entity.getExerciseType());
        stmt.bindDouble(11, entity.getHeight());
        stmt.bindDouble(12, entity.getWeight());
        stmt.bindLong(13, entity.getMax_heart());
        stmt.bindLong(14, entity.getThirdPartyType());
        stmt.bindLong(15, entity.getThirdAccount());
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        stmt.bindLong(18, entity.getUploadTime());
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(19, memberId);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(20, relation);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(21, account);
        }
        stmt.bindLong(22, entity.getTempUnit());
        stmt.bindLong(23, entity.getMetricUnit());
 
        String webId = entity.getWebId();
        if (webId != null) {
            stmt.bindString(24, webId);
        }
        stmt.bindLong(25, entity.getProgress());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each index is shifted by offset so the User columns can start anywhere in a wider cursor
        // row. For example, with offset 3, userId comes from column 3 and progress from column 27.
        // Nullable columns are checked with isNull first. Primitive columns are read directly, and
        // the NOT NULL constraints keep them filled. Constructor argument order must match the
        // column order.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // birthday
            cursor.getShort(offset + 7) != 0, // gender
            cursor.getShort(offset + 8) != 0, // metric
            cursor.getInt(offset + 9), // exerciseType
            cursor.getFloat(offset + 10), // height
            cursor.getFloat(offset + 11), // weight
            cursor.getInt(offset + 12), // max_heart
            cursor.getInt(offset + 13), // thirdPartyType
            cursor.getInt(offset + 14), // thirdAccount
            cursor.getLong(offset + 15), // createTime
            cursor.getLong(offset + 16), // updateTime
            cursor.getLong(offset + 17), // uploadTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // memberId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // relation
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // account
            cursor.getInt(offset + 21), // tempUnit
            cursor.getInt(offset + 22), // metricUnit
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // webId
            cursor.getInt(offset + 24) // progress
        );
        // A fresh object is returned on every call.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing entity instead of constructing one. Every field, including the key,
        // is overwritten from the row using the same offsets as the constructor-based readEntity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirstName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        // Any non-zero stored value, not just 1, reads back as true.
        entity.setGender(cursor.getShort(offset + 7) != 0);
        entity.setMetric(cursor.getShort(offset + 8) != 0);
        entity.setExerciseType(cursor.getInt(offset + 9));
        entity.setHeight(cursor.getFloat(offset + 10));
        entity.setWeight(cursor.getFloat(offset + 11));
        entity.setMax_heart(cursor.getInt(offset + 12));
        entity.setThirdPartyType(cursor.getInt(offset + 13));
        entity.setThirdAccount(cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setUpdateTime(cursor.getLong(offset + 16));
        entity.setUploadTime(cursor.getLong(offset + 17));
        entity.setMemberId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRelation(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAccount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTempUnit(cursor.getInt(offset + 21));
        entity.setMetricUnit(cursor.getInt(offset + 22));
        entity.setWebId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Offset 24 is the last User column, so a caller reading further columns continues at
        // offset + 25.
        entity.setProgress(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // The key is the entity's own userId, and rowId is ignored because the table's primary key
        // is the text column rather than the SQLite rowid.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(User entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(User entity) {
        // The result is true only when userId is set; an empty string still counts as a key here.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entities can be updated in place by key.
        return true;
    }
    
}
