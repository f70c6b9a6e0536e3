/*
 * Temperature statistics over a time range, computed from stored readings fetched through
 * DataManager. Each reading's value is a comma-separated string, and only its first field is
 * parsed as the temperature. getValueByType reduces the whole range to one number, while
 * getListBySize splits the range into fixed-minute buckets and reduces each bucket with
 * getValueByList. A reading of exactly 0 is treated as "no value yet" when tracking max and min.
 */
package com.dorlebex.code.common.manager;

import com.dorlebex.code.common.ctrl.temp.ITempCtrl;
import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.base.DataManager;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.ArrayList;
import java.util.List;

class TempController implements ITempCtrl {
    @Override
    public void addTempValue( float value ){

    }

    @Override
    public float getValueByType(long startTime, long endTime, ValueType type){
        List<Blood> valueTemperatureByDate = DataManager.getInstance().getValueTemperatureByDate(startTime, endTime);
        float defaultResult = 0;

        if( type == ValueType.AVG_VALUE ){
            float result = 0;
            for( Blood blood : valueTemperatureByDate ){
                String v = blood.getValue();
                result += Float.parseFloat(v.split(",")[0]);
            }
            // An empty range returns 0 rather than dividing by zero; for readings 36.0 and 37.0
            // this returns 73.0 / 2 = 36.5.
            return valueTemperatureByDate.size() > 0 ? result / valueTemperatureByDate.size() : defaultResult;
        }else if( type == ValueType.MAX_VALUE ){
            float result = 0;
            for( Blood blood : valueTemperatureByDate ){
                String v = blood.getValue();
                float f = Float.parseFloat(v.split(",")[0]);
                // Since 0 means unset, readings 36.5 then 37.2 move result from 0 to 36.5 to 37.2;
                // an empty range yields 0.
                if( result == 0 || result < f ){
                    result = f;
                }
            }
            return result;
        }else if( type == ValueType.MIN_VALUE ){
            float result = 0;
            for( Blood blood : valueTemperatureByDate ){
                String v = blood.getValue();
                float f = Float.parseFloat(v.split(",")[0]);
                // The same 0 sentinel lets the first reading seed the minimum, so 37.2 then 36.5
                // ends at 36.5.
                if( result == 0 || result > f ){
                    result = f;
                }
            }
            return result;
        }else if( type == ValueType.LAST_VALUE ){
            Blood lastTemperatureByDate = DataManager.getInstance().getLastTemperatureByDate(startTime, endTime);
            // As in the other branches, only the first comma-separated field is parsed.
            return lastTemperatureByDate != null ? Float.parseFloat(lastTemperatureByDate.getValue().split(",")[0]) : defaultResult;
        }
        return defaultResult;
    }

    @Override
    public List<Float> getListBySize(long startTime, long endTime, int size, ValueType type){
        List<Float> result = new ArrayList<>();
        // For a 60-minute range (3,600,000 ms) and size 15, this is 60 / 15 + 1 = 5 buckets.
        int valueCount = (int) ((endTime - startTime) / 1000 / 60 / size) + 1; //可以分成多少个区域(至少为1)
        float[] temps = new float[valueCount];
        List<Blood> valueTemperatureByDate = DataManager.getInstance().getValueTemperatureByDate(startTime, endTime);

        List<Blood> temp = new ArrayList<>();
        int lastValue = 0;
        for( Blood blood : valueTemperatureByDate ){
            if( lastValue < valueTemperatureByDate.size() ){
                // Bucket index from the reading's offset; a reading 20 minutes in with size 15
                // gives 1,200,000 / 900,000 = 1.
                int v = (int) ((blood.getCreateTime() - startTime) / (size * 60 * 1000));
                if( lastValue == v ){
                    //如果在同一个区域,就加入到缓存区
                    temp.add(blood);
                }else{
                    //如果不在同一个区域,计算
                    if( temp.size() > 0 ){
                        temps[lastValue] = getValueByList(temp, type);

                    }
                    temp.clear();
                    temp.add(blood);
                }
                lastValue = v;
            }
        }
        // The final group is never closed inside the loop, so it is reduced here.
        if( temp.size() > 0 ){
            temps[lastValue] = getValueByList(temp, type);
        }
        //将计算出来的数据集添加到数据列表中
        for(int i = 0;i<valueCount;i++){
            result.add(temps[i]);
        }
        return result;
    }

    /**
     * Computes the sum, max and min in one pass and returns the one the type asks for; LAST_VALUE
     * and unknown types give 0.
     */
    private float getValueByList(List<Blood> temp, ValueType type){
        float totle = 0;
        float max = 0;
        int count = 0;
        float min = 0;
        for( Blood blood : temp ){
            String ox = blood.getValue();
            float f = Float.parseFloat(ox.split(",")[0]);
            totle += f;
            max = (max == 0 || f > max) ? f : max;
            min = (min == 0 || f < min) ? f : min;
            count++;
        }
        if( type == ValueType.AVG_VALUE ){
            return count > 0 ? totle / count : 0;
        }else if( type == ValueType.MAX_VALUE ){
            return max;
        }else if( type == ValueType.MIN_VALUE ){
            return min;
        }
        return 0;
    }

    @Override
    public List<Blood> getTempValueListByTime(long startTimeS, long endTimeS){
        return DataManager.getInstance().getValueTemperatureByDate(startTimeS, endTimeS);
    }
}
