/*
 * Wraps a versioned configuration map. UcmBean holds one UcmDataBean, which is created eagerly, so
 * getData returns null only after setData(null). UcmDataBean carries config_version and a
 * string-to-string configs map. configs starts as null, not as an empty map, so readers must check
 * it before looking up keys.
 */
package com.tw.brisarex.been;

import java.io.Serializable;
import java.util.HashMap;

public class UcmBean implements Serializable{

    private UcmDataBean data = new UcmDataBean();

    public UcmDataBean getData() {
        return data;
    }

    public void setData(UcmDataBean ucmDataBeen) {
        this.data = ucmDataBeen;
    }

    public static class UcmDataBean implements Serializable {
        private String config_version;
        private HashMap<String,String> configs;

        public String getConfig_version() {
            return config_version;
        }

        public void setConfig_version(String config_version) {
            this.config_version = config_version;
        }

        public HashMap<String, String> getConfigs() {
            return configs;
        }

        public void setConfigs(HashMap<String, String> configs) {
            this.configs = configs;
        }
    }
}
