/*
 * Moves the app's SQLite database file and one shared-preferences XML file between the app's
 * private data directory, raw resources and external storage. Every copy is a plain byte stream
 * through an 8 KB buffer. outputFile serves the backup and export methods. inputFile, inputRawFile
 * and copyDataBaseWithSD write into a destination that they delete first. Paths are fixed strings
 * built once from the application's package name. Errors are printed rather than thrown, so
 * callers get no failure signal except through checkDataBase or the backup toast.
 */
package com.dorlebex.code.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dorlebex.code.common.manager.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class CopyDataBaseFile {

    private static final String dbName = "dorlebex.db";
    private static final String shareprefenceName = "zeroner_info.xml";

    /**
     * Built when the class loads, so BaseApplication.getInstance() must already return the running
     * application before this class is first used; a package name p gives /data/data/p/databases/.
     */
    private static final String DATABASE_PATH = "/data/data/"
            + BaseApplication.getInstance().getPackageName() + "/databases/";

    private static final String SHAREPREFENCED_PATH = "/data/data/"
            + BaseApplication.getInstance().getPackageName() + "/shared_prefs/";

    /**
     * Used only by backupDataBase, to log the cache directory and to show the success toast.
     */
    private Context context;

    public CopyDataBaseFile(Context context) {
        super();
        this.context = context;
    }

    /**
     * 检查数据库是否存在
     *
     * @return 数据库能否打开
     */

    public boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            // 获取数据库路径
            String myPath = DATABASE_PATH + dbName;
            // Opening the database is the existence test: a missing or unreadable file throws
            // SQLiteException, which leaves checkDB null and makes the method return false.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            Log.e("CopyDataBaseFile -> ", "复制数据库出错------------------>");
        }
        if (checkDB != null) {
            return true;
        } else {
            // 数据库不存在
            return false;
        }
    }

    /**
     * 备份数据库，把这个数据库从它默认的位置复制到外部存储目录下，<br>
     * 并覆盖之前的备份。
     */
    public void backupDataBase() {

        String myPath = DATABASE_PATH + dbName;
        File myFile = new File(myPath);

        Log.v("CopyDataBaseFile", "context.getCacheDir() = " + context.getCacheDir());
        // The backup goes to a fixed external-storage directory, not the cache directory logged
        // above; the file name is always the same, so each call replaces the previous backup.
        File file2s = new File("/storage/emulated/0/hitfitPro/", dbName);

        if (!file2s.getParentFile().exists()) {
            Log.v("CopyDataBaseFile", "backupDataBase isExists!");
            file2s.getParentFile().mkdirs();
        }

        outputFile(myFile, file2s);
        // The toast is only a size check: it appears when the source exists and the copy has the
        // same byte count, and nothing is shown otherwise.
        if (myFile.exists() && file2s.length() == myFile.length()) {
            Toast.makeText(context, "copy db success", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 复制一个拥有数据库的文件从资源文件raw到这个包的数据库目录下<br>
     * 如果数据库已经存在，那么它会被覆盖。
     */
    public void copyDataBase(int resource) {

        // 获取储存数据库路径
        String outFileName = DATABASE_PATH + dbName;

        // Goes through inputFile, which deletes any existing database file before streaming the
        // raw resource into it.
        File file = new File(outFileName);
        inputFile(file, resource);

    }

    /**
     * Replaces file with the bytes of the raw resource id. It creates missing parent directories,
     * deletes the old file, then copies in 8 KB chunks. The resource is read through the
     * application context, not the constructor's context.
     */
    void inputFile(File file, int resource) {
        // 这是为了确定这个数据库的目录是存在的
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            if (file != null)
                file.delete();
        }

        FileOutputStream myOutput = null;
        InputStream myInput = null;
        try {
            myOutput = new FileOutputStream(file);

            myInput = BaseApplication.getInstance().getApplicationContext().getResources().openRawResource(resource);

            /* 复制文件* */
            byte[] buffer = new byte[8 * 1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each chunk is flushed
            // as soon as it is written.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, so they are released even when the copy throws.
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Performs the same steps as inputFile, but it is public and takes any target file rather than
     * the database path.
     */
    public void inputRawFile(File file, int resource) {
        // 这是为了确定这个数据库的目录是存在的
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            if (file != null)
                file.delete();
        }

        FileOutputStream myOutput = null;
        InputStream myInput = null;
        try {
            myOutput = new FileOutputStream(file);
            myInput = BaseApplication.getInstance().getApplicationContext().getResources().openRawResource(resource);

            /* 复制文件* */
            byte[] buffer = new byte[8 * 1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the database to a userdata folder under the app's external Android/data directory;
     * outputFile creates that folder when it is missing.
     */
    public void exportUserData() {
        File input = new File(DATABASE_PATH + dbName);
        File output = new File("/sdcard/Android/data/"
                + BaseApplication.getInstance().getPackageName()
                + "/userdata/" + dbName);
        outputFile(input, output);

    }

    /**
     * Does the same export as exportUserData, for the preferences file named by shareprefenceName.
     */
    public void exportUserDataShareprefenced() {
        File input = new File(SHAREPREFENCED_PATH + shareprefenceName);
        File output = new File("/sdcard/Android/data/"
                + BaseApplication.getInstance().getPackageName()
                + "/userdata/" + shareprefenceName);
        outputFile(input, output);

    }

    /**
     * 备份数据库，把这个数据库从它默认的位置复制到下载目录下，<br>
     * 文件名带有当前的月、日、时、分。
     */
    public void backupDataBaseWithTime() {

        String myPath = DATABASE_PATH + dbName;
        File myFile = new File(myPath);

        Calendar cal = Calendar.getInstance();
        int mon = cal.get(Calendar.MONTH) + 1;
        // The fields are concatenated without padding: for March 5 at 09:07 the month is 2+1=3, so
        // the string is "3"+"5"+"9"+"7" = "3597", and the file is dorlebex3597.db in the public
        // Downloads directory.
        String time = "" + mon + cal.get(Calendar.DAY_OF_MONTH)
                + cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE);
        File file2s = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "/dorlebex"
                + time + ".db");
        outputFile(myFile, file2s);

    }

    /**
     * Copies file to file2s, creating the parent directories first. createNewFile and the
     * FileOutputStream open the target before the source is opened, so if file cannot be read the
     * target is still created or emptied, and the IOException is only printed.
     */
    void outputFile(File file, File file2s) {
        File parent = file2s.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            byte[] buffer = new byte[8 * 1024];
            int length;
            file2s.createNewFile();
            myOutput = new FileOutputStream(file2s);
            myInput = new FileInputStream(file);
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Restores the database from copyhinteen.db in the public Downloads directory, replacing the
     * current database file.
     */
    public void copyDataBaseWithSD() {
        // 获取储存数据库路径
        String outFileName = DATABASE_PATH + dbName;
        File file = new File(outFileName);
        // 这是为了确定这个数据库的目录是存在的
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        File inputfile = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS),
                "/copyhinteen.db");
        // Returning before the delete below keeps the current database when no source file is
        // present.
        if (!inputfile.exists()) {
            return;
        }
        if (file.exists()) {
            if (file != null)
                file.delete();
        }

        FileOutputStream myOutput = null;
        InputStream myInput = null;
        try {
            myOutput = new FileOutputStream(file);
            myInput = new FileInputStream(inputfile);
            /* 复制文件* */
            byte[] buffer = new byte[8 * 1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
                myOutput.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }
}
