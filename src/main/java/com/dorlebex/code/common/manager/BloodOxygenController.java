/*
 * Computes blood-oxygen statistics over a time range from records fetched through DataManager, and
 * switches dynamic blood-oxygen measurement on the watch through BLEManager. getValueByType
 * reduces the whole range to one number. getListBySize splits the range into fixed-minute buckets
 * and reduces each bucket with getValueByList. Every query passes endT - 1, so endT itself is
 * excluded, and each record's value is a string parsed with Float.parseFloat.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.code.common.ctrl.bloodoxygen.IBloodOxygenCtrl;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.ContrastType;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.ArrayList;
import java.util.List;

class BloodOxygenController implements IBloodOxygenCtrl {

    BloodOxygenController() {
    }

    @Override
    public float getValueByType(long startT, long endT, ValueType valueType) {
        float totalV = 0f;
        float maxV = 0f;
        float minV = 0f;
        float lastV = 0f;
        // Records are used in the order the query returns them, so LAST_VALUE is whatever comes
        // last in that list.
        List<Blood> list = DataManager.getInstance().queryBloodOxygenByTime(startT, endT - 1);
        for (int i = 0; i < list.size(); i++) {
            float v = Float.parseFloat(list.get(i).getValue());
            totalV += v;
            // A value of 0 means "not set yet", so the first reading sets both max and min; for
            // readings 97, 95, 98 the result is max 98 and min 95.
            if (maxV == 0f || maxV < v) {
                maxV = v;
            }
            if (minV == 0f || minV > v) {
                minV = v;
            }
            lastV = v;
        }

        // AVG_VALUE on an empty list, and any type not handled here, fall through to 0.
        if (valueType == ValueType.AVG_VALUE) {
            if (list.size() != 0)
                return totalV / list.size();
        } else if (valueType == ValueType.MAX_VALUE) {
            return maxV;
        } else if (valueType == ValueType.MIN_VALUE) {
            return minV;
        } else if (valueType == ValueType.LAST_VALUE) {
            return lastV;
        }
        return 0f;
    }

    @Override
    public List<Float> getListBySize(long startT, long endT, int timeSlot, ValueType valueType) {

        List<Float> result = new ArrayList<>();
        // One slot per timeSlot minutes plus one, with integer truncation: a 1440-minute range
        // with timeSlot 60 gives 24 + 1 = 25 slots. A timeSlot of 0 throws ArithmeticException.
        // Slots that get no records stay 0.
        float[] tempResult = new float[(int) ((endT - startT) / 1000 / 60 / timeSlot) + 1];
        List<Blood> list = DataManager.getInstance().queryBloodOxygenByTime(startT, endT - 1);

        int tempFlag = 0;
        List<Blood> tempList = new ArrayList<>();
        for (Blood b : list) {

            // Stops once the bucket index of the previous record has reached the array length.
            if (tempFlag >= tempResult.length)
                break;

            // Bucket index is the whole number of timeSlot-minute periods since startT; a record
            // 90 minutes in with timeSlot 30 lands in bucket 3.
            int flag = (int) ((b.getCreateTime() - startT) / (timeSlot * 60 * 1000));
            // Consecutive records with the same index are collected together, which relies on the
            // list being in time order. When the index changes, the collected group is reduced
            // into its own slot and a new group starts with this record.
            if (tempFlag == flag) {
                tempList.add(b);
            } else {
                if (tempList.size() > 0)
                    tempResult[tempFlag] = getValueByList(tempList, valueType);
                tempList.clear();
                tempList.add(b);
            }
            tempFlag = flag;
        }

        // The last group never meets a changing index inside the loop, so it is written here.
        if (tempList.size() > 0)
            tempResult[tempFlag] = getValueByList(tempList, valueType);

        for (float f : tempResult) {
            result.add(f);
        }

        return result;
    }

    /**
     * Reduces one bucket in a single pass. There is no LAST_VALUE branch, so that type and any
     * other unhandled type return 0.
     */
    private float getValueByList(List<Blood> list, ValueType valueType) {

        float totalV = 0f;
        float maxV = 0f;
        float minV = 0f;

        int count = 0;
        for (Blood b : list) {
            float v = Float.parseFloat(b.getValue());
            totalV += v;
            if (maxV == 0 || v > maxV) {
                maxV = v;
            }
            if (minV == 0 || v < minV) {
                minV = v;
            }
            count++;
        }

        if (valueType == ValueType.AVG_VALUE) {
            if (count > 0)
                return totalV / count;
        } else if (valueType == ValueType.MAX_VALUE) {
            return maxV;
        } else if (valueType == ValueType.MIN_VALUE) {
            return minV;
        }

        return 0f;
    }

    @Override
    public List<Blood> getBloodOxygenContrastValue(long startT, long endT, float targetValue, ContrastType contrastType) {
        // SAME passes code 0, MORE passes 1 and LESS passes 2 to the filtered query. Any other
        // type returns an empty list without querying.
        if (contrastType == ContrastType.SAME) {
            return DataManager.getInstance().queryBloodOxygenByTime(startT, endT - 1, targetValue, 0);
        } else if (contrastType == ContrastType.MORE) {
            return DataManager.getInstance().queryBloodOxygenByTime(startT, endT - 1, targetValue, 1);
        } else if (contrastType == ContrastType.LESS) {
            return DataManager.getInstance().queryBloodOxygenByTime(startT, endT - 1, targetValue, 2);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void measureBlood(boolean isOpen) {
        // Forwards the on/off switch to the watch through the BLE manager's watch IO instance.
        BLEManager.getInstance().getWatchIOInstance().controlDynamicBloodOxygenSwitch(isOpen);
    }
}
