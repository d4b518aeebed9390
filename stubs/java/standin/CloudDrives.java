/*
 * Stand-in for the two cloud drives the app reads (outside this project): Google Drive's v3 files
 * API (www.googleapis.com) and Microsoft Graph's OneDrive API (graph.microsoft.com). Each serves a
 * folder of files on this machine: Google Drive the folder's "google-drive", OneDrive its
 * "onedrive". They list a folder's children in pages (Drive: pageSize and pageToken, folders
 * first, then newest, then by name; Graph: $top with an @odata.nextLink), download a file's bytes,
 * and check the bearer token against the access tokens that the token addresses issued. A file
 * named "<name>.google-<kind>.<ext>" (kind: document, spreadsheet, presentation, drawing) in Google
 * Drive's folder is one of Google's own documents, listed as "<name>" of that kind: it is not
 * downloaded, but exported as the stored file when the format asked for is the file's.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Items come from local folders, so ids here are URL-safe Base64 of each item's path and page
 * tokens are decimal offsets, where both services hand out opaque strings; error bodies carry only
 * a code and a message.
 */
final class CloudDrives {
    private static final Pattern GOOGLE_OWN = Pattern.compile("(.+)\\.google-(document|spreadsheet|presentation|drawing)\\.(\\w+)");
    private static final Map<String, String> EXPORT_TYPES = Map.of(
            "pdf", "application/pdf",
            "jpg", "image/jpeg",
            "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");

    private volatile File folder;
    private final Predicate<String> googleTokens;
    private final Predicate<String> oneDriveTokens;

    CloudDrives(File folder, Predicate<String> googleTokens, Predicate<String> oneDriveTokens) {
        this.folder = folder;
        this.googleTokens = googleTokens;
        this.oneDriveTokens = oneDriveTokens;
    }

    void serve(File folder) {
        this.folder = folder;
    }

    // Google Drive ---------------------------------------------------------------------------

    void google(HttpExchange ex, String token) throws IOException {
        if (!googleTokens.test(token)) {
            googleError(ex, 401, "Invalid Credentials");
            return;
        }
        File root = new File(folder, "google-drive").getCanonicalFile();
        Map<String, String> query = query(ex);
        String path = ex.getRequestURI().getPath();
        if (path.equals("/drive/v3/files")) {
            // Only the "'x' in parents" clause of q is read and any other clause is ignored;
            // without q this lists the root's children, while Drive would list every file the user
            // can reach.
            Matcher parent = Pattern.compile("'([^']*)' in parents").matcher(query.getOrDefault("q", "'root' in parents"));
            File dir = parent.find() ? byId(root, parent.group(1), "root") : null;
            if (dir == null || !dir.isDirectory()) {
                googleError(ex, 404, "File not found.");
                return;
            }
            int size = Math.min(Integer.parseInt(query.getOrDefault("pageSize", "100")), 1000);
            int from = offset(query.get("pageToken"));
            File[] children = sorted(dir, Comparator.comparing((File f) -> !f.isDirectory())
                    .thenComparing(Comparator.comparingLong(File::lastModified).reversed())
                    .thenComparing(f -> listedName(f)));
            if (from < 0 || from > children.length) {
                googleError(ex, 400, "Invalid Value");
                return;
            }
            JsonArray files = new JsonArray();
            for (int i = from; i < Math.min(from + size, children.length); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("kind", "drive#file");
                f.addProperty("id", id(root, children[i]));
                f.addProperty("name", listedName(children[i]));
                f.addProperty("mimeType", googleType(children[i]));
                files.add(f);
            }
            JsonObject out = new JsonObject();
            out.addProperty("kind", "drive#fileList");
            if (from + size < children.length) {
                out.addProperty("nextPageToken", Integer.toString(from + size));
            }
            out.add("files", files);
            send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Matcher file = Pattern.compile("/drive/v3/files/([^/]+)(/export)?").matcher(path);
        File f = file.matches() ? byId(root, file.group(1), null) : null;
        if (f == null || !f.isFile()) {
            googleError(ex, 404, "File not found.");
            return;
        }
        Matcher own = GOOGLE_OWN.matcher(f.getName());
        if (file.group(2) != null) {
            // Export returns the stored bytes only when mimeType names that one file's format,
            // whereas Drive converts a Docs Editors file to several formats.
            if (!own.matches()) {
                googleError(ex, 403, "Export only supports Docs Editors files.");
            } else if (!String.valueOf(EXPORT_TYPES.get(own.group(3))).equals(query.get("mimeType"))) {
                googleError(ex, 400, "The requested conversion is not supported.");
            } else {
                send(ex, 200, query.get("mimeType"), Files.readAllBytes(f.toPath()));
            }
        } else if (own.matches()) {
            googleError(ex, 403, "Only files with binary content can be downloaded. Use Export with Docs Editors files.");
        } else if (!"media".equals(query.get("alt"))) {
            googleError(ex, 400, "Only alt=media downloads are served.");
        } else {
            send(ex, 200, contentType(f), Files.readAllBytes(f.toPath()));
        }
    }

    private static String listedName(File f) {
        Matcher own = GOOGLE_OWN.matcher(f.getName());
        return f.isFile() && own.matches() ? own.group(1) : f.getName();
    }

    private static String googleType(File f) {
        if (f.isDirectory()) {
            return "application/vnd.google-apps.folder";
        }
        Matcher own = GOOGLE_OWN.matcher(f.getName());
        return own.matches() ? "application/vnd.google-apps." + own.group(2) : contentType(f);
    }

    private static void googleError(HttpExchange ex, int code, String message) throws IOException {
        sendError(ex, code, new JsonPrimitive(code), message);
    }

    // Microsoft Graph ------------------------------------------------------------------------

    void graph(HttpExchange ex, String token) throws IOException {
        if (!oneDriveTokens.test(token)) {
            graphError(ex, 401, "InvalidAuthenticationToken", "Access token validation failure.");
            return;
        }
        File root = new File(folder, "onedrive").getCanonicalFile();
        Map<String, String> query = query(ex);
        String path = ex.getRequestURI().getPath();
        Matcher content = Pattern.compile("/v1\\.0/me/drive/items/([^/]+)/content").matcher(path);
        // Graph answers a content request with a 302 redirect to a download URL; this stub sends
        // the bytes itself with 200.
        if (content.matches()) {
            File f = byId(root, content.group(1), null);
            if (f == null || !f.isFile()) {
                graphError(ex, 404, "itemNotFound", "The resource could not be found.");
            } else {
                send(ex, 200, contentType(f), Files.readAllBytes(f.toPath()));
            }
            return;
        }
        // Only the root's children and the root:/path: form are served, so items/{id}/children
        // gets 404 here.
        Matcher children = Pattern.compile("/v1\\.0/me/drive/root(?::/(.+):)?/children").matcher(path);
        File dir = children.matches() ? inside(root, children.group(1) == null ? "" : children.group(1)) : null;
        if (dir == null || !dir.isDirectory()) {
            graphError(ex, 404, "itemNotFound", "The resource could not be found.");
            return;
        }
        int top = Math.min(Integer.parseInt(query.getOrDefault("$top", "200")), 1000);
        int from = offset(query.get("$skiptoken"));
        File[] items = sorted(dir, Comparator.comparing(File::getName));
        if (from < 0 || from > items.length) {
            graphError(ex, 400, "invalidRequest", "Invalid skip token.");
            return;
        }
        JsonArray value = new JsonArray();
        for (int i = from; i < Math.min(from + top, items.length); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id(root, items[i]));
            item.addProperty("name", items[i].getName());
            JsonObject facet = new JsonObject();
            if (items[i].isDirectory()) {
                facet.addProperty("childCount", sorted(items[i], Comparator.comparing(File::getName)).length);
                item.add("folder", facet);
            } else {
                item.addProperty("size", items[i].length());
                facet.addProperty("mimeType", contentType(items[i]));
                item.add("file", facet);
            }
            value.add(item);
        }
        JsonObject out = new JsonObject();
        if (from + top < items.length) {
            // The next link keeps only $top and $skiptoken, so other query options such as $select
            // are dropped, and each item carries just id, name, size and one facet.
            out.addProperty("@odata.nextLink", "https://graph.microsoft.com" + ex.getRequestURI().getRawPath()
                    + "?$top=" + top + "&$skiptoken=" + (from + top));
        }
        out.add("value", value);
        send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void graphError(HttpExchange ex, int code, String errorCode, String message) throws IOException {
        sendError(ex, code, new JsonPrimitive(errorCode), message);
    }

    // Both -----------------------------------------------------------------------------------

    /** An item's id: its path under the drive's folder, in URL-safe Base64. */
    private static String id(File root, File f) {
        String relative = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        return Base64.getUrlEncoder().withoutPadding().encodeToString(relative.getBytes(StandardCharsets.UTF_8));
    }

    private static File byId(File root, String id, String rootId) throws IOException {
        if (id.equals(rootId)) {
            return root;
        }
        try {
            return inside(root, new String(Base64.getUrlDecoder().decode(id), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The file at the relative path, or null when the path leads out of the folder. */
    private static File inside(File root, String relative) throws IOException {
        File f = new File(root, relative).getCanonicalFile();
        File base = root.getCanonicalFile();
        return f.equals(base) || f.getPath().startsWith(base.getPath() + File.separator) ? f : null;
    }

    private static File[] sorted(File dir, Comparator<File> order) {
        File[] children = dir.listFiles(f -> !f.isHidden());
        children = children == null ? new File[0] : children;
        Arrays.sort(children, order);
        return children;
    }

    private static int offset(String token) {
        if (token == null) {
            return 0;
        }
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String contentType(File f) {
        String type = URLConnection.guessContentTypeFromName(f.getName());
        return type == null ? "application/octet-stream" : type;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** Both APIs answer a failure as {"error": {"code", "message"}}. */
    private static void sendError(HttpExchange ex, int code, JsonPrimitive errorCode, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.add("code", errorCode);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        send(ex, code, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
