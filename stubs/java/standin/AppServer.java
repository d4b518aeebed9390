/*
 * Stand-in for the app's own server (outside this project): a small HTTP server (the JDK's) that
 * serves the app's paths from a data file of accounts (stubs/data/accounts.json: each account's
 * e-mail, password, web-login codes, QR tokens and its data in the shape UserEntity.UserInfo
 * parses). It checks passwords, codes and QR tokens, issues a token at each login and checks it
 * on the calls that need one, keeps what is posted to it (received()), and speaks text for
 * /ajax/aiProxy with espeak-ng. It answers /locator/<uuid>/ from the seal readers of the token's
 * account (its "seals": locator, bulletin board and directory), and serves /media/<name> from
 * stubs/data/media to anyone, as the app's image and sound players send no token. Runs and
 * tests start it on this machine and point apiUrl at it; with serveTls it also answers, on port
 * 443, the https names that the app's code hard-codes (stubs/data/hosts points them at this
 * machine). Requests for LINE's and WhatsApp's hosts go to
 * their stand-ins (messaging()), which check the token they are given and keep the messages;
 * those for New Taipei's report server (dms.ntpc.edu.tw) to its stand-in, which issues a token for
 * the client id and secret it accepts and keeps the uploads made with it; and those for the cloud
 * drives' token addresses (cloud-api.example) issue an access token for a refresh token that an
 * account holds (accessTokens() keeps which). Google Drive's and Microsoft Graph's hosts go to their
 * stand-in (CloudDrives), which serves the folder that the setting cloudDrivesFolder names
 * (stubs/data/drives by default; serveDrives changes it) and accepts the access tokens issued here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AppServer {
    /** One request the server took: its method, path and body. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;

        Received(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final JsonArray accounts;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    /** The media that the app fetches from <apiUrl>/media/. */
    private final File media = new File("stubs/data/media");
    private HttpsServer https;

    /** Serves the accounts of the data file on a free port of this machine. */
    public AppServer(Reader accountsFile) throws IOException {
        accounts = new Gson().fromJson(accountsFile, JsonObject.class).getAsJsonArray("accounts");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    /** Also serves https on the port, with the key and certificate of the PKCS12 key store. */
    public void serveTls(int port, String keyStorePath, char[] password) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(new File(keyStorePath).toPath())) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
    }

    /** What was posted to a path (all paths with null), oldest first. */
    public List<Received> received(String path) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) {
            if (path == null || r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The token that LINE's and WhatsApp's stand-ins accept (the app's settings hold it). */
    private volatile String messagingToken = "";

    public void acceptMessagingToken(String token) {
        messagingToken = token;
    }

    /** The client that New Taipei's report server accepts, as "id:secret" in Basic auth. */
    private volatile String ntpcClient = "";
    private final Map<String, Boolean> ntpcTokens = new ConcurrentHashMap<>();

    public void acceptNtpcClient(String id, String secret) {
        ntpcClient = "Basic " + java.util.Base64.getEncoder().encodeToString((id + ":" + secret).getBytes(StandardCharsets.UTF_8));
    }

    /** The cloud drives' access tokens issued, with the refresh token each was issued for. */
    private final Map<String, String> cloudTokens = new ConcurrentHashMap<>();

    public Map<String, String> accessTokens() {
        return cloudTokens;
    }

    private final CloudDrives drives = new CloudDrives(new File(System.getProperty("cloudDrivesFolder", "stubs/data/drives")),
            t -> t.startsWith("gat-") && cloudTokens.containsKey(t), t -> t.startsWith("oat-") && cloudTokens.containsKey(t));

    /** Serves the drives from this folder: its google-drive and onedrive folders. */
    public void serveDrives(File folder) {
        drives.serve(folder);
    }

    private void handleCloudToken(HttpExchange ex, String path, String body) throws IOException {
        String refresh = body.startsWith("{") ? str(new Gson().fromJson(body, JsonObject.class), "refreshToken") : "";
        String field = path.startsWith("/GoogleUser/") ? "googleRefreshToken"
                : path.startsWith("/OneDriveUser/") ? "oneDriveRefreshToken" : null;
        if (field == null || refresh.isEmpty() || !accountsHold(field, refresh)) {
            send(ex, 401, "application/json", "{\"message\":\"unknown refresh token\"}");
            return;
        }
        String token = field.substring(0, 1) + "at-" + UUID.randomUUID();
        cloudTokens.put(token, refresh);
        send(ex, 200, "application/json", "{\"accessToken\":\"" + token + "\"}");
    }

    /** Whether an account, or one of its NFC tags, holds the refresh token in the field. */
    private boolean accountsHold(String field, String refresh) {
        for (JsonElement e : accounts) {
            JsonObject data = e.getAsJsonObject().getAsJsonObject("data");
            if (refresh.equals(str(data, field))) {
                return true;
            }
            for (JsonElement tag : data.getAsJsonArray("nfc")) {
                if (refresh.equals(str(tag.getAsJsonObject(), field))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleNtpc(HttpExchange ex, String path, String body) throws IOException {
        if (path.equals("/api/v1/token")) {
            boolean ok = !ntpcClient.isEmpty() && ntpcClient.equals(ex.getRequestHeaders().getFirst("Authorization"))
                    && body.contains("grant_type=client_credentials");
            if (!ok) {
                send(ex, 401, "application/json", "{\"error\":\"invalid_client\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            ntpcTokens.put(token, true);
            send(ex, 200, "application/json", "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\"}");
        } else if (path.equals("/api/v1/upload") && ntpcTokens.containsKey(bearer(ex))) {
            send(ex, 200, "application/json", "{\"message\":\"ok\"}");
        } else {
            send(ex, 401, "application/json", "{\"error\":\"invalid_token\"}");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
        received.add(new Received(ex.getRequestMethod(), path, body));
        if (host.equals("cloud-api.example")) {
            handleCloudToken(ex, path, body);
            return;
        }
        if (host.equals("www.googleapis.com")) {
            drives.google(ex, bearer(ex));
            return;
        }
        if (host.equals("graph.microsoft.com")) {
            drives.graph(ex, bearer(ex));
            return;
        }
        if (host.equals("dms.ntpc.edu.tw")) {
            handleNtpc(ex, path, body);
            return;
        }
        if (host.equals("api.line.me") || host.equals("graph.facebook.com")) {
            // LINE's push and WhatsApp's messages: kept (received()) when the token is right.
            boolean ok = !messagingToken.isEmpty() && messagingToken.equals(bearer(ex))
                    && (path.equals("/v2/bot/message/push") || path.endsWith("/messages"));
            send(ex, ok ? 200 : 401, "application/json", ok ? "{}" : "{\"message\":\"invalid token\"}");
            return;
        }
        try {
            JsonObject in = body.startsWith("{") ? new Gson().fromJson(body, JsonObject.class) : new JsonObject();
            if (path.startsWith("/media/")) {
                sendMedia(ex, path.substring("/media/".length()));
                return;
            }
            switch (path) {
                case "/login":
                    // A password logs in an account; an empty one means the id is a web-login code.
                    answerLogin(ex, str(in, "password").isEmpty()
                            ? find("googleCode", str(in, "id"))
                            : account(str(in, "id"), str(in, "password")));
                    return;
                case "/login1":
                    answerLogin(ex, account(str(in, "email"), str(in, "password")));
                    return;
                case "/ntpcLogin":
                    answerLogin(ex, find("ntpcCode", str(in, "code")));
                    return;
                case "/login_with_qr_token":
                    JsonObject a = find("qrTokens", str(in, "token"));
                    answerLogin(ex, a != null && hasDevice(a, str(in, "deviceId")) ? a : null);
                    return;
                default:
                    break;
            }
            JsonObject who = tokens.get(bearer(ex));
            if (who == null) {
                send(ex, 401, "application/json", "{\"message\":\"invalid token\"}");
            } else if (path.equals("/api/remote/logout/")) {
                tokens.remove(bearer(ex));
                send(ex, 200, "application/json", "{\"message\":\"logged out\"}");
            } else if (path.equals("/record/") || path.startsWith("/device/")) {
                send(ex, 200, "application/json", "{\"message\":\"ok\"}");
            } else if (path.equals("/ajax/aiProxy")) {
                sendSpeech(ex, str(in, "text"));
            } else if (path.startsWith("/locator/")) {
                answerLocator(ex, who, path.substring("/locator/".length()).replaceAll("/$", ""));
            } else {
                send(ex, 404, "application/json", "{\"message\":\"no such path\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", "{\"message\":" + new Gson().toJson(String.valueOf(e)) + "}");
        }
    }

    private void answerLogin(HttpExchange ex, JsonObject account) throws IOException {
        if (account == null) {
            send(ex, 401, "application/json", "{\"message\":\"login failed\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject out = new JsonObject();
        out.add("data", account.get("data"));
        out.addProperty("token", token);
        send(ex, 200, "application/json", out.toString());
    }

    /** The account's seal reader with the uuid: its locator, bulletin board and directory. */
    private void answerLocator(HttpExchange ex, JsonObject account, String uuid) throws IOException {
        JsonArray seals = account.getAsJsonArray("seals");
        for (JsonElement e : seals == null ? new JsonArray() : seals) {
            JsonObject seal = e.getAsJsonObject();
            if (str(seal, "uuid").equals(uuid)) {
                JsonObject out = new JsonObject();
                out.addProperty("locator", str(seal, "locator"));
                out.add("board", seal.get("board"));
                out.addProperty("directory", str(seal, "directory"));
                send(ex, 200, "application/json", out.toString());
                return;
            }
        }
        send(ex, 404, "application/json", "{\"message\":" + new Gson().toJson("Unknown seal: " + uuid) + "}");
    }

    /** Sends a file of the media folder (what the schedule and the board name), by its name. */
    private void sendMedia(HttpExchange ex, String name) throws IOException {
        File file = new File(media, name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            send(ex, 404, "application/json", "{\"message\":\"no such media\"}");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        ex.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private JsonObject account(String email, String password) {
        JsonObject a = find("email", email);
        return a != null && str(a, "password").equals(password) && !password.isEmpty() ? a : null;
    }

    /** The account whose field holds the value (or, for a list, has it among its items). */
    private JsonObject find(String field, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement e : accounts) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f == null) {
                continue;
            }
            if (f.isJsonArray() ? f.getAsJsonArray().contains(new Gson().toJsonTree(value)) : f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasDevice(JsonObject account, String deviceId) {
        for (JsonElement d : account.getAsJsonObject("data").getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("id").getAsString().equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /** Speaks the text into a WAV file with espeak-ng and answers with it. */
    private void sendSpeech(HttpExchange ex, String text) throws IOException {
        File wav = File.createTempFile("speech", ".wav");
        try {
            Process p = new ProcessBuilder("espeak-ng", "-w", wav.getAbsolutePath(), text).redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0 || wav.length() == 0) {
                send(ex, 500, "application/json", "{\"message\":\"speech failed\"}");
                return;
            }
            ex.getResponseHeaders().add("Content-Type", "audio/wav");
            byte[] audio = Files.readAllBytes(wav.toPath());
            ex.sendResponseHeaders(200, audio.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(audio);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            send(ex, 500, "application/json", "{\"message\":\"interrupted\"}");
        } finally {
            wav.delete();
        }
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()) : "";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the data file at the given path. */
    public static AppServer start(String accountsPath) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(accountsPath).toPath()), StandardCharsets.UTF_8)) {
            return new AppServer(r);
        }
    }
}
