/*
 * Stand-in for the app's API hosts (NetWorkManager's three base URLs), which cannot be reached
 * here. Test/run scope only: it is not part of the app's classes.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server answering every path of ColorRelaxNetApi under each of the three base paths
 * (/ZYPushServer/app/sc/v1/, /apiex/, /api/) plus the publish upload (weibo/publish), from the data
 * files in stubs/server/data. Images are served under /images/, and every image URL in an answer
 * is built from the request's Host header, so it points back at this server.
 * Answers carry code 200 on success, another code and a message on error.
 */
public class ApiServer {
    public static final int CODE_OK = 200;
    public static final int CODE_MISSING_FIELD = 400;
    public static final int CODE_NOT_LOGGED_IN = 401;
    /** Works in one page of getGalleryInfo / getInspiration. */
    public static final int PAGE_SIZE = 6;
    private static final List<String> BASES = Arrays.asList("/ZYPushServer/app/sc/v1/", "/apiex/", "/api/");

    private final File dataDir;
    private final Gson gson = new Gson();
    /** Gallery works, newest first; each a JSON object with id, img_id, image, uid, nickname. */
    private final List<JsonObject> works = new ArrayList<>();
    /** Published images by file name (served under /images/). */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Serves the data files in stubs/server/data (relative to the working directory). */
    public ApiServer() {
        this(new File("stubs/server/data"));
    }

    public ApiServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1, with the works of works.json. */
    public synchronized void start(int port) throws IOException {
        works.clear();
        uploads.clear();
        reports.clear();
        for (JsonElement work : readJson("works.json").getAsJsonArray()) {
            works.add(0, work.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The reports received so far (fields of each Inform/add that was accepted). */
    public synchronized List<Map<String, String>> getReports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            if (path.startsWith("/images/")) {
                byte[] image = image(path.substring("/images/".length()));
                if (image == null) {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", image);
                }
                return;
            }
            String call = null;
            for (String base : BASES) {
                if (path.startsWith(base)) {
                    call = path.substring(base.length());
                }
            }
            JsonObject answer = call == null ? null : answer(call, exchange, images);
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String call, HttpExchange exchange, String images) throws IOException {
        switch (call) {
            case "GetBannerInfo":
                return banners(images);
            case "GetSimpleImageInfo":
                return albums(images);
            case "likes/weibo": {
                Map<String, String> form = Multipart.form(exchange);
                return page(worksOf(null, images), form.get("page"));
            }
            case "weibo/getWeiboList": {
                Map<String, String> form = Multipart.form(exchange);
                String imgId = form.get("img_id");
                if (isEmpty(imgId)) {
                    return result(CODE_MISSING_FIELD, "img_id is missing");
                }
                return page(worksOf(imgId, images), form.get("page"));
            }
            case "Inform/add":
                return report(Multipart.form(exchange));
            case "weibo/publish":
                return publish(Multipart.parts(exchange));
            default:
                return null;
        }
    }

    private JsonObject banners(String images) throws IOException {
        JsonObject banners = readJson("banners.json").getAsJsonObject();
        banners.addProperty("code", CODE_OK);
        banners.addProperty("message", "ok");
        banners.addProperty("basebannerurl", images);
        banners.addProperty("bannerlistcount", banners.getAsJsonArray("bannerlist").size());
        return banners;
    }

    private JsonObject albums(String images) throws IOException {
        JsonObject albums = readJson("albums.json").getAsJsonObject();
        albums.addProperty("code", CODE_OK);
        albums.addProperty("message", "ok");
        JsonObject typeinfo = albums.getAsJsonObject("typeinfo");
        typeinfo.addProperty("basetypeurl", images);
        typeinfo.addProperty("typelistcount", typeinfo.getAsJsonArray("typelist").size());
        for (JsonElement section : albums.getAsJsonArray("imageinfo")) {
            JsonObject imageinfo = section.getAsJsonObject();
            imageinfo.addProperty("basetypeurl", images);
            imageinfo.addProperty("basefullimageurl", images);
            imageinfo.addProperty("basethumbimageurl", images);
            imageinfo.addProperty("imagelistcount", imageinfo.getAsJsonArray("imagelist").size());
        }
        return albums;
    }

    /** The works (all, or those coloured from imgId), newest first, with full image URLs. */
    private synchronized List<JsonObject> worksOf(String imgId, String images) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject work : works) {
            if (imgId == null || imgId.equals(work.get("img_id").getAsString())) {
                JsonObject copy = work.deepCopy();
                copy.addProperty("image", images + work.get("image").getAsString());
                list.add(copy);
            }
        }
        return list;
    }

    /** Page (1-based, default 1) of the list as a DiscoverBean answer. */
    private JsonObject page(List<JsonObject> list, String page) {
        int number;
        try {
            number = isEmpty(page) ? 1 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return result(CODE_MISSING_FIELD, "page is not a number");
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (number - 1) * PAGE_SIZE); i < Math.min(list.size(), number * PAGE_SIZE); i++) {
            data.add(list.get(i));
        }
        JsonObject answer = result(CODE_OK, "ok");
        answer.add("data", data);
        return answer;
    }

    private JsonObject report(Map<String, String> form) {
        String type = form.get("type_id");
        if (isEmpty(form.get("myid"))) {
            return result(CODE_NOT_LOGGED_IN, "Please log in first.");
        }
        if (isEmpty(form.get("wid"))) {
            return result(CODE_MISSING_FIELD, "Which work do you report?");
        }
        if (isEmpty(form.get("reason")) || type == null || !type.matches("[0-5]")) {
            return result(CODE_MISSING_FIELD, "Please choose a reason.");
        }
        synchronized (this) {
            reports.add(form);
        }
        return result(CODE_OK, "Thank you, your report was received.");
    }

    private JsonObject publish(Map<String, byte[]> parts) {
        byte[] file = parts.get("file");
        String uid = Multipart.text(parts, "uid");
        String imgId = Multipart.text(parts, "imgid");
        if (isEmpty(uid) || isEmpty(Multipart.text(parts, "access_token"))) {
            return result(CODE_NOT_LOGGED_IN, "Please log in first.");
        }
        if (imgId == null || !imgId.matches("\\d+")) {
            return result(CODE_MISSING_FIELD, "imgid is missing");
        }
        if (file == null || file.length < 8 || file[0] != (byte) 0x89 || file[1] != 'P') {
            return result(CODE_MISSING_FIELD, "The work is not a PNG image.");
        }
        synchronized (this) {
            int id = 0;
            for (JsonObject work : works) {
                id = Math.max(id, work.get("id").getAsInt());
            }
            id++;
            String name = "upload_" + id + ".png";
            uploads.put(name, file);
            JsonObject work = new JsonObject();
            work.addProperty("id", id);
            work.addProperty("img_id", Integer.parseInt(imgId));
            work.addProperty("image", name);
            work.addProperty("uid", uid);
            String nickname = Multipart.text(parts, "nickname");
            work.addProperty("nickname", nickname == null ? uid : nickname);
            works.add(0, work);
        }
        return result(CODE_OK, "ok");
    }

    private synchronized byte[] image(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        File file = new File(new File(dataDir, "images"), name);
        return name.contains("/") || !file.isFile() ? null : Files.readAllBytes(file.toPath());
    }

    private JsonElement readJson(String name) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static JsonObject result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the port of the first argument (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        ApiServer apiServer = args.length > 1 ? new ApiServer(new File(args[1])) : new ApiServer();
        apiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in at http://127.0.0.1:" + apiServer.getPort()
                + " (run the app with -Dcolorelax.api=http://127.0.0.1:" + apiServer.getPort() + ")");
    }

    /** Reads url-encoded and multipart/form-data request bodies. */
    static final class Multipart {
        /** The fields of a url-encoded body and of the query string. */
        static Map<String, String> form(HttpExchange exchange) throws IOException {
            Map<String, String> form = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String text : new String[]{query, body}) {
                if (isEmpty(text)) {
                    continue;
                }
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            return form;
        }

        static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
            Map<String, byte[]> parts = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (type == null || !type.contains("boundary=")) {
                return parts;
            }
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            // The body starts with "--boundary"; prefixing CRLF makes every delimiter alike.
            byte[] all = new byte[body.length + 2];
            all[0] = '\r';
            all[1] = '\n';
            System.arraycopy(body, 0, all, 2, body.length);
            int start = indexOf(all, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(all, delimiter, headersStart);
                int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (next < 0 || headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = new String(all, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                String name = attribute(headers, "name");
                if (name != null) {
                    parts.put(name, Arrays.copyOfRange(all, headersEnd + 4, next));
                }
                start = next;
            }
            return parts;
        }

        /** The text of a part, or null when the part is absent. */
        static String text(Map<String, byte[]> parts, String name) {
            byte[] part = parts.get(name);
            return part == null ? null : new String(part, StandardCharsets.UTF_8);
        }

        private static String attribute(String headers, String name) {
            String key = " " + name + "=\"";
            int i = headers.indexOf(key);
            if (i < 0) {
                key = ";" + name + "=\"";
                i = headers.indexOf(key);
            }
            return i < 0 ? null : headers.substring(i + key.length(), headers.indexOf('"', i + key.length()));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
