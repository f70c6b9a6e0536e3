package com.qweather.sdk.bean.base;

/**
 * Language of the texts in an answer, by the code the API takes.
 */
public enum Lang {
    ZH_HANS("zh"),
    ZH_HANT("zh-hant"),
    EN("en"),
    DE("de"),
    ES("es"),
    FR("fr"),
    IT("it"),
    JA("ja"),
    KO("ko"),
    RU("ru"),
    PT("pt"),
    NL("nl"),
    PL("pl"),
    TR("tr"),
    CS("cs"),
    HU("hu"),
    VI("vi");

    /**
     * Sent as is; ZH_HANS goes out as plain "zh", with no script tag.
     */
    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
