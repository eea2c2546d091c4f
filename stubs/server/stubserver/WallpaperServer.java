// Stand-in for the wallpaper server that the app reads (the real one can't be had here): a small
// HTTP server on this machine that answers the app's requests from stubs/data/data.sql, loaded
// into an in-memory H2 database. Start it with the README's command.
package stubserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class WallpaperServer {
    private static final String POST_COLUMNS = "g.id, g.image_name, g.image_upload, g.image, g.type, "
            + "g.resolution, g.size, g.mime, g.view_count, g.download_count, g.featured, g.tags, g.cat_id, "
            + "c.category_name";

    private final Connection db;
    private final String base;

    private WallpaperServer(String base) throws SQLException {
        this.base = base;
        db = DriverManager.getConnection("jdbc:h2:mem:wallpapers;MODE=MySQL;DB_CLOSE_DELAY=-1");
        db.createStatement().execute("RUNSCRIPT FROM 'classpath:/stubdata/data.sql'");
    }

    public static void main(String[] args) throws Exception {
        if (!start()) {
            System.err.println("The port is taken: another server stand-in runs already.");
            return;
        }
        System.out.println("Wallpaper server stand-in on " + appBase());
        Thread.currentThread().join();
    }

    /** Starts the server at the port that the app's endpoints.properties names; false if taken. */
    public static synchronized boolean start() throws Exception {
        URI man = new URI(endpoints().getProperty("MAN"));
        ServerSocket socket;
        try {
            socket = new ServerSocket(man.getPort(), 50, InetAddress.getByName(man.getHost()));
        } catch (BindException e) {
            return false;
        }
        WallpaperServer server = new WallpaperServer(appBase());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> server.serve(client));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "wallpaper-server");
        accept.setDaemon(true);
        accept.start();
        return true;
    }

    private static String appBase() throws Exception {
        URI man = new URI(endpoints().getProperty("MAN"));
        return man.getScheme() + "://" + man.getHost() + ":" + man.getPort();
    }

    private static Properties endpoints() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = WallpaperServer.class.getResourceAsStream("/endpoints.properties")) {
            properties.load(in);
        }
        return properties;
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String line;
            do {
                line = reader.readLine();
            } while (line != null && !line.isEmpty());
            if (requestLine == null) {
                return;
            }
            // The app's URLs hold raw spaces, so the target runs up to the request line's last space.
            String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
            int question = target.indexOf('?');
            String path = question < 0 ? target : target.substring(0, question);
            Map<String, String> query = parse(question < 0 ? "" : target.substring(question + 1));
            respond(socket.getOutputStream(), path, query);
        } catch (IOException e) {
            // The client went away; nothing to answer.
        }
    }

    private void respond(OutputStream out, String path, Map<String, String> query) throws IOException {
        try {
            if (path.startsWith("/images/")) {
                send(out, 200, "image/png", png(path));
            } else if (path.equals("/api")) {
                send(out, 200, "application/json", api(query).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/more_apps")) {
                send(out, 200, "application/json", moreApps().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/update_view")) {
                String answer = updateView(query.get("image_id"));
                send(out, answer == null ? 404 : 200, "application/json",
                        (answer == null ? "{\"status\":\"failed\"}" : answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (SQLException | RuntimeException e) {
            send(out, 500, "application/json", ("{\"status\":\"error\",\"message\":" + quote(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private String api(Map<String, String> query) throws SQLException {
        String get = query.getOrDefault("get", "");
        switch (get) {
            case "get_wallpapers":
                return wallpapers(query, null);
            case "get_category_wallpapers":
                return wallpapers(query, query.get("id"));
            case "get_categories":
                return categories();
            case "get_slides":
                return slides();
            default:
                throw new IllegalArgumentException("unknown request " + get);
        }
    }

    /**
     * The app sends SQL: filter is a condition, order an optional "AND condition" then ORDER BY.
     * They run as given; the category id, search term, count and page are bound as parameters.
     */
    private synchronized String wallpapers(Map<String, String> query, String categoryId) throws SQLException {
        int count = Integer.parseInt(query.getOrDefault("count", "10").trim());
        int page = Integer.parseInt(query.getOrDefault("page", "1").trim());
        String search = query.get("search");
        StringBuilder sql = new StringBuilder("SELECT " + POST_COLUMNS
                + " FROM tbl_gallery g JOIN tbl_category c ON c.cid = g.cat_id WHERE (")
                .append(query.getOrDefault("filter", "1 = 1")).append(")");
        List<Object> values = new ArrayList<>();
        if (categoryId != null) {
            sql.append(" AND g.cat_id = ?");
            values.add(Integer.parseInt(categoryId.trim()));
        }
        if (search != null) {
            sql.append(" AND LOWER(g.tags) LIKE ?");
            values.add("%" + search.toLowerCase() + "%");
        }
        sql.append(' ').append(query.getOrDefault("order", "")).append(" LIMIT ? OFFSET ?");
        values.add(count);
        values.add((page - 1) * count);
        List<String> posts = new ArrayList<>();
        try (PreparedStatement statement = db.prepareStatement(sql.toString())) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            ResultSet rows = statement.executeQuery();
            while (rows.next()) {
                String image = rows.getString("image");
                posts.add(object("image_id", rows.getString("id"), "image_name", rows.getString("image_name"),
                        "image_upload", rows.getString("image_upload"),
                        "image_url", base + "/images/" + image, "thumb_url", base + "/images/thumbs/" + image,
                        "type", rows.getString("type"), "resolution", rows.getString("resolution"),
                        "size", rows.getString("size"), "mime", rows.getString("mime"),
                        "views", rows.getString("view_count"), "downloads", rows.getString("download_count"),
                        "featured", rows.getString("featured"), "tags", rows.getString("tags"),
                        "category_id", rows.getString("cat_id"), "category_name", rows.getString("category_name")));
            }
        }
        return "{\"status\":\"ok\",\"count\":" + posts.size() + ",\"page\":" + page + ",\"posts\":["
                + String.join(",", posts) + "]}";
    }

    private synchronized String categories() throws SQLException {
        List<String> categories = new ArrayList<>();
        ResultSet rows = db.createStatement().executeQuery("SELECT c.cid, c.category_name, c.category_image, "
                + "(SELECT COUNT(*) FROM tbl_gallery g WHERE g.cat_id = c.cid) AS total FROM tbl_category c ORDER BY c.cid");
        while (rows.next()) {
            categories.add(object("category_id", rows.getString("cid"), "category_name", rows.getString("category_name"),
                    "category_image", rows.getString("category_image"), "total_wallpaper", rows.getString("total")));
        }
        return "{\"status\":\"ok\",\"categories\":[" + String.join(",", categories) + "]}";
    }

    private synchronized String slides() throws SQLException {
        List<String> slides = new ArrayList<>();
        ResultSet rows = db.createStatement().executeQuery("SELECT * FROM tbl_slider ORDER BY id");
        while (rows.next()) {
            slides.add("{\"slider_image\":" + quote(base + "/images/slider/" + rows.getString("slider_image"))
                    + ",\"url\":" + quote(rows.getString("url")) + ",\"slider_name\":" + quote(rows.getString("slider_name"))
                    + ",\"slider_type\":" + quote(rows.getString("slider_type")) + ",\"cat_id\":" + rows.getInt("cat_id")
                    + ",\"collection\":" + quote(rows.getString("collection")) + "}");
        }
        return "{\"status\":\"ok\",\"slides\":[" + String.join(",", slides) + "]}";
    }

    private synchronized String moreApps() throws SQLException {
        List<String> apps = new ArrayList<>();
        ResultSet rows = db.createStatement().executeQuery("SELECT * FROM tbl_more_apps ORDER BY id");
        while (rows.next()) {
            apps.add(object("name", rows.getString("name"), "img", base + "/images/apps/" + rows.getString("img")));
        }
        return "[" + String.join(",", apps) + "]";
    }

    private synchronized String updateView(String imageId) throws SQLException {
        try (PreparedStatement update = db.prepareStatement("UPDATE tbl_gallery SET view_count = view_count + 1 WHERE id = ?");
             PreparedStatement read = db.prepareStatement("SELECT view_count FROM tbl_gallery WHERE id = ?")) {
            update.setString(1, imageId);
            if (update.executeUpdate() == 0) {
                return null;
            }
            read.setString(1, imageId);
            ResultSet row = read.executeQuery();
            row.next();
            return object("status", "ok", "views", row.getString(1));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), decode(pair.substring(equals + 1)));
            }
        }
        return values;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String object(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** A solid-colour PNG, 90 by 160, whose colour follows the path. */
    private static byte[] png(String path) throws IOException {
        int width = 90;
        int height = 160;
        int rgb = path.hashCode();
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            int row = y * (1 + width * 3);
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        png.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
