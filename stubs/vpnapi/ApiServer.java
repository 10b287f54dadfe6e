/*
 * Stands in for the app's own API server (https://vpn-api.example), which can't be had here.
 * A small working replacement on the JDK's HttpServer: every answer is computed from
 * api-data.json (class path "/vpnapi/api-data.json", or a file given to start/main) plus the
 * users and sessions it keeps in memory. Purchases can't be verified with the store here, so
 * they count as paid only after a test calls markPaid on this server.
 */
package vpnapi;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long SESSION_MILLIS = 60 * 60 * 1000L;   // sessions last one hour
    private static final long MONTH_SECONDS = 30L * 24 * 60 * 60; // one subscription period

    private static final class User {
        String uid, email = "";
        long subExpiry;   // epoch seconds, 0 = never subscribed
        int rewardAmount;
        User() {}
        User(String uid) { this.uid = uid; }
    }
    /** A refused request: answered with HTTP 200 and {code:0, msg}. */
    @SuppressWarnings("serial")
    private static final class Refused extends RuntimeException { Refused(String msg) { super(msg); } }
    private record Session(String uid, long expiryMillis) {}

    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Set<String> paidPurchases = ConcurrentHashMap.newKeySet();
    private final Map<String, String> purchaseOwners = new ConcurrentHashMap<>();
    private final Set<String> failingPaths = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean emptyServerLists;

    private ApiServer(JsonObject data, int port) throws IOException {
        this.data = data;
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                User user = GSON.fromJson(e, User.class); // uid, email, subExpiry (seconds), rewardAmount
                users.put(user.uid, user);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with the data from the class path. */
    public static ApiServer start(int port) { return start(port, null); }

    /** Same, with the data read from the given file (null = the class path resource). */
    public static ApiServer start(int port, Path dataFile) {
        try {
            return new ApiServer(loadData(dataFile), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Test switch: the path (e.g. "/app-api/update-check") answers HTTP 500 until cleared. */
    public void failPath(String path) { failingPaths.add(path); }

    /** Also ends emptyServerLists. */
    public void clearFailures() { failingPaths.clear(); emptyServerLists = false; }

    /** Test switch: server-list and premium-server-list answer with no countries until cleared. */
    public void emptyServerLists(boolean empty) { emptyServerLists = empty; }

    /** Test switch: update-check names this version as the newest (the data's newestVersion until then). */
    public synchronized void setNewestVersion(int version) { data.addProperty("newestVersion", version); }

    /** Test switch: the store "confirms" this purchase token, so add-play-purchase-token accepts it. */
    public void markPaid(String purchaseToken) { paidPurchases.add(purchaseToken); }

    /** Gives the user (Google "sub") a subscription ending at the given epoch second (0 = none). */
    public synchronized void setSubExpiry(String uid, long epochSeconds) {
        users.computeIfAbsent(uid, User::new).subExpiry = epochSeconds;
    }

    private static JsonObject loadData(Path file) throws IOException {
        if (file != null) return JsonParser.parseString(Files.readString(file, UTF_8)).getAsJsonObject();
        try (InputStream in = ApiServer.class.getResourceAsStream("/vpnapi/api-data.json")) {
            if (in == null) throw new IOException("/vpnapi/api-data.json is not on the class path");
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = switch (path) {
                case "/app-api/update-check", "/app-api/ads-config", "/user-api/login",
                     "/user-api/fastserver", "/user-api/server-list", "/user-api/premium-server-list" -> "GET";
                case "/user-api/add-play-purchase-token" -> "POST";
                default -> null;
            };
            if (method == null) { send(ex, 404, result(0, "Not found: " + path)); return; }
            if (!method.equals(ex.getRequestMethod())) { send(ex, 405, result(0, "Method not allowed")); return; }
            if (failingPaths.contains(path)) { send(ex, 500, result(0, "Internal server error")); return; }
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject answer = switch (path) {
                case "/app-api/update-check" -> updateCheck();
                case "/app-api/ads-config" -> adsConfig();
                case "/user-api/login" -> login(token);
                case "/user-api/fastserver" -> fastServer(token);
                case "/user-api/server-list" -> countries(false);
                case "/user-api/premium-server-list" -> countries(true);
                default -> addPurchase(token, readForm(ex).get("purchaseToken"));
            };
            send(ex, 200, answer);
        } catch (Refused e) {
            send(ex, 200, result(0, e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, result(0, "Internal server error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject updateCheck() {
        JsonObject r = result(1, "ok");
        r.addProperty("newVersion", data.get("newestVersion").getAsInt());
        r.addProperty("force", false);
        return r;
    }

    private JsonObject adsConfig() {
        JsonObject r = result(1, "ok");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("ads").entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    /** A Google ID token is a JWT; its payload (base64url JSON) names the account by "sub". */
    private synchronized JsonObject login(String idToken) {
        JsonObject claims = googleClaims(idToken);
        if (claims == null) return loginAnswer(0, "Invalid Google ID token", "", 0, new User());
        String uid = claims.get("sub").getAsString();
        User user = users.computeIfAbsent(uid, User::new);
        if (claims.has("email")) user.email = claims.get("email").getAsString();
        long exp = System.currentTimeMillis() + SESSION_MILLIS;
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", uid);
        payload.addProperty("email", user.email);
        payload.addProperty("exp", exp);
        byte[] nonce = new byte[24];
        random.nextBytes(nonce);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding(); // base64url, as in a JWT
        String session = b64.encodeToString("{\"typ\":\"session\"}".getBytes(UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(payload).getBytes(UTF_8)) + "."
                + b64.encodeToString(nonce);
        sessions.put(session, new Session(uid, exp));
        return loginAnswer(1, "Login successful", session, exp, user);
    }

    private static JsonObject loginAnswer(int code, String msg, String session, long exp, User user) {
        JsonObject r = result(code, msg);
        r.addProperty("session", session);
        r.addProperty("exp", exp);
        r.addProperty("subExpiry", user.subExpiry);
        r.addProperty("rewardAmount", user.rewardAmount);
        return r;
    }

    private static JsonObject googleClaims(String idToken) {
        if (idToken == null) return null;
        String[] parts = idToken.trim().split("\\.", -1);
        if (parts.length != 3 || parts[1].isEmpty()) return null;
        try {
            byte[] json = Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_'));
            JsonElement claims = JsonParser.parseString(new String(json, UTF_8));
            if (!claims.isJsonObject()) return null;
            JsonElement sub = claims.getAsJsonObject().get("sub");
            if (sub == null || !sub.isJsonPrimitive() || sub.getAsString().isBlank()) return null;
            return claims.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The session's user; an unknown or expired session is refused. */
    private User sessionUser(String session) {
        Session s = session == null ? null : sessions.get(session);
        if (s == null) throw new Refused("Unknown session, please login again");
        if (s.expiryMillis() < System.currentTimeMillis()) throw new Refused("Session expired, please login again");
        return users.computeIfAbsent(s.uid(), User::new);
    }

    private synchronized JsonObject fastServer(String session) {
        boolean premium = false;
        if (session != null && !session.isEmpty() && !session.equals("null")) { // "null" = nobody signed in
            premium = sessionUser(session).subExpiry > System.currentTimeMillis() / 1000;
        }
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("isPremium").getAsBoolean() && !premium) continue;
            if (best == null || s.get("t_con").getAsInt() < best.get("t_con").getAsInt()) best = s;
        }
        if (best == null) return result(0, "No server available");
        JsonObject r = result(1, "ok");
        r.add("server", withCa(best));
        return r;
    }

    /** The free (or premium) servers grouped by country, then state, in data order. */
    private JsonObject countries(boolean premium) {
        Map<String, Map<String, JsonArray>> grouped = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            if (emptyServerLists || s.get("isPremium").getAsBoolean() != premium) continue;
            grouped.computeIfAbsent(s.get("country").getAsString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(s.get("state").getAsString(), k -> new JsonArray()).add(withCa(s));
        }
        JsonArray countries = new JsonArray();
        grouped.forEach((name, states) -> {
            JsonObject c = new JsonObject();
            c.addProperty("country", name);
            c.addProperty("emoji", countryField(name, "emoji"));
            c.addProperty("flagUrl", countryField(name, "flagUrl"));
            JsonArray stateList = new JsonArray();
            states.forEach((stateName, servers) -> {
                JsonObject st = new JsonObject();
                st.addProperty("stateName", stateName);
                st.add("servers", servers);
                stateList.add(st);
            });
            c.add("states", stateList);
            countries.add(c);
        });
        JsonObject r = result(1, "ok");
        r.add("countries", countries);
        return r;
    }

    private String countryField(String country, String field) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("country").getAsString().equals(country) && c.has(field)) return c.get(field).getAsString();
        }
        return "";
    }

    private JsonObject withCa(JsonObject server) {
        JsonObject s = server.deepCopy();
        s.addProperty("caFile", data.get("caCert").getAsString());
        return s;
    }

    private synchronized JsonObject addPurchase(String session, String purchaseToken) {
        User user = sessionUser(session);
        if (purchaseToken == null || purchaseToken.isBlank()) return result(0, "purchaseToken is missing");
        if (!paidPurchases.contains(purchaseToken)) return result(0, "Purchase could not be verified");
        String owner = purchaseOwners.putIfAbsent(purchaseToken, user.uid); // one purchase, one account
        if (owner != null && !owner.equals(user.uid)) return result(0, "Purchase belongs to another account");
        if (owner == null) user.subExpiry = Math.max(System.currentTimeMillis() / 1000, user.subExpiry) + MONTH_SECONDS;
        return result(1, "Subscription added");
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return form;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Runs the server on the port given (default 0 = any free one), optionally with a data file. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = start(port, args.length > 1 ? Path.of(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
