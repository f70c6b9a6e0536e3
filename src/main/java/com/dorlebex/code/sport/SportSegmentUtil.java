/*
 * Computes summary statistics and chart data for one recorded workout from its list of
 * per-interval segments. Call setSport first, then setSportSegmentList: that call clears earlier
 * results through reset and runs basicAnalyse. basicAnalyse has dataWash sort the segments into
 * separate filtered lists for pace, heart rate, altitude, cadence and stride, and build the map
 * track. It then runs the matching process method on each list that has enough points. All results
 * live in fields of the one instance returned by getInstance and are read back through getters;
 * private helpers can also thin long recordings by averaging runs of neighbouring segments.
 */
package com.dorlebex.code.sport;

import android.util.Log;

import com.dorlebex.code.common.entity.Sport;
import com.dorlebex.code.common.entity.SportSegment;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.sport.entity.SportType;
import com.dorlebex.code.sport.gpssport.entity.LatLng;
import com.dorlebex.code.sport.util.GCJPointer;
import com.dorlebex.code.sport.util.TransformUtil;
import com.dorlebex.code.sport.util.WGSPointer;
import com.dorlebex.code.util.UnitHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Results of the latest analysis sit in mutable fields, so values read through the getters are
 * only consistent once setSportSegmentList has returned.
 */
public class SportSegmentUtil {
    private Sport sport;
    /**
     * Raw segments exactly as passed to setSportSegmentList; dataWash reads them in order and the
     * debug printer iterates them again.
     */
    private List<SportSegment> sportSegmentList;
    /**
     * Track points built by dataWash from segments with a non-zero coordinate, converted to GCJ-02
     * when the track was judged to be in China.
     */
    private List<LatLng> latLngs;

    /**
     * Per-metric filtered views of the same segment objects; dataWash tests each filter
     * independently, so one segment may appear in several lists or in none.
     */
    private List<SportSegment> afterPaceSegList;
    private List<SportSegment> afterHeartSegList;
    private List<SportSegment> afterAltitudeSegList;
    private List<SportSegment> afterCadenceSegList;
    private List<SportSegment> afterStrideSegList;
    /**
     * Durations of each completed kilometre, mile, 5 km and 5 miles, filled by processPace; when
     * distance is left over, the last entry holds the time of that partial unit.
     */
    private List<Long> timeByPerKmList;
    private List<Long> timeByPerMileList;
    private List<Long> timeByPer5KmList;
    private List<Long> timeByPer5MileList;
    /**
     * Per-point cadence in steps per minute and stride in centimetres, both capped at 300; cadence
     * values are not indexed one-to-one with the raw segments.
     */
    private List<Integer> cadenceList;
    private List<Integer> strideList;

    /**
     * Set by basicAnalyse from the sport type; when true, cadence and stride per-point values are
     * not produced.
     */
    boolean isBike;

    /**
     * For bike and hike these hold 3600*1000/deltaPace values, so larger means faster; for other
     * sports they hold raw deltaPace, so larger means slower.
     */
    float paceAverage;
    float paceMax;
    float paceMin;

    /**
     * Leftover distance after the last whole unit, in thousandths of that unit; reset leaves these
     * untouched, so they change only when processPace finds a positive remainder.
     */
    private float lastPercentKm;
    private float lastPercent5Km;
    private float lastPercentMile;
    private float lastPercent5Mile;

    /**
     * The initial values of 40 are overwritten with 0 by reset before any analysis, so they never
     * reach a reader after setSportSegmentList.
     */
    int sumHeartRate = 0;
    int heartRateMax = 40;
    int heartRateMin = 40;
    int heartRateAverage;
    /**
     * Accumulated time in each heart-rate band; zone 1 is the highest band (above 90% of the
     * theoretical maximum), zone 6 everything at or below 50%.
     */
    int heartZone1;
    int heartZone2;
    int heartZone3;
    int heartZone4;
    int heartZone5;
    int heartZone6;
    int heartZoneMax;

    /**
     * Extremes in metres, time spent climbing, level and descending, and total metres gained and
     * lost, all from processAltitude.
     */
    float altitudeMax;
    float altitudeMin;
    int altitudeZoneUp;
    int altitudeZoneFlat;
    int altitudeZoneDown;
    float altitudeSumUphill;
    float altitudeSumDown;

    int cadenceMax;
    int strideMax;
    int cadenceAverage;
    int strideAverage;
    int cadenceMin;
    int strideMin;

    /**
     * One shared instance for every caller of getInstance, so a new analysis overwrites the
     * results every other holder sees.
     */
    static SportSegmentUtil sportSegmentUtil = null;

    /**
     * check turns true at the first non-zero coordinate dataWash meets and fixes isChina; reset
     * clears neither, so that decision carries over to later analyses on this instance.
     */
    private boolean isChina;
    private boolean check;

    /**
     * Private so that instances come only from getInstance.
     */
    private SportSegmentUtil() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static SportSegmentUtil getInstance() {
        if (sportSegmentUtil == null) {
            sportSegmentUtil = new SportSegmentUtil();
        }
        return sportSegmentUtil;
    }


    public Sport getSport() {
        return sport;
    }

    /**
     * Must be set before setSportSegmentList, because the analysis reads the sport type, end time,
     * totals and averages from this object.
     */
    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public List<SportSegment> getSportSegmentList() {
        return sportSegmentList;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    /**
     * Triggers the whole analysis synchronously; with no sport set, basicAnalyse fails on the
     * first call to sport.getSportType().
     */
    public void setSportSegmentList(List<SportSegment> sportSegmentList) {
        this.sportSegmentList = sportSegmentList;
        reset();
        basicAnalyse();
    }

    /**
     * Zeroes the statistics and nulls the result lists, so list getters return null until
     * basicAnalyse allocates fresh lists.
     */
    public void reset() {
        afterPaceSegList = null;
        afterHeartSegList = null;
        afterAltitudeSegList = null;
        afterCadenceSegList = null;
        afterStrideSegList = null;

        timeByPerKmList = null;
        timeByPerMileList = null;
        timeByPer5KmList = null;
        timeByPer5MileList = null;

        cadenceList = null;
        strideList = null;
        sumHeartRate = 0;

        paceMax = 0;
        paceAverage = 0;
        paceMin = 0;

        heartRateMin = 0;
        heartRateMax = 0;
        heartRateAverage = 0;
        heartZoneMax = 0;
        heartZone1 = 0;
        heartZone2 = 0;
        heartZone3 = 0;
        heartZone4 = 0;
        heartZone5 = 0;
        heartZone6 = 0;

        altitudeMax = 0;
        altitudeMin = 0;
        altitudeZoneUp = 0;
        altitudeZoneFlat = 0;
        altitudeZoneDown = 0;
        altitudeSumUphill = 0;
        altitudeSumDown = 0;

        cadenceAverage = 0;
        cadenceMax = 0;
        cadenceMin = 0;

        strideAverage = 0;
        strideMax = 0;
        strideMin = 0;

        isBike = false;
    }

    /**
     * The order matters: fresh lists must exist before dataWash appends to them, and each process
     * method only reads the list dataWash filled for it.
     */
    private void basicAnalyse() {
        isBike = sport.getSportType() == SportType.BIKE.value();
        afterPaceSegList = new ArrayList<>();
        afterHeartSegList = new ArrayList<>();
        afterAltitudeSegList = new ArrayList<>();
        afterCadenceSegList = new ArrayList<>();
        afterStrideSegList = new ArrayList<>();
        latLngs = new ArrayList<>();

        timeByPerKmList = new ArrayList<>();
        timeByPerMileList = new ArrayList<>();
        timeByPer5KmList = new ArrayList<>();
        timeByPer5MileList = new ArrayList<>();

        cadenceList = new ArrayList<>();
        strideList = new ArrayList<>();
        // The return value is not used; the outcome reaches the process methods through the
        // filtered list fields and latLngs.
        dataWash(sportSegmentList);

        if (afterPaceSegList.size() > 0) {
            processPace();
        }

        if (afterHeartSegList.size() > 0) {
            processHeart();
        }

        if (afterAltitudeSegList.size() > 0) {
            processAltitude();
        }

        // Cadence needs at least two points, because the last point's time span looks back at
        // index i-1 and the method later removes two entries.
        if (afterCadenceSegList.size() > 1) {
            processCadence();
        }

        if (afterStrideSegList.size() > 0) {
            processStride();
        }
    }

    /**
     * Per-point cadence is step*60/timeSpan, where timeSpan is the gap to the next point's
     * timestamp. Any exception, such as too few entries to remove, is caught and printed, leaving
     * whatever values were reached.
     */
    private void processCadence() {
        try {
            // 1.处理步频
            for (int i = 0; i < afterCadenceSegList.size(); i++) {
                SportSegment present = afterCadenceSegList.get(i);
                long presentTimeStamp = present.getDeltaTimestamp();
                long timeSpan = 0;
                // The last point has no successor, so its span is the gap back to the previous
                // point.
                if (i != afterCadenceSegList.size() - 1) {
                    timeSpan = afterCadenceSegList.get(i + 1).getDeltaTimestamp() - presentTimeStamp;
                } else {
                    timeSpan = afterCadenceSegList.get(i).getDeltaTimestamp() - afterCadenceSegList.get(i - 1).getDeltaTimestamp();
                }
                // Points with equal timestamps are skipped so the long division below cannot
                // divide by zero; this can leave cadenceList shorter than afterCadenceSegList.
                if (timeSpan == 0) {
                    continue;
                }
                int step = present.getDeltaStep();
                if (!isBike) {
                    int cadence;
                    // Middle points use integer division, e.g. step 25 over timeSpan 10 gives
                    // 25*60/10 = 150; the last point copies the previous cadence instead, and if
                    // nothing was added yet that lookup throws and is caught below.
                    if (i != afterCadenceSegList.size() - 1) {
                        cadence = (int) (step * 60 / timeSpan);
                        //步频上限为300
                        if (cadence > 300) {
                            cadence = 300;
                        }
                        Log.d("dorlebex_gps_data_caden_", "过滤后的list的步频=" + cadence + "\tstep=" + step + "\ttimeSpan=" + timeSpan);
                        cadenceList.add(cadence);
                    } else {
                        //最后一个点沿用上一个点的步频
                        cadence = cadenceList.get(cadenceList.size() - 1);
                        //步频上限为300
                        if (cadence > 300) {
                            cadence = 300;
                        }
                        Log.d("dorlebex_gps_data_caden_", "过滤后的list的步频=" + cadence + "\tstep=" + step + "\ttimeSpan=" + timeSpan);
                        cadenceList.add(cadence);
                    }

                }
            }

            //去掉末尾两个点后统计最大最小步频
            if (!isBike) {
                // Removes the last two entries from both lists by index before taking extremes, so
                // the lists returned by the getters also lose them.
                afterCadenceSegList.remove(afterCadenceSegList.size() - 1);
                afterCadenceSegList.remove(afterCadenceSegList.size() - 1);
                cadenceList.remove(cadenceList.size() - 1);
                cadenceList.remove(cadenceList.size() - 1);
                // Average comes from the sport totals, not the per-point list: 6000 steps over
                // sportTime 2400 gives 6000*60/2400 = 150; a sportTime of 0 throws and is caught.
                cadenceAverage = sport.getTotalSteps() * 60 / sport.getSportTime();
                // Bounded by both sizes because skipped zero-span points can make cadenceList the
                // shorter of the two.
                for (int i = 0; i < afterCadenceSegList.size() && i < cadenceList.size(); i++) {
                    if (cadenceMax <= cadenceList.get(i)) {
                        cadenceMax = cadenceList.get(i);
                    }

                    // i == 0 seeds the minimum from the first value, since cadenceMin starts at 0
                    // after reset.
                    if (i == 0 || cadenceMin >= cadenceList.get(i)) {
                        cadenceMin = cadenceList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stride is distance*100/step, e.g. 12 m over 16 steps gives 75 cm; a point with zero steps
     * contributes 0, and the stored value is capped at 300 while the log shows the uncapped one.
     */
    private void processStride() {
        try {
            // Cleared so that only entries from this pass are in the list.
            strideList.clear();
            for (int i = 0; i < afterStrideSegList.size(); i++) {
                SportSegment present = afterStrideSegList.get(i);
                float distance = present.getDeltaDistance();
                int step = present.getDeltaStep();
                if (!isBike) {
                    int stride;
                    if (step == 0) {
                        strideList.add(0);
                        Log.d("dorlebex_gps_data_stride", "过滤后的list的步幅=0");

                    } else {
                        stride = (int) (distance * 100 / step);

                        //步幅上限为300
                        int cappedStride = stride;
                        if (cappedStride > 300) {
                            cappedStride = 300;
                        }
                        strideList.add(cappedStride);
                        Log.d("dorlebex_gps_data_stride", "过滤后的list的步幅=" + stride + "\tdistance=" + distance + "\tstep=" + step);
                    }

                }
            }

            // Average comes from the sport totals and is computed for every sport type, e.g. 5000
            // m over 6250 steps gives 80 cm.
            strideAverage = (int) (sport.getTotalDistance() * 100 / sport.getTotalSteps());
            Log.d("dorlebex_gps_data_strd", "stride" + "\tdistance=" + sport.getTotalDistance() + "\tsteps=" + sport.getTotalSteps());
            if (!isBike) {
                for (int i = 0; i < strideList.size(); i++) {
                    if (strideMax <= strideList.get(i)) {
                        strideMax = strideList.get(i);
                    }

                    // A minimum of 0 is treated as unset, so the first value seeds it and any 0
                    // entry makes the next value replace it.
                    if ((strideMin == 0) || strideMin >= strideList.get(i)) {
                        strideMin = strideList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each point owns the span until the next point and is classed by the altitude change to that
     * point. Example: a 0.5 m rise over a span of 10 adds 10 to altitudeZoneUp and 0.5 to
     * altitudeSumUphill; the long span is narrowed into the int zone field by the compound
     * assignment.
     */
    private void processAltitude() {
        for (int i = 0; i < afterAltitudeSegList.size(); i++) {
            SportSegment present = afterAltitudeSegList.get(i);
            long presentTimeStamp = present.getDeltaTimestamp();
            long timeSpan;
            float deltaAltitude;

            if (i != afterAltitudeSegList.size() - 1) {
                timeSpan = afterAltitudeSegList.get(i + 1).getDeltaTimestamp() - presentTimeStamp;
                deltaAltitude = afterAltitudeSegList.get(i + 1).getAltitude() - afterAltitudeSegList.get(i).getAltitude();
            } else {
                // The last point has no successor, so its span runs to the sport's end time and
                // its change is 0, which always counts as flat.
                timeSpan = sport.getEndTime() - presentTimeStamp;
                deltaAltitude = 0;
            }
            float altitude = present.getAltitude();
            if (altitude >= altitudeMax) {
                altitudeMax = altitude;
            }
            if (i == 0 || altitude <= altitudeMin) {
                altitudeMin = altitude;
            }
            // Changes within plus or minus 0.3 m count as flat, so small altitude jitter does not
            // add to climb or descent totals.
            if (deltaAltitude > 0.3) {
                //海拔上升
                altitudeZoneUp += timeSpan;
                altitudeSumUphill += deltaAltitude;
            } else if (deltaAltitude < -0.3) {
                altitudeZoneDown += timeSpan;
                //海拔下降时海拔变化率为负值，所以加绝对值
                altitudeSumDown += Math.abs(deltaAltitude);
            } else {
                altitudeZoneFlat += timeSpan;
            }
        }
    }

    /**
     * Minimum is seeded from the first point; each point's span up to the next point is added to
     * the band that its heart rate falls in.
     */
    private void processHeart() {
        heartRateMin = afterHeartSegList.get(0).getHeartRate();
        for (int i = 0; i < afterHeartSegList.size(); i++) {
            SportSegment present = afterHeartSegList.get(i);
            long presentTimeStamp = present.getDeltaTimestamp();
            long timeSpan;

            if (i != afterHeartSegList.size() - 1) {
                timeSpan = afterHeartSegList.get(i + 1).getDeltaTimestamp() - presentTimeStamp;
            } else {
                // The last point's span runs to the sport end time plus 1.
                timeSpan = sport.getEndTime() - presentTimeStamp + 1;
            }
            int key = present.getHeartRate();
            sumHeartRate += key;

            if (key >= heartRateMax) {
                heartRateMax = key;
            }

            if (key <= heartRateMin) {
                heartRateMin = key;
            }

            //无用户信息时年龄按20岁计算
            int age=20;
            // Looked up again on every point; with no current user the age stays 20, giving a
            // theoretical maximum of 200.
            User userInfo = DataManager.getInstance().getCurrentUserInfo();
            if (userInfo != null) {
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                // Age is the difference of calendar years only, ignoring month and day.
                calendar.setTimeInMillis(userInfo.getBirthday().getTime());
                int birthYear = calendar.get(Calendar.YEAR);
                age = nowYear - birthYear;
            }
            //理论最大心率 = 220 - 年龄
            float theoryHeartRateMax = 220 - age;

            // With age 30 the maximum is 190 and the cut-offs are 171, 152, 133, 114 and 95, so a
            // reading of 160 lands in zone 2 and one of 95 in zone 6.
            if (key > 0.9f * theoryHeartRateMax) {
                heartZone1 += timeSpan;
            } else if (key > 0.8f * theoryHeartRateMax) {
                heartZone2 += timeSpan;
            } else if (key > 0.7f * theoryHeartRateMax) {
                heartZone3 += timeSpan;
            } else if (key > 0.6f * theoryHeartRateMax) {
                heartZone4 += timeSpan;
            } else if (key > 0.5f * theoryHeartRateMax) {
                heartZone5 += timeSpan;
            } else {
                heartZone6 += timeSpan;
            }
        }
        // The sport's own recorded maximum can raise the value found in the filtered points but
        // never lower it.
        if (sport.getMaxHeartRate() > heartRateMax) {
            heartRateMax = sport.getMaxHeartRate();
        }

        // Largest accumulated time among zones 1 through 5.
        heartZoneMax = Math.max(Math.max(Math.max(heartZone1, heartZone2), Math.max(heartZone3, heartZone4)), heartZone5);
        // Average is taken from the sport rather than from sumHeartRate.
        heartRateAverage = sport.getAvgHeartRate();
    }

    /**
     * Seeds the extremes from the first point, then walks the points while building the kilometre,
     * mile, 5 km and 5 mile bars and tracking the pace extremes.
     */
    private void processPace() {
        /*处理最高和最低配速*/
        if (sport.getSportType() == SportType.BIKE.value() || sport.getSportType() == SportType.HIKE.value()) {
            // Bike and hike convert deltaPace into 3600*1000/deltaPace, e.g. 2000 becomes 1800;
            // other sports use deltaPace as stored.
            paceMax = 3600 * 1000 / afterPaceSegList.get(0).getDeltaPace();
            paceMin = 3600 * 1000 / afterPaceSegList.get(0).getDeltaPace();
        } else {
            paceMax = afterPaceSegList.get(0).getDeltaPace();
            paceMin = afterPaceSegList.get(0).getDeltaPace();
        }

        /*处理配速条*/
        long timeFromLastPer1KmPoint = 0;
        long timeFromLastPer1MilePoint = 0;
        long timeFromLastPer5KmPoint = 0;
        long timeFromLastPer5MilePoint = 0;

        float distanceFromFistPer1KmPoint = 0;
        float distanceFromFistPer1MilePoint = 0;
        float distanceFromFistPer5KmPoint = 0;
        float distanceAll = 0;
        float distanceFromFistPer5MilePoint = 0;


        for (int i = 0; i < afterPaceSegList.size(); i++) {
            SportSegment sportSegment = afterPaceSegList.get(i);
            long timeStamp = sportSegment.getDeltaTimestamp();

            long timeSpan;

            if (i != afterPaceSegList.size() - 1) {
                timeSpan = afterPaceSegList.get(i + 1).getDeltaTimestamp() - timeStamp;

            } else {
                // The last point's span runs to the sport end time plus 1.
                timeSpan = sport.getEndTime() - timeStamp + 1;
            }

            float deltaDistance = sportSegment.getDeltaDistance();
            float pace;
            if (sport.getSportType() == SportType.BIKE.value() || sport.getSportType() == SportType.HIKE.value()) {
                pace = 3600 * 1000 / sportSegment.getDeltaPace();
                Log.d("dorlebex_gps_data_pace", "new pace " + pace);
            } else {
                pace = sportSegment.getDeltaPace();
                Log.d("dorlebex_gps_data_pace", "new pace " + pace);
            }
            distanceAll += deltaDistance;
            distanceFromFistPer1KmPoint += deltaDistance;
            distanceFromFistPer1MilePoint += deltaDistance;
            timeFromLastPer1KmPoint += timeSpan;
            distanceFromFistPer5KmPoint += deltaDistance;
            distanceFromFistPer5MilePoint += deltaDistance;
            timeFromLastPer1MilePoint += timeSpan;
            timeFromLastPer5KmPoint += timeSpan;
            timeFromLastPer5MilePoint += timeSpan;

            /*每公里配速条处理*/
            Log.d("dorlebex_gps_data_pace", "当下\t" + distanceAll);
            // Strictly greater, so reaching exactly 1000 m waits for the next point. Example: 950
            // m accumulated plus a 100 m point over 20 gives 1050, remainder 50, time past the
            // boundary 50/100*20 = 10, one bar of the accumulated time minus 10, and 10 carried
            // into the next kilometre.
            if (distanceFromFistPer1KmPoint > 1000) {
                distanceFromFistPer1KmPoint -= (int) (distanceFromFistPer1KmPoint / 1000) * 1000;
                float timeSpanOverPer1Km = distanceFromFistPer1KmPoint / deltaDistance * timeSpan;
                // Number of boundaries this point crossed; the time before the overshoot is split
                // evenly among them.
                int middleCount = (int) Math.ceil((deltaDistance - distanceFromFistPer1KmPoint) / 1000.0);//跨越点数
                for (int j = 0; j < middleCount; j++) {
                    timeByPerKmList.add((long) ((timeFromLastPer1KmPoint * 1f - timeSpanOverPer1Km) / middleCount));
                }
                Log.d("dorlebex_gps_data_pace", "1km累计\t" + distanceAll);
                Log.d("dorlebex_gps_perm", "per m\t" + (long) (timeFromLastPer1KmPoint * 1f - timeSpanOverPer1Km));
                timeFromLastPer1KmPoint = (long) timeSpanOverPer1Km;
            }
            /*每5公里配速条处理*/
            if (distanceFromFistPer5KmPoint > 5 * 1000) {
                distanceFromFistPer5KmPoint -= (int) (distanceFromFistPer5KmPoint / (1000 * 5)) * (1000 * 5);
                float timeSpanOverPer5Km = distanceFromFistPer5KmPoint / deltaDistance * timeSpan;
                int middleCount = (int) Math.ceil((deltaDistance - distanceFromFistPer5KmPoint) / 5000.0);//跨越点数
                for (int j = 0; j < middleCount; j++) {
                    timeByPer5KmList.add((long) ((timeFromLastPer5KmPoint * 1f - timeSpanOverPer5Km) / middleCount));
                }
                Log.d("dorlebex_gps_data_pace", "5km累计\t" + distanceAll);
                Log.d("dorlebex_gps_per5m", "per 5m\t" + (long) (timeFromLastPer1KmPoint * 1f - timeSpanOverPer5Km));
                timeFromLastPer5KmPoint = (long) timeSpanOverPer5Km;
            }
            //每mile
            if (distanceFromFistPer1MilePoint > 1609) {
                distanceFromFistPer1MilePoint -= (int) (distanceFromFistPer1MilePoint / (1609)) * 1609;
                float timeSpanOverPer1Mile = distanceFromFistPer1MilePoint / deltaDistance * timeSpan;
                int middleCount = (int) Math.ceil((deltaDistance - distanceFromFistPer1MilePoint) / 1609.0);//跨越点数
                for (int j = 0; j < middleCount; j++) {
                    timeByPerMileList.add((long) ((timeFromLastPer1MilePoint * 1f - timeSpanOverPer1Mile) / middleCount));
                }
                timeFromLastPer1MilePoint = (long) timeSpanOverPer1Mile;
                Log.d("dorlebex_gps_data_pace", "1mile 累计\t" + distanceAll);
                Log.d("dorlebex_gps_peri", "per i\t" + (long) (timeFromLastPer1MilePoint * 1f - timeSpanOverPer1Mile));
            }
            //每5mile
            if (distanceFromFistPer5MilePoint > 8045) {
                distanceFromFistPer5MilePoint -= (int) (distanceFromFistPer5MilePoint / (8045)) * 8045;
                float timeSpanOverPer5Mile = distanceFromFistPer5MilePoint / deltaDistance * timeSpan;
                int middleCount = (int) Math.ceil((deltaDistance - distanceFromFistPer5MilePoint) / 8045.0);//跨越点数
                for (int j = 0; j < middleCount; j++) {
                    timeByPer5MileList.add((long) ((timeFromLastPer5MilePoint * 1f - timeSpanOverPer5Mile) / middleCount));
                }
                timeFromLastPer5MilePoint = (long) timeSpanOverPer5Mile;
                Log.d("dorlebex_gps_data_pace", "5mile 累计\t" + distanceAll);
                Log.d("dorlebex_gps_per5i", "per 5i\t" + (long) (timeFromLastPer5MilePoint * 1f - timeSpanOverPer5Mile));
            }

            // Uses the converted value for bike and hike, so here the maximum is the fastest point
            // there and the slowest point for other sports.
            if (pace >= paceMax) {
                paceMax = pace;
                Log.d("dorlebex_gps_data_pace", "current pace max=" + paceMax);
            }

            if (pace < paceMin) {
                paceMin = pace;
                Log.d("dorlebex_gps_data_pace", "current pace min=" + paceMin);

            }
        }

        // A positive remainder adds a final partial bar. The stored percentage is in thousandths
        // of the unit: 500 m over a kilometre gives 500, 804.5 m over a mile gives 804.5/1.609 =
        // 500, and 2500 m over 5 km gives 500.
        if (distanceFromFistPer1KmPoint > 0) {
            timeByPerKmList.add(timeFromLastPer1KmPoint);
            lastPercentKm = distanceFromFistPer1KmPoint / 1f;
        }
        if (distanceFromFistPer1MilePoint > 0) {
            timeByPerMileList.add(timeFromLastPer1MilePoint);
            lastPercentMile = distanceFromFistPer1MilePoint / 1.609f;
        }
        if (distanceFromFistPer5KmPoint > 0) {
            timeByPer5KmList.add(timeFromLastPer5KmPoint);
            lastPercent5Km = distanceFromFistPer5KmPoint / 5f;
        }
        if (distanceFromFistPer5MilePoint > 0) {
            timeByPer5MileList.add(timeFromLastPer5MilePoint);
            lastPercent5Mile = distanceFromFistPer5MilePoint / 8.045f;
        }
        // Average comes from the sport's stored average pace through UnitHelper, not from the
        // points.
        paceAverage = Float.parseFloat(String.valueOf(UnitHelper.getMetricPace(sport.getAvgPace())));
    }


    /**
     * Thousandths of a kilometre left after the last whole kilometre, or the value left by an
     * earlier analysis when the last run had no remainder.
     */
    public float getLastPercentKm() {
        return lastPercentKm;
    }

    public float getLastPercent5Km() {
        return lastPercent5Km;
    }

    public float getLastPercentMile() {
        return lastPercentMile;
    }

    public float getLastPercent5Mile() {
        return lastPercent5Mile;
    }

    public float getPaceMax() {
        return paceMax;
    }

    public float getPaceMin() {
        return paceMin;
    }

    public float getPaceAverage() {
        return paceAverage;
    }

    /**
     * These list getters return the fields themselves, so changes by a caller show up in later
     * reads and in the debug printer.
     */
    public List<SportSegment> getAfterPaceSegList() {
        return afterPaceSegList;
    }

    public List<SportSegment> getAfterHeartSegList() {
        return afterHeartSegList;
    }

    public List<SportSegment> getAfterAltitudeSegList() {
        return afterAltitudeSegList;
    }

    public List<SportSegment> getAfterCadenceSegList() {
        return afterCadenceSegList;
    }

    public List<SportSegment> getAfterStrideSegList() {
        return afterStrideSegList;
    }

    /**
     * One entry per kilometre bar, in the time units of the segment timestamps; the last entry may
     * be a partial kilometre.
     */
    public List<Long> getTimeByPerKmList() {
        return timeByPerKmList;
    }

    public List<Long> getTimeByPerMileList() {
        return timeByPerMileList;
    }

    public List<Long> getTimeByPer5KmList() {
        return timeByPer5KmList;
    }

    public List<Long> getTimeByPer5MileList() {
        return timeByPer5MileList;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public int getHeartRateAverage() {
        return heartRateAverage;
    }

    public int getHeartZone1() {
        return heartZone1;
    }

    public int getHeartZone2() {
        return heartZone2;
    }

    public int getHeartZone3() {
        return heartZone3;
    }

    public int getHeartZone4() {
        return heartZone4;
    }

    public int getHeartZone5() {
        return heartZone5;
    }

    public int getHeartZone6() {
        return heartZone6;
    }

    public int getHeartZoneMax() {
        return heartZoneMax;
    }

    /**
     * Plain sum of heart rates over the filtered points, accumulated in processHeart.
     */
    public int getSumHeartRate() {
        return sumHeartRate;
    }

    public float getAltitudeMax() {
        return altitudeMax;
    }

    public float getAltitudeMin() {
        return altitudeMin;
    }

    public float getAltitudeUphill() {
        return altitudeSumUphill;
    }

    public float getAltitudeDown() {
        return altitudeSumDown;
    }

    /**
     * Time spent in each altitude class, in the same units as the segment timestamps and the sport
     * end time.
     */
    public int getAltitudeZoneUp() {
        return altitudeZoneUp;
    }

    public int getAltitudeZoneFlat() {
        return altitudeZoneFlat;
    }

    public int getAltitudeZoneDown() {
        return altitudeZoneDown;
    }

    public int getCadenceMax() {
        return cadenceMax;
    }

    public int getStrideMax() {
        return strideMax;
    }

    public int getCadenceAverage() {
        return cadenceAverage;
    }

    public int getStrideAverage() {
        return strideAverage;
    }

    public int getCadenceMin() {
        return cadenceMin;
    }

    public int getStrideMin() {
        return strideMin;
    }

    /**
     * Per-point cadence after the last two entries were dropped and zero-span points were skipped.
     */
    public List<Integer> getCadenceList() {
        return cadenceList;
    }

    public List<Integer> getStrideList() {
        return strideList;
    }

    /*======================================Log打印函数===================================*/
    private void showSportDetail() {
        // Writes the raw series and the computed statistics to the debug log, one tag per metric.
        for (SportSegment pace : sportSegmentList) {
            Log.d("dorlebex__pace", "pace dot\t" + transferTimeStamp(pace.getDeltaTimestamp()) + "\t" + pace.getDeltaPace());
        }
        Log.d("dorlebex__pace", "highest\t" + paceMax);
        Log.d("dorlebex__pace", "average\t" + paceAverage);

        for (long p : timeByPerKmList) {
            Log.d("dorlebex__pace", "pace bar per km\t" + p);
        }
        for (long p : timeByPerMileList) {
            Log.d("dorlebex__pace", "pace bar per mi\t" + p);
        }
        for (long p : timeByPer5KmList) {
            Log.d("dorlebex__pace", "pace bar per 5 km\t" + p);
        }
        for (long p : timeByPer5MileList) {
            Log.d("dorlebex__pace", "pace bar per 5 mi\t" + p);
        }

        for (SportSegment heart : sportSegmentList) {
            Log.d("dorlebex__heart", "heart dot\t" + transferTimeStamp(heart.getDeltaTimestamp()) + "\t" + (heart.getHeartRate()));
        }
        Log.d("dorlebex__heart", "lowest\t" + heartRateMin);
        Log.d("dorlebex__heart", "highest\t" + heartRateMax);
        Log.d("dorlebex__heart", "average\t" + heartRateAverage);
        Log.d("dorlebex__heart", "anaerobic\t" + heartZone1);
        Log.d("dorlebex__heart", "endurance\t" + heartZone2);
        Log.d("dorlebex__heart", "cardiopulmonary\t" + heartZone3);
        Log.d("dorlebex__heart", "fat\t" + heartZone4);
        Log.d("dorlebex__heart", "rest\t" + heartZone5);

        for (SportSegment altitude : sportSegmentList) {
            Log.d("dorlebex__altitude", "altitude dot\t" + transferTimeStamp(altitude.getDeltaTimestamp()) + "\t" + altitude.getAltitude());
        }
        Log.d("dorlebex__altitude", "up\t" + altitudeZoneUp);
        Log.d("dorlebex__altitude", "down\t" + altitudeZoneDown);
        Log.d("dorlebex__altitude", "flat\t" + altitudeZoneFlat);


        // Cadence and stride series are printed only for non-bike sports, looking up each value by
        // the raw segment's index.
        if (!isBike) {
            for (SportSegment caden : sportSegmentList) {
                Log.d("dorlebex__cadence", "cadence dot\t" + transferTimeStamp(caden.getDeltaTimestamp()) + "\t" + String.valueOf(cadenceList.get(sportSegmentList.indexOf(caden))));
            }
            Log.d("dorlebex__cadence", "cadence max\t" + cadenceMax);
            Log.d("dorlebex__cadence", "cadence average\t" + cadenceAverage);

            for (SportSegment stride : sportSegmentList) {
                Log.d("dorlebex__stride", "stride dot\t" + transferTimeStamp(stride.getDeltaTimestamp()) + "\t" + String.valueOf(strideList.get(sportSegmentList.indexOf(stride))));
            }
            Log.d("dorlebex__stride", "stride max\t" + strideMax);
            Log.d("dorlebex__stride", "stride average\t" + strideAverage);
        }
    }

    /**
     * Treats the timestamp as epoch milliseconds, as java.util.Date does.
     */
    private Date transferTimeStamp(long timeStampDelta) {
        return new Date(timeStampDelta);
    }

    /*======================================Log打印函数===================================*/

    /**
     * 数据处理函数，压缩筛选
     */
    private List<SportSegment> dataWash(List<SportSegment> sportSegmentList) {
        // The first loop only logs derived values and sums distance for every point but the last;
        // the second loop does the actual sorting into metric lists and builds the track.
        float sum = 0;
        for (int i = 0; i < sportSegmentList.size() - 1; i++) {
            Log.d("dorlebex_gps_data_origin", sportSegmentList.get(i).toString());
            sum += sportSegmentList.get(i).getDeltaDistance();
            long timeStampSpan = i == sportSegmentList.size() - 1 ? 0 : sportSegmentList.get(i + 1).getDeltaTimestamp() - sportSegmentList.get(i).getDeltaTimestamp();
            if (sport.getSportType() == SportType.BIKE.value() || sport.getSportType() == SportType.HIKE.value()) {
                //速度为0时无穷大，则无配速
                float speed = 3600000 / sportSegmentList.get(i).getDeltaPace();
                if (speed == 0) {
                    Log.d("dorlebex_gps_data_pace", "pace\t速度为0，配速无穷大" + "\tdistnace=" + sportSegmentList.get(i).getDeltaDistance() + "\ttimestamp=" + sportSegmentList.get(i).getDeltaTimestamp());
                } else {
                    Log.d("dorlebex_gps_data_pace", "pace\t" + speed + " 单位每千米多少秒" + "\t米每小时=" + speed + "\tdistnace=" + sportSegmentList.get(i).getDeltaDistance() + "\ttimestamp=" + sportSegmentList.get(i).getDeltaTimestamp());
                }

            } else {
                Log.d("dorlebex_gps_data_pace", "pace\t" + sportSegmentList.get(i).getDeltaPace() / 60f + " 分钟每千米" + "\t秒每千米=" + sportSegmentList.get(i).getDeltaPace() + "\tdistnace=" + sportSegmentList.get(i).getDeltaDistance() + "\ttimestamp=" + sportSegmentList.get(i).getDeltaTimestamp());
            }
            Log.d("dorlebex_gps_data_heart", "heart\t" + sportSegmentList.get(i).getHeartRate());
            Log.d("dorlebex_gps_data_alti", "alti\t" + sportSegmentList.get(i).getAltitude() + "单位米");
            // Guarded because the log line divides steps by the time gap.
            if (timeStampSpan != 0) {
                Log.d("dorlebex_gps_data_caden", "caden\t" + (sportSegmentList.get(i).getDeltaStep() * 60 / timeStampSpan) + "单位步每分钟" + "\tstep=" + sportSegmentList.get(i).getDeltaStep() + "\ttimeSpan=" + timeStampSpan + "秒" + "\t");
            } else if (sportSegmentList.get(i).getDeltaStep() <= 0) {
                Log.d("dorlebex_gps_data_caden", "caden\t时间间隔为0,步数为0，步频计算失败");
            } else {
                Log.d("dorlebex_gps_data_caden", "caden\t时间间隔为0，步数不为0，答案无穷大");
            }
            if (sportSegmentList.get(i).getDeltaStep() <= 0) {
                if (sportSegmentList.get(i).getDeltaDistance() <= 0) {
                    Log.d("dorlebex_gps_data_stride", "stride\t步数0，距离0，步幅计算失败");
                } else {
                    Log.d("dorlebex_gps_data_stride", "stride\t步数0，距离不为0，步幅无穷大");
                }

            } else if (sportSegmentList.get(i).getDeltaStep() > 0) {
                Log.d("dorlebex_gps_data_stride", "stride\t" + (sportSegmentList.get(i).getDeltaDistance() * 100 / sportSegmentList.get(i).getDeltaStep()) + "步幅为厘米每步" + "\tdistance=" + sportSegmentList.get(i).getDeltaDistance() + "米" + "\t步数="
                        + sportSegmentList.get(i).getDeltaStep() + "\t");
            } else {
                Log.d("dorlebex_gps_data_stride", "stride\t步数0，距离不为0，步幅无穷大");
            }
        }

        Log.d("dorlebex_gps_data_pace", "累计的里程=\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01" + sum);
        List<SportSegment> returnList = new ArrayList<>();
        // Each segment is tested against every filter on its own, so being dropped from one metric
        // does not remove it from the others.
        for (SportSegment s : sportSegmentList) {
            /*将不符合常理的点过滤掉*/
            if (sport.getSportType() == SportType.BIKE.value() || sport.getSportType() == SportType.HIKE.value()) {
                // Bike and hike keep a point only when pace and distance are positive and
                // 3600000/deltaPace lies strictly between 30 and 3600, i.e. deltaPace between 1000
                // and 120000; for example 2000 gives 1800 and is kept.
                if (s.getDeltaPace() > 0 && s.getDeltaDistance() > 0) {
                    float speed = 1 / (s.getDeltaPace() * 0.001f / 60 / 60);

                    if (speed > 30f && speed < 3600) {
                        afterPaceSegList.add(s);
                    }
                } else {
                    Log.d("dorlebex_gps_data_pace", "pace" + "\tbike or hike 排除" + "\tpace=" + s.getDeltaPace() + "\tdistance=" + s.getDeltaDistance());
                }

            } else {
                // Other sports keep any point whose deltaPace exceeds 30.
                if (s.getDeltaPace() > 30) {
                    afterPaceSegList.add(s);
                } else {
                    Log.d("dorlebex_gps_data_pace", "pace\t<=30" + "\tpace=" + s.getDeltaPace() + "\tdistance=" + s.getDeltaDistance());
                }
            }

            // Heart rates from 55 to 200 inclusive are kept.
            if (s.getHeartRate() >= 55 && s.getHeartRate() <= 200) {
                afterHeartSegList.add(s);
            }

            // Drops points where altitude, latitude and longitude are all zero, and points at or
            // below -100 m.
            if (!((s.getAltitude() == 0 && s.getLatitude() == 0 && s.getLongitude() == 0) || s.getAltitude() <= -100)) {
                afterAltitudeSegList.add(s);
            }

            // Cadence keeps points with zero steps so their time still counts, while stride below
            // needs at least one step.
            if (s.getDeltaStep() >= 0) {
                afterCadenceSegList.add(s);
            }

            if (s.getDeltaStep() > 0) {
                afterStrideSegList.add(s);
            }

            /*运动轨迹*/
            if (s.getLatitude() != 0 || s.getLongitude() != 0) {
                /*以第一个有效点判断是否在国内*/
                if (!check) {
                    // Only the first point with a non-zero coordinate decides whether the track is
                    // in China; check keeps later points from changing that.
                    if (!TransformUtil.outOfChina(s.getLatitude(), s.getLongitude())) {
                        isChina = true;
                    }
                    check = true;
                }
                LatLng tmp = new LatLng(s.getLatitude(), s.getLongitude());
                // Applied to each point with the same isChina flag, so a track crossing the border
                // is converted all one way.
                tmp = transformPointer(tmp, isChina);
                latLngs.add(tmp);
            }
        }


        for (SportSegment s : afterHeartSegList) {
            Log.d("dorlebex_gps_heart_x", "aaa\t" + s.getHeartRate());
        }

        return returnList;
    }

    /**
     * Validity flags are collected first and the count of invalid points then picks the strategy;
     * recordings under 100 points come back unchanged.
     */
    private List<SportSegment> mergeSegmentList(List<SportSegment> sportSegmentList) {
        Log.d("dorlebex_gps_data_merge", "抽稀前点数=" + sportSegmentList.size());
        List<SportSegment> returnList;
        List<Boolean> flagList = new ArrayList<>();
        int sumOfInvalidPoints = 0;
        for (SportSegment sportSegment : sportSegmentList) {
            boolean isValid = isValidSegment(sportSegment);
            flagList.add(isValid);
            if (!isValid) {
                sumOfInvalidPoints++;
            }
        }

        if (sportSegmentList.size() < 100) {
            return sportSegmentList;
        } else if (isInvalidTooMuch(sumOfInvalidPoints, sportSegmentList)) {
            //无效点过多时先合并无效点
            returnList = mergeInvalidSegment(sportSegmentList, flagList, sumOfInvalidPoints);
        } else {
            //压缩点数比较多的记录
            returnList = mergeOversizeSegment(sportSegmentList);
        }
        Log.d("dorlebex_gps_data_merge", "抽稀后点数=" + returnList.size());
        return returnList;
    }

    private boolean isValidSegment(SportSegment sportSegment) {
        // Uses & on all eight tests, so a segment is invalid only when every field is out of range
        // at the same time.
        return !(sportSegment.getDeltaStep() < 0 & sportSegment.getDeltaDistance() < 0 & sportSegment.getDeltaCalorie() < 0 &
                sportSegment.getAltitude() < -1000 & sportSegment.getDeltaPace() < 0 & sportSegment.getHeartRate() < 0 & sportSegment.getLongitude() > 180 &
                sportSegment.getLatitude() > 180);
    }

    /**
     * 在国内时将WGS84坐标转换为GCJ-02坐标
     */
    public LatLng transformPointer(LatLng latLng, boolean isChina) {
        // Inside China a new converted LatLng is returned; otherwise the same object that was
        // passed in comes back.
        WGSPointer wgsPointer = new WGSPointer(latLng.getLatitude(), latLng.getLongitude());
        if (isChina) {
            GCJPointer gcjPointer = wgsPointer.toGCJPointer2();
            return new LatLng(gcjPointer.getLatitude(), gcjPointer.getLongitude());
        }
        return latLng;
    }

    private boolean isInvalidTooMuch(int invalidSum, List<SportSegment> sportSegmentList) {
        // Half the size with integer division, e.g. 101 points need 50 invalid ones.
        if (invalidSum >= (sportSegmentList.size() / 2)) {
            return true;
        }
        return false;
    }

    /**
     * 按无效点比例合并相邻点，再按点数抽稀
     */
    private List<SportSegment> mergeInvalidSegment(List<SportSegment> sportSegmentList, List<Boolean> flagList, int sumOfInvalidPoints) {
        List<SportSegment> returnList = new ArrayList<>();
        // Group width grows with the invalid-to-valid ratio: 60 invalid of 100 gives ceil(60/40 +
        // 1) = ceil(2.5) = 3. The loop bound is taken from the field list, and groups start at 0,
        // 3, 6 and so on.
        int mergeNum = (int) Math.ceil(sumOfInvalidPoints * 1.0f / (flagList.size() - sumOfInvalidPoints) + 1);
        for (int i = 0; i < this.sportSegmentList.size() - mergeNum - 1; i += mergeNum) {
            /**
             * [0,4],含0，不含5
             */
            SportSegment merged = mergeSegment(sportSegmentList, flagList, i, i + mergeNum);
            returnList.add(merged);
        }


        //对于有效点也很多的记录，再藉助记录点数和固定规则值抽稀
        returnList = mergeOversizeSegment(returnList);
        return returnList;
    }

    private List<SportSegment> mergeOversizeSegment(List<SportSegment> sportSegmentList) {
        List<SportSegment> returnList = new ArrayList<>();

        // Group width is size/100: 250 points give width 2, while 199 give 1 and the list comes
        // back as passed. For 1000 points with width 10, starts run from 0 to 980, giving 99
        // merged points.
        int mergeSize = sportSegmentList.size() / 100;
        if (mergeSize > 1) {
            for (int i = 0; i < sportSegmentList.size() - mergeSize - 1; i += mergeSize) {
                SportSegment merged = mergeSegment(sportSegmentList, i, i + mergeSize);
                returnList.add(merged);
            }
        } else {
            returnList = sportSegmentList;
        }


        return returnList;
    }

    /**
     * 相邻点合并为一个点，只统计有效点
     */
    private SportSegment mergeSegment(List<SportSegment> sportSegmentList, List<Boolean> validList, int start, int end) {
        // Takes the timestamp of the first point in the range whether or not that point is valid,
        // averages heart rate, altitude, position and pace over the valid points, and sums steps,
        // distance and calories.
        SportSegment sportSegment = new SportSegment();
        sportSegment.setDeltaTimestamp(sportSegmentList.get(start).getDeltaTimestamp());
        int cumulation = 0;
        int sum_heart1 = 0;
        int sum_step1 = 0;
        float sum_altitude1 = 0;
        float sum_longitude1 = 0;
        float sum_latitude1 = 0;
        float sum_pace1 = 0;
        float sum_distance1 = 0;
        float sum_calorie1 = 0;
        for (int i = start; i < end; i++) {
            if (validList.get(i)) {
                SportSegment segment = sportSegmentList.get(i);
                cumulation++;
                sum_heart1 += segment.getHeartRate();
                sum_altitude1 += segment.getAltitude();
                sum_longitude1 += segment.getLongitude();
                sum_latitude1 += segment.getLatitude();
                sum_pace1 += segment.getDeltaPace();
                sum_step1 += segment.getDeltaStep();
                sum_calorie1 += segment.getDeltaCalorie();
                sum_distance1 += segment.getDeltaDistance();
            }
        }

        // With no valid points the divisor is 1, so every average is the zero sum and the merged
        // point carries only the timestamp.
        if (cumulation == 0) {
            sportSegment.setHeartRate(sum_heart1 / (1));
            float divisor = 1;
            sportSegment.setAltitude(sum_altitude1 / divisor);
            sportSegment.setLongitude(sum_longitude1 / divisor);
            sportSegment.setLatitude(sum_latitude1 / divisor);
            sportSegment.setDeltaPace(sum_pace1 / divisor);
            sportSegment.setDeltaStep(sum_step1);
            sportSegment.setDeltaDistance(sum_distance1);
            sportSegment.setDeltaCalorie(sum_calorie1);
        } else {
            sportSegment.setHeartRate(sum_heart1 / (cumulation));
            float divisor = cumulation;
            sportSegment.setAltitude(sum_altitude1 / divisor);
            sportSegment.setLongitude(sum_longitude1 / divisor);
            sportSegment.setLatitude(sum_latitude1 / divisor);
            sportSegment.setDeltaPace(sum_pace1 / divisor);
            sportSegment.setDeltaStep(sum_step1);
            sportSegment.setDeltaDistance(sum_distance1);
            sportSegment.setDeltaCalorie(sum_calorie1);
        }

        return sportSegment;
    }

    /**
     * Loops to end - 1, so a range from 0 to 3 uses indexes 0 and 1; mergeOversizeSegment calls it
     * with widths above 1, so at least one point is averaged.
     */
    private SportSegment mergeSegment(List<SportSegment> sportSegmentList, int start, int end) {
        SportSegment returnSegment = new SportSegment();
        returnSegment.setDeltaTimestamp(sportSegmentList.get(start).getDeltaTimestamp());
        int cumulation = 0;
        int sum_heart = 0;
        int sum_step = 0;
        float sum_altitude = 0;
        float sum_longitude = 0;
        float sum_latitude = 0;
        float sum_pace = 0;
        float sum_distance = 0;
        float sum_calorie = 0;
        for (int i = start; i < end - 1; i++) {
            SportSegment segment = sportSegmentList.get(i);
            cumulation++;
            sum_heart += segment.getHeartRate();
            sum_altitude += segment.getAltitude();
            sum_longitude += segment.getLongitude();
            sum_latitude += segment.getLatitude();
            sum_pace += segment.getDeltaPace();
            sum_step += segment.getDeltaStep();
            sum_calorie += segment.getDeltaCalorie();
            sum_distance += segment.getDeltaDistance();
        }
        // Integer division truncates the average heart rate, e.g. 301 over 2 points gives 150.
        returnSegment.setHeartRate(sum_heart / cumulation);
        float divisor = cumulation;
        returnSegment.setAltitude(sum_altitude / divisor);
        returnSegment.setLongitude(sum_longitude / divisor);
        returnSegment.setLatitude(sum_latitude / divisor);
        returnSegment.setDeltaPace(sum_pace / divisor);
        returnSegment.setDeltaStep(sum_step);
        returnSegment.setDeltaDistance(sum_distance);
        returnSegment.setDeltaCalorie(sum_calorie);
        return returnSegment;
    }
}
