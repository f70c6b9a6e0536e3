package com.dorlebex.server;

/**
 * Data files of the server stand-in (see ServerStandIn), kept inline as small JSON texts: the
 * device catalogue, home layouts, firmware lists, watch faces, games, blog articles, log levels and
 * weather cities. "{base}" stands for the stand-in's own URL. Not served by any real server.
 */
final class StandInCatalogue {

    private StandInCatalogue() {
    }

    /** common/appInfo: the app record with its device catalogue (features bits: see WatchFunctionHelper). */
    static final String APP_INFO = "{\"id\":1,\"name\":\"HitFit Pro\",\"minVerAndroid\":\"1.0.0\",\"devices\":["
            + "{\"id\":1,\"name\":\"Acme Watch\",\"sdkId\":4,\"screenId\":1,\"features\":94,"
            + "\"bluetooths\":[{\"id\":1,\"name\":\"AcmeWatch\"}]},"
            + "{\"id\":2,\"name\":\"Acme Band\",\"sdkId\":2,\"screenId\":2,\"features\":20,"
            + "\"bluetooths\":[{\"id\":2,\"name\":\"AcmeBand\"}]},"
            + "{\"id\":3,\"name\":\"Acme Fit\",\"sdkId\":3,\"screenId\":3,\"features\":20,"
            + "\"bluetooths\":[{\"id\":3,\"name\":\"AcmeFit\"}]}]}";

    /** common/layouts: home layouts by device id. */
    static final String LAYOUTS = "["
            + "{\"id\":1,\"deviceId\":1,\"name\":\"home\",\"contents\":["
            + "{\"id\":1,\"layout2Id\":1,\"sequence\":1,\"moduleType\":0,\"dataType\":0,\"showType\":0,\"resource\":\"daily\"},"
            + "{\"id\":2,\"layout2Id\":1,\"sequence\":2,\"moduleType\":1,\"dataType\":1,\"showType\":0,\"resource\":\"sleep\"},"
            + "{\"id\":3,\"layout2Id\":1,\"sequence\":3,\"moduleType\":2,\"dataType\":2,\"showType\":1,\"resource\":\"heart_rate\"}]},"
            + "{\"id\":2,\"deviceId\":2,\"name\":\"home\",\"contents\":["
            + "{\"id\":4,\"layout2Id\":2,\"sequence\":1,\"moduleType\":0,\"dataType\":0,\"showType\":0,\"resource\":\"daily\"}]}]";

    /** common/firmware: firmware by bluetooth id (field "bleId", left out of the reply). */
    static final String FIRMWARE = "["
            + "{\"bleId\":1,\"id\":11,\"version\":\"1.0.2\",\"minVer\":\"2\",\"url\":\"{base}files/firmware/acmewatch-1.0.2.bin\",\"remark\":\"Steps accuracy\"},"
            + "{\"bleId\":2,\"id\":21,\"version\":\"2.0.0\",\"minVer\":\"1\",\"url\":\"{base}files/firmware/acmeband-2.0.0.bin\",\"remark\":\"First release\"}]";

    /** public/checkVersion: the newest HT firmware (hardware version string, 76 characters). */
    static final String HT_FIRMWARE_INFO = "00000000078C000047D1000027F30000100049200000000000000103220301120000051013CF";
    static final String HT_FIRMWARE_REMARK = "Battery life";
    static final String HT_FIRMWARE_FILE = "files/firmware/ht-latest.bin";

    /** public/dial/list and watchface/*: watch faces, with the screen type (lcd) they fit. */
    static final String DIALS = "["
            + "{\"id\":101,\"lcd\":0,\"name\":\"Classic\",\"colour\":\"#FFFFFF\",\"picUrl\":\"{base}files/dial/101.png\",\"binUrl\":\"{base}files/dial/101.bin\",\"isDiy\":false,\"volume\":\"64KB\"},"
            + "{\"id\":102,\"lcd\":0,\"name\":\"Sport\",\"colour\":\"#FF6600\",\"picUrl\":\"{base}files/dial/102.png\",\"binUrl\":\"{base}files/dial/102.bin\",\"isDiy\":false,\"volume\":\"72KB\"},"
            + "{\"id\":201,\"lcd\":1,\"name\":\"Round\",\"colour\":\"#00AAFF\",\"picUrl\":\"{base}files/dial/201.png\",\"binUrl\":\"{base}files/dial/201.bin\",\"isDiy\":true,\"volume\":\"80KB\"}]";

    /** watchface/getShop: shop entries. */
    static final String DIAL_SHOPS = "["
            + "{\"id\":1,\"name\":\"New faces\",\"picUrl\":\"{base}files/dial/shop1.png\",\"price\":0},"
            + "{\"id\":2,\"name\":\"Premium\",\"picUrl\":\"{base}files/dial/shop2.png\",\"price\":1.99}]";

    /** GameRank/getGameTotal and getGameList: games and their skins. */
    static final String GAMES = "["
            + "{\"gameId\":1,\"name\":\"Jump\",\"picUrl\":\"{base}files/game/1.png\",\"gameSkins\":["
            + "{\"id\":1,\"gameId\":1,\"skinPic\":\"{base}files/game/skin1.png\",\"price\":0,\"binUrl\":\"{base}files/game/skin1.bin\",\"binId\":1},"
            + "{\"id\":2,\"gameId\":1,\"skinPic\":\"{base}files/game/skin2.png\",\"price\":0,\"binUrl\":\"{base}files/game/skin2.bin\",\"binId\":2}]},"
            + "{\"gameId\":2,\"name\":\"Snake\",\"picUrl\":\"{base}files/game/2.png\",\"gameSkins\":["
            + "{\"id\":3,\"gameId\":2,\"skinPic\":\"{base}files/game/skin3.png\",\"price\":0,\"binUrl\":\"{base}files/game/skin3.bin\",\"binId\":1}]}]";

    /** blog/getBlogList: articles by blogFuncId (field "funcId", left out of the reply). */
    static final String BLOGS = "["
            + "{\"funcId\":1,\"id\":1,\"title\":\"Sleep better\",\"picUrl\":\"{base}files/blog/1.png\",\"url\":\"{base}blog/1.html\"},"
            + "{\"funcId\":1,\"id\":2,\"title\":\"Deep sleep explained\",\"picUrl\":\"{base}files/blog/2.png\",\"url\":\"{base}blog/2.html\"},"
            + "{\"funcId\":2,\"id\":3,\"title\":\"Walking every day\",\"picUrl\":\"{base}files/blog/3.png\",\"url\":\"{base}blog/3.html\"}]";

    /** common/getSDKLogConfig: log level by log id. */
    static final String LOG_CONFIG = "[{\"id\":1,\"level\":1},{\"id\":2,\"level\":2},{\"id\":3,\"level\":3}]";

    /** public/getHeCity and public/getHeWeather/v3: cities with their climate (mean temperature, °C). */
    static final String CITIES = "["
            + "{\"cid\":\"CN101010100\",\"location\":\"Beijing\",\"adminArea\":\"Beijing\",\"cnty\":\"China\",\"lat\":\"39.90\",\"lon\":\"116.40\",\"mean\":13},"
            + "{\"cid\":\"CN101020100\",\"location\":\"Shanghai\",\"adminArea\":\"Shanghai\",\"cnty\":\"China\",\"lat\":\"31.23\",\"lon\":\"121.47\",\"mean\":17},"
            + "{\"cid\":\"GB2643743\",\"location\":\"London\",\"adminArea\":\"England\",\"cnty\":\"United Kingdom\",\"lat\":\"51.51\",\"lon\":\"-0.13\",\"mean\":11},"
            + "{\"cid\":\"US5128581\",\"location\":\"New York\",\"adminArea\":\"New York\",\"cnty\":\"United States\",\"lat\":\"40.71\",\"lon\":\"-74.01\",\"mean\":13}]";
}
