/*
 * Provides one shared gateway to the app's local SQLite store through a greenDAO session, with
 * save, lookup and aggregate helpers for users, devices, goals, daily steps and their segments,
 * heart rate, sleep, sport, blood readings, alarms, notices, raw health records and game scores.
 * The constructor builds the DaoSession once, and every method reaches the data through that
 * session, either through the generated DAOs and QueryBuilder or through raw SQL on the session's
 * database. Many queries are scoped to the current user, whose id is read from shared preferences
 * on each call: the member id when set, otherwise the main account id. Most insert helpers first
 * look for an existing row by a natural key such as user, device, date or sequence. They then
 * insert, update or skip, so repeated syncs of the same data do not pile up rows.
 */
package com.dorlebex.code.common.manager.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.db.AlarmDao;
import com.dorlebex.code.common.db.BloodDao;
import com.dorlebex.code.common.db.DailyStepsDao;
import com.dorlebex.code.common.db.DailyStepsSegmentDao;
import com.dorlebex.code.common.db.DaoMaster;
import com.dorlebex.code.common.db.DaoSession;
import com.dorlebex.code.common.db.DeviceDao;
import com.dorlebex.code.common.db.GameScoreDao;
import com.dorlebex.code.common.db.GoalDao;
import com.dorlebex.code.common.db.GreenDaoUpGradeHelper;
import com.dorlebex.code.common.db.HealthGpsDataBeanDao;
import com.dorlebex.code.common.db.HealthMinDataBeanDao;
import com.dorlebex.code.common.db.HealthRriDataBeanDao;
import com.dorlebex.code.common.db.HeartRateDao;
import com.dorlebex.code.common.db.NoticeDao;
import com.dorlebex.code.common.db.SleepDao;
import com.dorlebex.code.common.db.SleepSegmentDao;
import com.dorlebex.code.common.db.SportDao;
import com.dorlebex.code.common.db.SportSegmentDao;
import com.dorlebex.code.common.db.UserDao;
import com.dorlebex.code.common.entity.Alarm;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.entity.DailySteps;
import com.dorlebex.code.common.entity.DailyStepsSegment;
import com.dorlebex.code.common.entity.Device;
import com.dorlebex.code.common.entity.GameScore;
import com.dorlebex.code.common.entity.Goal;
import com.dorlebex.code.common.entity.HealthGpsDataBean;
import com.dorlebex.code.common.entity.HealthMinDataBean;
import com.dorlebex.code.common.entity.HealthRriDataBean;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.entity.Notice;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.bean.GameMaxBean;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DataManager {
    private static final String TAG = "DataManager";
    /**
     * Created lazily by getInstance. The method is synchronized, so concurrent first calls still
     * build only one instance and open only one session.
     */
    private static DataManager dataManager = null;
    GreenDaoUpGradeHelper helper;
    SQLiteDatabase db;
    ContentValues values = new ContentValues();
    /**
     * Assigned once by setupDataBase in the constructor and shared by every method. Its greenDAO
     * identity scope caches loaded entities until cleanDaoSession clears it.
     */
    DaoSession mDaoSession;
    /**
     * File name handed to the upgrade helper. Changing it would open a different database file,
     * and none of the existing rows would be visible.
     */
    public static final String DATA_BASE_NAME = "dorlebex.db";

    /**
     * The first call runs the constructor, which opens a writable database, so that call does disk
     * work on the calling thread.
     */
    public static synchronized DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    /**
     * Package-private constructor. BaseApplication must already hold its instance, helper and db
     * before the first getInstance call, because all three are read here.
     */
    DataManager() {
        helper = BaseApplication.getHelper();
        db = BaseApplication.getDb();
        setupDataBase(BaseApplication.getInstance());
    }

    /**
     * Empties only greenDAO's in-memory identity scope. Later loads read fresh rows from disk
     * instead of returning cached objects, and stored data is untouched.
     */
    public void cleanDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void setupDataBase(Context context) {
        // Opens its own helper on dorlebex.db. The session uses this database, not the helper and
        // db fields.
        Database db = new GreenDaoUpGradeHelper(context, DATA_BASE_NAME, null).getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * Primary-key load. Returns null when no row has this id, including the empty id that
     * getCurrentUserId can yield.
     */
    public User getUserById(String uid) {
        return mDaoSession.getUserDao().load(uid);
    }

    /**
     * greenDAO's unique() returns null for no match and throws when several rows match, so this
     * relies on each account being stored at most once.
     */
    public User getUserByAccount(String account) {
        QueryBuilder<User> qb = mDaoSession.getUserDao().queryBuilder();
        return qb.where(UserDao.Properties.Account.eq(account)).build().unique();
    }

    /**
     * Loads every user row and returns the first one that is either a tourist account or the
     * temporary user; returns null when neither exists.
     */
    public User getTour() {
        QueryBuilder<User> qb = mDaoSession.getUserDao().queryBuilder();
        Query<User> build = qb.build();
        User user = null;
        if (build.list() != null) {
            List<User> users = build.list();
            for (User current : users) {
                // Because && binds tighter than ||, the empty-account guard only protects the
                // contains check. The temporary-id test runs for every row whose account test
                // fails.
                if (!TextUtils.isEmpty(current.getAccount()) && current.getAccount().contains("tourist:")
                        || current.getUserId().equals(ParamKey.TEMP_USER_ID)) {
                    user = current;
                    break;
                }
            }
        }
        return user;
    }

    /**
     * Resolves the current id and then loads that row. Returns null when the preferences point to
     * an id with no stored User.
     */
    public User getCurrentUserInfo() {
        return getUserById(getCurrentUserId());
    }

    /**
     * Re-keys a user stored under the literal id "temp_user_id" to ParamKey.TEMP_USER_ID.
     * insertOrReplace writes a row under the new key, and nothing here deletes the row under the
     * old key.
     */
    public void changOld2New() {
        User temp_user_id = getUserById("temp_user_id");
        if (temp_user_id != null) {
            temp_user_id.setUserId(ParamKey.TEMP_USER_ID);
            insertOrReplaceUser(temp_user_id);
        }
    }

    /**
     * Returns the row id reported by insertOrReplace, or 0 when the user is null and nothing is
     * written.
     */
    public long insertOrReplaceUser(User user) {
        long uid = 0;
        if (user != null) {
            uid = mDaoSession.getUserDao().insertOrReplace(user);
        }
        return uid;
    }

    /**
     * Looks the device up by its (device id, user id) pair. A known pair is rewritten through
     * updateDevice. An unknown pair is inserted as a new row only when both ids are non-empty.
     * getDevice also returns null for empty ids, so such devices reach the guard below and are
     * dropped.
     */
    public void insertOrReplaceDevice(Device device) {
        Device insertDevice = getDevice(device.getDeviceId(), device.getUserId());
        if (insertDevice == null) {
            if (StringUtils.isEmpty(device.getUserId()) || StringUtils.isEmpty(device.getDeviceId())) {
                return;
            }
            // Clearing the primary key makes the DAO assign a fresh one. A dId left over from
            // another row would otherwise collide with or overwrite that row.
            device.setdId(null);
            mDaoSession.getDeviceDao().insert(device);
        } else {
            updateDevice(device);
        }
    }

    /**
     * Writes by primary key dId only. Unlike updateDevice, any other rows for the same device and
     * user pair are left in place.
     */
    public void replaceDevice(Device device) {
        mDaoSession.getDeviceDao().insertOrReplace(device);
    }

    public void updateDevice(Device device) {
        // Deleting by device_id and user_id first, before insertOrReplace, means any row for that
        // pair is removed even when its dId differs from the passed object's. Only one row is left
        // afterwards.
        // One transaction, so a reader on another thread never finds the device gone in between.
        String sql = "delete from ht_device where device_id=? and user_id=?";
        mDaoSession.runInTx(() -> {
            mDaoSession.getDatabase().execSQL(sql,
                    new Object[]{String.valueOf(device.getDeviceId()), String.valueOf(device.getUserId())});
            mDaoSession.getDeviceDao().insertOrReplace(device);
        });
    }

    /**
     * Removes every row for the pair with raw SQL. String.valueOf turns a null id into the text
     * "null", so the match is against that text and not against SQL NULL. The same applies in
     * updateDevice.
     */
    public void deleteDevice(Device device) {
        String sql = "delete from ht_device where device_id=? and user_id=?";
        mDaoSession.getDatabase().execSQL(sql,
                new Object[]{String.valueOf(device.getDeviceId()), String.valueOf(device.getUserId())});
    }

    /**
     * Returns null for an empty id without querying. limit(1) keeps unique() from throwing when
     * duplicate rows exist for the pair.
     */
    public Device getDevice(String device_id, String user_id) {
        if (StringUtils.isEmpty(device_id) || StringUtils.isEmpty(user_id)) {
            return null;
        }
        QueryBuilder<Device> qb = mDaoSession.getDeviceDao().queryBuilder();
        return qb.where(DeviceDao.Properties.UserId.eq(user_id))
                .where(DeviceDao.Properties.DeviceId.eq(device_id))
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the current user's first bound device, or null when the current id is empty. A bound
     * row with neither a device id nor a device name is deleted on the spot and reported as no
     * binding, so callers never receive such a row.
     */
    public Device getBindDevice() {
        String user_id = getCurrentUserId();
        if (StringUtils.isEmpty(user_id)) {
            return null;
        }
        QueryBuilder<Device> qb = mDaoSession.getDeviceDao().queryBuilder();
        Device device = qb.where(DeviceDao.Properties.UserId.eq(user_id))
                .where(DeviceDao.Properties.BindStatus.eq(true))
                .limit(1)
                .build().unique();
        if (device != null && StringUtils.isEmpty(device.getDeviceId()) && StringUtils.isEmpty(device.getDeviceName())) {
            device.setBindStatus(false);
            mDaoSession.getDeviceDao().delete(device);
            return null;
        }
        return device;
    }

    /**
     * Same lookup as getBindDevice but for any user id. There is no empty-id guard and no clean-up
     * of rows lacking id and name.
     */
    public Device getBindDeviceByUserId(String user_id) {
        QueryBuilder<Device> qb = mDaoSession.getDeviceDao().queryBuilder();
        return qb.where(DeviceDao.Properties.UserId.eq(user_id))
                .where(DeviceDao.Properties.BindStatus.eq(true))
                .limit(1)
                .build().unique();
    }

    /**
     * Returns up to five bound rows for the user, while the single-device variants stop at one.
     */
    public List<Device> getBindDeviceByUser(String user_id) {
        QueryBuilder<Device> qb = mDaoSession.getDeviceDao().queryBuilder();
        return qb.where(DeviceDao.Properties.UserId.eq(user_id))
                .where(DeviceDao.Properties.BindStatus.eq(true))
                .limit(5)
                .build().list();
    }

    /**
     * Builds a list with the account's own bound device first, followed by at most one bound
     * device per member user whose memberId equals uid. Users without a binding add nothing. If
     * uid has no User row, the list is empty.
     */
    public List<Device> getAllBindDevice(String uid) {
        List<Device> deviceList = new ArrayList<>();
        User currentUser = getUserById(uid);
        if (currentUser != null) {
            Device currentDevice = getBindDeviceByUserId(currentUser.getUserId());
            if (currentDevice != null) {
                deviceList.add(currentDevice);
            }
            List<User> userList = getMemberUserList(uid);
            for (User bean : userList) {
                Device memberDevice = getBindDeviceByUserId(bean.getUserId());
                if (memberDevice != null) {
                    deviceList.add(memberDevice);
                }
            }
        }
        return deviceList;
    }

    /**
     * Clears the bind flag on the user's first bound device and rewrites it through updateDevice.
     * Does nothing when no bound device exists.
     */
    public void unbindDevice(String user_id) {
        QueryBuilder<Device> qb = mDaoSession.getDeviceDao().queryBuilder();
        Query<Device> build = qb.where(DeviceDao.Properties.UserId.eq(user_id))
                .where(DeviceDao.Properties.BindStatus.eq(true))
                .limit(1)
                .build();
        if (build != null) {
            if (build.unique() != null) {
                Device device = build.unique();
                device.setBindStatus(false);
                updateDevice(device);
            }
        }
    }

    /**
     * 插入或者替换每日目标
     */
    public void insertOrReplaceDailyGoal(Goal dailyGoal) {
        // Copies the key of the current user's most recently updated type-1 goal onto the incoming
        // goal, so insertOrReplace overwrites that row instead of adding one. With no stored goal,
        // the incoming object's own key decides whether a row is inserted or replaced.
        Goal dailyGoals = getDailyGoals();
        if (dailyGoals != null) {
            dailyGoal.setGoalId(dailyGoals.getGoalId());
        }
        mDaoSession.getGoalDao().insertOrReplace(dailyGoal);
    }

    /**
     * 插入或更新daily
     *
     * @param daily DailySteps数据封装
     */
    public long insertOrReplaceDaily(DailySteps daily) {
        // Keeps one row per (user, date). On a match, only the four totals and the update time are
        // copied onto the stored row, and the incoming object's other fields are not written. The
        // stored id is returned. Without a match, both timestamps are stamped and the new row id
        // is returned.
        long rowId;
        DailySteps currentData = getDailyDataByDate(daily.getUserId(), daily.getDate());
        long ts = Calendar.getInstance().getTimeInMillis();
        if (currentData != null) {
            currentData.setTotalSteps(daily.getTotalSteps());
            currentData.setTotalCalorie(daily.getTotalCalorie());
            currentData.setTotalDistance(daily.getTotalDistance());
            currentData.setTotalActiveTime(daily.getTotalActiveTime());
            currentData.setUpdateTime(ts);
            mDaoSession.getDailyStepsDao().update(currentData);
            rowId = currentData.getId();
        } else {
            daily.setUpdateTime(ts);
            daily.setCreateTime(ts);
            rowId = mDaoSession.getDailyStepsDao().insert(daily);
        }
        return rowId;
    }

    /**
     * Plain update by primary key. The object must carry an id, which is also the return value.
     */
    public long updateDailySteps(DailySteps dailySteps) {
        mDaoSession.getDailyStepsDao().update(dailySteps);
        return dailySteps.getId();
    }

    /**
     * Matches the date as exact text. If duplicates exist for a user and date, orderDesc on
     * UpdateTime with limit(1) returns the most recently updated one.
     */
    public DailySteps getDailyDataByDate(String userId, String date) {
        QueryBuilder<DailySteps> qb = mDaoSession.getDailyStepsDao().queryBuilder();
        return qb.where(DailyStepsDao.Properties.UserId.eq(userId))
                .where(DailyStepsDao.Properties.Date.eq(date))
                .orderDesc(DailyStepsDao.Properties.UpdateTime)
                .limit(1)
                .build().unique();
    }


    /**
     * Both ends are reduced to yyyy-MM-dd text, dropping their time of day, and the date column is
     * compared as text. Because that format is zero-padded and puts the largest unit first, text
     * order equals calendar order. Both ends are inclusive, and results are in ascending date
     * order.
     */
    public List<DailySteps> getDailyDataByDate(long startT, long endT) {
        String sDate = TimeUtil.formatHMills(startT, "yyyy-MM-dd");
        String eDate = TimeUtil.formatHMills(endT, "yyyy-MM-dd");
        String userId = DataManager.getInstance().getCurrentUserId();
        QueryBuilder<DailySteps> qb = mDaoSession.getDailyStepsDao().queryBuilder();
        return qb.where(DailyStepsDao.Properties.UserId.eq(userId))
                .where(DailyStepsDao.Properties.Date.ge(sDate))
                .where(DailyStepsDao.Properties.Date.le(eDate))
                .orderAsc(DailyStepsDao.Properties.Date).build().list();
    }

    /**
     * 插入或更新daily segment
     */
    public void insertOrReplaceDailySegment(DailyStepsSegment daily_seg) {
        // Segments are keyed by (daily id, start minute, end minute). A new key gets fresh
        // timestamps and a cleared id before insert. An existing key is written back only when
        // steps, calories or distance differ, and only those three fields change; the update time
        // and other stored columns keep their values.
        DailyStepsSegment currentDailySeg = getDailySegmentByStartAndEnd(daily_seg.getDailyId(), daily_seg.getStartTime(), daily_seg.getEndTime());
        if (currentDailySeg == null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            daily_seg.setUpdateTime(ts);
            daily_seg.setCreateTime(ts);
            daily_seg.setId(null);
            mDaoSession.getDailyStepsSegmentDao().insert(daily_seg);
        } else {
            boolean isSame = true;
            if (currentDailySeg.getStepsCount() != daily_seg.getStepsCount()) {
                isSame = false;
                currentDailySeg.setStepsCount(daily_seg.getStepsCount());
            }
            if (currentDailySeg.getCalorieCount() != daily_seg.getCalorieCount()) {
                isSame = false;
                currentDailySeg.setCalorieCount(daily_seg.getCalorieCount());
            }
            if (currentDailySeg.getDistanceCount() != daily_seg.getDistanceCount()) {
                isSame = false;
                currentDailySeg.setDistanceCount(daily_seg.getDistanceCount());
            }
            if (!isSame) mDaoSession.getDailyStepsSegmentDao().update(currentDailySeg);
        }
    }

    /**
     * 按起止时间查询daily segment
     */
    public DailyStepsSegment getDailySegmentByStartAndEnd(long dailyId, int start_time, int end_time) {
        // limit(1) keeps unique() from throwing if the same start/end pair was stored more than
        // once for a daily row.
        QueryBuilder<DailyStepsSegment> qb = mDaoSession.getDailyStepsSegmentDao().queryBuilder();
        DailyStepsSegment dailySegment = qb.where(DailyStepsSegmentDao.Properties.DailyId.eq(dailyId))
                .where(DailyStepsSegmentDao.Properties.StartTime.eq(start_time))
                .where(DailyStepsSegmentDao.Properties.EndTime.eq(end_time))
                .limit(1)
                .build().unique();
        return dailySegment;
    }

    /**
     * Returns all segments of one daily row with no ORDER BY, so callers must not depend on time
     * order.
     */
    public List<DailyStepsSegment> getDailySegmentDataByDate(long dailyId) {
        QueryBuilder<DailyStepsSegment> qb = mDaoSession.getDailyStepsSegmentDao().queryBuilder();
        return qb.where(DailyStepsSegmentDao.Properties.DailyId.eq(dailyId))
                .list();
    }

    /**
     * get daily hour data
     */
    public List<Float> getDailyHourDataByType(long dailyId, int type) {
        // Spreads each segment's value over 24 hourly buckets. Type 0 sums steps, 1 sums calories
        // and any other value sums distance. Start and end are minutes from midnight. A
        // zero-length segment adds its whole value to its start hour. A longer one is split by
        // minutes spent in each hour at a constant per-minute rate, so every in-range segment
        // contributes its full value.
        List<DailyStepsSegment> segmentList = getDailySegmentDataByDate(dailyId);
        List<Float> hourlyList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourlyList.add(0.f);
        }
        if (segmentList != null && segmentList.size() != 0) {
            for (DailyStepsSegment segment : segmentList) {
                float type_value;
                int startTime = segment.getStartTime();// 起始分钟
                int endTime = segment.getEndTime();// 终止分钟
                if (type == 0) {
                    type_value = segment.getStepsCount();
                } else if (type == 1) {
                    type_value = segment.getCalorieCount();
                } else {
                    type_value = segment.getDistanceCount();
                }
                int startHour = startTime / 60;//起始小时
                int endHour = endTime / 60;//终止小时
                // Checked after the hours are computed but before any bucket is touched. Minute
                // 1440 or later would give hour 24, past the last index of the 24-slot list, so
                // such segments are dropped whole instead of being clipped.
                if (startTime >= 24 * 60 || endTime >= 24 * 60) {
                    continue;
                }
                if (segment.getEndTime() == segment.getStartTime()) {//如果起始时间等于截至时间，整段计入起始小时
                    hourlyList.set(startHour, hourlyList.get(startHour) + type_value);
                } else {
                    float key_value = 1.0f * type_value / (segment.getEndTime() - segment.getStartTime());// 记步率= 当前上传步数 / （截至时间 - 起始时间）
                    // Example: 80 steps from minute 50 to minute 130 give a rate of 1 per minute.
                    // Hour 0 gets 60−50=10, hour 1 gets 60, and hour 2 gets 130−120=10, for a
                    // total of 80. A segment ending exactly on an hour boundary adds 0 to that
                    // last hour.
                    for (int i = startHour; i <= endHour; i++) {//从startHour 开始遍历
                        float value = hourlyList.get(i);//原值
                        float tmp = 0;
                        int time = 0;//该小时内，截至时间与起始时间差
                        if (i == startHour) {//第一个小时
                            if (i == endHour) {//且该时间内尚未跨越其他小时，则整段计入该小时
                                tmp = type_value;
                            } else {//时间跨度为多个小时
                                time = (i + 1) * 60 - startTime;//距离下小时起始时间
                                tmp = key_value * time;//步速*时间
                            }
                        } else if (i != endHour) {//中间跨越的小时，则时间差为1小时（60分钟）,后续中间小时相同算法
                            time = 60;
                            tmp = key_value * time;
                        } else {//时间跨越多小时的最后一个小时，以终止时间为截至时间，减去时间差（已经进1位的小时，分钟*60）
                            time = endTime - endHour * 60;
                            tmp = key_value * time;
                        }
                        hourlyList.set(i, value + tmp);//更新求和后的步数
                    }
                }
            }
        }
        return hourlyList;
    }

    /**
     * 插入或更新HeartRate
     */
    public void insertOrReplaceHeartRate(HeartRate heartRate) {
        // Inserts only when no static reading exists for the same user, device and date text. The
        // check always looks at static rows, whatever the incoming isDynamic flag is, and an
        // existing match is left unchanged.
        HeartRate insertHeartRate = checkHeartRateByTime(heartRate);
        if (insertHeartRate == null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            heartRate.setUpdateTime(ts);
            heartRate.setCreateTime(ts);
            heartRate.setHeartRateId(null);
            mDaoSession.getHeartRateDao().insert(heartRate);
        }
    }

    /**
     * Plain update by primary key. The reading must already carry its HeartRateId.
     */
    public void updateHeartRate(HeartRate heartRate) {
        mDaoSession.getHeartRateDao().update(heartRate);
    }

    /**
     * Returns the current user's most recently created dynamic reading, or null when there is
     * none.
     */
    public HeartRate getLastDynamicHeartRateList() {
        String uid = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(uid))
                .where(HeartRateDao.Properties.IsDynamic.eq(true))
                .orderDesc(HeartRateDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Appending "" turns null fields into the text "null" instead of handing null to eq(). The
     * date must match exactly, time included, so readings at different times of one day never
     * collide.
     */
    public HeartRate checkHeartRateByTime(HeartRate heartRate) {
        String mDate = heartRate.getDate() + "";
        String mUserId = heartRate.getUserId() + "";
        String mDeviceId = heartRate.getDeviceId() + "";
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(mUserId))
                .where(HeartRateDao.Properties.DeviceId.eq(mDeviceId))
                .where(HeartRateDao.Properties.Date.eq(mDate))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .limit(1).build().unique();
    }

    /**
     * Builds a text range around the given day. Since every hour a day can hold sorts below "59",
     * the upper bound covers the whole day in text comparison. Negative heart rates are excluded,
     * and ascending SecondsOfTime with limit(1) yields the row with the smallest SecondsOfTime.
     */
    public HeartRate getLastStaticHeartRate(String deviceId, String date) {
        String uid = getCurrentUserId();
        String start_time = date + " 00:00:00";
        String end_time = date + " 59:59:59";
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(uid))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .where(HeartRateDao.Properties.Date.ge(start_time))
                .where(HeartRateDao.Properties.Date.le(end_time))
                .where(HeartRateDao.Properties.HeartRate.ge(0))
                .orderAsc(HeartRateDao.Properties.SecondsOfTime)
                .limit(1)
                .build().unique();
    }

    /**
     * The bounds are used as raw text against the date column, so they must share its format. Both
     * ends are inclusive, and rows with a negative heart rate are left out.
     */
    public List<HeartRate> getHeartRateListByDate(String deviceId, String start_time, String end_time) {
        String uid = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(uid))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .where(HeartRateDao.Properties.Date.ge(start_time))
                .where(HeartRateDao.Properties.Date.le(end_time))
                .where(HeartRateDao.Properties.HeartRate.ge(0))
                .orderAsc(HeartRateDao.Properties.Date).build().list();
    }

    /**
     * Day range as in getLastStaticHeartRate, additionally filtered to one device and ordered by
     * SecondsOfTime instead of by date text.
     */
    public List<HeartRate> getHeartRateListByDate(String deviceId, String date) {
        String start_time = date + " 00:00:00";
        String end_time = date + " 59:59:59";
        String uid = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(uid))
                .where(HeartRateDao.Properties.DeviceId.eq(deviceId))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .where(HeartRateDao.Properties.Date.ge(start_time))
                .where(HeartRateDao.Properties.Date.le(end_time))
                .where(HeartRateDao.Properties.HeartRate.ge(0))
                .orderAsc(HeartRateDao.Properties.SecondsOfTime)
                .build().list();
    }

    /**
     * Millisecond bounds are formatted to "yyyy-MM-dd HH:mm:ss" text, so they compare with the
     * stored date text at second precision. Both ends are inclusive, and only static readings are
     * returned.
     */
    public List<HeartRate> getHeartRateListByDate(long startT, long endT) {
        String sDate = TimeUtil.formatHMills(startT, "yyyy-MM-dd HH:mm:ss");
        String eDate = TimeUtil.formatHMills(endT, "yyyy-MM-dd HH:mm:ss");
        String userId = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(userId))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .where(HeartRateDao.Properties.Date.ge(sDate))
                .where(HeartRateDao.Properties.Date.le(eDate))
                .where(HeartRateDao.Properties.HeartRate.ge(0))
                .orderAsc(HeartRateDao.Properties.Date).build().list();
    }

    /**
     * Same as the static range query above, but the caller chooses whether dynamic or static
     * readings are returned.
     */
    public List<HeartRate> getHeartRateListByDate(long startT, long endT, boolean isDynamic) {
        String sDate = TimeUtil.formatHMills(startT, "yyyy-MM-dd HH:mm:ss");
        String eDate = TimeUtil.formatHMills(endT, "yyyy-MM-dd HH:mm:ss");
        String userId = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(userId))
                .where(HeartRateDao.Properties.IsDynamic.eq(isDynamic))
                .where(HeartRateDao.Properties.Date.ge(sDate))
                .where(HeartRateDao.Properties.Date.le(eDate))
                .where(HeartRateDao.Properties.HeartRate.ge(0))
                .orderAsc(HeartRateDao.Properties.Date).build().list();
    }

    /**
     * Returns every reading of the user, dynamic and static, with no heart-rate filter, oldest
     * first by CreateTime, capped at 1000 rows.
     */
    public List<HeartRate> getHeartRateListByDate(String userId) {
        return mDaoSession.getHeartRateDao().queryBuilder()
                .where(HeartRateDao.Properties.UserId.eq(userId))
                .orderAsc(HeartRateDao.Properties.CreateTime)
                .limit(1000)
                .build().list();
    }


    /**
     * Returns the current user's static reading with the latest UpdateTime, or null when there is
     * none.
     */
    public HeartRate getLastStaticHeartRate(String deviceId) {
        String uid = getCurrentUserId();
        QueryBuilder<HeartRate> qb = mDaoSession.getHeartRateDao().queryBuilder();
        return qb.where(HeartRateDao.Properties.UserId.eq(uid))
                .where(HeartRateDao.Properties.IsDynamic.eq(false))
                .orderDesc(HeartRateDao.Properties.UpdateTime)
                .limit(1)
                .build().unique();
    }


    /**
     * 插入或更新sleep
     */
    public long insertOrReplaceSleep(Sleep sleep) {
        // Keeps one sleep row per (user, date). Without a match the record is inserted and its new
        // id returned. With a match, the incoming record replaces the stored one only when its
        // total time is at least as long. Example: stored 420, incoming 400 keeps the row;
        // incoming 450 overwrites it with all incoming fields. The stored id is returned in both
        // cases.
        long rowId = 0;
        Sleep currentSleep = getSleepByDate(sleep.getUserId(), sleep.getDate());
        if (currentSleep == null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            sleep.setUpdateTime(ts);
            sleep.setCreateTime(ts);
            sleep.setSleepId(null);
            rowId = mDaoSession.getSleepDao().insert(sleep);
        } else {
            Long sleepId = currentSleep.getSleepId();
            if (sleepId != null) {
                if (currentSleep.getTotalTime() <= sleep.getTotalTime()) {
                    sleep.setSleepId(currentSleep.getSleepId());
                    mDaoSession.getSleepDao().update(sleep);
                }
                rowId = currentSleep.getSleepId();
            }
        }
        return rowId;
    }

    /**
     * Plain update by primary key. SleepId must be set, since it is also the return value.
     */
    public long updateSleep(Sleep sleep) {
        mDaoSession.getSleepDao().update(sleep);
        return sleep.getSleepId();
    }

    /**
     * 插入sleep segment
     */
    public void insertOrReplaceSleepSegment(SleepSegment sleepSegment) {
        // A segment without a parent sleep id is ignored. Segments already stored with the same
        // parent, start and end are skipped, never updated, so re-syncing a night adds only the
        // segments not seen before.
        if (sleepSegment.getSleepId() == null) return;
        SleepSegment currentSleepSegment = getSleepSegmentby(sleepSegment.getSleepId(), sleepSegment.getStartTime(), sleepSegment.getEndTime());
        if (currentSleepSegment == null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            sleepSegment.setUpdateTime(ts);
            sleepSegment.setCreateTime(ts);
            sleepSegment.setSleepSegId(null);

            mDaoSession.getSleepSegmentDao().insert(sleepSegment);
        }
    }

    /**
     * limit(1) keeps unique() from throwing when duplicate start/end pairs exist under one sleep
     * row.
     */
    public SleepSegment getSleepSegmentby(Long sleepId, int start_time, int end_time) {
        QueryBuilder<SleepSegment> qb = mDaoSession.getSleepSegmentDao().queryBuilder();
        return qb.where(SleepSegmentDao.Properties.SleepId.eq(sleepId))
                .where(SleepSegmentDao.Properties.StartTime.eq(start_time))
                .where(SleepSegmentDao.Properties.EndTime.eq(end_time))
                .limit(1).build().unique();
    }

    /**
     * There is no ORDER BY, so if several rows share user and date, SQLite decides which one is
     * returned.
     */
    public Sleep getSleepByDate(String uid, String date) {
        QueryBuilder<Sleep> qb = mDaoSession.getSleepDao().queryBuilder();
        return qb.where(SleepDao.Properties.UserId.eq(uid))
                .where(SleepDao.Properties.Date.eq(date))
                .limit(1).build().unique();
    }


    /**
     * Returns the current user's rows whose date text falls in the inclusive range, in no
     * guaranteed order.
     */
    public List<Sleep> getSleepListByDate(String sDate, String eDate) {
        String uid = getCurrentUserId();
        QueryBuilder<Sleep> qb = mDaoSession.getSleepDao().queryBuilder();
        return qb.where(SleepDao.Properties.UserId.eq(uid))
                .where(SleepDao.Properties.Date.ge(sDate))
                .where(SleepDao.Properties.Date.le(eDate)).build().list();
    }

    /**
     * Same as the (uid, date) lookup with an extra device filter, so a night recorded by another
     * device is not returned.
     */
    public Sleep getSleepByDate(String uid, String device_id, String date) {
        QueryBuilder<Sleep> qb = mDaoSession.getSleepDao().queryBuilder();
        return qb.where(SleepDao.Properties.UserId.eq(uid))
                .where(SleepDao.Properties.DeviceId.eq(device_id))
                .where(SleepDao.Properties.Date.eq(date))
                .limit(1).build().unique();
    }

    /**
     * Same as the (uid, date) lookup, using the current user's id.
     */
    public Sleep getSleepByDate(String date) {
        String uid = getCurrentUserId();
        QueryBuilder<Sleep> qb = mDaoSession.getSleepDao().queryBuilder();
        return qb.where(SleepDao.Properties.UserId.eq(uid))
                .where(SleepDao.Properties.Date.eq(date))
                .limit(1).build().unique();
    }

    /**
     * Returns up to 200 of the user's sleep rows, with no ORDER BY, so which 200 is up to SQLite.
     */
    public List<Sleep> getSleepByAll(String uid) {
        return mDaoSession.getSleepDao().queryBuilder()
                .where(SleepDao.Properties.UserId.eq(uid))
                .limit(200)
                .build().list();
    }

    /**
     * Returns every segment of one sleep row, unordered.
     */
    public List<SleepSegment> getSleepDetails(Long sleepId) {
        return mDaoSession.getSleepSegmentDao().queryBuilder()
                .where(SleepSegmentDao.Properties.SleepId.eq(sleepId))
                .build().list();
    }


    /**
     * 插入或更新 sport
     */
    public Long insertOrReplaceSport(Sport sport) {
        // Keyed by (user, start, end). A new sport is inserted only when both its device id and
        // user id are non-empty, and the new row id is returned. A known sport is not written and
        // its stored id is returned. Null means nothing matched and nothing was inserted.
        Long rowId = null;
        Sport current = getSportByTime(sport.getUserId(), sport.getStartTime(), sport.getEndTime());
        String uid = sport.getUserId();
        String deviceId = sport.getDeviceId();
        if (current == null && (deviceId != null && uid != null) && !StringUtils.isEmpty(deviceId) && !StringUtils.isEmpty(uid)) {
            long ts = Calendar.getInstance().getTimeInMillis();
            sport.setUserId(uid);
            sport.setDeviceId(deviceId);
            sport.setUpdateTime(ts);
            sport.setCreateTime(ts);
            sport.setId(null);
            rowId = mDaoSession.getSportDao().insert(sport);
        } else if (current != null) {
            rowId = current.getId();
        }
        return rowId;
    }


    /**
     * A sport without an id is ignored, so the caller must have received the id from an insert or
     * a query.
     */
    public void updateSport(Sport sport) {
       if(sport.getId() !=null){
           mDaoSession.getSportDao().update(sport);
       }
    }

    /**
     * Looks for a duplicate under the sport's own user id but inserts under the current user's id,
     * so the two must agree for deduplication to work. Returns null when a match already exists,
     * where insertOrReplaceSport would return the stored id.
     */
    public Long insertOrReplacePhoneSport(Sport sport) {
        Long rowId = null;
        Sport current = getSportByTime(sport.getUserId(), sport.getStartTime(), sport.getEndTime());
        String uid = getCurrentUserId();
        if (current == null && uid != null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            sport.setUpdateTime(ts);
            sport.setCreateTime(ts);
            sport.setId(null);
            sport.setUserId(uid);
            rowId = mDaoSession.getSportDao().insert(sport);
        }
        return rowId;
    }

    /**
     * Segments are keyed by (sport id, delta timestamp). A new key is stamped and inserted. A
     * known key is overwritten with all incoming fields, taking over the stored keys; on that path
     * the timestamps are whatever the incoming object carries.
     */
    public void insertOrReplaceSportSegment(SportSegment sportSegment) {
        SportSegment currentSportSegment = getSportSegmentList(sportSegment.getSportId(), sportSegment.getDeltaTimestamp());
        if (currentSportSegment == null) {
            long ts = Calendar.getInstance().getTimeInMillis();
            sportSegment.setUpdateTime(ts);
            sportSegment.setCreateTime(ts);
            sportSegment.setSportSegId(null);
            mDaoSession.getSportSegmentDao().insert(sportSegment);
        } else {
            sportSegment.setSportId(currentSportSegment.getSportId());
            sportSegment.setSportSegId(currentSportSegment.getSportSegId());
            mDaoSession.getSportSegmentDao().update(sportSegment);
        }
    }

    /**
     * The user filter is a raw SQL fragment bound with String.valueOf(uid), so a null uid matches
     * the text "null". Start and end must match exactly.
     */
    public Sport getSportByTime(String uid, long startTime, long endTime) {
        QueryBuilder<Sport> qb = mDaoSession.getSportDao().queryBuilder();
        return qb.where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(uid)))
                .where(SportDao.Properties.StartTime.eq(startTime))
                .where(SportDao.Properties.EndTime.eq(endTime))
                .limit(1)
                .build().unique();
    }

    /**
     * 查询sport 列表
     */
    public List<Sport> getSportByTime(long startTime, long endTime, int type) {
        // The millisecond bounds are divided by 1000 before comparing, so the columns are matched
        // in seconds, e.g. 90_000 ms becomes 90. Type 1 returns only PHONE rows, type 0 every
        // other device, and any other type returns all the user's sports with no time range. All
        // branches list the newest first.
        String uid = getCurrentUserId();
        if (type == 1) {
            return mDaoSession.getSportDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(uid)))
                    .where(SportDao.Properties.StartTime.ge(startTime / 1000))
                    .where(SportDao.Properties.EndTime.le(endTime / 1000))
                    .where(SportDao.Properties.DeviceId.eq("PHONE"))
                    .orderDesc(SportDao.Properties.StartTime).build().list();
        } else if (type == 0) {
            return mDaoSession.getSportDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(uid)))
                    .where(SportDao.Properties.StartTime.ge(startTime / 1000))
                    .where(SportDao.Properties.EndTime.le(endTime / 1000))
                    .where(SportDao.Properties.DeviceId.notEq("PHONE"))
                    .orderDesc(SportDao.Properties.StartTime).build().list();
        } else {
            return mDaoSession.getSportDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(uid)))
                    .orderDesc(SportDao.Properties.StartTime).build().list();
        }
    }


    /**
     * get sport segment by sportId and deltaTime
     */
    public SportSegment getSportSegmentList(long sportId, long deltaTime) {
        // limit(1) keeps unique() from throwing when two segments of one sport share a delta
        // timestamp.
        QueryBuilder<SportSegment> qb = mDaoSession.getSportSegmentDao().queryBuilder();
        return qb.where(SportSegmentDao.Properties.SportId.eq(sportId))
                .where(SportSegmentDao.Properties.DeltaTimestamp.eq(deltaTime))
                .limit(1)
                .build().unique();
    }

    /**
     * get sport segment list by sportId
     */
    public List<SportSegment> getSportSegmentList(long sportId) {
        // Returns every segment of the sport, unordered.
        QueryBuilder<SportSegment> qb = mDaoSession.getSportSegmentDao().queryBuilder();
        return qb.where(SportSegmentDao.Properties.SportId.eq(sportId))
                .build().list();


    }


    /**
     * Returns all of the user's sports, newest start first. Only the user id filters the query.
     */
    public List<Sport> getSportAllData(String uid, String deviceId) {
        QueryBuilder<Sport> qb = mDaoSession.getSportDao().queryBuilder();
        return qb.orderDesc(SportDao.Properties.StartTime)
                .where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(uid)))
                .build()
                .list();
    }

    /**
     * get all sport  list data
     */
    public List<Sport> getSportAllData(String uid) {
        // The GROUP BY is smuggled into the WHERE text, and greenDAO appends ORDER BY after it.
        // The resulting SQL returns one row per start time, so duplicate sports sharing a start
        // collapse to one. SQLite decides which duplicate is kept.
        QueryBuilder<Sport> qb = mDaoSession.getSportDao().queryBuilder();
        return qb.orderDesc(SportDao.Properties.StartTime)
                .where(new WhereCondition.StringCondition(" user_id = ? GROUP BY start_time", String.valueOf(uid)))
                .build()
                .list();
    }

    /**
     * get sport list by the date
     */
    public List<Sport> getSportListByDate(String uid, String deviceId, String date) {
        // Matches the date as exact text for one user, newest start first.
        QueryBuilder<Sport> qb = mDaoSession.getSportDao().queryBuilder();
        return qb.where(SportDao.Properties.Date.eq(date))
                .where(SportDao.Properties.UserId.eq(uid))
                .orderDesc(SportDao.Properties.StartTime).build().list();
    }

    /**
     * Returns the current user's type-1 goal with the latest UpdateTime, which
     * insertOrReplaceDailyGoal then reuses as the row to overwrite.
     */
    public Goal getDailyGoals() {
        String uid = getCurrentUserId();
        QueryBuilder<Goal> qb = mDaoSession.getGoalDao().queryBuilder();
        return qb.where(GoalDao.Properties.GoalType.eq(1))
                .where(GoalDao.Properties.UserId.eq(uid))
                .limit(1)
                .orderDesc(GoalDao.Properties.UpdateTime).build().unique();
    }


    /**
     * The member id stored under CURRENT_MEMBER_USER_ID takes precedence over the main account id.
     * When both are empty the result is "", and queries scoped to the current user then match only
     * rows with an empty user id.
     */
    public String getCurrentUserId() {
        String currentUid = SharedPreferencesHelper.getString(BaseApplication.getInstance(), "CURRENT_MEMBER_USER_ID", "");
        if (StringUtils.isEmpty(currentUid)) {
            currentUid = getMainUid();
        }
        return currentUid;
    }

    /**
     * Returns the id stored under CURRENT_USER_ID, or "" when it is empty.
     */
    public String getMainUid() {
        String uid = SharedPreferencesHelper.getString(BaseApplication.getInstance(), "CURRENT_USER_ID", "");
        if (!StringUtils.isEmpty(uid)) {
            return uid;
        }
        return "";
    }

    /**
     * Unlike getMainUid, an empty stored id falls back to ParamKey.TEMP_USER_ID, so a tourist
     * session still finds its user row. The chosen id is written to the debug log.
     */
    public User getMainUser() {
        String uid = SharedPreferencesHelper.getString(BaseApplication.getInstance(), "CURRENT_USER_ID", "");
        if (StringUtils.isEmpty(uid)) {
            uid = ParamKey.TEMP_USER_ID;
        }
        Log.d(TAG, "getMainUser: " + uid);
        return getUserById(uid);
    }


    /**
     * Skips the write when a reading with the same user, type and create time exists. Otherwise
     * insertOrReplace writes by the entity's primary key.
     */
    public void insertOrReplaceBlood(Blood clean) {
        if (!checkBlood(clean)) {
            mDaoSession.getBloodDao().insertOrReplace(clean);
        }
    }

    public void updateBlood(Blood clean) {
        mDaoSession.getBloodDao().update(clean);
    }

    /**
     * Deduplication key for blood readings is (user, type, create time). Readings of different
     * types at the same instant do not collide.
     */
    public boolean checkBlood(Blood clean) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(clean.getUserId()))
                .where(BloodDao.Properties.Type.eq(clean.getType()))
                .where(BloodDao.Properties.CreateTime.eq(clean.getCreateTime()))
                .limit(1).build().unique() != null;
    }

    /**
     * Returns the given user's newest type-1 reading by create time, or null.
     */
    public Blood queryBloodPressure(String userId) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(userId))
                .where(BloodDao.Properties.Type.eq(1))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns type-2 readings of the current user with create time in the inclusive window, newest
     * first.
     */
    public List<Blood> queryBloodOxygenByTime(long sTime, long eTime) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(2))
                .orderDesc(BloodDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Adds one value filter to the type-2 window query: type 1 keeps values above the threshold,
     * type 2 keeps values below it, and any other type requires equality.
     */
    public List<Blood> queryBloodOxygenByTime(long sTime, long eTime, float value, int type) {
        QueryBuilder<Blood> builder = mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(2))
                .orderDesc(BloodDao.Properties.CreateTime);
        if (type == 1) {
            builder.where(BloodDao.Properties.Value.gt(value));
        } else if (type == 2) {
            builder.where(BloodDao.Properties.Value.lt(value));
        } else {
            builder.where(BloodDao.Properties.Value.eq(value));
        }
        return builder.build().list();
    }

    /**
     * Returns [average, maximum, minimum] of type-2 values strictly inside (sTime, eTime); the
     * list queries include both ends. The column name comes from the DAO property, so renaming the
     * property follows through. The user id is taken from the stored User row, so a User must
     * exist for the current id. Without matching rows the array keeps its zeros.
     */
    public float[] getBloodOxygenByTime(long sTime, long eTime) {
        float[] result = new float[3];
        String col = "\"" + BloodDao.Properties.Value.columnName + "\"";
        String sql = "select avg(" + col + "),max(" + col + "),min(" + col + ") from ht_blood where user_id=? and type=2 and create_time>" + sTime + " and create_time<" + eTime;
        Cursor cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(getCurrentUserInfo().getUserId())});
        while (cursor.moveToNext()) {
            result[0] = cursor.getInt(0);
            result[1] = cursor.getInt(1);
            result[2] = cursor.getInt(2);
        }
        cursor.close();
        return result;
    }

    /**
     * Returns type-1 readings of the current user within the inclusive window, oldest first, the
     * reverse of the type-2 list order.
     */
    public List<Blood> queryBloodPressureByTimeAsc(long sTime, long eTime) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(1))
                .orderAsc(BloodDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Returns the given user's newest type-2 reading, or null.
     */
    public Blood queryBloodOxygen(String userId) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(userId))
                .where(BloodDao.Properties.Type.eq(2))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }


    /**
     * Returns "" when no user row exists. If the row exists, its own webId is returned as stored.
     */
    public String getWebIdByUserId(String uid) {
        String webId = "";
        User user = getUserById(uid);
        if (user != null) {
            webId = user.getWebId();
        }
        return webId;
    }

    /**
     * Writes by primary key, adding a new alarm or replacing the stored one.
     */
    public void insertOrReplaceAlarm(Alarm alarm) {
        mDaoSession.getAlarmDao().insertOrReplace(alarm);
    }


    /**
     * Returns the current user's type-0 alarms for the device whose MAC the BLE controller
     * reports, oldest first. Each enabled alarm with the all-zero repeat value that checkAlarm
     * finds past is switched off and saved. The same objects are returned, so callers already see
     * the new state.
     */
    public List<Alarm> getAlarmByDevice() {
        String currentUserId = getCurrentUserId();
        String currentDeviceId = ControllerManager.getInstance().getBLECtrl().getDeviceMac();
        List<Alarm> mListItem = mDaoSession.getAlarmDao().queryBuilder()
                .where(AlarmDao.Properties.UserId.eq(currentUserId))
                .where(AlarmDao.Properties.DeviceId.eq(currentDeviceId))
                .where(AlarmDao.Properties.AlarmType.eq(0))

                .orderAsc(AlarmDao.Properties.CreateTime)
                .build().list();
        if (mListItem.size() > 0) {
            for (int i = 0; i < mListItem.size(); i++) {
                if (mListItem.get(i).getRepeat().equals("0000000") && mListItem.get(i).getStatus() && checkAlarm(mListItem.get(i))) {//不重复且已过期的闹钟，直接关闭
                    Alarm alarm = mListItem.get(i);
                    alarm.setStatus(false);
                    alarm.setUpdateTime(alarm.getCreateTime());
                    insertOrReplaceAlarm(alarm);
                }
            }
        }
        return mListItem;
    }


    /**
     * Writes by primary key, adding or replacing one notice.
     */
    public void insertOrReplaceNotice(Notice notice) {
        mDaoSession.getNoticeDao().insertOrReplace(notice);
    }


    /**
     * Returns all of the current user's notices, oldest first, with no device filter.
     */
    public List<Notice> getNoticeByUserId() {
        String currentUserId = getCurrentUserId();
        return mDaoSession.getNoticeDao().queryBuilder()
                .where(NoticeDao.Properties.UserId.eq(currentUserId))
                .orderAsc(NoticeDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Returns true when a one-shot alarm's moment has passed. Times of day are reduced to seconds
     * at minute precision. If the alarm was last updated before its time of day, it stays live
     * only while now is not past that time of day. Example: alarm 25200 (07:00), updated at 21600
     * (06:00): at 24300 it is live, at 25260 it has expired.
     */
    private boolean checkAlarm(Alarm alarm) {
        boolean isE = true;//过期了
        long alarmTime = alarm.getReminderTime();//闹钟点的秒数
        Calendar ca = Calendar.getInstance();
        long currentTime = ca.get(Calendar.HOUR_OF_DAY) * 60 * 60 + ca.get(Calendar.MINUTE) * 60;//当前的秒数
        ca.setTimeInMillis(alarm.getUpdateTime());
        long updateTime = ca.get(Calendar.HOUR_OF_DAY) * 60 * 60 + ca.get(Calendar.MINUTE) * 60;//更新的秒数

        if (updateTime <= alarmTime) {
            if (currentTime <= alarmTime) {//更新点不晚于闹钟点，且当前点不晚于闹钟点，则没过期
                isE = false;
            }
        } else {//如果更新时间晚于闹钟点,则到下一天的闹钟点之前都没过期
            // Rewinds the update instant to the alarm's time of day and adds a day, which gives
            // the alarm's next occurrence. Example: alarm 25200, updated at 81000 (22:30): the
            // deadline is the update instant − 55 800 000 ms + 86 400 000 ms, the next 07:00.
            if (System.currentTimeMillis() < (alarm.getUpdateTime() - (updateTime - alarmTime) * 1000 + 24 * 60 * 60 * 1000)) {
                isE = false;
            }
        }
        return isE;
    }

    /**
     * Returns the current user's type-1 entries for the given device, newest first. Unlike the
     * alarm lookups, nothing is switched off here.
     */
    public List<Alarm> getScheduleByDevice(String currentDeviceId) {
        String currentUserId = getCurrentUserId();
        return mDaoSession.getAlarmDao().queryBuilder()
                .where(AlarmDao.Properties.UserId.eq(currentUserId))
                .where(AlarmDao.Properties.DeviceId.eq(currentDeviceId))
                .where(AlarmDao.Properties.AlarmType.eq(1))
                .orderDesc(AlarmDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Same auto-disable pass as getAlarmByDevice(), but the caller supplies device and type, and
     * the list is ordered newest first.
     */
    public List<Alarm> getAlarmByDevice(String currentDeviceId, int type) {
        String currentUserId = getCurrentUserId();
        List<Alarm> mListItem = mDaoSession.getAlarmDao().queryBuilder()
                .where(AlarmDao.Properties.UserId.eq(currentUserId))
                .where(AlarmDao.Properties.DeviceId.eq(currentDeviceId))
                .where(AlarmDao.Properties.AlarmType.eq(type))
                .orderDesc(AlarmDao.Properties.CreateTime)
                .build().list();
        if (mListItem.size() > 0) {
            for (int i = 0; i < mListItem.size(); i++) {
                if (mListItem.get(i).getRepeat().equals("0000000") && mListItem.get(i).getStatus() && checkAlarm(mListItem.get(i))) {//不重复且已过期的闹钟，直接关闭
                    Alarm alarm = mListItem.get(i);
                    alarm.setStatus(false);
                    alarm.setUpdateTime(alarm.getCreateTime());
                    insertOrReplaceAlarm(alarm);
                }
            }
        }
        return mListItem;
    }

    /**
     * Uses the BLE controller's MAC as the device and the caller's type, oldest first, with the
     * same auto-disable pass.
     */
    public List<Alarm> getAlarmByDevice(int type) {
        String currentUserId = getCurrentUserId();
        String currentDeviceId = ControllerManager.getInstance().getBLECtrl().getDeviceMac();
        List<Alarm> mListItem = mDaoSession.getAlarmDao().queryBuilder()
                .where(AlarmDao.Properties.UserId.eq(currentUserId))
                .where(AlarmDao.Properties.DeviceId.eq(currentDeviceId))
                .where(AlarmDao.Properties.AlarmType.eq(type))
                .orderAsc(AlarmDao.Properties.CreateTime)
                .build().list();
        if (mListItem.size() > 0) {
            for (int i = 0; i < mListItem.size(); i++) {
                if (mListItem.get(i).getRepeat().equals("0000000") && mListItem.get(i).getStatus() && checkAlarm(mListItem.get(i))) {//不重复且已过期的闹钟，直接关闭
                    Alarm alarm = mListItem.get(i);
                    alarm.setStatus(false);
                    alarm.setUpdateTime(alarm.getCreateTime());
                    insertOrReplaceAlarm(alarm);
                }
            }
        }
        return mListItem;
    }

    /**
     * Deletes by primary key.
     */
    public void deleteAlarm(long aid) {
        mDaoSession.getAlarmDao().deleteByKey(aid);
    }


    /**
     * Sums the segments of one daily row into four keys. An aggregate without GROUP BY returns one
     * row even when nothing matches, so the loop normally runs once. TOTAL_CAL is a Float from the
     * cursor, while the fallback below stores an Integer 0 under the same key, so readers should
     * treat it as a Number.
     */
    public HashMap getSumDailySegmentData(String daily_id) {
        HashMap map = new HashMap();
        Cursor cursor;
        cursor = mDaoSession.getDatabase().rawQuery("select sum(active_time),sum(steps_count),sum(calorie_count),sum(distance_count) from ht_daily_segment where daily_id = ? ", new String[]{daily_id});
        while (cursor.moveToNext()) {
            map.put("TOTAL_SPORT_TIME", cursor.getInt(0));
            map.put("TOTAL_STEPS", cursor.getInt(1));
            map.put("TOTAL_CAL", cursor.getFloat(2));
            map.put("TOTAL_DISTANCE", cursor.getInt(3));
        }
        cursor.close();
        if (map.size() == 0) {
            map.put("TOTAL_SPORT_TIME", 0);
            map.put("TOTAL_STEPS", 0);
            map.put("TOTAL_CAL", 0);
            map.put("TOTAL_DISTANCE", 0);
        }
        return map;
    }

    /**
     * Returns the current user's newest type-3 reading. The deviceId argument does not enter the
     * query.
     */
    public Blood queryTemperature(String deviceId) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.Type.eq(3))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the newest type-3 reading of the current user within the inclusive window, or null.
     */
    public Blood getLastTemperatureByDate(long sTime, long eTime) {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(3))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns all type-3 readings of the current user within the inclusive window, oldest first.
     */
    public List<Blood> getValueTemperatureByDate(long sTime, long eTime) {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(3))
                .orderAsc(BloodDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Returns the newest type-3 reading of the current user, with no time window.
     */
    public Blood getLastTemperature() {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.Type.eq(3))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the newest type-2 reading of the current user within the inclusive window.
     */
    public Blood getLastBloodOxygenByTime(long sTime, long eTime) {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(2))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the newest type-2 reading of the current user, with no time window.
     */
    public Blood getLastBloodOxygen() {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.Type.eq(2))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns every reading of the user regardless of type, newest first.
     */
    public List<Blood> getBloodListByUserId(String userId) {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(userId))
                .orderDesc(BloodDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Returns the newest type-1 reading of the current user within the inclusive window.
     */
    public Blood getLastBloodPressureByTime(long sTime, long eTime) {
        return mDaoSession
                .getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.CreateTime.le(eTime))
                .where(BloodDao.Properties.CreateTime.ge(sTime))
                .where(BloodDao.Properties.Type.eq(1))
                .orderDesc(BloodDao.Properties.CreateTime)
                .limit(1)
                .build().unique();
    }

    /**
     * Matches the reading's date column as exact text and returns type-3 rows oldest first.
     */
    public List<Blood> queryTemperatureByDate(String date) {
        return mDaoSession.getBloodDao().queryBuilder()
                .where(BloodDao.Properties.UserId.eq(getCurrentUserId()))
                .where(BloodDao.Properties.Type.eq(3))
                .where(BloodDao.Properties.Date.eq(date))
                .orderAsc(BloodDao.Properties.CreateTime)
                .build().list();
    }

    /**
     * Takes the column-wise maximum over all of the current user's daily rows, so the three highs
     * can come from different days. HIGH_CAL is a Float on the query path.
     */
    public HashMap getMaxDailyData() {
        String uid = getCurrentUserId();
        HashMap map = new HashMap();
        Cursor cursor;
        String sql = "select Max(total_steps),Max(total_calorie),Max(total_distance) from ht_daily where user_id = ?";
        cursor = mDaoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(uid)});
        while (cursor.moveToNext()) {
            map.put("HIGH_STEPS", cursor.getInt(0));
            map.put("HIGH_CAL", cursor.getFloat(1));
            map.put("HIGH_DISTANCE", cursor.getInt(2));
        }
        cursor.close();
        if (map.size() == 0) {
            map.put("HIGH_STEPS", 0);
            map.put("HIGH_CAL", 0);
            map.put("HIGH_DISTANCE", 0);
        }
        return map;
    }

    /**
     * Builds one placeholder per date. For three dates the SQL becomes "(date=? or date=? or
     * date=?) and  user_id = ?" with the user id bound last. dateList must hold at least one date,
     * since the closing parenthesis is only added with the last entry. type is a column index: 0
     * steps, 1 calories, 2 distance. Zero values count toward neither the sum nor the count:
     * values 1000, 0 and 3000 average to 2000.
     */
    public float getAvgDailyWeekDataByDate(List<String> dateList, int type) {
        String uid = getCurrentUserId();
        float data = 0.0f;
        int count = 0;
        List<String> args = new ArrayList<>();
        String sql = "select total_steps,total_calorie,total_distance from ht_daily where (";
        for (int i = 0; i < dateList.size(); i++) {
            if (i == dateList.size() - 1) {
                sql += "date=?) and  user_id = ?";
                args.add(String.valueOf(dateList.get(i)));
                args.add(String.valueOf(uid));
            } else {
                sql += "date=? or ";
                args.add(String.valueOf(dateList.get(i)));
            }
        }
        Cursor cursor;
        cursor = mDaoSession.getDatabase().rawQuery(sql, args.toArray(new String[0]));
        while (cursor.moveToNext()) {
            if (cursor.getInt(type) != 0) {
                data += cursor.getInt(type);
                count++;
            }
        }
        cursor.close();
        if (count == 0) {
            return 0;
        }
        return data / count;
    }

    /**
     * Same query and zero-skipping as the averaging variant, but returns the sum of the non-zero
     * values. Values 1000, 0 and 3000 give 4000, and all-zero or missing days give 0.
     */
    public float getDailyWeekDataByDate(List<String> dateList, int type) {
        String uid = getCurrentUserId();
        float data = 0.0f;
        int count = 0;
        List<String> args = new ArrayList<>();
        String sql = "select total_steps,total_calorie,total_distance from ht_daily where (";
        for (int i = 0; i < dateList.size(); i++) {
            if (i == dateList.size() - 1) {
                sql += "date=?) and  user_id = ?";
                args.add(String.valueOf(dateList.get(i)));
                args.add(String.valueOf(uid));
            } else {
                sql += "date=? or ";
                args.add(String.valueOf(dateList.get(i)));
            }
        }
        Cursor cursor;
        cursor = mDaoSession.getDatabase().rawQuery(sql, args.toArray(new String[0]));
        while (cursor.moveToNext()) {
            if (cursor.getInt(type) != 0) {
                data += cursor.getInt(type);
                count++;
            }
        }
        cursor.close();
        if (count == 0) {
            return 0;
        }
        return data;
    }


    /**
     * Returns users whose memberId equals uid, which getAllBindDevice uses to add member devices.
     */
    public List<User> getMemberUserList(String uid) {
        return mDaoSession.getUserDao().queryBuilder().where(UserDao.Properties.MemberId.eq(uid)).build().list();
    }

    /**
     * Deletes by primary key. Rows in other tables that refer to this user are not touched here.
     */
    public void deleteUser(User user) {
        mDaoSession.getUserDao().delete(user);
    }


    /**
     * The two whereOr groups are ANDed with the user and device filters: date is either day AND
     * seq is either value. Dates and seqs are not paired, so a toDay row with nSeqNext also
     * matches. Results are newest timestamp first.
     */
    public List<HealthRriDataBean> getHealthRriList(String toDay, String nextDay, String deviceId, int nSeq, int nSeqNext) {
        return mDaoSession.getHealthRriDataBeanDao().queryBuilder()
                .whereOr(
                        HealthRriDataBeanDao.Properties.Date.eq(toDay),
                        HealthRriDataBeanDao.Properties.Date.eq(nextDay))
                .where(HealthRriDataBeanDao.Properties.Uid.eq(getCurrentUserId()))
                .where(HealthRriDataBeanDao.Properties.DeviceId.eq(deviceId))
                .whereOr(
                        HealthRriDataBeanDao.Properties.Seq.eq(nSeq),
                        HealthRriDataBeanDao.Properties.Seq.eq(nSeqNext))
                .orderDesc(HealthRriDataBeanDao.Properties.TimeStamp)
                .build().list();
    }

    /**
     * Same date-or and seq-or filtering on per-minute records, ordered by MinOfDay, latest minute
     * first.
     */
    public List<HealthMinDataBean> getHealthMinList(String toDay, String nextDay, String deviceId, int nSeq, int nSeqNext) {
        return mDaoSession.getHealthMinDataBeanDao().queryBuilder()
                .whereOr(
                        HealthMinDataBeanDao.Properties.Date.eq(toDay),
                        HealthMinDataBeanDao.Properties.Date.eq(nextDay))
                .where(HealthMinDataBeanDao.Properties.UserId.eq(getCurrentUserId()))
                .where(HealthMinDataBeanDao.Properties.DeviceId.eq(deviceId))
                .whereOr(
                        HealthMinDataBeanDao.Properties.Seq.eq(nSeq)
                        , HealthMinDataBeanDao.Properties.Seq.eq(nSeqNext)
                )
                .orderDesc(HealthMinDataBeanDao.Properties.MinOfDay)
                .build().list();
    }


    /**
     * GPS records use their Index column in place of a sequence number, with the same unpaired
     * date-or and index-or filtering.
     */
    public List<HealthGpsDataBean> getHealthGpsList(String toDay, String nextDay, String deviceId, int nSeq, int nSeqNext) {
        return mDaoSession.getHealthGpsDataBeanDao().queryBuilder()
                .whereOr(
                        HealthGpsDataBeanDao.Properties.Date.eq(toDay),
                        HealthGpsDataBeanDao.Properties.Date.eq(nextDay))
                .where(HealthGpsDataBeanDao.Properties.UserId.eq(getCurrentUserId()))
                .where(HealthGpsDataBeanDao.Properties.DeviceId.eq(deviceId))
                .whereOr(
                        HealthGpsDataBeanDao.Properties.Index.eq(nSeq)
                        , HealthGpsDataBeanDao.Properties.Index.eq(nSeqNext)
                )
                .orderDesc(HealthGpsDataBeanDao.Properties.Index)
                .build().list();
    }

    /**
     * Both conditions in one where() are ANDed, so records need start ≤ time ≤ end, both
     * inclusive.
     */
    public List<HealthGpsDataBean> getHealthGpsList(long start, long end, String deviceId) {
        return mDaoSession.getHealthGpsDataBeanDao().queryBuilder()
                .where(
                        HealthGpsDataBeanDao.Properties.Time.le(end),
                        HealthGpsDataBeanDao.Properties.Time.ge(start))
                .where(HealthGpsDataBeanDao.Properties.UserId.eq(getCurrentUserId()))
                .where(HealthGpsDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthGpsDataBeanDao.Properties.Index)
                .build().list();
    }

    /**
     * Returns a single day's records for the current user and device, newest timestamp first.
     */
    public List<HealthRriDataBean> getHealthRriList(String toDay, String deviceId) {
        return mDaoSession.getHealthRriDataBeanDao().queryBuilder()
                .where(HealthRriDataBeanDao.Properties.Date.eq(toDay))
                .where(HealthRriDataBeanDao.Properties.Uid.eq(getCurrentUserId()))
                .where(HealthRriDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthRriDataBeanDao.Properties.TimeStamp)
                .build().list();
    }


    /**
     * Returns a single day's per-minute records for the current user and device, latest minute
     * first.
     */
    public List<HealthMinDataBean> getHealthMinList(String toDay, String deviceId) {
        return mDaoSession.getHealthMinDataBeanDao().queryBuilder()
                .where(HealthMinDataBeanDao.Properties.Date.eq(toDay))
                .where(HealthMinDataBeanDao.Properties.UserId.eq(getCurrentUserId()))
                .where(HealthMinDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthMinDataBeanDao.Properties.MinOfDay)
                .build().list();
    }


    /**
     * Takes the user explicitly instead of the current user and returns the record with the
     * highest MinOfDay for that day.
     */
    public HealthMinDataBean getLastMinByDate(String lastTimeYMD, String uid, String deviceId) {
        QueryBuilder<HealthMinDataBean> qb = mDaoSession.getHealthMinDataBeanDao().queryBuilder();
        return qb.where(HealthMinDataBeanDao.Properties.Date.eq(lastTimeYMD))
                .where(HealthMinDataBeanDao.Properties.UserId.eq(uid))
                .where(HealthMinDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthMinDataBeanDao.Properties.MinOfDay)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the day's GPS record with the highest Index for the given user and device.
     */
    public HealthGpsDataBean getLastGpsByDate(String lastTimeYMD, String uid, String deviceId) {
        QueryBuilder<HealthGpsDataBean> qb = mDaoSession.getHealthGpsDataBeanDao().queryBuilder();
        return qb.where(HealthGpsDataBeanDao.Properties.Date.eq(lastTimeYMD))
                .where(HealthGpsDataBeanDao.Properties.UserId.eq(uid))
                .where(HealthGpsDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthGpsDataBeanDao.Properties.Index)
                .limit(1)
                .build().unique();
    }

    /**
     * Returns the day's record with the latest TimeStamp for the given user and device.
     */
    public HealthRriDataBean getLastByDate(String lastTimeYMD, String uid, String deviceId) {
        QueryBuilder<HealthRriDataBean> qb = mDaoSession.getHealthRriDataBeanDao().queryBuilder();
        return qb.where(HealthRriDataBeanDao.Properties.Date.eq(lastTimeYMD))
                .where(HealthRriDataBeanDao.Properties.Uid.eq(uid))
                .where(HealthRriDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthRriDataBeanDao.Properties.TimeStamp)
                .limit(1)
                .build().unique();
    }

    /**
     * Inserts only when (date, uid, device, seq) is not stored yet. An existing record is kept as
     * is, so re-sent packets are ignored.
     */
    public void insertOrReplaceHealthRriData(HealthRriDataBean rriDataBean) {
        if (checkHealthRriData(rriDataBean.getDate(), rriDataBean.getUid(), rriDataBean.getDeviceId(), rriDataBean.getSeq()) == null) {
            mDaoSession.getHealthRriDataBeanDao().insert(rriDataBean);
        }
    }

    /**
     * Dedup key for these records; limit(1) keeps unique() from throwing if duplicates exist.
     */
    private HealthRriDataBean checkHealthRriData(String date, String uid, String deviceId, int seq) {
        QueryBuilder<HealthRriDataBean> qb = mDaoSession.getHealthRriDataBeanDao().queryBuilder();
        return qb.where(HealthRriDataBeanDao.Properties.Date.eq(date))
                .where(HealthRriDataBeanDao.Properties.Uid.eq(uid))
                .where(HealthRriDataBeanDao.Properties.DeviceId.eq(deviceId))
                .where(HealthRriDataBeanDao.Properties.Seq.eq(seq))
                .limit(1)
                .build().unique();
    }

    /**
     * Same insert-if-absent rule, keyed by date, user, device and seq.
     */
    public void insertOrReplaceHealthMinData(HealthMinDataBean minDataBean) {
        if (checkHealthMinData(minDataBean.getDate(), minDataBean.getUserId(), minDataBean.getDeviceId(), minDataBean.getSeq()) == null) {
            mDaoSession.getHealthMinDataBeanDao().insert(minDataBean);
        }
    }

    /**
     * Dedup key for per-minute records; limit(1) guards unique() against duplicates.
     */
    private HealthMinDataBean checkHealthMinData(String date, String uid, String deviceId, int seq) {
        QueryBuilder<HealthMinDataBean> qb = mDaoSession.getHealthMinDataBeanDao().queryBuilder();
        return qb.where(HealthMinDataBeanDao.Properties.Date.eq(date))
                .where(HealthMinDataBeanDao.Properties.UserId.eq(uid))
                .where(HealthMinDataBeanDao.Properties.DeviceId.eq(deviceId))
                .where(HealthMinDataBeanDao.Properties.Seq.eq(seq))
                .limit(1).build().unique();
    }

    /**
     * Returns "" when no usable binding exists. getBindDevice only drops rows lacking both id and
     * name, so a named device with an empty id still yields its empty id.
     */
    public String getCurrentDeviceId() {
        String deviceId = "";
        Device device = getBindDevice();
        if (device != null) {
            deviceId = device.getDeviceId();
        }
        return deviceId;
    }

    /**
     * Returns up to 30 of the user's rows whose UploadId is 0, most recently updated first.
     */
    public List<DailySteps> getDailyDataByDateNotUpload(String userId) {
        QueryBuilder<DailySteps> qb = mDaoSession.getDailyStepsDao().queryBuilder();
        return qb.where(DailyStepsDao.Properties.UserId.eq(userId))
                .where(DailyStepsDao.Properties.UploadId.eq(0))
                .orderDesc(DailyStepsDao.Properties.UpdateTime)
                .limit(30)
                .build().list();
    }

    /**
     * Returns up to 200 of the user's devices, most recently updated first.
     */
    public List<Device> getDeviceByAll(String uid) {
        return mDaoSession.getDeviceDao().queryBuilder()
                .where(DeviceDao.Properties.UserId.eq(uid))
                .orderDesc(DeviceDao.Properties.UpdateTime)
                .limit(200)
                .build().list();
    }

    /**
     * Returns up to 200 of the user's daily rows, most recently updated first.
     */
    public List<DailySteps> getDailyDataByAll(String uid) {
        return mDaoSession.getDailyStepsDao().queryBuilder()
                .where(DailyStepsDao.Properties.UserId.eq(uid))
                .orderDesc(DailyStepsDao.Properties.UpdateTime)
                .limit(200)
                .build().list();
    }


    public List<HealthMinDataBean> getLastDataByState(String lastTimeYMD, String uid, String deviceId) {
        QueryBuilder<HealthMinDataBean> qb = mDaoSession.getHealthMinDataBeanDao().queryBuilder();
        qb.where(HealthMinDataBeanDao.Properties.Date.eq(lastTimeYMD))
                .where(HealthMinDataBeanDao.Properties.UserId.eq(getCurrentUserId()))
                .where(HealthMinDataBeanDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HealthMinDataBeanDao.Properties.MinOfDay)
                .build().list();
        return null;
    }

    /**
     * Dedup key for GPS records, using Index as the sequence.
     */
    private HealthGpsDataBean checkHealthGpsData(String date, String uid, String deviceId, int seq) {
        QueryBuilder<HealthGpsDataBean> qb = mDaoSession.getHealthGpsDataBeanDao().queryBuilder();
        return qb.where(HealthGpsDataBeanDao.Properties.Date.eq(date))
                .where(HealthGpsDataBeanDao.Properties.UserId.eq(uid))
                .where(HealthGpsDataBeanDao.Properties.DeviceId.eq(deviceId))
                .where(HealthGpsDataBeanDao.Properties.Index.eq(seq))
                .limit(1).build().unique();
    }

    /**
     * Inserts only when no GPS record with the same date, user, device and index exists.
     */
    public void insertOrReplaceHealthGpsData(HealthGpsDataBean bean) {
        if (checkHealthGpsData(bean.getDate(), bean.getUserId(), bean.getDeviceId(), bean.getIndex()) == null) {
            mDaoSession.getHealthGpsDataBeanDao().insert(bean);
        }
    }

    /**
     * Returns the sport with the given id, or null when none exists.
     */
    public Sport getSportById(long sportId) {
        return mDaoSession.getSportDao().queryBuilder()
                .where(SportDao.Properties.Id.eq(sportId))
                .limit(1)
                .build().unique();
    }


    /**
     * Returns each date that has at least one daily row with steps above zero, once per date
     * thanks to GROUP BY. Returns an empty list when the current user has no User row.
     */
    public List<String> getDailyDateByAll() {
        User user = getCurrentUserInfo();
        List<String> dataList = new ArrayList<>();
        if (user == null) return dataList;
        Cursor cursor;
        String sql = "select date from ht_daily where user_id=? and total_steps>0 group by date";
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(user.getUserId())});
        while (cursor.moveToNext()) {
            dataList.add(cursor.getString(0));
        }
        cursor.close();
        return dataList;
    }

    /**
     * Returns each date with at least one sleep row of positive total time, once per date. Returns
     * an empty list without a current User row.
     */
    public List<String> getSleepDateByAll() {
        User user = getCurrentUserInfo();
        List<String> dataList = new ArrayList<>();
        if (user == null) return dataList;
        Cursor cursor;
        String sql = "select date from ht_sleep where user_id=? and total_time>0 group by date";
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(user.getUserId())});
        while (cursor.moveToNext()) {
            dataList.add(cursor.getString(0));
        }
        cursor.close();
        return dataList;
    }

    /**
     * strftime reduces each stored date to its day part, so several readings on one day yield one
     * entry. Zero and negative heart rates are excluded, and a User row must exist for the current
     * id.
     */
    public List<String> getHeartRateDateByAll() {
        User user = getCurrentUserInfo();
        List<String> dataList = new ArrayList<>();
        Cursor cursor;
        String sql = "select strftime('%Y-%m-%d',date) from ht_heart_rate where user_id=? and heartrate>0 group by strftime('%Y-%m-%d',date)";
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(user.getUserId())});
        while (cursor.moveToNext()) {
            dataList.add(cursor.getString(0));
        }
        cursor.close();
        return dataList;
    }

    /**
     * type is an int and is concatenated as a number, so it needs no quoting. Each day with at
     * least one reading of that type is listed once.
     */
    public List<String> getBloodByAll(int type) {
        User user = getCurrentUserInfo();
        List<String> dataList = new ArrayList<>();
        Cursor cursor;
        String sql = "select strftime('%Y-%m-%d',date) from ht_blood where user_id=? and type=" + type + "  group by strftime('%Y-%m-%d',date)";
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(user.getUserId())});
        while (cursor.moveToNext()) {
            dataList.add(cursor.getString(0));
        }
        cursor.close();
        return dataList;
    }

    /**
     * Skips the write when an identical score is already stored, that is, one with the same date,
     * user, device, create time and score.
     */
    public void insertOrReplaceGameScore(GameScore gameScore) {
        if (checkGameScore(gameScore) == null) {
            mDaoSession.getGameScoreDao().insertOrReplace(gameScore);
        }
    }

    /**
     * Plain update by primary key.
     */
    public void updateGameScore(GameScore gameScore) {
        mDaoSession.getGameScoreDao().update(gameScore);

    }

    /**
     * Returns the score with the given id, or null when none exists.
     */
    public GameScore getGameScoreById(long id) {
        QueryBuilder<GameScore> qb = mDaoSession.getGameScoreDao().queryBuilder();
        return qb.where(GameScoreDao.Properties.Id.eq(id))
                .limit(1)
                .build().unique();
    }

    /**
     * Every listed field must match, so two different scores at the same instant are both kept.
     */
    private GameScore checkGameScore(GameScore gameScore) {
        QueryBuilder<GameScore> qb = mDaoSession.getGameScoreDao().queryBuilder();
        return qb.where(GameScoreDao.Properties.Date.eq(gameScore.getDate()))
                .where(GameScoreDao.Properties.UserId.eq(gameScore.getUserId()))
                .where(GameScoreDao.Properties.DeviceId.eq(gameScore.getDeviceId()))
                .where(GameScoreDao.Properties.CreateTime.eq(gameScore.getCreateTime()))
                .where(GameScoreDao.Properties.Score.eq(gameScore.getScore()))
                .limit(1).build().unique();
    }


    /**
     * Groups scores by (date, type) and keeps each group's maximum. With max() as the only
     * aggregate, SQLite takes the bare columns such as upload_id and game_id from the row holding
     * that maximum. Only groups with upload id 0 and type 1, 2, 4, 5 or 7 are emitted, using the
     * user's webId and getWebType's code.
     */
    public List<GameMaxBean> getMaxGameScore() {
        List<GameMaxBean> list = new ArrayList<>();
        User user = getCurrentUserInfo();
        Cursor cursor;
        String sql = "select max(score),date,type,user_id,upload_id,game_id from ht_game_score"
                + " where user_id=? group by date,type";
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(user.getUserId())});
        while (cursor.moveToNext()) {
            long uploadId = cursor.getLong(4);
            int type = cursor.getInt(2);
            if (uploadId == 0 && (type == 1 || type == 7 || type == 4 || type == 5 || type == 2)) {
                GameMaxBean gameMaxBean = new GameMaxBean();
                gameMaxBean.setDate(cursor.getString(1));
                gameMaxBean.setVal(cursor.getInt(0));
                gameMaxBean.setUserId(user.getWebId());
                gameMaxBean.setType(getWebType(cursor.getInt(2)));
                gameMaxBean.setId(cursor.getLong(5));
                list.add(gameMaxBean);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the highest score of one type across all time for the current User row.
     */
    public int getMaxGameScoreByType(int type) {
        Cursor cursor;
        String sql = "select max(score) from ht_game_score"
                + " where user_id=? and type=" + type;
        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(getCurrentUserInfo().getUserId())});
        int max = 0;
        while (cursor.moveToNext()) {
            max = cursor.getInt(0);
        }
        cursor.close();
        return max;
    }

    /**
     * The window runs from the start of the current week's first day to the last millisecond of
     * its last day; that is the last date's timestamp plus 86 400 000 − 1. Both comparisons are
     * strict.
     */
    public int getMaxGameScoreByTimeAndType(int type) {
        List<String> weekAllDate = TimeUtil.getWeekAllDate(TimeUtil.getCurrentDate(), "yyyy-MM-dd");
        long sTime = TimeUtil.transfromDate2Timestamp(weekAllDate.get(0));
        long eTime = TimeUtil.transfromDate2Timestamp(weekAllDate.get(weekAllDate.size() - 1)) + 24 * 60 * 60 * 1000 - 1;
        Cursor cursor;
        String sql = "select max(score) from ht_game_score"
                + " where user_id=?"
                + " and type=" + type + " and create_time>" + sTime
                + " and create_time<" + eTime;

        cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(getCurrentUserInfo().getUserId())});
        int max = 0;
        while (cursor.moveToNext()) {
            max = cursor.getInt(0);
        }
        cursor.close();
        return max;
    }


    /**
     * Deletes every segment of one daily row. The long id is concatenated directly into the SQL.
     */
    public void deleteDailySegment(long daily_id) {
        mDaoSession.getDatabase().execSQL("delete from ht_daily_segment where daily_id =" + daily_id);
    }

    /**
     * Deletes every segment of one sleep row by concatenating the long id into the SQL.
     */
    public void deleteSleepSegment(long sleepId) {
        mDaoSession.getDatabase().execSQL("delete from ht_sleep_segment where sleep_id =" + sleepId);
    }


    //是否存在带经纬度的Sport Segment
    public boolean getSportSegmentById(long sportId) {
        // Returns true as soon as one segment of the sport has a non-zero latitude or longitude.
        // The whereOr is ANDed with the sport filter.
        QueryBuilder<SportSegment> qb = mDaoSession.getSportSegmentDao().queryBuilder();
        return qb.where(SportSegmentDao.Properties.SportId.eq(sportId))
                .whereOr(SportSegmentDao.Properties.Latitude.notEq(0), SportSegmentDao.Properties.Longitude.notEq(0))
                .limit(1).build().unique() == null ? false : true;
    }

    /**
     * Deletes by primary key. The row's segments are not removed here; deleteDailySegment does
     * that.
     */
    public void deleteDailyStep(DailySteps dailySteps) {
        mDaoSession.getDailyStepsDao().delete(dailySteps);
    }

    /**
     * Deletes by primary key. The row's segments are removed separately through
     * deleteSleepSegment.
     */
    public void deleteSleep(Sleep sleep) {
        mDaoSession.getSleepDao().delete(sleep);
    }

    /**
     * dataOrigin 0 sums distance of non-PHONE sports, 1 sums only PHONE sports, and any other
     * value sums all of them. A User row must exist for the current id.
     */
    public float getSportTotal(int dataOrigin) {
        User currentUser = getCurrentUserInfo();
        String sql = "select sum(total_distance) from ht_sport" +
                " where user_id=?";
        if (dataOrigin == 0) {
            sql += " and device_id !='PHONE'";
        } else if (dataOrigin == 1) {
            sql += " and device_id ='PHONE'";
        }
        Cursor cursor = getDaoSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(currentUser.getUserId())});
        float total = 0;
        while (cursor.moveToNext()) {
            total = cursor.getInt(0);
        }
        cursor.close();
        return total;
    }

    /**
     * Uses the same origin filter as getSportTotal and returns the sport with the latest start, or
     * null.
     */
    public Sport getLastSportData(int dataOrigin) {
        User user = getCurrentUserInfo();
        QueryBuilder<Sport> sportQueryBuilder = mDaoSession.getSportDao().queryBuilder().where(new WhereCondition.StringCondition(" user_id = ?", String.valueOf(user.getUserId())));
        if (dataOrigin == 0) {
            sportQueryBuilder.where(SportDao.Properties.DeviceId.notEq("PHONE"));
        } else if (dataOrigin == 1) {
            sportQueryBuilder.where(SportDao.Properties.DeviceId.eq("PHONE"));
        }
        sportQueryBuilder.limit(1);
        sportQueryBuilder.orderDesc(SportDao.Properties.StartTime);
        return sportQueryBuilder.build().unique();
    }

    /**
     * Inserts a new Sport row filled with fixed values and returns the id the DAO assigned to it.
     * Every call adds another such row.
     */
    public long getLastSportId() {
        Sport sport = new Sport();
        sport.setUserId("ruken_1");
        sport.setDeviceId("1");
        sport.setDate("1990-01-01");
        return getDaoSession().getSportDao().insert(sport);
    }

    /**
     * Translates a local game type into the code sent with the maximum: 1→5, 7→6, 5→4, 4→7 and
     * 2→8. Every other type gives 0, and getMaxGameScore only passes the five mapped types.
     */
    private int getWebType(int type) {
        int webType = 0;
        if (type == 1) {
            webType = 5;
        } else if (type == 7) {
            webType = 6;
        } else if (type == 5) {
            webType = 4;
        } else if (type == 4) {
            webType = 7;
        } else if (type == 2) {
            webType = 8;
        }
        return webType;
    }


}
