/*
 * Reply wrapper holding a list of id and level pairs on top of BaseBean; the nested ConfigItem is
 * the element type.
 */
package com.dorlebex.http.utils.log;

import com.dorlebex.http.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of common/getSDKLogConfig: the log level of each log id.
 */
public class GetLogConfig extends BaseBean implements Serializable {
    List<ConfigItem> data;

    public List<ConfigItem> getData() {
        return data;
    }

    public void setData(List<ConfigItem> data) {
        this.data = data;
    }

    /**
     * Log id and its level.
     */
    public static class ConfigItem implements Serializable {
        /**
         * id and level are ints that default to 0; nothing here rejects duplicate ids within the
         * list or bounds the level.
         */
        int id;
        int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
