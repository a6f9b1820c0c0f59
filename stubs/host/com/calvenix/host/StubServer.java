/*
 * Stub API server (host piece, not app code): a small working replacement for the app's server,
 * which can't be had. It loads its users, courses, homework and settings from one data file
 * (stubs/data/stub-server.json), keeps what requests change while it runs, listens on 127.0.0.1
 * on a free port and answers by path. The app is pointed at it through the JVM's
 * http.proxyHost/http.proxyPort, so every URL the code names reaches it unchanged. It also stands
 * for the video service that the player stand-in asks for a video's length.
 */
package com.calvenix.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private static final int PAGE_SIZE = 10;
    private static final String CHOSEN = "1";
    private static final String NOT_CHOSEN = "2";

    private final HttpServer server;
    private final JsonObject data;
    /** token → username of each login. */
    private final Map<String, String> sessions = new HashMap<>();
    /** username → the token of the session that holds the play right. */
    private final Map<String, String> playRights = new HashMap<>();
    private int nextHomeworkId = 1000;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-server.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with the data file's contents and points the app's HTTP at it.
     */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** The loaded data; what requests change is written here. */
    public JsonObject data() {
        return data;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if ("playinfo".equals(path)) {
            playInfo(exchange);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange, path);
            return;
        }
        Map<String, String> fields = readForm(exchange);
        String username = sessions.get(fields.get("token"));
        JsonObject answer;
        if ("user/login".equals(path)) {
            answer = login(exchange, fields);
        } else if (username == null) {
            answer = status("201", "登录已过期，请重新登录");
        } else {
            answer = answer(path, username, fields.get("token"), fields);
        }
        sendJson(exchange, answer);
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The video service: GET playinfo?videoid=code gives {"duration": seconds}, 404 for an unknown code. */
    private void playInfo(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String code = query == null || !query.startsWith("videoid=") ? "" : URLDecoder.decode(query.substring(8), "UTF-8");
        JsonObject[] found = findTiny("code", code);
        JsonObject answer = null;
        if (found != null) {
            answer = new JsonObject();
            answer.add("duration", found[1].get("seconds"));
        }
        sendJson(exchange, answer);
    }

    private JsonObject answer(String path, String username, String token, Map<String, String> fields) {
        JsonObject user = progress(username);
        switch (path) {
            case "course/all":
                return ok(homeCourses());
            case "course/tinycourselist":
                return ok(page(tinyCourses(fields.get("cId"), user, NOT_CHOSEN.equals(fields.get("type"))), fields));
            case "course/search":
                return ok(page(search(fields.get("keywords"), user, false), fields));
            case "my/search":
                return ok(page(search(fields.get("keywords"), user, true), fields));
            case "course/choose":
                return choose(user, fields.get("tcId"));
            case "my/mytinies":
                return myTinies(user, fields);
            case "my/tinycourse":
                return tinyCourse(user, fields.get("tcId"));
            case "my/randtinies":
                return ok(pickList(user));
            case "my/process":
                return process(user, fields.get("tuId"), fields.get("viewLenth"));
            case "videoCheck/set":
                playRights.put(username, token);
                return ok(null);
            case "videoCheck/check":
                return token.equals(playRights.get(username)) ? ok(null) : status("202", "请勿同时观看多个视频！");
            case "my/myinfo":
                return myInfo(username);
            case "user/Checkupdate":
                return ok(data.getAsJsonObject("version").deepCopy());
            case "credit/standard":
                return ok(data.getAsJsonObject("standard").deepCopy());
            case "credit/mycredit":
                return myCredit(user);
            case "homework/require":
                return ok(data.getAsJsonObject("homeworkRequire").deepCopy());
            case "homework/myhomework":
                return myHomework(username);
            case "homework/info":
                return homeworkInfo(username, fields.get("hId"));
            case "homework/add":
                return addHomework(username, fields);
            case "homework/edit":
                return editHomework(username, fields);
            default:
                return null;
        }
    }

    // ---- user ----

    private JsonObject login(HttpExchange exchange, Map<String, String> fields) {
        JsonObject user = findUser(fields.get("username"));
        if (user == null || !user.get("password").getAsString().equals(fields.get("password"))) {
            return status("202", "教育ID或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, fields.get("username"));
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/; HttpOnly");
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("realName", user.get("realName").getAsString());
        return ok(result);
    }

    private JsonObject myInfo(String username) {
        JsonObject user = findUser(username);
        JsonObject result = new JsonObject();
        result.addProperty("realname", user.get("realName").getAsString());
        result.addProperty("nName", user.get("school").getAsString());
        return ok(result);
    }

    private JsonObject findUser(String username) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- courses ----

    /** The user's chosen tiny courses, tcId → {viewed, finished}, in the order they were chosen. */
    private JsonObject progress(String username) {
        JsonObject all = data.getAsJsonObject("progress");
        if (!all.has(username)) {
            all.add(username, new JsonObject());
        }
        return all.getAsJsonObject(username);
    }

    private JsonArray homeCourses() {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            JsonArray tinies = course.getAsJsonArray("tinycourses");
            int credit = 0;
            for (JsonElement tiny : tinies) {
                credit += tiny.getAsJsonObject().get("credit").getAsInt();
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"cId", "cName", "img", "studyTime"}) {
                item.add(key, course.get(key));
            }
            item.addProperty("tinycourseNum", String.valueOf(tinies.size()));
            item.addProperty("credit", String.valueOf(credit));
            result.add(item);
        }
        return result;
    }

    /** A tiny course as the lists show it, with its course's name and the user's choice. */
    private JsonObject tinyItem(JsonObject course, JsonObject tiny, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"tcId", "tName", "credit", "creditType", "img", "length"}) {
            item.add(key, tiny.get(key));
        }
        item.add("cName", course.get("cName"));
        item.addProperty("isChosen", Integer.parseInt(user.has(tiny.get("tcId").getAsString()) ? CHOSEN : NOT_CHOSEN));
        return item;
    }

    private JsonArray tinyCourses(String cId, JsonObject user, boolean notChosenOnly) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!course.get("cId").getAsString().equals(cId)) {
                continue;
            }
            for (JsonElement tiny : course.getAsJsonArray("tinycourses")) {
                JsonObject item = tinyItem(course, tiny.getAsJsonObject(), user);
                if (!notChosenOnly || item.get("isChosen").getAsInt() == 2) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    private JsonArray search(String keywords, JsonObject user, boolean chosenOnly) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            for (JsonElement t : course.getAsJsonArray("tinycourses")) {
                JsonObject tiny = t.getAsJsonObject();
                boolean chosen = user.has(tiny.get("tcId").getAsString());
                if (tiny.get("tName").getAsString().contains(keywords) && (chosen || !chosenOnly)) {
                    result.add(tinyItem(course, tiny, user));
                }
            }
        }
        return result;
    }

    /** [course, tiny course] of a tiny course found by the given key, or null. */
    private JsonObject[] findTiny(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("courses")) {
            for (JsonElement tiny : e.getAsJsonObject().getAsJsonArray("tinycourses")) {
                if (tiny.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return new JsonObject[]{e.getAsJsonObject(), tiny.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonObject choose(JsonObject user, String tcId) {
        if (findTiny("tcId", tcId) == null) {
            return status("202", "微课不存在");
        }
        if (user.has(tcId)) {
            return status("202", "该微课已添加，请勿重复添加");
        }
        JsonObject record = new JsonObject();
        record.addProperty("viewed", 0);
        record.addProperty("finished", false);
        user.add(tcId, record);
        return status("200", "添加成功");
    }

    private JsonObject myTinies(JsonObject user, Map<String, String> fields) {
        JsonArray courses = new JsonArray();
        for (String tcId : user.keySet()) {
            JsonObject[] found = findTiny("tcId", tcId);
            JsonObject item = tinyItem(found[0], found[1], user);
            item.add("studyInfo", studyInfo(found[1], user.getAsJsonObject(tcId)));
            item.addProperty("isFinish", finished(user, tcId) ? "1" : "0");
            courses.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("fNum", String.valueOf(finishedCredits(user)));
        result.add("courses", page(courses, fields));
        return ok(result);
    }

    private JsonObject tinyCourse(JsonObject user, String tcId) {
        JsonObject[] found = findTiny("tcId", tcId);
        if (found == null) {
            return status("202", "微课不存在");
        }
        JsonObject item = tinyItem(found[0], found[1], user);
        item.add("code", found[1].get("code"));
        item.add("tuId", found[1].get("tuId"));
        item.addProperty("isFinish", finished(user, tcId) ? "1" : "0");
        item.add("studyInfo", studyInfo(found[1], user.getAsJsonObject(tcId)));
        return ok(item);
    }

    private JsonArray pickList(JsonObject user) {
        JsonArray result = new JsonArray();
        for (String tcId : user.keySet()) {
            JsonObject[] found = findTiny("tcId", tcId);
            result.add(tinyItem(found[0], found[1], user));
        }
        return result;
    }

    /** [length in seconds, seconds viewed]. */
    private JsonArray studyInfo(JsonObject tiny, JsonObject record) {
        JsonArray info = new JsonArray();
        info.add(tiny.get("seconds").getAsInt());
        info.add(record == null ? 0 : record.get("viewed").getAsInt());
        return info;
    }

    private boolean finished(JsonObject user, String tcId) {
        return user.has(tcId) && user.getAsJsonObject(tcId).get("finished").getAsBoolean();
    }

    private int finishedCredits(JsonObject user) {
        int credits = 0;
        for (String tcId : user.keySet()) {
            if (finished(user, tcId)) {
                credits += findTiny("tcId", tcId)[1].get("credit").getAsInt();
            }
        }
        return credits;
    }

    /** Records the seconds viewed (base64 text); a view to the end finishes the tiny course. */
    private JsonObject process(JsonObject user, String tuId, String viewLength) {
        JsonObject[] found = findTiny("tuId", tuId);
        int seconds;
        try {
            seconds = Integer.parseInt(new String(Base64.getMimeDecoder().decode(viewLength), StandardCharsets.UTF_8).trim());
        } catch (IllegalArgumentException e) {
            return status("202", "学习时长有误");
        }
        if (found == null) {
            return status("202", "微课不存在");
        }
        String tcId = found[1].get("tcId").getAsString();
        if (!user.has(tcId)) {
            choose(user, tcId);
        }
        JsonObject record = user.getAsJsonObject(tcId);
        record.addProperty("viewed", Math.max(seconds, record.get("viewed").getAsInt()));
        // The app sends the whole seconds its clock showed last, once a second: a view to the end
        // arrives as the length less one.
        if (seconds + 1 >= found[1].get("seconds").getAsInt()) {
            record.addProperty("finished", true);
        }
        return status("200", "记录成功");
    }

    private JsonObject myCredit(JsonObject user) {
        JsonObject standard = data.getAsJsonObject("standard");
        int credits = 0;
        int finishedCount = 0;
        StringBuilder table = new StringBuilder("<table border=\"1\"><tr><th>微课</th><th>学分</th></tr>");
        for (String tcId : user.keySet()) {
            if (finished(user, tcId)) {
                JsonObject tiny = findTiny("tcId", tcId)[1];
                credits += tiny.get("credit").getAsInt();
                finishedCount++;
                table.append("<tr><td>").append(tiny.get("tName").getAsString()).append("</td><td>")
                        .append(tiny.get("credit").getAsString()).append("</td></tr>");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", "我的学分");
        result.addProperty("result", "已获得" + credits + "学分，" + (credits >= standard.get("credits").getAsInt() ? "已达标" : "未达标"));
        result.addProperty("onLine", "线上学习" + finishedCount + "门微课，" + (finishedCount >= standard.get("tinies").getAsInt() ? "已达标" : "未达标"));
        result.addProperty("table", table.append("</table>").toString());
        return ok(result);
    }

    // ---- homework ----

    private JsonObject findHomework(String username, String key, String value) {
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("username").getAsString().equals(username) && record.get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    private JsonObject myHomework(String username) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("username").getAsString().equals(username)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"hId", "type", "status"}) {
                    item.add(key, record.get(key));
                }
                result.add(item);
            }
        }
        return ok(result);
    }

    private JsonObject homeworkInfo(String username, String hId) {
        JsonObject record = findHomework(username, "hId", hId);
        if (record == null) {
            return status("202", "作业不存在");
        }
        JsonObject item = record.deepCopy();
        item.remove("username");
        return ok(item);
    }

    private JsonObject addHomework(String username, Map<String, String> fields) {
        if (findHomework(username, "type", fields.get("type")) != null) {
            return status("202", "该作业已提交");
        }
        JsonObject record = new JsonObject();
        record.addProperty("hId", String.valueOf(nextHomeworkId++));
        record.addProperty("username", username);
        record.addProperty("type", fields.get("type"));
        record.addProperty("title", fields.get("title"));
        record.addProperty("content", fields.get("content"));
        record.addProperty("status", "1");
        record.addProperty("review", "");
        data.getAsJsonArray("homework").add(record);
        JsonObject result = new JsonObject();
        result.add("hId", record.get("hId"));
        return ok(result);
    }

    /** Only a failed record ("2") can be resubmitted; it goes back to being reviewed ("1"). */
    private JsonObject editHomework(String username, Map<String, String> fields) {
        JsonObject record = findHomework(username, "hId", fields.get("hId"));
        if (record == null) {
            return status("202", "作业不存在");
        }
        if (!"2".equals(record.get("status").getAsString())) {
            return status("202", "作业正在评定或已通过，不能修改");
        }
        record.addProperty("title", fields.get("title"));
        record.addProperty("content", fields.get("content"));
        record.addProperty("status", "1");
        record.addProperty("review", "");
        return status("200", "提交成功");
    }

    // ---- plumbing ----

    /** Page "page" (from 1) of PAGE_SIZE items; past the end it is empty. */
    private JsonArray page(JsonArray all, Map<String, String> fields) {
        int page = Integer.parseInt(fields.get("page"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = status("200", "成功");
        if (result != null) {
            answer.add("data", result);
        }
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** GET: the instructions PDF, the update APK and course pictures, from the data folder. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String file = null;
        if ("user/download".equals(path)) {
            file = "/instructions.pdf";
        } else if (path.equals(data.getAsJsonObject("version").get("download").getAsString().replaceFirst("^https?://[^/]+/", ""))) {
            file = "/update.apk";
        } else if (path.startsWith("img/")) {
            file = "/course.png";
        }
        InputStream in = file == null ? null : StubServer.class.getResourceAsStream(file);
        if (in == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        byte[] bytes = readAll(in);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
