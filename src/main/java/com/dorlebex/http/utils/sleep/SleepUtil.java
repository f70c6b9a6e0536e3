/*
 * Requests a deep sleep ranking for the given deep sleep and wake-up totals, forwarding both ints
 * unchanged and expecting a GetSleepRank response through the listener.
 */
package com.dorlebex.http.utils.sleep;

import com.dorlebex.http.HttpUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.sleep.entity.GetSleepRank;

public class SleepUtil extends HttpBaseUtils {

    /**
     * 获取深度睡眠排名
     *
     * @param deepSleep 总深睡时间
     * @param wakeUp    深醒时间
     */
    public void postDeepSleepRank(int deepSleep, int wakeUp, OnResponseListenerBase l) {
        post(l, GetSleepRank.class, HttpUtils.getInstance().httpPost().getDeepSleepRank(deepSleep, wakeUp));
    }
}
