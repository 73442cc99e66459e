/*
 * Holds a parsed config reply: a status code, a closeAd flag and a string-to-string map, exposed
 * through getters only.
 */
package com.bralerix.aslgle.zhizuo.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;
    private int closeAd;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
