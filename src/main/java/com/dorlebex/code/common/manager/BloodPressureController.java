/*
 * Computes blood-pressure figures over a time range from records fetched through DataManager. Each
 * record value is a comma-separated pair. Index 1 is read as the systolic figure and index 0 as
 * the diastolic figure, and results are returned systolic first. getValueByType gives one pair for
 * the whole range. getListBySize buckets records by minutes with the same scheme the blood-oxygen
 * controller uses and reduces each bucket through getValueByList into a BloodPressure. Queries
 * pass endT - 1, so endT is excluded.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ctrl.bloodpressure.BloodPressure;
import com.dorlebex.code.common.ctrl.bloodpressure.IBloodPressureCtrl;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.ArrayList;
import java.util.List;

class BloodPressureController implements IBloodPressureCtrl {

    BloodPressureController() {
    }

    @Override
    public float[] getValueByType(long startT, long endT, ValueType valueType) {
        // Starts as {0, 0}, which is returned for an unhandled type or an empty range. On a
        // NumberFormatException the stack trace is printed and whatever was already written to the
        // array is returned.
        float[] result = new float[2];
        try {
            if (valueType == ValueType.AVG_VALUE) {

                List<Blood> list = DataManager.getInstance().queryBloodPressureByTimeAsc(startT, endT - 1);
                float totalSbp = 0f;
                float totalDbp = 0f;
                for (Blood blood : list) {

                    String value = blood.getValue();
                    if (value != null) {

                        // A value "a,b" is returned as {b, a}.
                        String[] values = value.split(",");
                        totalSbp += Float.parseFloat(values[1]);
                        totalDbp += Float.parseFloat(values[0]);
                    }
                }

                // Averages are truncated to whole numbers by the int cast: systolic readings 120
                // and 125 give 245 / 2 = 122.
                if (list.size() > 0) {
                    result[0] = (int) (totalSbp / list.size());
                    result[1] = (int) (totalDbp / list.size());
                }
            } else if (valueType == ValueType.MAX_VALUE) {
                List<Blood> list = DataManager.getInstance().queryBloodPressureByTimeAsc(startT, endT - 1);
                float maxSbp = 0f;
                float maxDbp = 0f;
                for (Blood blood : list) {

                    String value = blood.getValue();
                    if (value != null) {

                        String[] values = value.split(",");
                        float sbp = Float.parseFloat(values[1]);
                        float dbp = Float.parseFloat(values[0]);
                        if (maxSbp == 0f || maxSbp < sbp) {
                            maxSbp = sbp;
                        }
                        if (maxDbp == 0f || maxDbp < dbp) {
                            maxDbp = dbp;
                        }
                    }
                }

                result[0] = maxSbp;
                result[1] = maxDbp;
            } else if (valueType == ValueType.MIN_VALUE) {
                List<Blood> list = DataManager.getInstance().queryBloodPressureByTimeAsc(startT, endT - 1);
                float minSbp = 0f;
                float minDbp = 0f;
                for (Blood blood : list) {

                    String value = blood.getValue();
                    if (value != null) {

                        String[] values = value.split(",");
                        float sbp = Float.parseFloat(values[1]);
                        float dbp = Float.parseFloat(values[0]);
                        if (minSbp == 0f || minSbp > sbp) {
                            minSbp = sbp;
                        }
                        if (minDbp == 0f || minDbp > dbp) {
                            minDbp = dbp;
                        }
                    }
                }

                result[0] = minSbp;
                result[1] = minDbp;
            } else if (valueType == ValueType.LAST_VALUE) {
                // LAST_VALUE asks DataManager for the single last record in the range instead of
                // scanning the list.
                Blood blood = DataManager.getInstance().getLastBloodPressureByTime(startT, endT - 1);
                String value = blood.getValue();
                if (value != null) {

                    String[] values = value.split(",");
                    result[0] = Float.parseFloat(values[1]);
                    result[1] = Float.parseFloat(values[0]);

                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<BloodPressure> getListBySize(long startT, long endT, int timeSlot, ValueType valueType) {
        List<BloodPressure> result = new ArrayList<>();
        // Any exception in this block is printed, and the list is returned as it stands. Because
        // result is only filled in the final loop, a failure before that loop returns an empty
        // list.
        try {
            List<Blood> list = DataManager.getInstance().queryBloodPressureByTimeAsc(startT, endT - 1);

            // Slot count is the range in minutes divided by timeSlot, plus one. For example, 1440
            // minutes with timeSlot 60 gives 25 slots.
            BloodPressure[] tempResult = new BloodPressure[(int) ((endT - startT) / 1000 / 60 / timeSlot) + 1];

            List<Blood> tempList = new ArrayList<>();

            // Every slot is pre-filled with a default BloodPressure, so buckets with no records
            // are returned as default objects rather than null.
            for (int i = 0; i < tempResult.length; i++) {
                tempResult[i] = new BloodPressure();
            }

            int tempFlag = 0;

            for (Blood b : list) {

                if (tempFlag >= tempResult.length)
                    break;

                // Bucket index is the number of whole timeSlot-minute periods since startT.
                // Consecutive records with the same index are grouped before they are reduced,
                // which relies on the ascending query order.
                int flag = (int) ((b.getCreateTime() - startT) / (timeSlot * 60 * 1000));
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

            // Writes the final group, which the loop never flushes.
            if (tempList.size() > 0)
                tempResult[tempFlag] = getValueByList(tempList, valueType);

            for (BloodPressure bloodPressure : tempResult) {
                result.add(bloodPressure);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects the sums, minimums and maximums of both figures in one pass, with 0 meaning "unset"
     * for min and max. It then picks the pair matching valueType, cast to int. LAST_VALUE and
     * other types get a default BloodPressure.
     */
    private BloodPressure getValueByList(List<Blood> list, ValueType valueType) {

        float totalSbp = 0f;
        float totalDbp = 0f;
        float minDbp = 0f;
        float maxDbp = 0f;
        float minSbp = 0f;
        float maxSbp = 0f;
        for (Blood blood : list) {

            String value = blood.getValue();
            if (value != null) {

                String[] values = value.split(",");
                float sbp = Float.parseFloat(values[1]);
                float dbp = Float.parseFloat(values[0]);

                totalSbp += sbp;
                totalDbp += dbp;

                if (minSbp == 0f || minSbp > sbp) {
                    minSbp = sbp;
                }
                if (minDbp == 0f || minDbp > dbp) {
                    minDbp = dbp;
                }
                if (maxSbp == 0f || maxSbp < sbp) {
                    maxSbp = sbp;
                }
                if (maxDbp == 0f || maxDbp < dbp) {
                    maxDbp = dbp;
                }
            }
        }

        // Guards against dividing by zero for an empty group. The averages are truncated to whole
        // numbers before they are returned.
        if (list.size() > 0) {
            totalSbp = (int) (totalSbp / list.size());
            totalDbp = (int) (totalDbp / list.size());
        }
        if (valueType == ValueType.MIN_VALUE) {
            return new BloodPressure((int) minSbp, (int) minDbp);
        } else if (valueType == ValueType.MAX_VALUE) {
            return new BloodPressure((int) maxSbp, (int) maxDbp);
        } else if (valueType == ValueType.AVG_VALUE) {
            return new BloodPressure((int) totalSbp, (int) totalDbp);
        }

        return new BloodPressure();
    }

    @Override
    public List<Blood> getBloodPressureList(long startT, long endT) {

        // Returns the raw records for the range, with endT excluded.
        return DataManager.getInstance().queryBloodPressureByTimeAsc(startT, endT - 1);
    }
}
