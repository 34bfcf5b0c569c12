// Stand-in for the servers the app calls (GitLab repository-files API, upload server, background-removal API): one loopback HTTP server.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

/**
 * Run: java stubserver.StubServer PORT DATA_DIR. The GitLab token is the setting gitlab.token (system property, or
 * environment variable GITLAB_TOKEN), the removal key remove.bg.key (or REMOVE_BG_KEY); unset, those requests are
 * refused. Serves, on 127.0.0.1:PORT:
 * - GET /api/v4/projects/{id}/repository/files/{path}?ref=main: DATA_DIR/gitlab/{path} as GitLab's JSON with base64
 *   content, when the PRIVATE-TOKEN header equals the token;
 * - POST /upload.php (multipart parts file, user-id): stores the file in DATA_DIR/uploads, answers its url;
 * - POST /api/remove/public/index.php (multipart parts image_file, access-token): the image as PNG, with the pixels
 *   close to the border colour made transparent, when access-token equals the key;
 * - GET /{path}: the file DATA_DIR/{path} (the stored uploads among them).
 */
public class StubServer {
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]),
                System.getProperty("gitlab.token", System.getenv("GITLAB_TOKEN")),
                System.getProperty("remove.bg.key", System.getenv("REMOVE_BG_KEY")));
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    // Port 0 takes a free port (see getAddress().getPort()); stop it with stop(0).
    public static HttpServer start(int port, File dataDir, String gitlabToken, String removeBgKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v4/projects/", ex -> handle(ex, () -> gitlabFile(ex, dataDir, gitlabToken)));
        server.createContext("/upload.php", ex -> handle(ex, () -> upload(ex, dataDir)));
        server.createContext("/api/remove/public/index.php", ex -> handle(ex, () -> removeBackground(ex, removeBgKey)));
        server.createContext("/", ex -> handle(ex, () -> file(ex, dataDir)));
        server.start();
        return server;
    }

    private interface Handler {
        void run() throws Exception;
    }

    private static void handle(HttpExchange ex, Handler handler) throws IOException {
        try {
            handler.run();
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject json) throws IOException {
        send(ex, code, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("message", text);
        return json;
    }

    private static void gitlabFile(HttpExchange ex, File dataDir, String token)
            throws IOException, NoSuchAlgorithmException {
        // The project id in the path is never read, so every project serves the same gitlab
        // folder, whereas GitLab looks files up per project.
        String raw = ex.getRequestURI().getRawPath();
        int at = raw.indexOf("/repository/files/");
        // GitLab also accepts the token as an Authorization Bearer header or a private_token query
        // parameter; only the PRIVATE-TOKEN header is checked here.
        if (token == null || !token.equals(ex.getRequestHeaders().getFirst("PRIVATE-TOKEN"))) {
            sendJson(ex, 401, message("401 Unauthorized"));
            return;
        }
        String path = at < 0 ? "" : URLDecoder.decode(raw.substring(at + "/repository/files/".length()), StandardCharsets.UTF_8);
        Path file = inside(new File(dataDir, "gitlab"), path);
        if (file == null || !Files.isRegularFile(file)) {
            sendJson(ex, 404, message("404 File Not Found"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sha.append(String.format("%02x", b));
        // GitLab's answer also carries blob_id, commit_id and last_commit_id, which are left out
        // here.
        JsonObject json = new JsonObject();
        json.addProperty("file_name", file.getFileName().toString());
        json.addProperty("file_path", path);
        json.addProperty("size", bytes.length);
        json.addProperty("encoding", "base64");
        json.addProperty("content_sha256", sha.toString());
        // The ref query parameter is never read: ref is always main, and a request without ref is
        // not refused as GitLab refuses it.
        json.addProperty("ref", "main");
        json.addProperty("content", Base64.getEncoder().encodeToString(bytes));
        sendJson(ex, 200, json);
    }

    // The path under root, or null when it leads outside root.
    private static Path inside(File root, String path) {
        Path base = root.toPath().toAbsolutePath().normalize();
        Path file = base.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(base) && !file.equals(base) ? file : null;
    }

    // The multipart parts: name → [filename, bytes].
    private static Map<String, Object[]> parts(HttpExchange ex) throws IOException {
        Map<String, Object[]> parts = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        try (MultipartReader reader = new MultipartReader(
                ResponseBody.create(body, MediaType.get(ex.getRequestHeaders().getFirst("Content-Type"))))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = NAME.matcher(disposition), filename = FILENAME.matcher(disposition);
                if (name.find()) {
                    parts.put(name.group(1), new Object[]{filename.find() ? filename.group(1) : null,
                            part.body().readByteArray()});
                }
            }
        }
        return parts;
    }

    private static void upload(HttpExchange ex, File dataDir) throws IOException {
        Map<String, Object[]> parts = parts(ex);
        Object[] file = parts.get("file");
        Object[] user = parts.get("user-id");
        JsonObject json = new JsonObject();
        json.addProperty("user-id", user == null ? "" : new String((byte[]) user[1], StandardCharsets.UTF_8));
        if (file == null) {
            json.addProperty("status", "error");
            sendJson(ex, 400, json);
            return;
        }
        File dir = new File(dataDir, "uploads");
        dir.mkdirs();
        String name = System.currentTimeMillis() + "_" + new File(String.valueOf(file[0])).getName();
        Files.write(new File(dir, name).toPath(), (byte[]) file[1]);
        json.addProperty("status", "success");
        json.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/uploads/" + name);
        sendJson(ex, 200, json);
    }

    private static void removeBackground(HttpExchange ex, String key) throws IOException {
        Map<String, Object[]> parts = parts(ex);
        Object[] token = parts.get("access-token");
        Object[] imageFile = parts.get("image_file");
        if (key == null || key.isEmpty() || token == null
                || !key.equals(new String((byte[]) token[1], StandardCharsets.UTF_8))) {
            sendJson(ex, 403, message("invalid access-token"));
            return;
        }
        BufferedImage image = imageFile == null ? null : ImageIO.read(new ByteArrayInputStream((byte[]) imageFile[1]));
        if (image == null) {
            sendJson(ex, 400, message("image_file is not an image"));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cutOut(image), "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    // Pixels whose colour is within a small distance of the border's mean colour become transparent.
    static BufferedImage cutOut(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int c = image.getRGB(x, y);
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                    n++;
                }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = image.getRGB(x, y);
                long d = Math.abs((c >> 16 & 255) - r / n) + Math.abs((c >> 8 & 255) - g / n) + Math.abs((c & 255) - b / n);
                out.setRGB(x, y, d < 60 ? 0 : c);
            }
        }
        return out;
    }

    private static void file(HttpExchange ex, File dataDir) throws IOException {
        Path file = inside(dataDir, ex.getRequestURI().getPath());
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.toString());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }
}
