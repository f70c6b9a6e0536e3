package com.dorlebex.code.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * Opens dorlebex.db. A new database gets every table from DaoMaster.OpenHelper.onCreate. On a
 * schema change the tables are dropped and created again, so stored rows do not survive an
 * upgrade.
 */
public class GreenDaoUpGradeHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpGradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Tables are dropped with IF EXISTS so a table absent from the old schema does not stop
        // the upgrade. Dropping must come first, because createAllTables passes false and would
        // fail on any table still present.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
