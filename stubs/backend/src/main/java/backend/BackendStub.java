/*
 * Stand-in for the company's backend, for local runs and tests (the real server can't be had here).
 * A plain JDK HTTP server on 127.0.0.1 that speaks the app's protocol: folders data/, functions/,
 * system/, widget/; replies {"status","now","data"} with "table_data" as [[columns], [row], ...] in the
 * app's SQLite tables and columns. All state (devices, users, balances, coupons, gifts, favourites,
 * chat, reviews) is kept in memory; the catalogue is seed data read from seed.json at start.
 * Requests are checked for their token: lower-case hex MD5 of "/<folders>/?<query before &token=><secret>".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {

    /** Secret used when none is given; the app's secretKey must be the same. */
    public static final String DEFAULT_SECRET = "local-backend-secret";

    private static final List<String> USER_TABLES = Arrays.asList("bonus_transactions", "coins_transactions",
            "transactions", "user_favorites", "user_coupons", "gifts_release");
    private static final List<String> IMAGE_TYPES = Arrays.asList("address_photo", "address_photo_thumb",
            "banner_image", "brand_logo", "widget_button_icon", "actions_list_bg", "action_photo", "new_photo",
            "new_photo_square", "gift_photo", "gift_photo_thumb", "category_icon", "category_map_icon",
            "coupon_photo_square", "coupon_photo_landscape", "story_photo_widget", "story_photo_page", "chat_image");
    private static final Map<String, String> PAGES = new HashMap<>();
    private static final Map<String, String[]> PAGE_KEYS = new HashMap<>();

    static {
        String brands = "brands brands_categories company_categories companies companies_categories company_actions company_actions_schedule user_favorites companies_bonuses";
        String brand = "brands companies company_addresses company_addresses_schedule company_addresses_gallery company_actions company_actions_addresses company_actions_schedule widgets transactions user_favorites coupons companies_bonuses";
        String action = "company_actions company_actions_addresses company_actions_schedule companies brands company_addresses company_addresses_schedule";
        String coupons = "coupons user_coupons user_coupons_transactions brands companies brands_categories company_categories";
        String gifts = "gifts gifts_addresses gifts_release company_addresses company_addresses_schedule companies brands coins_transactions";
        PAGES.put("main_page", "brands brands_categories companies company_addresses company_addresses_schedule company_categories companies_categories company_actions company_actions_addresses company_actions_schedule coupons nearby_priorities brands_addresses_main_page_display_limits news stories widgets banner_system cities companies_bonuses");
        PAGES.put("offers_nearby_page", PAGES.get("main_page"));
        PAGES.put("brands_categories_page", brands);
        PAGES.put("brands_list_page", brands);
        for (String p : new String[]{"brand_page", "brand_addresses_page", "address_page"}) PAGES.put(p, brand);
        PAGES.put("action_page", action);
        PAGES.put("actions_list_page", action);
        for (String p : new String[]{"coupons_page", "coupon_page", "my_coupons_page", "my_coupon_page"}) PAGES.put(p, coupons);
        for (String p : new String[]{"gifts_page", "gift_page", "my_gifts_page", "my_gift_page", "store_page"}) PAGES.put(p, gifts);
        PAGES.put("news_list_page", "news");
        PAGES.put("new_page", "news");
        PAGES.put("stories_page", "stories");
        PAGES.put("statuses_page", "user_statuses bonus_transactions companies_bonuses");
        PAGES.put("transactions_list_page", "transactions bonus_transactions user_coupons_transactions companies company_addresses brands");
        PAGES.put("coins_transactions_list_page", "coins_transactions gifts_release gifts brands companies");
        PAGES.put("favorites_page", "user_favorites brands companies company_addresses company_actions");
        PAGES.put("faq_page", "site_faq");
        PAGES.put("scan_cheque_page", "brands brands_categories companies transactions bonus_transactions companies_bonuses");
        PAGES.put("buy_game_attempts_page", "bonus_transactions");
        PAGES.put("chat_page", "chat_messages");
        // a page's id parameter and the table it must name a row of (by id or alias)
        PAGE_KEYS.put("brand_page", new String[]{"brand_id", "brands"});
        PAGE_KEYS.put("brand_addresses_page", new String[]{"brand_id", "brands"});
        PAGE_KEYS.put("address_page", new String[]{"address_id", "company_addresses"});
        PAGE_KEYS.put("action_page", new String[]{"action_id", "company_actions"});
        PAGE_KEYS.put("coupon_page", new String[]{"coupon_id", "coupons"});
        PAGE_KEYS.put("my_coupon_page", new String[]{"coupon_id", "coupons"});
        PAGE_KEYS.put("gift_page", new String[]{"gift_id", "gifts"});
        PAGE_KEYS.put("my_gift_page", new String[]{"reserve_id", "gifts_release"});
        PAGE_KEYS.put("new_page", new String[]{"new_id", "news"});
    }

    /** An answer with status "error": data.message, data.code, optional data.title and more keys. */
    private static final class ApiError extends RuntimeException {
        final Map<String, Object> data = new LinkedHashMap<>();

        ApiError(String code, String message, Object... more) {
            super(message);
            data.put("message", message);
            data.put("code", code);
            for (int i = 0; i + 1 < more.length; i += 2) data.put((String) more[i], more[i + 1]);
        }
    }

    /** One request: its params (query, form, multipart text), uploaded files, user and reply data. */
    private final class Call {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, Object> data = new LinkedHashMap<>();
        final Map<String, LinkedHashMap<Long, Map<String, Object>>> out = new LinkedHashMap<>();
        String udid;
        Map<String, Object> user;

        long uid() { return L(user, "id"); }

        String s(String k) { String v = p.get(k); return v == null ? "" : v; }

        long n(String k) {
            try { return Long.parseLong(s(k).trim()); } catch (NumberFormatException e) { return 0; }
        }

        void send(String table, Map<String, Object> row) {
            out.computeIfAbsent(table, t -> new LinkedHashMap<>()).put(L(row, "id"), row);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String secret;
    private volatile String minVersion;
    private final Map<String, String[]> columns = new LinkedHashMap<>();
    private final Map<String, TreeMap<Long, Map<String, Object>>> db = new HashMap<>();
    private final JsonObject app;
    private final Map<String, Long> promocodes = new HashMap<>();
    private final Map<String, Long> promoCoins = new HashMap<>();
    private final Map<String, String> promoTargets = new HashMap<>();
    private final Map<String, Long> fiscalDrives = new HashMap<>();
    private final Map<String, Long> devices = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<Long, Long> attempts = new HashMap<>();
    private final Set<String> usedPromocodes = new HashSet<>();
    private final Set<String> cheques = new HashSet<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> reviews = new ArrayList<>();
    private final Map<Long, byte[]> chatImages = new HashMap<>();
    private final Random random = new Random();

    private BackendStub(int port, String minVersion, String secret) throws IOException {
        this.minVersion = minVersion;
        this.secret = secret;
        JsonObject seed;
        try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long now = now();
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("schema").entrySet()) {
            columns.put(t.getKey(), t.getValue().getAsString().split(" "));
            db.put(t.getKey(), new TreeMap<>());
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
            for (JsonElement r : t.getValue().getAsJsonArray()) {
                Map<String, Object> row = new HashMap<>();
                for (Map.Entry<String, JsonElement> c : r.getAsJsonObject().entrySet()) {
                    row.put(c.getKey(), c.getValue().isJsonPrimitive() ? c.getValue().getAsString() : c.getValue().toString());
                }
                insert(t.getKey(), row, now);
            }
        }
        app = seed.getAsJsonObject("app");
        for (JsonElement e : seed.getAsJsonArray("promocodes")) {
            JsonObject o = e.getAsJsonObject();
            promocodes.put(o.get("code").getAsString().toUpperCase(), o.get("bonuses").getAsLong());
            promoCoins.put(o.get("code").getAsString().toUpperCase(), o.get("coins").getAsLong());
            if (o.has("target")) promoTargets.put(o.get("code").getAsString().toUpperCase(), o.get("target").getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("fiscal_drives").entrySet()) {
            fiscalDrives.put(e.getKey(), e.getValue().getAsLong());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    // ---------------------------------------------------------------- Java API for tests

    public static BackendStub start(int port) throws IOException {
        return start(port, null, DEFAULT_SECRET);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); clients older than minVersion (may be null) get VERSION_OUTDATED. */
    public static BackendStub start(int port, String minVersion, String secret) throws IOException {
        BackendStub stub = new BackendStub(port, minVersion, secret);
        stub.http.start();
        return stub;
    }

    public int port() { return http.getAddress().getPort(); }

    /** From now on clients older than minVersion (null: any) get VERSION_OUTDATED, as after a release that ends their support. */
    public void setMinVersion(String minVersion) { this.minVersion = minVersion; }

    /** The company publishes a catalogue row (a promotion, a news item ...) now: clients get it with their next page request. */
    public synchronized void publish(String table, Map<String, Object> values) { insert(table, values, now()); }

    /** The base URL for the app: ends with "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to this phone by set_phone_verification_code (the app gets it by push), or null. */
    public synchronized String smsCode(String phone) {
        String[] c = codes.get(digits(phone));
        return c == null ? null : c[0];
    }

    /** A column of the signed-up user with this phone as the app's calls left it, or null when there is none. */
    public synchronized Object userValue(String phone, String column) {
        Map<String, Object> u = registeredUser(phone);
        return u == null ? null : u.get(column);
    }

    /** The written feedback received through functions/feedback: user, content, date. */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(feedback); }

    /** The push token the device with this udid registered through set_device_token, or null. */
    public synchronized String deviceToken(String udid) { return deviceTokens.get(udid); }

    /** The push tokens every device has registered, in no order. */
    public synchronized List<String> deviceTokens() { return new ArrayList<>(deviceTokens.values()); }

    /** The ratings sent through review: table, id, user, rating and content of each. */
    public synchronized List<Map<String, Object>> reviews() { return new ArrayList<>(reviews); }

    /** The favourites switched on through manage_favorites, each as "brand/address" (0 where none). */
    public synchronized List<String> favorites() {
        List<String> on = new ArrayList<>();
        for (Map<String, Object> r : db.get("user_favorites").values()) {
            if (L(r, "removed") == 0) on.add(L(r, "brand") + "/" + L(r, "address"));
        }
        return on;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendStub <port> [min-client-version] [secret]");
            System.exit(2);
        }
        BackendStub stub = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null,
                args.length > 2 ? args[2] : DEFAULT_SECRET);
        System.out.println("backend stand-in listening on " + stub.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            String[] f = path.replaceAll("^/+|/+$", "").split("/");
            if (f.length != 2) {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call c = new Call();
            parseQuery(query, c.p);
            readBody(ex, c);
            byte[] body;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                try {
                    checkToken(path, query);
                    if (f[0].equals("data") && f[1].equals("get_image")) {
                        byte[] img = image(c.s("type"), c.n("id"));
                        if (img == null) {
                            reply(ex, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                        } else {
                            reply(ex, 200, c.s("type").equals("chat_image") ? "image/jpeg" : "image/png", img);
                        }
                        return;
                    }
                    checkVersion(c.s("v"));
                    c.udid = c.p.get("udid");
                    if (c.udid == null || c.udid.isEmpty()) throw new ApiError("NO_UDID", "Не передан идентификатор устройства");
                    c.user = userFor(c.udid);
                    if (f[0].equals("widget") && f[1].equals("game")) {
                        reply(ex, 200, "text/html; charset=utf-8", game(c).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    if (f[0].equals("data") && f[1].equals("get")) page(c);
                    else if (f[0].equals("functions") || f[0].equals("system")) call(f[1], c);
                    else throw new ApiError("UNKNOWN_METHOD", "Неизвестный метод " + f[0] + "/" + f[1]);
                    body = ok(c);
                } catch (ApiError e) {
                    body = envelope("error", e.data);
                }
            }
            reply(ex, 200, type, body);
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Query values are not form-encoded by the client: "+" stays a plus (phone numbers). */
    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(kv.substring(0, i), decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void readBody(HttpExchange ex, Call c) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) c.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                String value = part.substring(h + 4).replaceAll("\r\n$", "");
                if (head.contains("filename=")) c.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                else c.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The client signs the query as it built it, before OkHttp percent-encodes it; both forms are accepted. */
    private void checkToken(String path, String query) {
        int i = query == null ? -1 : query.lastIndexOf("&token=");
        if (i < 0) throw new ApiError("WRONG_TOKEN", "Запрос не подписан");
        String signed = path + "?" + query.substring(0, i);
        String token = query.substring(i + 7);
        if (!md5(signed + secret).equalsIgnoreCase(token) && !md5(decode(signed) + secret).equalsIgnoreCase(token)) {
            throw new ApiError("WRONG_TOKEN", "Неверная подпись запроса");
        }
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkVersion(String v) {
        if (minVersion != null && compareVersions(v, minVersion) < 0) {
            throw new ApiError("VERSION_OUTDATED", "Установлена устаревшая версия приложения. Обновите его, чтобы продолжить.",
                    "title", "Необходимо обновление");
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private byte[] ok(Call c) {
        c.data.put("current_user_id", c.uid());
        JsonObject td = new JsonObject();
        for (Map.Entry<String, LinkedHashMap<Long, Map<String, Object>>> t : c.out.entrySet()) {
            if (t.getValue().isEmpty()) continue;
            String[] cols = columns.get(t.getKey());
            JsonArray rows = new JsonArray();
            JsonArray head = new JsonArray();
            for (String col : cols) head.add(col.substring(0, col.indexOf(':')));
            rows.add(head);
            for (Map<String, Object> r : t.getValue().values()) {
                JsonArray row = new JsonArray();
                for (String col : cols) {
                    Object v = r.get(col.substring(0, col.indexOf(':')));
                    if (v instanceof Number) row.add((Number) v);
                    else row.add((String) v);
                }
                rows.add(row);
            }
            td.add(t.getKey(), rows);
        }
        Map<String, Object> data = new LinkedHashMap<>(c.data);
        data.put("table_data", td);
        return envelope("ok", data);
    }

    private static byte[] envelope(String status, Map<String, Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("now", now());
        m.put("data", data);
        return new Gson().toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- state

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static long L(Map<String, Object> row, String col) {
        Object v = row.get(col);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private static String S(Map<String, Object> row, String col) { return String.valueOf(row.get(col)); }

    private static String digits(String phone) { return phone == null ? "" : phone.replaceAll("\\D", ""); }

    /** Stores a row with every column typed and filled (the client keeps a previous row's value for a null). */
    private Map<String, Object> insert(String table, Map<String, Object> values, long time) {
        TreeMap<Long, Map<String, Object>> t = db.get(table);
        Map<String, Object> row = new HashMap<>();
        for (String col : columns.get(table)) {
            String name = col.substring(0, col.indexOf(':'));
            Object v = values.get(name);
            String s = v == null ? "" : v.toString();
            switch (col.charAt(col.length() - 1)) {
                case 'I': row.put(name, s.isEmpty() ? 0L : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(s)); break;
                case 'R': row.put(name, s.isEmpty() ? 0.0 : Double.parseDouble(s)); break;
                default: row.put(name, s);
            }
        }
        if (L(row, "id") == 0) row.put("id", t.isEmpty() ? 1L : t.lastKey() + 1);
        row.put("_t", time);
        t.put(L(row, "id"), row);
        return row;
    }

    private Map<String, Object> add(Call c, String table, Object... kv) {
        Map<String, Object> v = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) v.put((String) kv[i], kv[i + 1]);
        Map<String, Object> row = insert(table, v, now());
        if (c != null) c.send(table, row);
        return row;
    }

    private Map<String, Object> set(Call c, String table, Map<String, Object> row, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        row.put("_t", now());
        c.send(table, row);
        return row;
    }

    private Map<String, Object> find(String table, long id) {
        Map<String, Object> r = db.get(table).get(id);
        return r == null || L(r, "removed") == 1 ? null : r;
    }

    /** A row by id or alias (the client passes either for brands, actions, coupons, news). */
    private Map<String, Object> findKey(String table, String key) {
        for (Map<String, Object> r : db.get(table).values()) {
            if (L(r, "removed") != 1 && (key.equals(S(r, "id")) || key.equals(r.get("alias")))) return r;
        }
        return null;
    }

    private List<Map<String, Object>> where(String table, Object... kv) {
        List<Map<String, Object>> list = new ArrayList<>();
        outer:
        for (Map<String, Object> r : db.get(table).values()) {
            if (L(r, "removed") == 1) continue;
            for (int i = 0; i < kv.length; i += 2) if (!Objects.equals(r.get((String) kv[i]), kv[i + 1])) continue outer;
            list.add(r);
        }
        return list;
    }

    private String setting(String param, String def) {
        for (Map<String, Object> r : where("mobile_settings", "param", param)) return S(r, "value");
        return def;
    }

    /** The device's user; a device seen for the first time gets a new anonymous user (userlevel 0). */
    private Map<String, Object> userFor(String udid) {
        Long id = devices.get(udid);
        Map<String, Object> user = id == null ? null : find("users", id);
        if (user == null) {
            user = add(null, "users", "userlevel", 0L, "status", lowestStatus(), "receive_push_notif", 1L);
            user.put("card_number", String.format("2%012d", L(user, "id")));
            devices.put(udid, L(user, "id"));
        }
        return user;
    }

    private long lowestStatus() {
        long best = 0, min = Long.MAX_VALUE;
        for (Map<String, Object> s : where("user_statuses")) {
            if (L(s, "min_bonus") < min) { min = L(s, "min_bonus"); best = L(s, "id"); }
        }
        return best;
    }

    private Map<String, Object> registeredUser(String phone) {
        for (Map<String, Object> u : where("users")) {
            if (L(u, "userlevel") > 0 && !digits(phone).isEmpty() && digits(S(u, "phone")).equals(digits(phone))) return u;
        }
        return null;
    }

    private boolean visible(String table, Map<String, Object> r, long uid) {
        if (table.equals("users")) return L(r, "id") == uid;
        if (table.equals("chat_messages")) return L(r, "owner") == uid;
        if (USER_TABLES.contains(table)) return L(r, "user") == uid;
        if (table.equals("user_coupons_transactions")) {
            Map<String, Object> uc = db.get("user_coupons").get(L(r, "user_coupon"));
            return uc != null && L(uc, "user") == uid;
        }
        return true;
    }

    // ---------------------------------------------------------------- data/get

    private void page(Call c) {
        String name = c.s("name");
        String tables = PAGES.get(name);
        if (tables == null) throw new ApiError("UNKNOWN_PAGE", "Неизвестная страница " + name);
        String[] key = PAGE_KEYS.get(name);
        if (key != null && !c.s(key[0]).isEmpty() && !c.s(key[0]).equals("0")) {
            Map<String, Object> r = findKey(key[1], c.s(key[0]));
            if (r == null || !visible(key[1], r, c.uid())) throw new ApiError("NOT_FOUND", "Запись не найдена");
        }
        long since = c.n("last_update");
        for (String t : (tables + " users mobile_settings").split(" ")) {
            c.out.computeIfAbsent(t, x -> new LinkedHashMap<>());
            for (Map<String, Object> r : db.get(t).values()) {
                if (L(r, "_t") >= since && visible(t, r, c.uid())) c.send(t, r);
            }
        }
        if (name.equals("buy_game_attempts_page")) c.data.put("attempts", attempts.getOrDefault(c.uid(), 0L));
    }

    // ---------------------------------------------------------------- functions/ and system/

    private void needAuth(Call c) {
        if (L(c.user, "userlevel") <= 0) throw new ApiError("NOT_AUTHORIZED", "Войдите в приложение по номеру телефона",
                "title", "Требуется авторизация");
    }

    private void call(String m, Call c) {
        long now = now();
        Map<String, Object> u = c.user;
        switch (m) {
            case "setup_user": {
                c.data.put("current_app_version", app.get("current_app_version").getAsString());
                for (String t : "user_statuses mobile_settings banner_system bonus_transactions".split(" ")) {
                    for (Map<String, Object> r : db.get(t).values()) if (visible(t, r, c.uid())) c.send(t, r);
                }
                c.send("users", u);
                break;
            }
            case "set_phone_verification_code": {
                String phone = digits(c.s("phone"));
                if (phone.length() < 10) throw new ApiError("WRONG_PHONE", "Неверный номер телефона");
                long delay = app.get("code_delay_seconds").getAsLong();
                String[] old = codes.get(phone);
                if (old != null && now - Long.parseLong(old[1]) < delay) {
                    long left = delay - (now - Long.parseLong(old[1]));
                    throw new ApiError("TOO_EARLY", "Повторно запросить код можно через " + left + " с", "delay", left);
                }
                codes.put(phone, new String[]{String.format("%04d", random.nextInt(10000)), String.valueOf(now)});
                c.data.put("user_exists", registeredUser(phone) != null ? 1 : 0);
                c.data.put("delay", delay);
                break;
            }
            case "check_phone_verification_code": {
                String phone = digits(c.s("phone"));
                String[] code = codes.get(phone);
                if (code == null || !code[0].equals(c.s("verification_code").trim())) {
                    throw new ApiError("WRONG_CODE", "Неверный код подтверждения");
                }
                codes.remove(phone);
                Map<String, Object> known = registeredUser(phone);
                if (known != null) {
                    devices.put(c.udid, L(known, "id"));
                    c.user = known;
                } else {
                    if (L(u, "userlevel") > 0) { // another person on a signed-in device: a fresh user for the new phone
                        devices.remove(c.udid);
                        c.user = userFor(c.udid);
                    }
                    set(c, "users", c.user, "phone", c.s("phone"));
                }
                c.data.put("user_exists", known != null ? 1 : 0);
                c.send("users", c.user);
                break;
            }
            case "register_user":
            case "change_user_data": {
                if (m.equals("register_user") && digits(S(u, "phone")).isEmpty()) {
                    throw new ApiError("PHONE_NOT_VERIFIED", "Сначала подтвердите номер телефона");
                }
                if (m.equals("change_user_data")) needAuth(c);
                if (c.s("name").trim().isEmpty()) throw new ApiError("NO_NAME", "Укажите имя");
                set(c, "users", u, "name", c.s("name"), "surname", c.s("surname"), "middlename", c.s("middlename"),
                        "birthdate", c.n("birthdate"), "gender", c.n("gender"));
                if (L(u, "userlevel") <= 0) set(c, "users", u, "userlevel", 1L, "reg_date", now);
                break;
            }
            case "change_phone_num": {
                needAuth(c);
                String phone = c.s("new_phone_num");
                if (digits(phone).length() < 10) throw new ApiError("WRONG_PHONE", "Неверный номер телефона");
                Map<String, Object> other = registeredUser(phone);
                if (other != null && other != u) throw new ApiError("PHONE_IN_USE", "Этот номер уже используется");
                set(c, "users", u, "phone", phone);
                break;
            }
            case "set_feed_settings":
                set(c, "users", u, "receive_push_notif", c.n("common_push") == 1 ? 1L : 0L);
                break;
            case "unbind_device":
                devices.remove(c.udid);
                break;
            case "delete_account":
                set(c, "users", u, "removed", 1L);
                devices.values().removeIf(id -> id == L(u, "id"));
                break;
            case "set_device_token":
                if (c.s("device_token").isEmpty()) throw new ApiError("NO_TOKEN", "Не передан токен устройства");
                deviceTokens.put(c.udid, c.s("device_token"));
                break;
            case "feedback": {
                if (c.s("content").trim().isEmpty()) throw new ApiError("EMPTY", "Напишите сообщение");
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("user", c.uid());
                f.put("content", c.s("content"));
                f.put("date", now);
                feedback.add(f);
                break;
            }
            case "leave_review": review(c); break;
            case "apply_promocode": {
                needAuth(c);
                String code = c.s("promocode").trim().toUpperCase();
                if (!promocodes.containsKey(code)) throw new ApiError("WRONG_PROMOCODE", "Промокод не найден");
                if (!usedPromocodes.add(c.uid() + ":" + code)) throw new ApiError("USED_PROMOCODE", "Промокод уже использован");
                long b = promocodes.get(code), coins = promoCoins.get(code);
                if (b != 0) bonuses(c, b, 0, "Промокод " + code);
                if (coins != 0) coins(c, coins, 0, "Промокод " + code);
                c.data.put("message", "Промокод применён");
                if (promoTargets.containsKey(code)) {
                    // the page the app opens after showing the message for message_lifetime_ms
                    Map<String, Object> target = new LinkedHashMap<>();
                    target.put("target", promoTargets.get(code));
                    c.data.put("system_data", target);
                    c.data.put("message_lifetime_ms", 2000L);
                }
                break;
            }
            case "buy_game_attempts": {
                needAuth(c);
                long q = c.n("qtty");
                if (q <= 0) throw new ApiError("WRONG_QTTY", "Неверное количество попыток");
                long cost = q * Long.parseLong(setting("game_attempt_cost", "0"));
                if (L(u, "bonus_account") < cost) throw new ApiError("NO_BONUSES", "Не хватает бонусов для покупки попыток",
                        "title", "Недостаточно бонусов");
                bonuses(c, -cost, 0, "Покупка попыток игры: " + q);
                attempts.merge(c.uid(), q, Long::sum);
                c.data.put("attempts", attempts.get(c.uid()));
                c.data.put("message", "Куплено попыток: " + q);
                break;
            }
            case "buy_coupon": buyCoupon(c); break;
            case "toggle_coupon": {
                needAuth(c);
                Map<String, Object> uc = find("user_coupons", c.n("my_coupon_id"));
                if (uc == null || L(uc, "user") != c.uid()) throw new ApiError("NOT_FOUND", "Купон не найден");
                boolean used = c.n("used") == 1;
                set(c, "user_coupons", uc, "used", used ? 1L : 0L, "used_date", used ? now : 0L);
                break;
            }
            case "reserve_gift": reserveGift(c); break;
            case "cancel_gift_reserve": {
                needAuth(c);
                Map<String, Object> r = find("gifts_release", c.n("reserve_id"));
                if (r == null || L(r, "user") != c.uid()) throw new ApiError("NOT_FOUND", "Бронь не найдена");
                if (L(r, "released_date") > 0) throw new ApiError("RELEASED", "Подарок уже выдан");
                set(c, "gifts_release", r, "removed", 1L);
                for (Map<String, Object> ga : where("gifts_addresses", "gift", r.get("gift"), "address", r.get("address"))) {
                    set(c, "gifts_addresses", ga, "qtty_avail", L(ga, "qtty_avail") + 1);
                }
                coins(c, L(r, "gift_price_coins"), L(r, "id"), "Отмена брони подарка");
                break;
            }
            case "manage_favorites": {
                long brand = c.n("brand_id"), address = c.n("address_id");
                if ((brand == 0) == (address == 0) || (brand != 0 ? find("brands", brand) : find("company_addresses", address)) == null) {
                    throw new ApiError("NOT_FOUND", "Партнёр не найден");
                }
                Map<String, Object> fav = null;
                for (Map<String, Object> r : db.get("user_favorites").values()) {
                    if (L(r, "user") == c.uid() && L(r, "brand") == brand && L(r, "address") == address) fav = r;
                }
                boolean on = c.n("toggle") == 1;
                if (fav != null) set(c, "user_favorites", fav, "removed", on ? 0L : 1L);
                else if (on) add(c, "user_favorites", "user", c.uid(), "brand", brand, "address", address);
                break;
            }
            case "scan_cheque_qr": scanCheque(c); break;
            case "chat_send": {
                byte[] img = c.files.get("attachment");
                if (img == null && c.s("message").trim().isEmpty()) throw new ApiError("EMPTY", "Пустое сообщение");
                Map<String, Object> msg = add(c, "chat_messages", "user", c.uid(), "owner", c.uid(),
                        "sender_name", (S(u, "name") + " " + S(u, "surname")).trim(), "message", c.s("message"), "date", now);
                if (img != null) {
                    chatImages.put(L(msg, "id"), img);
                    msg.put("attachment", L(msg, "id"));
                }
                break;
            }
            default:
                throw new ApiError("UNKNOWN_METHOD", "Неизвестный метод " + m);
        }
    }

    /** Moves bonuses on the user's account and writes the bonus transaction. */
    private void bonuses(Call c, long amount, long transaction, String descr) {
        set(c, "users", c.user, "bonus_account", L(c.user, "bonus_account") + amount);
        add(c, "bonus_transactions", "user", c.uid(), "transaction_id", transaction, "bonuses", amount, "date", now(),
                "affects_account", 1L, "descr", descr);
    }

    private void coins(Call c, long amount, long reservation, String descr) {
        set(c, "users", c.user, "coins_account", L(c.user, "coins_account") + amount);
        add(c, "coins_transactions", "user", c.uid(), "descr", descr, "coins", amount, "date", now(),
                "gift_reservation", reservation);
    }

    private void review(Call c) {
        long rating = c.n("rating");
        if (rating < 1 || rating > 5) throw new ApiError("WRONG_RATING", "Оценка должна быть от 1 до 5");
        String table = c.n("address_id") != 0 ? "company_addresses" : "brands";
        Map<String, Object> target = find(table, c.n(table.equals("brands") ? "brand_id" : "address_id"));
        if (target == null) throw new ApiError("NOT_FOUND", "Партнёр не найден");
        Map<String, Object> r = new HashMap<>();
        r.put("table", table);
        r.put("id", L(target, "id"));
        r.put("user", c.uid());
        r.put("rating", rating);
        r.put("content", c.s("content"));
        reviews.add(r);
        double sum = 0;
        int n = 0;
        for (Map<String, Object> x : reviews) {
            if (x.get("table").equals(table) && L(x, "id") == L(target, "id")) { sum += L(x, "rating"); n++; }
        }
        set(c, table, target, "rating_avg", Math.round(sum / n * 10) / 10.0);
    }

    private void buyCoupon(Call c) {
        needAuth(c);
        Map<String, Object> cp = findKey("coupons", c.s("coupon_id"));
        long q = Math.max(1, c.n("qtty")), now = now();
        if (cp == null || L(cp, "active") != 1 || (L(cp, "end_date") > 0 && L(cp, "end_date") < now)) {
            throw new ApiError("NOT_AVAILABLE", "Купон больше не продаётся", "title", "Купон недоступен");
        }
        if (L(cp, "qtty_avail") < q) throw new ApiError("SOLD_OUT", "Купоны закончились", "title", "Купон недоступен");
        long price = q * L(cp, "price_bonuses");
        if (L(c.user, "bonus_account") < price) {
            throw new ApiError("NO_BONUSES", "Не хватает бонусов для покупки купона", "title", "Недостаточно бонусов");
        }
        set(c, "coupons", cp, "qtty_avail", L(cp, "qtty_avail") - q);
        bonuses(c, -price, 0, "Покупка купона «" + S(cp, "name") + "»" + (q > 1 ? " x" + q : ""));
        for (int i = 0; i < q; i++) {
            add(c, "user_coupons", "user", c.uid(), "coupon", L(cp, "id"),
                    "coupon_code", String.format("%08d", random.nextInt(100_000_000)), "received_date", now,
                    "begin_date", Math.max(now, L(cp, "begin_date")), "end_date", L(cp, "end_date"),
                    "price_bonuses", L(cp, "price_bonuses"), "used", 0L);
        }
    }

    private void reserveGift(Call c) {
        needAuth(c);
        Map<String, Object> gift = find("gifts", c.n("gift_id"));
        if (gift == null || L(gift, "active") != 1) throw new ApiError("NOT_FOUND", "Подарок не найден");
        List<Map<String, Object>> ga = where("gifts_addresses", "gift", L(gift, "id"), "address", c.n("address_id"));
        if (ga.isEmpty() || L(ga.get(0), "qtty_avail") <= 0) throw new ApiError("SOLD_OUT", "В этом месте подарки закончились");
        long price = L(gift, "price_coins"), now = now();
        if (L(c.user, "coins_account") < price) throw new ApiError("NO_COINS", "Не хватает монет", "title", "Недостаточно монет");
        set(c, "gifts_addresses", ga.get(0), "qtty_avail", L(ga.get(0), "qtty_avail") - 1);
        Map<String, Object> r = add(c, "gifts_release", "gift", L(gift, "id"), "address", c.n("address_id"), "user", c.uid(),
                "reservation_begin_date", now, "reservation_end_date", now + app.get("gift_reservation_seconds").getAsLong(),
                "released_date", 0L, "gift_price_coins", price);
        coins(c, -price, L(r, "id"), "Бронь подарка «" + S(gift, "name") + "»");
        c.data.put("reserve_id", L(r, "id"));
    }

    /** A fiscal receipt QR (t, s, fn, i, fp, n): the drive number fn names the partner company. */
    private void scanCheque(Call c) {
        needAuth(c);
        double sum;
        try {
            sum = Double.parseDouble(c.s("s"));
        } catch (NumberFormatException e) {
            throw new ApiError("WRONG_CHEQUE", "Не удалось прочитать QR-код чека");
        }
        if (c.s("fn").isEmpty() || c.s("i").isEmpty() || c.s("fp").isEmpty() || sum <= 0) {
            throw new ApiError("WRONG_CHEQUE", "Не удалось прочитать QR-код чека");
        }
        Long companyId = fiscalDrives.get(c.s("fn"));
        Map<String, Object> company = companyId == null ? null : find("companies", companyId);
        if (company == null || L(company, "scan_cheque_available") != 1) {
            throw new ApiError("UNKNOWN_SELLER", "Чек выдан не партнёром программы");
        }
        if (!cheques.add(c.s("fn") + ":" + c.s("i") + ":" + c.s("fp"))) throw new ApiError("DUPLICATE", "Этот чек уже зарегистрирован");
        double percent = ((Number) company.get("bonuses_income_max_percent")).doubleValue();
        for (Map<String, Object> b : where("companies_bonuses", "company", companyId, "user_status", c.user.get("status"))) {
            percent = ((Number) b.get("bonuses_percent")).doubleValue();
        }
        long bonus = (long) Math.floor(sum * percent / 100);
        List<Map<String, Object>> addresses = where("company_addresses", "company", companyId);
        Map<String, Object> t = add(c, "transactions", "address", addresses.isEmpty() ? 0L : L(addresses.get(0), "id"),
                "company", companyId, "date", now(), "sum", sum, "bonuses_paid", 0L, "paid", sum,
                "descr", "Чек № " + c.s("i"), "user", c.uid(), "coupon", 0L);
        long earned = 0;
        for (Map<String, Object> b : where("bonus_transactions", "user", c.uid())) {
            if (L(b, "transaction_id") > 0) earned += L(b, "bonuses");
        }
        bonuses(c, bonus, L(t, "id"), "Бонусы за покупку, чек № " + c.s("i"));
        long perCoin = Long.parseLong(setting("bonuses_collected_for_coin", "0"));
        long newCoins = perCoin > 0 ? (earned + bonus) / perCoin - earned / perCoin : 0;
        if (newCoins > 0) coins(c, newCoins, 0, "Монеты за накопленные бонусы");
        long status = L(c.user, "status"), best = -1;
        for (Map<String, Object> s : where("user_statuses")) {
            if (L(s, "min_bonus") <= earned + bonus && L(s, "min_bonus") > best) { best = L(s, "min_bonus"); status = L(s, "id"); }
        }
        if (status != L(c.user, "status")) set(c, "users", c.user, "status", status);
        c.data.put("message", "Начислено бонусов: " + bonus + (newCoins > 0 ? ", монет: " + newCoins : ""));
    }

    // ---------------------------------------------------------------- images and the game page

    /** Uploaded chat images as sent; catalogue pictures are drawn: a plain square whose colour follows type and id. */
    private byte[] image(String type, long id) throws IOException {
        if (type.equals("chat_image")) return chatImages.get(id);
        if (!IMAGE_TYPES.contains(type) || id <= 0) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (type + id).hashCode() & 0xFFFFFF;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private String game(Call c) {
        if (!c.s("game_name").equals("chance")) return "<html><body><p>Игра не найдена</p></body></html>";
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>Шанс</h3><p>Попыток: "
                + attempts.getOrDefault(c.uid(), 0L) + "</p><p>Бонусов: " + L(c.user, "bonus_account")
                + "</p></body></html>";
    }
}
