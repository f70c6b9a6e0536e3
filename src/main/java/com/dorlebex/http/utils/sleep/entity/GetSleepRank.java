/*
 * Response type whose data holds the deep sleep and wake-up values returned with a sleep rank, on
 * top of BaseBean's fields.
 */
package com.dorlebex.http.utils.sleep.entity;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;

public class GetSleepRank extends BaseBean implements Serializable {
    ItemData data;

    public ItemData getData() {
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    /**
     * ItemData is a non-static inner class, so code that constructs one directly needs an
     * enclosing GetSleepRank instance.
     */
    public class ItemData implements Serializable {
        int deepSleep;//总深睡时间
        int wakeUp;//深醒时间

        public int getDeepSleep() {
            return deepSleep;
        }

        public void setDeepSleep(int deepSleep) {
            this.deepSleep = deepSleep;
        }

        public int getWakeUp() {
            return wakeUp;
        }

        public void setWakeUp(int wakeUp) {
            this.wakeUp = wakeUp;
        }
    }
}
