package com.qweather.sdk.bean.base;

/**
 * Status code on the first line of an API answer.
 */
public enum Code {
    OK("200"),
    /**
     * 请求成功，但查询的地区暂无数据
     */
    NO_DATA("204"),
    INVALID_PARAM("400"),
    AUTH_FAILED("401"),
    NO_BALANCE("402"),
    ACCESS_DENIED("403"),
    NOT_FOUND("404"),
    TOO_MANY_REQUESTS("429"),
    UNKNOWN_ERROR("500");

    /**
     * The status as text, compared exactly after trimming.
     */
    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * A code not in the list is UNKNOWN_ERROR.
     */
    public static Code toEnum(String code) {
        // Null gives UNKNOWN_ERROR as well, not an exception.
        if (code != null) {
            // Trimmed so " 200 " still matches OK; the match is exact, so "200.0" does not.
            String c = code.trim();
            for (Code item : values()) {
                if (item.code.equals(c)) {
                    return item;
                }
            }
        }
        return UNKNOWN_ERROR;
    }
}
