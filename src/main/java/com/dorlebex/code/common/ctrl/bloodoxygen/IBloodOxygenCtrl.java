package com.dorlebex.code.common.ctrl.bloodoxygen;

import com.dorlebex.code.common.entity.Blood;
import com.dorlebex.code.common.manager.bean.ContrastType;
import com.dorlebex.code.common.manager.bean.ValueType;

import java.util.List;

/**
 * Blood oxygen queries over a time range given as long timestamps; measureBlood both starts and
 * stops a measurement.
 */
public interface IBloodOxygenCtrl {
    /**
     * 血氧综合测量
     *
     * @param isBegin 开始或停止测量
     */
    void measureBlood(boolean isBegin);

    /**
     * 血氧结果查询
     *
     * @param start        开始时间
     * @param end          结束时间
     * @param type         日周月年
     */
    float getValueByType(long start, long end, ValueType type);

    /**
     * 获取日月年对比偏移后的数据
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param offsetInt 偏移单位
     */
    List<Float> getListBySize(long startTime, long endTime, int offsetInt, ValueType valueType);

    /**
     * Offset is a float here while getListBySize takes an int offset, so the two are not
     * interchangeable.
     */
    List<Blood> getBloodOxygenContrastValue(long startTime, long endTime, float offsetInt, ContrastType contrastType);

}
