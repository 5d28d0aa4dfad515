/*
 * StubServer: a stand-in for the app's servers, for tests and the local start. One process plays
 * every host the app talks to (config list, json_url, api_url, update_url, notice_url,
 * feedback_url, img_url and the audio/APK hosts); point them all at http://127.0.0.1:PORT with
 * their paths kept. Everything it answers is computed from the catalog file
 * (stubs/server/catalog.json): home lists, categories with real sorting and paging, books and
 * chapters, hot words, the latest release and the notice. Chapter audio (a short WAV tone,
 * only with the app's Referer), covers (one solid-colour PNG per book) and the release APK (a
 * placeholder zip) are generated in code. Feedback posts are kept in memory (feedback()).
 *
 * What it cannot do: four answers are stand-ins, because the app encrypts them with an RSA key
 * pair whose private half nobody here has, and nothing here decodes or forges that data.
 *  - config (GET /{version}.json): the real answer is ciphertext made with the private key.
 *    This server answers {"data":"<plain text>"}, which the app's decoder rejects, so the app
 *    keeps its default AppBaseConfig.
 *  - addHit, searchResult and playData (POST /?a=api): the form field `param` is encrypted to the
 *    server's public key, so the server can read neither the call nor its arguments, and the
 *    three requests look alike (same path, query, field and 344-character ciphertext). They all
 *    get one answer whose data carries SearchResult's `books` (the whole catalog, as the keyword
 *    is unreadable) and PlayData's `url` (the first chapter of the catalog's first book). Gson
 *    ignores the field a caller does not declare. addHit declares BaseResponse<String>, which
 *    cannot hold an object: its parse fails, and its caller ignores the answer either way.
 *
 * Start: java -cp gson-2.10.1.jar stubs/server/stubserver/StubServer.java [port] [catalog.json]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {

    // ---- catalog (field names as in catalog.json) ----
    static final class Catalog {
        String referer;
        int page_size = 20;
        Home home = new Home();
        Map<String, String> statuses = Map.of();
        Release release;
        Notice notice;
        List<Cat> categories = List.of();
        List<Book> books = List.of();
    }
    static final class Home { int size = 10; int top = 3; String ping_type; }
    static final class Release { String version, date, content; int code; boolean force; }
    static final class Notice { String date, title, message, url; }
    static final class Cat { String title; List<Type> types = List.of(); }
    static final class Type { String type_id, name; }
    static final class Book {
        int book_id; String name, teller, type_id, status, time, synopsis;
        long click; double score; boolean recom; List<String> chapters = List.of();
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON_PREFIX = "/json/v1";
    /** Plain text in place of the encrypted config: the app's decoder cannot decrypt it. */
    private static final String NO_CONFIG = "stub server: no encrypted config here";
    private static final Comparator<Book> NEWEST = Comparator.comparing((Book b) -> b.time).reversed();
    private static final Comparator<Book> MOST_HITS = Comparator.comparingLong((Book b) -> b.click).reversed();
    private static final Comparator<Book> BEST = Comparator.comparingDouble((Book b) -> b.score).reversed();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Catalog cat;
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer server, ExecutorService pool, Catalog cat) {
        this.server = server; this.pool = pool; this.cat = cat;
    }

    /** Starts the server on the loopback interface; port 0 picks a free port. */
    public static StubServer start(int port, Path catalogFile) throws IOException {
        Catalog cat = GSON.fromJson(Files.readString(catalogFile, StandardCharsets.UTF_8), Catalog.class);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t;
        });
        StubServer s = new StubServer(http, pool, cat);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** Feedback received so far, oldest first (msg, email, info, version, time). */
    public List<Map<String, String>> feedback() {
        synchronized (feedback) { return List.copyOf(feedback); }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8931;
        Path catalog = Path.of(args.length > 1 ? args[1] : "stubs/server/catalog.json");
        StubServer s = start(port, catalog);
        System.out.println("StubServer listening on port " + s.port());
    }

    // ---- routing ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                if ("/".equals(path)) post(ex, query.getOrDefault("a", ""));
                else fail(ex, 404, "not found: " + path);
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                fail(ex, 405, "method not allowed");
            }
        } catch (RuntimeException e) {
            fail(ex, 500, "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        Matcher m;
        if ((m = match("/audio/(\\d{1,9})/(\\d{1,9})\\.wav", path)) != null) { audio(ex, m); return; }
        if ((m = match("/cover/(\\d{1,9})\\.png", path)) != null) { cover(ex, Integer.parseInt(m.group(1))); return; }
        if ((m = match("/apk/app-([0-9A-Za-z._-]+)\\.apk", path)) != null) { apk(ex, m.group(1)); return; }
        boolean prefixed = path.startsWith(JSON_PREFIX + "/");
        String p = prefixed ? path.substring(JSON_PREFIX.length()) : path;
        if ((m = match("/home/(update|serial|recom|story|ping)\\.json", p)) != null) {
            List<Book> list = home(m.group(1));
            ok(ex, map("top", albums(list.subList(0, Math.min(cat.home.top, list.size()))), "books", albums(list)));
        } else if (match("/cat/index\\.json", p) != null) {
            ok(ex, cat.categories);
        } else if ((m = match("/cat_list/([^/]+)/([^/]+)/(\\d{1,9})\\.json", p)) != null) {
            categoryPage(ex, m.group(1), m.group(2), Integer.parseInt(m.group(3)));
        } else if ((m = match("/cont/(\\d{1,9})\\.json", p)) != null) {
            Book b = book(Integer.parseInt(m.group(1)));
            if (b == null) fail(ex, 404, "no book " + m.group(1)); else ok(ex, album(b, true));
        } else if ((m = match("/about/(\\d{1,9})\\.json", p)) != null) {
            Book b = book(Integer.parseInt(m.group(1)));
            if (b == null) fail(ex, 404, "no book " + m.group(1)); else ok(ex, about(b));
        } else if (match("/search/hotsearch\\.json", p) != null) {
            ok(ex, cat.books.stream().sorted(MOST_HITS).limit(8).map(b -> b.name).collect(Collectors.joining(",")));
        } else if (match("/search/searchrec\\.json", p) != null) {
            ok(ex, map("books", albums(cat.books.stream().filter(b -> b.recom).sorted(BEST).toList())));
        } else if (!prefixed && match("/[^/]+", path) != null) {
            // config list host: GET /{version}.json (or the bare version)
            json(ex, 200, map("data", NO_CONFIG));
        } else {
            fail(ex, 404, "not found: " + path);
        }
    }

    private void post(HttpExchange ex, String action) throws IOException {
        switch (action) {
            case "update" -> {
                Release r = cat.release;
                String have = form(ex.getRequestURI().getRawQuery()).get("aversion");
                if (r != null && have != null && compareVersions(r.version, have) > 0) {
                    ok(ex, update(r.date, "v" + r.version, r.content, base(ex) + "/apk/app-" + r.version + ".apk", r.force));
                } else {
                    json(ex, 200, reply(null, 200, "already the latest version", "fail"));
                }
            }
            case "notice" -> {
                Notice n = cat.notice;
                if (n != null && n.message != null && !n.message.isBlank()) {
                    ok(ex, update(n.date, n.title, n.message, n.url == null ? "" : n.url, false));
                } else {
                    json(ex, 200, reply(null, 200, "no notice", "fail"));
                }
            }
            case "feedback" -> {
                Map<String, String> f = form(body(ex));
                if (f.getOrDefault("msg", "").isBlank()) { json(ex, 200, reply(null, 400, "msg is empty", "fail")); return; }
                Map<String, String> entry = new LinkedHashMap<>();
                for (String k : List.of("msg", "email", "info", "version")) entry.put(k, f.getOrDefault(k, ""));
                entry.put("time", Instant.now().toString());
                feedback.add(Collections.unmodifiableMap(entry));
                ok(ex, "ok");
            }
            case "api" -> {
                // Stand-in (see top of file): param is encrypted to a key this server lacks.
                if (form(body(ex)).getOrDefault("param", "").isBlank()) { json(ex, 200, reply(null, 400, "param is empty", "fail")); return; }
                Book first = cat.books.isEmpty() ? null : cat.books.get(0);
                String url = first == null || first.chapters.isEmpty() ? null : base(ex) + audioPath(first.book_id, 1);
                ok(ex, map("books", albums(cat.books), "url", url));
            }
            default -> fail(ex, 404, "unknown action: " + action);
        }
    }

    // ---- json answers ----
    private List<Book> home(String kind) {
        Stream<Book> s = cat.books.stream();
        s = switch (kind) {
            case "serial" -> s.filter(b -> Objects.equals(b.status, cat.statuses.get("serial"))).sorted(NEWEST);
            case "recom" -> s.filter(b -> b.recom).sorted(BEST);
            case "story" -> s.sorted(MOST_HITS);
            case "ping" -> s.filter(b -> Objects.equals(b.type_id, cat.home.ping_type)).sorted(MOST_HITS);
            default -> s.sorted(NEWEST); // update
        };
        return s.limit(cat.home.size).toList();
    }

    /** Sort values of the category screen: index (newest first), hot (most hits), done / serial (that status first). */
    private void categoryPage(HttpExchange ex, String typeId, String sort, int page) throws IOException {
        boolean known = cat.categories.stream().flatMap(c -> c.types.stream()).anyMatch(t -> t.type_id.equals(typeId));
        Comparator<Book> order = switch (sort) {
            case "index" -> NEWEST;
            case "hot" -> MOST_HITS;
            case "done", "serial" -> Comparator.comparing((Book b) -> !Objects.equals(b.status, cat.statuses.get(sort))).thenComparing(NEWEST);
            default -> null;
        };
        if (!known || order == null || page < 1) { fail(ex, 404, "no list " + typeId + "/" + sort + "/" + page); return; }
        List<Book> all = cat.books.stream().filter(b -> typeId.equals(b.type_id)).sorted(order).toList();
        int from = Math.min((page - 1) * cat.page_size, all.size()), to = Math.min(from + cat.page_size, all.size());
        ok(ex, map("scroll", to < all.size() ? 1 : 0, "books", albums(all.subList(from, to))));
    }

    private Map<String, Object> about(Book b) {
        List<Book> rec = cat.books.stream().filter(o -> o != b)
                .sorted(Comparator.comparing((Book o) -> !Objects.equals(o.type_id, b.type_id)).thenComparing(BEST))
                .limit(6).toList();
        return map("name", b.name, "synopsis", b.synopsis, "teller", b.teller, "type_id", b.type_id, "recommend", albums(rec));
    }

    /** AlbumResponse as the app's model names its fields; chapters (play_data) only when asked. */
    private Map<String, Object> album(Book b, boolean withChapters) {
        Map<String, Object> m = map("book_id", b.book_id, "name", b.name, "teller", b.teller,
                "pic", "cover/" + b.book_id + ".png", "time", b.time, "count", b.chapters.size() + "集",
                "click", String.valueOf(b.click), "type", typeName(b.type_id), "status", b.status, "synopsis", b.synopsis);
        if (withChapters) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < b.chapters.size(); i++) items.add(map("name", b.chapters.get(i), "book_id", b.book_id, "play_id", i + 1));
            m.put("play_data", items);
        }
        return m;
    }

    private List<Map<String, Object>> albums(List<Book> books) {
        return books.stream().map(b -> album(b, false)).toList();
    }

    /** UpdateResponse: date, tile, message, url, force ("1" = forced). */
    private static Map<String, Object> update(String date, String tile, String message, String url, boolean force) {
        return map("date", date, "tile", tile, "message", message, "url", url, "force", force ? "1" : "0");
    }

    private String typeName(String typeId) {
        return cat.categories.stream().flatMap(c -> c.types.stream()).filter(t -> t.type_id.equals(typeId))
                .map(t -> t.name).findFirst().orElse("");
    }

    private Book book(int id) {
        return cat.books.stream().filter(b -> b.book_id == id).findFirst().orElse(null);
    }

    /** Dotted numeric comparison: 1.0.10 > 1.0.9, 1.2 == 1.2.0; non-digits in a part are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(num(x, i), num(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long num(String[] parts, int i) {
        String d = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    // ---- files ----
    private static String audioPath(int bookId, int playId) { return "/audio/" + bookId + "/" + playId + ".wav"; }

    private void audio(HttpExchange ex, Matcher m) throws IOException {
        if (!Objects.equals(ex.getRequestHeaders().getFirst("Referer"), cat.referer)) {
            bytes(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8)); return;
        }
        Book b = book(Integer.parseInt(m.group(1)));
        int play = Integer.parseInt(m.group(2));
        if (b == null || play < 1 || play > b.chapters.size()) { fail(ex, 404, "no chapter"); return; }
        bytes(ex, 200, "audio/wav", wav(220 + 55 * ((b.book_id + play) % 8), 2));
    }

    /** A 16-bit mono 8 kHz PCM WAV holding a sine tone. */
    static byte[] wav(double hz, int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer bb = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        bb.put(ascii("RIFF")).putInt(36 + 2 * n).put(ascii("WAVE")).put(ascii("fmt ")).putInt(16)
          .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
          .put(ascii("data")).putInt(2 * n);
        for (int i = 0; i < n; i++) bb.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return bb.array();
    }

    private void cover(HttpExchange ex, int id) throws IOException {
        if (book(id) == null) { fail(ex, 404, "no cover " + id); return; }
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 0.618034f) % 1f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        bytes(ex, 200, "image/png", out.toByteArray());
    }

    /** The release's APK: a placeholder zip (an APK is a zip) naming the version. */
    private void apk(HttpExchange ex, String version) throws IOException {
        Release r = cat.release;
        if (r == null || !r.version.equals(version)) { fail(ex, 404, "no apk " + version); return; }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/placeholder.txt"));
            zip.write(("Placeholder APK from the stub server: version " + r.version + " (code " + r.code + ")\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        bytes(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
    }

    // ---- plumbing ----
    private static Map<String, Object> reply(Object data, int code, String message, String status) {
        return map("data", data, "code", code, "message", message, "status", status);
    }

    private static void ok(HttpExchange ex, Object data) throws IOException {
        json(ex, 200, reply(data, 200, "success", "success"));
    }

    /** An error answer: the HTTP status and the body's code both tell the app it failed. */
    private static void fail(HttpExchange ex, int http, String message) throws IOException {
        json(ex, http, reply(null, http, message, "fail"));
    }

    private static void json(HttpExchange ex, int http, Object body) throws IOException {
        bytes(ex, http, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void bytes(HttpExchange ex, int http, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** The scheme and host the client used, for absolute URLs (APK, audio). */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isBlank() ? "localhost:" + port() : host);
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.US_ASCII); }

    /** An insertion-ordered map from alternating keys and values (values may be null). */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
