/*
 * Holds one set of DAOs for the twenty-one entity types, each bound to this session's own entity
 * cache. The constructor copies each DaoConfig from the map the DaoMaster built, gives each copy
 * an identity scope of the requested type, and builds the DAO on that copy with a reference back
 * to the session. It then registers each DAO under its entity class so the base session's generic
 * entity methods can find the DAO by class. Because only copies are changed, sessions made from
 * the same DaoMaster keep separate caches. clear() empties every cache at once. The getters return
 * the same DAO instances for the life of the session.
 */
package com.dorlebex.code.common.db;

import com.dorlebex.code.common.entity.Achieve;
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
import com.dorlebex.code.common.entity.Medal;
import com.dorlebex.code.common.entity.Notice;
import com.dorlebex.code.common.entity.Sleep;
import com.dorlebex.code.common.entity.SleepSegment;
import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.entity.Target;
import com.dorlebex.code.common.entity.Track;
import com.dorlebex.code.common.entity.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; they are kept as fields so clear() can reach each identity scope
     * after construction.
     */
    private final DaoConfig achieveDaoConfig;
    private final DaoConfig alarmDaoConfig;
    private final DaoConfig bloodDaoConfig;
    private final DaoConfig dailyStepsDaoConfig;
    private final DaoConfig dailyStepsSegmentDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig gameScoreDaoConfig;
    private final DaoConfig goalDaoConfig;
    private final DaoConfig healthGpsDataBeanDaoConfig;
    private final DaoConfig healthMinDataBeanDaoConfig;
    private final DaoConfig healthRriDataBeanDaoConfig;
    private final DaoConfig heartRateDaoConfig;
    private final DaoConfig medalDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig sleepDaoConfig;
    private final DaoConfig sleepSegmentDaoConfig;
    private final DaoConfig sportDaoConfig;
    private final DaoConfig sportSegmentDaoConfig;
    private final DaoConfig targetDaoConfig;
    private final DaoConfig trackDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and never replaced.
     */
    private final AchieveDao achieveDao;
    private final AlarmDao alarmDao;
    private final BloodDao bloodDao;
    private final DailyStepsDao dailyStepsDao;
    private final DailyStepsSegmentDao dailyStepsSegmentDao;
    private final DeviceDao deviceDao;
    private final GameScoreDao gameScoreDao;
    private final GoalDao goalDao;
    private final HealthGpsDataBeanDao healthGpsDataBeanDao;
    private final HealthMinDataBeanDao healthMinDataBeanDao;
    private final HealthRriDataBeanDao healthRriDataBeanDao;
    private final HeartRateDao heartRateDao;
    private final MedalDao medalDao;
    private final NoticeDao noticeDao;
    private final SleepDao sleepDao;
    private final SleepSegmentDao sleepSegmentDao;
    private final SportDao sportDao;
    private final SportSegmentDao sportSegmentDao;
    private final TargetDao targetDao;
    private final TrackDao trackDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps the database that all DAOs of this session read and write
        // through.
        super(db);

        // The clone is needed because daoConfigMap belongs to the DaoMaster and is shared by every
        // session it creates. Starting the identity scope on the shared original would make those
        // sessions share one cache. A DAO class absent from the map makes get return null, and
        // clone then throws.
        achieveDaoConfig = daoConfigMap.get(AchieveDao.class).clone();
        // The scope type decides caching for this DAO: Session creates a per-session cache, while
        // None leaves the config without one, so every load builds a new object.
        achieveDaoConfig.initIdentityScope(type);

        alarmDaoConfig = daoConfigMap.get(AlarmDao.class).clone();
        alarmDaoConfig.initIdentityScope(type);

        bloodDaoConfig = daoConfigMap.get(BloodDao.class).clone();
        bloodDaoConfig.initIdentityScope(type);

        dailyStepsDaoConfig = daoConfigMap.get(DailyStepsDao.class).clone();
        dailyStepsDaoConfig.initIdentityScope(type);

        dailyStepsSegmentDaoConfig = daoConfigMap.get(DailyStepsSegmentDao.class).clone();
        dailyStepsSegmentDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        gameScoreDaoConfig = daoConfigMap.get(GameScoreDao.class).clone();
        gameScoreDaoConfig.initIdentityScope(type);

        goalDaoConfig = daoConfigMap.get(GoalDao.class).clone();
        goalDaoConfig.initIdentityScope(type);

        healthGpsDataBeanDaoConfig = daoConfigMap.get(HealthGpsDataBeanDao.class).clone();
        healthGpsDataBeanDaoConfig.initIdentityScope(type);

        healthMinDataBeanDaoConfig = daoConfigMap.get(HealthMinDataBeanDao.class).clone();
        healthMinDataBeanDaoConfig.initIdentityScope(type);

        healthRriDataBeanDaoConfig = daoConfigMap.get(HealthRriDataBeanDao.class).clone();
        healthRriDataBeanDaoConfig.initIdentityScope(type);

        heartRateDaoConfig = daoConfigMap.get(HeartRateDao.class).clone();
        heartRateDaoConfig.initIdentityScope(type);

        medalDaoConfig = daoConfigMap.get(MedalDao.class).clone();
        medalDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        sleepDaoConfig = daoConfigMap.get(SleepDao.class).clone();
        sleepDaoConfig.initIdentityScope(type);

        sleepSegmentDaoConfig = daoConfigMap.get(SleepSegmentDao.class).clone();
        sleepSegmentDaoConfig.initIdentityScope(type);

        sportDaoConfig = daoConfigMap.get(SportDao.class).clone();
        sportDaoConfig.initIdentityScope(type);

        sportSegmentDaoConfig = daoConfigMap.get(SportSegmentDao.class).clone();
        sportSegmentDaoConfig.initIdentityScope(type);

        targetDaoConfig = daoConfigMap.get(TargetDao.class).clone();
        targetDaoConfig.initIdentityScope(type);

        trackDaoConfig = daoConfigMap.get(TrackDao.class).clone();
        trackDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their scopes, because each DAO takes its
        // config at construction. Its loads and saves then go through this session's cache rather
        // than another session's.
        achieveDao = new AchieveDao(achieveDaoConfig, this);
        alarmDao = new AlarmDao(alarmDaoConfig, this);
        bloodDao = new BloodDao(bloodDaoConfig, this);
        dailyStepsDao = new DailyStepsDao(dailyStepsDaoConfig, this);
        dailyStepsSegmentDao = new DailyStepsSegmentDao(dailyStepsSegmentDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        gameScoreDao = new GameScoreDao(gameScoreDaoConfig, this);
        goalDao = new GoalDao(goalDaoConfig, this);
        healthGpsDataBeanDao = new HealthGpsDataBeanDao(healthGpsDataBeanDaoConfig, this);
        healthMinDataBeanDao = new HealthMinDataBeanDao(healthMinDataBeanDaoConfig, this);
        healthRriDataBeanDao = new HealthRriDataBeanDao(healthRriDataBeanDaoConfig, this);
        heartRateDao = new HeartRateDao(heartRateDaoConfig, this);
        medalDao = new MedalDao(medalDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        sleepDao = new SleepDao(sleepDaoConfig, this);
        sleepSegmentDao = new SleepSegmentDao(sleepSegmentDaoConfig, this);
        sportDao = new SportDao(sportDaoConfig, this);
        sportSegmentDao = new SportSegmentDao(sportSegmentDaoConfig, this);
        targetDao = new TargetDao(targetDaoConfig, this);
        trackDao = new TrackDao(trackDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // This maps each entity class to its DAO. The base session's generic insert, load, update
        // and delete calls find the DAO from the entity's class, so an entity type left out here
        // fails at those calls even though its typed getter still works.
        registerDao(Achieve.class, achieveDao);
        registerDao(Alarm.class, alarmDao);
        registerDao(Blood.class, bloodDao);
        registerDao(DailySteps.class, dailyStepsDao);
        registerDao(DailyStepsSegment.class, dailyStepsSegmentDao);
        registerDao(Device.class, deviceDao);
        registerDao(GameScore.class, gameScoreDao);
        registerDao(Goal.class, goalDao);
        registerDao(HealthGpsDataBean.class, healthGpsDataBeanDao);
        registerDao(HealthMinDataBean.class, healthMinDataBeanDao);
        registerDao(HealthRriDataBean.class, healthRriDataBeanDao);
        registerDao(HeartRate.class, heartRateDao);
        registerDao(Medal.class, medalDao);
        registerDao(Notice.class, noticeDao);
        registerDao(Sleep.class, sleepDao);
        registerDao(SleepSegment.class, sleepSegmentDao);
        registerDao(Sport.class, sportDao);
        registerDao(SportSegment.class, sportSegmentDao);
        registerDao(Target.class, targetDao);
        registerDao(Track.class, trackDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties every entity cache without touching the database. Later loads read the rows afresh
     * and create new objects, so objects loaded earlier stop being the ones returned for their
     * keys. This matters after rows are changed outside these DAOs, since cached objects would
     * otherwise keep showing old values. With the None scope, this call finds no caches to clear.
     */
    public void clear() {
        achieveDaoConfig.clearIdentityScope();
        alarmDaoConfig.clearIdentityScope();
        bloodDaoConfig.clearIdentityScope();
        dailyStepsDaoConfig.clearIdentityScope();
        dailyStepsSegmentDaoConfig.clearIdentityScope();
        deviceDaoConfig.clearIdentityScope();
        gameScoreDaoConfig.clearIdentityScope();
        goalDaoConfig.clearIdentityScope();
        healthGpsDataBeanDaoConfig.clearIdentityScope();
        healthMinDataBeanDaoConfig.clearIdentityScope();
        healthRriDataBeanDaoConfig.clearIdentityScope();
        heartRateDaoConfig.clearIdentityScope();
        medalDaoConfig.clearIdentityScope();
        noticeDaoConfig.clearIdentityScope();
        sleepDaoConfig.clearIdentityScope();
        sleepSegmentDaoConfig.clearIdentityScope();
        sportDaoConfig.clearIdentityScope();
        sportSegmentDaoConfig.clearIdentityScope();
        targetDaoConfig.clearIdentityScope();
        trackDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls in one session share
     * one cache; a DAO taken from a different session has its own.
     */
    public AchieveDao getAchieveDao() {
        return achieveDao;
    }

    public AlarmDao getAlarmDao() {
        return alarmDao;
    }

    public BloodDao getBloodDao() {
        return bloodDao;
    }

    public DailyStepsDao getDailyStepsDao() {
        return dailyStepsDao;
    }

    public DailyStepsSegmentDao getDailyStepsSegmentDao() {
        return dailyStepsSegmentDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public GameScoreDao getGameScoreDao() {
        return gameScoreDao;
    }

    public GoalDao getGoalDao() {
        return goalDao;
    }

    public HealthGpsDataBeanDao getHealthGpsDataBeanDao() {
        return healthGpsDataBeanDao;
    }

    public HealthMinDataBeanDao getHealthMinDataBeanDao() {
        return healthMinDataBeanDao;
    }

    public HealthRriDataBeanDao getHealthRriDataBeanDao() {
        return healthRriDataBeanDao;
    }

    public HeartRateDao getHeartRateDao() {
        return heartRateDao;
    }

    public MedalDao getMedalDao() {
        return medalDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public SleepDao getSleepDao() {
        return sleepDao;
    }

    public SleepSegmentDao getSleepSegmentDao() {
        return sleepSegmentDao;
    }

    public SportDao getSportDao() {
        return sportDao;
    }

    public SportSegmentDao getSportSegmentDao() {
        return sportSegmentDao;
    }

    public TargetDao getTargetDao() {
        return targetDao;
    }

    public TrackDao getTrackDao() {
        return trackDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
