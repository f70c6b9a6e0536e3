/*
 * Answers heart-rate queries from readings stored through DataManager and switches dynamic
 * measuring on the watch. getDailyValue reduces all readings in a time range to one value with a
 * timestamp. getDailyValuePreSize splits a range into buckets of a fixed number of minutes and
 * reduces each bucket through getValueByList. Reading dates are text in yyyy-MM-dd HH:mm:ss form
 * and are turned into timestamps with TimeUtil.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ctrl.heart.IHeartRateCtrl;
import com.dorlebex.code.common.entity.HeartRate;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.ValueTimeEntity;
import com.dorlebex.code.common.manager.bean.ValueType;
import com.dorlebex.code.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

class HeartRateController implements IHeartRateCtrl {
    @Override
    public ValueTimeEntity getDailyValue(long startTime, long endTime, ValueType type) {
        // Stays 0 unless the type is MAX_VALUE or MIN_VALUE, so an average result carries
        // timestamp 0.
        long time = 0;
        ValueTimeEntity entity = new ValueTimeEntity();
        List<HeartRate> list = DataManager.getInstance().getHeartRateListByDate(startTime, endTime);
        // With no readings, the entity is returned with no value or timestamp set.
        if (list.size() > 0) {
            int avg = 0;
            int max = 0;
            int min = 0;

            int count = 0;
            for (HeartRate model : list) {
                count++;
                avg += model.getHeartRate();

                // 0 means "not set yet" for both max and min. The timestamp follows the reading
                // that first reaches a new max or min, so a tie keeps the earlier reading.
                if (max == 0 || max < model.getHeartRate()) {
                    max = model.getHeartRate();
                    if (type == ValueType.MAX_VALUE) {
                        time = TimeUtil.transfromDate2Timestamp(model.getDate(), "yyyy-MM-dd HH:mm:ss");
                    }
                }

                if (min == 0 || min > model.getHeartRate()) {
                    min = model.getHeartRate();
                    if (type == ValueType.MIN_VALUE) {
                        time = TimeUtil.transfromDate2Timestamp(model.getDate(), "yyyy-MM-dd HH:mm:ss");
                    }
                }

            }

            if (count != 0) {
                // Integer division truncates, so readings 70, 80 and 85 sum to 235 and give 78.
                avg = avg / count;
            }

            if (type == ValueType.AVG_VALUE) {
                entity.setTimestamp(time);
                entity.setValue(avg);
            } else if (type == ValueType.MAX_VALUE) {
                entity.setTimestamp(time);
                entity.setValue(max);
            } else if (type == ValueType.MIN_VALUE) {
                entity.setTimestamp(time);
                entity.setValue(min);
            } else if (type == ValueType.MID_VALUE) {
                if (list.size() > 0) {
                    // Takes the middle reading by position in the returned list, not a sorted
                    // median; with 5 readings, index 2 is used.
                    HeartRate rate = list.get(list.size() / 2);
                    long timestamp = TimeUtil.transfromDate2Timestamp(rate.getDate(), "yyyy-MM-dd HH:mm:ss");
                    entity.setTimestamp(timestamp);
                    entity.setValue(rate.getHeartRate());
                } else {
                    entity.setValue(0);
                    entity.setTimestamp(0);
                }
            } else if (type == ValueType.LAST_VALUE) {
                if (list.size() > 0) {
                    HeartRate rate = list.get(list.size() - 1);
                    long timestamp = TimeUtil.transfromDate2Timestamp(rate.getDate(), "yyyy-MM-dd HH:mm:ss");
                    entity.setTimestamp(timestamp);
                    entity.setValue(rate.getHeartRate());
                } else {
                    entity.setValue(0);
                    entity.setTimestamp(0);
                }
            }
        }
        return entity;
    }

    @Override
    public int[] getDailyValuePreSize(long startTime, long endTime, ValueType type, int preSize) {
        //拿出当前天数所有数据
        List<HeartRate> list = DataManager.getInstance().getHeartRateListByDate(startTime, endTime - 1);
        long size = (endTime - startTime) / 1000 / 60;
        // One slot per preSize minutes, plus one: a 1440-minute day with preSize 30 gives 49
        // slots. preSize must not be 0.
        int len = (int) (size / preSize) + 1;
        int[] array = new int[len];

        int position = 0;

        List<HeartRate> tempList = new ArrayList<>();

        //按 preSize 分钟分段计算
        for (HeartRate data : list) {
            if (position < len) {
                // A reading 45 minutes after startTime with preSize 30 falls in bucket 1.
                long mSize = (TimeUtil.transfromDate2Timestamp(data.getDate(), "yyyy-MM-dd HH:mm:ss") - startTime) / 1000 / 60;
                int index = (int) (mSize / preSize);
                // A bucket is flushed when the index changes, so readings of one bucket are
                // combined only if they sit next to each other in the list. Buckets with no
                // readings stay 0.
                if (index != position) {
                    int value = getValueByList(tempList, type);
                    array[position] = value;
                    tempList.clear();
                    position = index;
                }
                tempList.add(data);
            }
        }

        // The last bucket is written after the loop, since no later reading triggers its flush.
        if (tempList.size() > 0) {
            int value = getValueByList(tempList, type);
            array[position] = value;
        }
        return array;
    }

    /**
     * LAST_VALUE, or any type not handled below, gives 0.
     */
    private int getValueByList(List<HeartRate> list, ValueType type) {
        int value = 0;
        if (type == ValueType.AVG_VALUE) {
            int totalCount = 0;
            for (HeartRate rate : list) {
                totalCount = totalCount + rate.getHeartRate();
            }
            if (list.size() == 0) {
                value = 0;
            } else {
                value = totalCount / list.size();
            }
        } else if (type == ValueType.MAX_VALUE) {
            for (HeartRate rate : list) {
                // As in getDailyValue, 0 marks an unset max or min.
                if (value == 0 || value < rate.getHeartRate()) {
                    value = rate.getHeartRate();
                }
            }
        } else if (type == ValueType.MIN_VALUE) {
            for (HeartRate rate : list) {
                if (value == 0 || value > rate.getHeartRate()) {
                    value = rate.getHeartRate();
                }
            }
        } else if (type == ValueType.MID_VALUE) {
            if (list.size() > 0) {
                value = list.get(list.size() / 2).getHeartRate();
            }
        }
        return value;
    }

    @Override
    public List<HeartRate> getListByInterval(long startTime, long endTime, boolean dynamic) {
        return DataManager.getInstance().getHeartRateListByDate(startTime, endTime, dynamic);
    }

    @Override
    public void startMeasureHeartRate() {
        // true turns dynamic measuring on; StopMeasureHeartRate sends false.
        BLEManager.getInstance().getWatchIOInstance().controlDynamicHeartRateSwitch(true);

    }

    @Override
    public void StopMeasureHeartRate() {

        BLEManager.getInstance().getWatchIOInstance().controlDynamicHeartRateSwitch(false);
    }

    @Override
    public HeartRate getLastDynamicHeart() {
        return DataManager.getInstance().getLastDynamicHeartRateList();
    }

    @Override
    public HeartRate getLastHeart() {
        // The latest static reading is looked up by the MAC of the device that the BLE controller
        // reports.
        String address = ControllerManager.getInstance().getBLECtrl().getDeviceMac();
        return DataManager.getInstance().getLastStaticHeartRate(address);
    }
}
