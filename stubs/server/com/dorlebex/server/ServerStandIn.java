/*
 * Stand-in for the app's servers, used by the tests and the start class only: the app server
 * (HttpConfig base URLs; envelope {"code":0,"msg":"ok","data":...}), the firmware check
 * (DfuUpdateHelper), the weather city/forecast endpoints, the QWeather sign-in (always refused with
 * {"status":"invalid"}), Tencent COS uploads (PUT/POST bytes to cos/<key>, answered with the URL that
 * fetches them back with GET) and the file, dial, FAQ and feedback pages. One okhttp MockWebServer with a Dispatcher
 * over in-memory state: accounts (MD5 password as sent), verify codes, profiles, family members,
 * day and game uploads, feedback, error reports and log records. Catalogues come from
 * StandInCatalogue. Error codes: 2001 account exists, 2002 no such account, 2003 password does not
 * match, 2004 wrong verify code. start() listens on 127.0.0.1; setSystemProperties() points every
 * host setting (see HttpConfig) at it.
 */
package com.dorlebex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public class ServerStandIn {

    /** System property holding the port a stand-in of this JVM used, so a later one reuses it. */
    public static final String PORT_PROPERTY = "http.standin.port";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> days = new LinkedHashMap<>();
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, Set<Integer>> purchases = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> logRecords = new ArrayList<>();
    private volatile boolean down;
    private int nextUserId = 1001;
    private int nextDayId = 1;
    private int nextGameId = 1;

    public ServerStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (down) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                synchronized (ServerStandIn.this) {
                    MockResponse response;
                    try {
                        response = answer(request);
                    } catch (Exception e) {
                        response = json(500, envelope(500, "stand-in error: " + e));
                    }
                    // no kept-alive connections: shutting down (a server that goes down) does not wait on clients
                    return response.setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
                }
            }
        });
    }

    /** Starts on 127.0.0.1, on the port a stand-in of this JVM used before, else on a free one. */
    public void start() throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, 0);
        if (port == 0) {
            // a port of our own choosing: MockWebServer then binds with SO_REUSEADDR, so a later
            // stand-in can take the port while closed connections linger
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        start(port);
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    public void shutdown() throws IOException {
        try {
            server.shutdown();
        } catch (IOException stillServing) {
            // the socket is closed and takes no connection; a client's connection that never sent a
            // request keeps its task waiting, which does not matter to a server that is gone
        }
    }

    /** A server that is down to its clients: every connection is dropped before an answer. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Base URL, ending in "/". */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/";
    }

    /** Points every host setting of the app (see HttpConfig) at this stand-in. */
    public void setSystemProperties() {
        String base = url();
        System.setProperty("http.api", base + "app_v2/index.php/Api/api/");
        System.setProperty("http.api.test", base);
        System.setProperty("http.api.test2", base);
        System.setProperty("http.api.test3", base);
        System.setProperty("http.firmware.check", base + "public/checkVersion");
        System.setProperty("http.ble.api", base + "app_v2/index.php/Api/api");
        System.setProperty("http.ble.faq", base + "faq/app.html");
        System.setProperty("http.qweather.auth", base + "sdk/authorize");
        System.setProperty("http.qweather.api", base + "qweather/");
        System.setProperty("http.qweather.dev", base + "qweather/");
        System.setProperty("http.web.faq", base + "faq/hitfitpro.html");
        System.setProperty("http.web.feedback", base + "feedback/feedback.html");
        System.setProperty("http.web.privacy", base + "privacy/policy.html");
        System.setProperty("http.web.faq.index", base + "faq/index.html");
        System.setProperty("http.web.feedback.page", base + "feedback/feedback.html");
        System.setProperty("http.dial.list", base + "public/dial/list");
        System.setProperty("http.cos", base + "cos/");
    }

    // ---- for tests ----

    /** The verify code last sent to this e-mail and not yet used, or null. */
    public synchronized String lastCode(String email) {
        return codes.get(email);
    }

    /** The account as the server holds it (without password), or null. */
    public synchronized JsonObject account(String account) {
        JsonObject user = findAccount(account);
        return user == null ? null : user.deepCopy();
    }

    /** The MD5 password as the app sent it, or null. */
    public synchronized String password(String account) {
        return passwords.get(account);
    }

    public synchronized List<JsonObject> dayRecords() {
        return copies(days.values());
    }

    public synchronized List<JsonObject> gameRecords() {
        return copies(games.values());
    }

    public synchronized List<JsonObject> feedbacks() {
        return copies(feedbacks);
    }

    public synchronized List<JsonObject> errorReports() {
        return copies(reports);
    }

    public synchronized List<JsonObject> logRecords() {
        return copies(logRecords);
    }

    /** Bytes stored at a path of this server (e.g. "cos/bucket/key"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---- dispatch ----

    private MockResponse answer(RecordedRequest request) throws IOException {
        HttpUrl u = request.getRequestUrl();
        String path = u.encodedPath().substring(1);
        String method = request.getMethod();
        byte[] body = request.getBody().readByteArray();

        if (path.startsWith("cos/")) {
            return cos(method, path, body);
        }
        if ("GET".equals(method) && path.startsWith("files/")) {
            byte[] data = files.containsKey(path) ? files.get(path) : catalogueFile(path);
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(data));
        }
        if ("GET".equals(method) && path.endsWith(".html")) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>");
        }
        if (path.equals("sdk/authorize")) {
            return json(200, "{\"status\":\"invalid\"}");
        }
        if (path.equals("public/checkVersion")) {
            return checkVersion(params(request, body));
        }

        JsonObject p = params(request, body);
        switch (path) {
            // common
            case "common/appInfo/":
            case "common/appInfo":
                return ok(parse(StandInCatalogue.APP_INFO));
            case "common/layouts":
                return ok(select(StandInCatalogue.LAYOUTS, "deviceId", num(p, "id"), null));
            case "common/firmware":
                return ok(select(StandInCatalogue.FIRMWARE, "bleId", num(p, "id"), "bleId"));
            case "common/getSDKLogConfig":
                return ok(parse(StandInCatalogue.LOG_CONFIG));
            case "common/reportAdd":
                reports.add(p);
                return ok(null);
            // watch faces
            case "watchface/getMainNew":
                return ok(watchFaces());
            case "watchface/getShop":
                return shop(num(p, "shopId"));
            case "watchface/likeList":
                return ok(dialsById(likes.get(num(p, "deviceId"))));
            case "watchface/buyList":
                return ok(dialsById(purchases.get(num(p, "deviceId"))));
            case "watchface/like":
                set(likes, num(p, "deviceId")).add(num(p, "styleId"));
                return ok(null);
            case "watchface/unlike":
                set(likes, num(p, "deviceId")).remove(num(p, "styleId"));
                return ok(null);
            case "pay/add":
                set(purchases, num(p, "deviceId")).add(num(p, "shopId"));
                return ok(null);
            // sync data
            case "data/day/set":
            case "data/day/add":
                return days(JsonParser.parseString(utf8(body)).getAsJsonArray());
            case "data/game/set2":
                return game(p);
            case "data/add":
                p.addProperty("webId", request.getHeader("webId"));
                logRecords.add(p);
                return ok(null);
            // files
            case "file/head/getKey":
                return tempKey();
            case "file/head/upload":
                return ok(new JsonPrimitive(url() + p.get("file").getAsString()));
            // user
            case "user/sendVerify":
            case "user/sendCode":
                return sendCode(str(p, "email"));
            case "user/sendResetPasswd":
                return findAccount(str(p, "email")) == null ? fail(2002, "account not exist") : sendCode(str(p, "email"));
            case "user/verify":
                return verify(str(p, "account"), str(p, "code"));
            case "user/exist":
                return ok(new JsonPrimitive(findAccount(str(p, "account")) != null));
            case "user/register":
                return register(p);
            case "user/registerTourist":
                return registerTourist();
            case "user/login/passwd":
            case "user/passwdLogin":
                return login(str(p, "account"), str(p, "password"));
            case "user/resetPasswd":
                return resetPassword(p);
            case "user/set":
                return setUser(p);
            case "user/get":
                return users.containsKey(num(p, "id")) ? ok(userData(users.get(num(p, "id")))) : fail(2002, "account not exist");
            case "user/familyAdd":
                return familyAdd(p);
            case "user/familyList":
                return familyList(num(p, "id"));
            case "user/familyDel":
                return familyDel(num(p, "id"));
            // other
            case "app/feedback":
                feedbacks.add(p);
                return ok(null);
            case "rank/get":
            case "rank/getWeek":
            case "rank/getLocal":
            case "rank/getWeekLocal":
                return ok(stepRank(path.contains("Week"), path.contains("Local") ? str(p, "country") : null));
            case "GameRank/get":
            case "GameRank/getWeek":
            case "GameRank/getLocal":
            case "GameRank/getWeekLocal":
                return ok(gameRank(num(p, "type"), path.contains("Week"), path.contains("Local") ? str(p, "country") : null));
            case "GameRank/getGameTotal":
            case "GameRank/getGameList":
                return ok(parse(StandInCatalogue.GAMES));
            case "blog/getBlogList":
                return ok(select(StandInCatalogue.BLOGS, "funcId", num(p, "blogFuncId"), "funcId"));
            case "analysis/sleep":
                return sleepRank(num(p, "deepSleep"), num(p, "wakeUp"));
            case "public/dial/list":
                return ok(select(StandInCatalogue.DIALS, "lcd", num(p, "lcd"), null));
            case "public/getHeCity":
                return city(str(p, "location"));
            case "public/getHeWeather/v3":
                return weather(str(p, "cid"), p.has("forecast") ? num(p, "forecast") : 3);
            default:
                if (path.startsWith("watchface/get/")) {
                    return ok(watchFaces());
                }
                if (path.startsWith("watchface/push/")) {
                    return ok(null);
                }
                return json(404, envelope(404, "no such endpoint: " + path));
        }
    }

    // ---- users ----

    private MockResponse sendCode(String email) {
        if (email == null || email.isEmpty()) {
            return fail(2005, "email missing");
        }
        // the app sends the code back as an int, so it never starts with 0
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(email, code);
        // the mail that carries it
        System.out.println("[server stand-in] mail to " + email + ": verify code " + code);
        return ok(null);
    }

    private boolean useCode(String account, String code) {
        String expected = codes.get(account);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    private MockResponse verify(String account, String code) {
        JsonObject user = findAccount(account);
        if (user == null) {
            return fail(2002, "account not exist");
        }
        if (!useCode(account, code)) {
            return fail(2004, "verify code error");
        }
        user.addProperty("verify", 1);
        return ok(null);
    }

    private MockResponse register(JsonObject p) {
        String account = str(p, "account");
        if (account == null || account.isEmpty()) {
            return fail(2005, "account missing");
        }
        if (findAccount(account) != null) {
            return fail(2001, "account exists");
        }
        boolean withCode = p.has("code");
        if (withCode && !useCode(account, str(p, "code"))) {
            return fail(2004, "verify code error");
        }
        JsonObject user = newUser(account, str(p, "password"));
        user.addProperty("verify", withCode ? 1 : 0);
        return ok(userData(user));
    }

    private MockResponse registerTourist() {
        JsonObject user = newUser(null, "");
        String account = "tourist" + user.get("id").getAsInt();
        user.addProperty("account", account);
        passwords.put(account, "");
        return ok(userData(user));
    }

    private MockResponse login(String account, String password) {
        JsonObject user = findAccount(account);
        if (user == null) {
            return fail(2002, "account not exist");
        }
        String expected = passwords.get(account);
        if (expected == null || !expected.equals(password == null ? "" : password)) {
            return fail(2003, "password not match");
        }
        return ok(userData(user));
    }

    private MockResponse resetPassword(JsonObject p) {
        String account = str(p, "account");
        JsonObject user = findAccount(account);
        if (user == null) {
            return fail(2002, "account not exist");
        }
        if (!useCode(account, str(p, "code"))) {
            return fail(2004, "verify code error");
        }
        passwords.put(account, str(p, "password"));
        return ok(userData(user));
    }

    private MockResponse setUser(JsonObject p) {
        JsonObject user = users.get(num(p, "id"));
        if (user == null) {
            return fail(2002, "account not exist");
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String key = e.getKey();
            if (key.equals("password")) {
                passwords.put(user.get("account").getAsString(), e.getValue().getAsString());
            } else if (!isRequestField(key) && !key.equals("id") && !key.equals("account")) {
                user.add(key, e.getValue());
            }
        }
        return ok(null);
    }

    private MockResponse familyAdd(JsonObject p) {
        JsonObject member;
        if (p.has("id")) {
            member = users.get(num(p, "id"));
            if (member == null) {
                return fail(2002, "account not exist");
            }
        } else {
            if (!users.containsKey(num(p, "mainId"))) {
                return fail(2002, "account not exist");
            }
            member = newUser(null, null);
            member.addProperty("account", "member" + member.get("id").getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!isRequestField(e.getKey()) && !e.getKey().equals("id")) {
                member.add(e.getKey(), e.getValue());
            }
        }
        return ok(userData(member));
    }

    private MockResponse familyList(int mainId) {
        JsonArray list = new JsonArray();
        for (JsonObject user : users.values()) {
            if (mainId != 0 && num(user, "mainId") == mainId) {
                list.add(userData(user));
            }
        }
        return ok(list);
    }

    private MockResponse familyDel(int id) {
        JsonObject member = users.get(id);
        if (member == null || num(member, "mainId") == 0) {
            return fail(2002, "account not exist");
        }
        users.remove(id);
        return ok(null);
    }

    private JsonObject newUser(String account, String password) {
        JsonObject user = new JsonObject();
        int id = nextUserId++;
        user.addProperty("id", id);
        user.addProperty("account", account);
        user.addProperty("lastName", "");
        user.addProperty("gender", "1");
        user.addProperty("height", "170");
        user.addProperty("weight", "60");
        user.addProperty("birth", "1990-01-01");
        user.addProperty("metric", 0);
        user.addProperty("tempUnit", 0);
        user.addProperty("headUrl", "");
        user.addProperty("progress", 0);
        user.addProperty("verify", 0);
        user.addProperty("relation", "");
        user.addProperty("mainId", 0);
        users.put(id, user);
        if (account != null && password != null) {
            passwords.put(account, password);
        }
        return user;
    }

    private JsonObject findAccount(String account) {
        if (account == null) {
            return null;
        }
        for (JsonObject user : users.values()) {
            if (account.equals(str(user, "account"))) {
                return user;
            }
        }
        return null;
    }

    /** The user as UserLoginData reads it: text fields as text, number fields as numbers. */
    private JsonObject userData(JsonObject user) {
        JsonObject data = user.deepCopy();
        for (String key : new String[]{"account", "lastName", "gender", "height", "weight", "birth", "headUrl", "relation"}) {
            JsonElement v = data.get(key);
            if (v != null && !v.isJsonNull()) {
                data.addProperty(key, v.getAsString());
            }
        }
        for (String key : new String[]{"id", "metric", "tempUnit", "progress", "verify", "mainId"}) {
            data.addProperty(key, num(data, key));
        }
        return data;
    }

    private static boolean isRequestField(String key) {
        return key.equals("appId") || key.equals("appVer") || key.equals("phoneName")
                || key.equals("phoneSystem") || key.equals("App_name") || key.equals("lang");
    }

    // ---- data ----

    private MockResponse days(JsonArray list) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : list) {
            JsonObject day = e.getAsJsonObject();
            String key = num(day, "userId") + "|" + str(day, "date");
            JsonObject stored = days.get(key);
            int id = stored != null ? num(stored, "id") : nextDayId++;
            day.addProperty("id", id);
            days.put(key, day);
            answer.add(day.deepCopy());
        }
        return ok(answer);
    }

    private MockResponse game(JsonObject p) {
        String key = str(p, "userId") + "|" + num(p, "type") + "|" + str(p, "date");
        JsonObject stored = games.get(key);
        int id = stored != null ? num(stored, "id") : nextGameId++;
        p.addProperty("id", id);
        if (stored == null || num(stored, "val") <= num(p, "val")) {
            games.put(key, p);
        }
        return ok(games.get(key).deepCopy());
    }

    private JsonArray stepRank(boolean week, String country) {
        String last = lastDate(days.values());
        Map<Integer, Integer> totals = new HashMap<>();
        for (JsonObject day : days.values()) {
            if (inRange(str(day, "date"), last, week)) {
                int user = num(day, "userId");
                totals.put(user, (totals.containsKey(user) ? totals.get(user) : 0) + num(day, "steps"));
            }
        }
        return rank(totals, country);
    }

    private JsonArray gameRank(int type, boolean week, String country) {
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonObject g : games.values()) {
            if (num(g, "type") == type) {
                ofType.add(g);
            }
        }
        String last = lastDate(ofType);
        Map<Integer, Integer> best = new HashMap<>();
        for (JsonObject g : ofType) {
            if (inRange(str(g, "date"), last, week)) {
                int user = num(g, "userId");
                best.put(user, Math.max(best.containsKey(user) ? best.get(user) : 0, num(g, "val")));
            }
        }
        return rank(best, country);
    }

    private JsonArray rank(Map<Integer, Integer> values, String country) {
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(values.entrySet());
        Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : entries) {
            JsonObject user = users.get(e.getKey());
            if (country != null && (user == null || !country.equals(str(user, "country")))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("rank", list.size() + 1);
            item.addProperty("userId", e.getKey());
            item.addProperty("name", user == null ? "" : str(user, "lastName"));
            item.addProperty("headUrl", user == null ? "" : str(user, "headUrl"));
            item.addProperty("val", e.getValue());
            list.add(item);
        }
        return list;
    }

    /** Share (percent) of stored nights with less deep sleep, and with more awake time. */
    private MockResponse sleepRank(int deepSleep, int wakeUp) {
        int nights = 0, lessDeep = 0, moreAwake = 0;
        for (JsonObject day : days.values()) {
            if (num(day, "totalTime") > 0) {
                nights++;
                if (num(day, "deepSleepTime") < deepSleep) {
                    lessDeep++;
                }
                if (num(day, "awakeSleepTime") > wakeUp) {
                    moreAwake++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("deepSleep", nights == 0 ? 0 : lessDeep * 100 / nights);
        data.addProperty("wakeUp", nights == 0 ? 0 : moreAwake * 100 / nights);
        return ok(data);
    }

    private static String lastDate(Iterable<JsonObject> records) {
        String last = "";
        for (JsonObject r : records) {
            String date = str(r, "date");
            if (date != null && date.compareTo(last) > 0) {
                last = date;
            }
        }
        return last;
    }

    /** Same day as last, or (week) within the 7 days ending with it; dates start with yyyy-MM-dd. */
    private static boolean inRange(String date, String last, boolean week) {
        if (date == null || last.length() < 10 || date.length() < 10) {
            return false;
        }
        String day = date.substring(0, 10);
        if (!week) {
            return day.equals(last.substring(0, 10));
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long diff = f.parse(last.substring(0, 10)).getTime() - f.parse(day).getTime();
            return diff >= 0 && diff < 7L * 24 * 3600 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- watch faces, firmware, files ----

    private JsonObject watchFaces() {
        JsonObject all = new JsonObject();
        all.addProperty("baseUrl", url());
        JsonArray classes = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("id", 1);
        c.addProperty("name", "All");
        c.add("styles", select(StandInCatalogue.DIALS, null, 0, null));
        classes.add(c);
        all.add("classifies", classes);
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("id", 1);
        tag.addProperty("name", "New");
        tags.add(tag);
        all.add("tagList", tags);
        all.add("tagOri", tags.deepCopy());
        return all;
    }

    private MockResponse shop(int shopId) {
        for (JsonElement e : select(StandInCatalogue.DIAL_SHOPS, null, 0, null)) {
            if (num(e.getAsJsonObject(), "id") == shopId) {
                return ok(e);
            }
        }
        return fail(3001, "no such shop");
    }

    private JsonArray dialsById(Set<Integer> ids) {
        JsonArray list = new JsonArray();
        if (ids != null) {
            for (JsonElement e : select(StandInCatalogue.DIALS, null, 0, null)) {
                if (ids.contains(num(e.getAsJsonObject(), "id"))) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private MockResponse checkVersion(JsonObject p) {
        JsonObject answer = new JsonObject();
        String sent = str(p, "hardwareInfo");
        if (sent == null || sent.length() < 76) {
            answer.addProperty("errorCode", 1);
            answer.addProperty("errorMsg", "hardwareInfo format error");
            return json(200, gson.toJson(answer));
        }
        JsonObject data = new JsonObject();
        data.addProperty("hardwareInfo", StandInCatalogue.HT_FIRMWARE_INFO);
        data.addProperty("hardwareRemark", StandInCatalogue.HT_FIRMWARE_REMARK);
        data.addProperty("hardwareUrl", url() + StandInCatalogue.HT_FIRMWARE_FILE);
        answer.addProperty("errorCode", 0);
        answer.add("data", data);
        return json(200, gson.toJson(answer));
    }

    private MockResponse tempKey() {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("tmpSecretId", "tmp-" + Long.toHexString(random.nextLong()));
        credentials.addProperty("tmpSecretKey", Long.toHexString(random.nextLong()));
        credentials.addProperty("sessionToken", Long.toHexString(random.nextLong()));
        JsonObject key = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        key.add("credentials", credentials);
        key.addProperty("startTime", now);
        key.addProperty("expiredTime", now + 1800);
        return ok(key);
    }

    private MockResponse cos(String method, String path, byte[] body) {
        // Every PUT and POST is stored as sent and answered with 200 and the URL that fetches the
        // bytes back; Tencent COS answers a PUT Object with an empty body and an ETag header, and
        // a form POST by default with 204 and no body.
        if ("PUT".equals(method) || "POST".equals(method)) {
            files.put(path, body);
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "text/plain; charset=utf-8").setBody(url() + path);
        }
        // Any method other than PUT or POST lands here and reads the object, so a DELETE leaves
        // the bytes stored and returns them, unlike COS, where DELETE removes the object and
        // answers 204.
        byte[] data = files.get(path);
        if (data == null) {
            // A key that was never uploaded gives a bare 404 with no body, where COS sends an XML
            // error body with the code NoSuchKey.
            return new MockResponse().setResponseCode(404);
        }
        // The bytes always come back as application/octet-stream, whatever type the upload
        // carried, whereas COS returns the Content-Type stored with the object at upload.
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(data));
    }

    /**
     * Content of a catalogue file: a picture (.png) is a small PNG in a colour of its own; any other
     * (firmware, dial, game skin) is its name, repeated to 4 KiB.
     */
    private static byte[] catalogueFile(String path) throws IOException {
        if (path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x404040 | path.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = name[i % name.length];
        }
        return data;
    }

    // ---- weather ----

    private MockResponse city(String location) {
        JsonArray cities = parse(StandInCatalogue.CITIES).getAsJsonArray();
        JsonObject found = null;
        if (location != null && location.contains(",")) {
            // "lon,lat": the nearest city
            String[] ll = location.split(",");
            double lon = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            double best = Double.MAX_VALUE;
            for (JsonElement e : cities) {
                JsonObject c = e.getAsJsonObject();
                double d = Math.pow(lat - c.get("lat").getAsDouble(), 2) + Math.pow(lon - c.get("lon").getAsDouble(), 2);
                if (d < best) {
                    best = d;
                    found = c;
                }
            }
        } else if (location != null) {
            for (JsonElement e : cities) {
                if (location.equalsIgnoreCase(str(e.getAsJsonObject(), "location"))) {
                    found = e.getAsJsonObject();
                }
            }
        }
        if (found == null) {
            return fail(4001, "unknown location");
        }
        found.remove("mean");
        return ok(found);
    }

    /**
     * Weather of a city, one item a day from today (as WeatherManager reads it): temperatures
     * follow the season around the city's mean; nowTemp is given for today only.
     */
    private MockResponse weather(String cid, int forecast) {
        JsonObject city = null;
        for (JsonElement e : parse(StandInCatalogue.CITIES).getAsJsonArray()) {
            if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                city = e.getAsJsonObject();
            }
        }
        if (city == null) {
            return fail(4001, "unknown city");
        }
        int mean = num(city, "mean");
        boolean south = city.get("lat").getAsDouble() < 0;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.US);
        Calendar c = Calendar.getInstance();
        JsonArray daily = new JsonArray();
        for (int i = 0; i < Math.max(1, forecast); i++) {
            int season = (int) Math.round(10 * Math.cos(2 * Math.PI * (c.get(Calendar.DAY_OF_YEAR) - 200) / 365.0));
            int middle = mean + (south ? -season : season);
            JsonObject d = new JsonObject();
            d.addProperty("city", str(city, "location"));
            d.addProperty("cityId", cid);
            d.addProperty("date", day.format(c.getTime()));
            d.addProperty("week", week.format(c.getTime()));
            d.addProperty("nowTemp", i == 0 ? middle : 0);
            d.addProperty("maxTemp", middle + 5);
            d.addProperty("minTemp", middle - 5);
            d.addProperty("weatherCode", 100 + (c.get(Calendar.DAY_OF_YEAR) + cid.length()) % 5);
            d.addProperty("press", 1013);
            daily.add(d);
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        return ok(daily);
    }

    // ---- helpers ----

    /** Query parameters plus the body's fields (JSON object, multipart text parts, or form). */
    private JsonObject params(RecordedRequest request, byte[] body) throws IOException {
        JsonObject p = new JsonObject();
        HttpUrl u = request.getRequestUrl();
        for (String name : u.queryParameterNames()) {
            p.addProperty(name, u.queryParameter(name));
        }
        if (body.length == 0) {
            return p;
        }
        String type = request.getHeader("Content-Type");
        String text = utf8(body).trim();
        if (type != null && type.startsWith("multipart/")) {
            MultipartReader reader = new MultipartReader(new Buffer().write(body), MediaType.parse(type).parameter("boundary"));
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = match(disposition, "name=\"([^\"]*)\"");
                String fileName = match(disposition, "filename=\"([^\"]*)\"");
                byte[] data = part.body().readByteArray();
                if (fileName != null) {
                    String path = "files/upload/" + (files.size() + 1) + "_" + fileName;
                    files.put(path, data);
                    p.addProperty(name, path);
                } else {
                    p.addProperty(name, utf8(data));
                }
            }
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        } else if (!text.startsWith("[")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    /** Catalogue entries whose field equals value (all when field is null), without the field dropField. */
    private JsonArray select(String catalogue, String field, int value, String dropField) {
        JsonArray list = new JsonArray();
        for (JsonElement e : parse(catalogue).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || num(o, field) == value) {
                if (dropField != null) {
                    o.remove(dropField);
                }
                list.add(o);
            }
        }
        return list;
    }

    private JsonElement parse(String catalogue) {
        return JsonParser.parseString(catalogue.replace("{base}", url()));
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        if (!map.containsKey(key)) {
            map.put(key, new LinkedHashSet<Integer>());
        }
        return map.get(key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (Exception e) {
            return 0;
        }
    }

    private static String match(String text, String regex) {
        if (text == null) {
            return null;
        }
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    private static List<JsonObject> copies(Iterable<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            result.add(o.deepCopy());
        }
        return result;
    }

    private MockResponse ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(200, gson.toJson(answer));
    }

    private MockResponse fail(int code, String msg) {
        return json(200, envelope(code, msg));
    }

    private String envelope(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return gson.toJson(answer);
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
