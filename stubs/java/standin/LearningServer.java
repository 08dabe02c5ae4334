package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the three servers that the app calls and that can't be had here: the school's
 * learning server (NetWorkModule's baseUrl), the certificate verify server (verify_app.php) and the
 * version server (version.php). One server on 127.0.0.1 answers all three from the data file
 * standin/school.json, with sessions in memory:
 * GET /User/Auth/login and /User/Auth/appLoginN (log_id, log_pw) check ID and password; login also
 * opens a session, its three cookies in Set-Cookie, and appLoginN answers USER_ID.
 * POST /verify_app.php (user_id, note, signeddata, getR) checks the signature and VID through
 * CertificateAuthority and answers the session cookies, then the result.
 * GET /User/Auth/logout ends the session of its Cookie header. GET /Gates/App/getMyClassAttend and
 * /Gates/App/getLectureLesson (class_attend_id) answer only to a live session, else 401.
 * GET /Gates/App/getPrivacyPolicy gives the policy, /app/android/version.php the latest version.
 */
public class LearningServer {
    private static final String APP = "EduminSessionAPP1", USR = "EduminSessionUSR1", META = "EduminSessionMeta";
    /** The 34 fields that getLectureLesson answers beside its numbered entries. */
    private static final String[] LESSON_FIELDS = {
            "USER_ID", "LOGIN_ID", "NAME", "MANAGER_NAME", "MANAGER_TEL", "STUDY_CNT",
            "CLASS_ATTEND_ID", "SUBJECT_CODE", "SUBJECT_NAME", "CLASS_NO", "CREDIT", "YS_YEAR", "YS_SESSION",
            "TERM_OPEN_VALID", "TERM_START_DATE", "TERM_END_DATE", "PROF_NAME", "PROF_EMAIL",
            "MY_RATIO", "TARGET_RATIO", "SIGNAL", "LESSON_CNT", "LECTURE_CNT", "ATTEND_CNT", "TOTAL_WEEK", "CURRENT_WEEK",
            "PROGRESS_CNT", "COMPLETE_CNT", "DONE_CNT", "WILL_CNT", "HOMEWORK_CNT", "DISCUSS_CNT", "QUIZ_CNT", "EXAM_CNT"};
    private static final String[] LISTS = {"HOMEWORK_LIST", "DISCUSS_LIST", "QUIZ_LIST", "EXAM_LIST"};
    /** Verify failures (CertificateAuthority's answer, or no such user) to the texts the app compares. */
    private static final Map<String, String> FAILURES = Map.of(
            "user", "아이디 정보가 없습니다.",
            "vid", "인증서의 사용자 정보가 일치하지 않습니다.",
            "signature", "전자서명 검증에 실패했습니다.");

    private record Session(String usr, String meta, JsonObject user) {}

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject school;
    private final HttpServer server;
    /** Live sessions by their EduminSessionAPP1 value. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private LearningServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = LearningServer.class.getResourceAsStream("/standin/school.json")) {
            school = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static LearningServer start(int port) throws IOException {
        LearningServer learning = new LearningServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        learning.server.createContext("/", learning::handle);
        learning.server.start();
        return learning;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> cookies = new HashMap<>();
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        Session session = sessions.get(cookies.getOrDefault(APP, ""));
        JsonObject user = session != null && session.usr().equals(cookies.get(USR)) && session.meta().equals(cookies.get(META))
                ? session.user() : null;
        String type = "application/json; charset=UTF-8";
        String body = null;
        int code = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/User/Auth/login" -> body = login(query, exchange);
            case "/User/Auth/appLoginN" -> body = login(query, null);
            case "/User/Auth/logout" -> {
                if (user != null) sessions.remove(cookies.get(APP));
            }
            case "/verify_app.php" -> {
                try (InputStream in = exchange.getRequestBody()) {
                    body = verify(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
                type = "text/html; charset=UTF-8";
            }
            case "/Gates/App/getPrivacyPolicy" -> {
                body = school.get("PRIVACY_POLICY").getAsString();
                type = "text/html; charset=UTF-8";
            }
            case "/app/android/version.php" -> {
                body = school.get("VERSION").getAsString();
                type = "text/plain; charset=UTF-8";
            }
            case "/Gates/App/getMyClassAttend" -> {
                if (user == null) code = 401;
                else body = classAttend(user);
            }
            case "/Gates/App/getLectureLesson" -> {
                if (user == null) code = 401;
                else if ((body = lectureLesson(user, query.get("class_attend_id"))) == null) code = 404;
            }
            default -> code = 404;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Checks log_id and log_pw; on success answers USER_ID and, given an exchange, opens a session in Set-Cookie. */
    private String login(Map<String, String> query, HttpExchange setCookie) {
        JsonObject user = user("LOGIN_ID", query.get("log_id"));
        JsonObject result = new JsonObject();
        if (user == null || !user.get("PASSWORD").getAsString().equals(query.get("log_pw"))) {
            result.addProperty("LOGIN_FLAG", "LOGIN_FAIL");
            result.addProperty("MESSAGE", user == null ? "등록되지 않은 아이디입니다." : "비밀번호가 일치하지 않습니다.");
        } else {
            result.addProperty("LOGIN_FLAG", "LOGIN_SUCCESS");
            result.addProperty("USER_ID", user.get("USER_ID").getAsString());
            if (setCookie != null) {
                for (String cookie : open(user)) setCookie.getResponseHeaders().add("Set-Cookie", cookie + "; path=/");
            }
        }
        return gson.toJson(result);
    }

    /** The three session cookie fragments, each ending in ';', then the result (failures keep the cookies empty). */
    private String verify(Map<String, String> form) {
        JsonObject user = user("USER_ID", form.get("user_id"));
        String failure = user == null ? "user"
                : CertificateAuthority.verify(form.get("signeddata"), form.get("getR"), user.get("IDENTITY_NO").getAsString());
        String[] cookies = failure == null ? open(user) : new String[]{APP + "=", USR + "=", META + "="};
        JsonObject result = new JsonObject();
        result.addProperty("LOGIN_FLAG", failure == null ? "LOGIN_SUCCESS" : "LOGIN_FAIL");
        if (failure != null) result.addProperty("MESSAGE", FAILURES.get(failure));
        return String.join(";", cookies) + ";\n" + gson.toJson(result);
    }

    private String[] open(JsonObject user) {
        String app = token(), usr = token(), meta = token();
        sessions.put(app, new Session(usr, meta, user));
        return new String[]{APP + "=" + app, USR + "=" + usr, META + "=" + meta};
    }

    /** The user row, then each class under "0" to STUDY_CNT-1 with its lectures in progress and its other lists. */
    private String classAttend(JsonObject user) {
        JsonArray classes = user.getAsJsonArray("CLASSES");
        JsonObject reply = new JsonObject();
        reply.add("NAME", user.get("NAME"));
        reply.add("LOGIN_ID", user.get("LOGIN_ID"));
        reply.addProperty("STUDY_CNT", classes.size());
        reply.add("MANAGER_NAME", user.get("MANAGER_NAME"));
        for (int i = 0; i < classes.size(); i++) {
            JsonObject subject = classes.get(i).getAsJsonObject().deepCopy();
            JsonArray lectures = new JsonArray();
            for (JsonElement lesson : subject.remove("LESSONS").getAsJsonArray()) {
                JsonObject l = lesson.getAsJsonObject();
                if (l.get("GUBUN").getAsString().equals("L") && l.get("STATUS").getAsString().equals("progress")) lectures.add(withUrl(l));
            }
            subject.add("LECTURE_LIST", lectures);
            for (String list : LISTS) if (!subject.has(list)) subject.add(list, new JsonArray());
            reply.add(String.valueOf(i), subject);
        }
        return gson.toJson(reply);
    }

    /**
     * The 34 fields, from the user, the class and its lessons, then the lessons under "0" to n-1.
     * MY_RATIO is the lectures' mean ATTEND_RATIO, TARGET_RATIO the share of lectures opened (not
     * "will"); SIGNAL is blue at or above the target, orange up to 20 below it, red further below.
     */
    private String lectureLesson(JsonObject user, String classAttendId) {
        JsonObject subject = null;
        for (JsonElement c : user.getAsJsonArray("CLASSES")) {
            if (c.getAsJsonObject().get("CLASS_ATTEND_ID").getAsString().equals(classAttendId)) subject = c.getAsJsonObject();
        }
        if (subject == null) return null;
        JsonArray lessons = subject.getAsJsonArray("LESSONS");
        Map<String, Object> computed = new HashMap<>();
        for (String status : new String[]{"PROGRESS", "COMPLETE", "DONE", "WILL"}) computed.put(status + "_CNT", 0);
        int lectures = 0, opened = 0, ratios = 0, attended = 0, weeks = 0, current = 0;
        for (JsonElement e : lessons) {
            JsonObject l = e.getAsJsonObject();
            int week = l.get("WEEK_ORDER").getAsInt(), ratio = l.get("ATTEND_RATIO").getAsInt();
            String status = l.get("STATUS").getAsString();
            computed.computeIfPresent(status.toUpperCase() + "_CNT", (k, n) -> (Integer) n + 1);
            weeks = Math.max(weeks, week);
            if (!l.get("GUBUN").getAsString().equals("L")) continue;
            lectures++;
            ratios += ratio;
            if (ratio == 100) attended++;
            if (!status.equals("will")) {
                opened++;
                current = Math.max(current, week);
            }
        }
        int my = lectures == 0 ? 0 : ratios / lectures, target = lectures == 0 ? 0 : opened * 100 / lectures;
        computed.put("STUDY_CNT", user.getAsJsonArray("CLASSES").size());
        computed.put("MY_RATIO", my);
        computed.put("TARGET_RATIO", target);
        computed.put("SIGNAL", my >= target ? "blue" : my >= target - 20 ? "orange" : "red");
        computed.put("LESSON_CNT", lessons.size());
        computed.put("LECTURE_CNT", lectures);
        computed.put("ATTEND_CNT", attended);
        computed.put("TOTAL_WEEK", weeks);
        computed.put("CURRENT_WEEK", current);
        for (String list : LISTS) {
            computed.put(list.replace("_LIST", "_CNT"), subject.has(list) ? subject.getAsJsonArray(list).size() : 0);
        }
        JsonObject reply = new JsonObject();
        for (String field : LESSON_FIELDS) {
            reply.add(field, computed.containsKey(field) ? gson.toJsonTree(computed.get(field))
                    : subject.has(field) ? subject.get(field) : user.has(field) ? user.get(field) : new JsonPrimitive(""));
        }
        for (int i = 0; i < lessons.size(); i++) reply.add(String.valueOf(i), withUrl(lessons.get(i).getAsJsonObject()));
        return gson.toJson(reply);
    }

    /** A copy of the lesson whose CONTENTS_URL, when a path, points at this server. */
    private JsonObject withUrl(JsonObject lesson) {
        JsonObject copy = lesson.deepCopy();
        String contents = copy.get("CONTENTS_URL").getAsString();
        if (contents.startsWith("/")) copy.addProperty("CONTENTS_URL", url() + contents);
        return copy;
    }

    private JsonObject user(String key, String value) {
        for (JsonElement u : school.getAsJsonArray("USERS")) {
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url();
        System.out.println("-Dnorsaro.learning.url=" + url);
        System.out.println("-Dnorsaro.verify.url=" + url + "/verify_app.php");
        System.out.println("-Dnorsaro.version.url=" + url + "/app/android/version.php");
    }
}
