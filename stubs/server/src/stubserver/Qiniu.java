/*
 * Server stand-in (stubs/server): uploads in Qiniu's form, as the qiniu-android-sdk 7.3.3 that
 * DataClient uses sends them to its upload host (DataClient points the SDK's FixedZone at
 * "https://" + ApiConfig.host, i.e. this server): the one-request form upload (multipart POST to
 * "/" with token, key and file) and the resumable one (mkblk, bput, mkfile). Upload tokens are
 * issued by getPhotoToken in Qiniu's "access key:signature:encoded policy" form, signed with this
 * server's own secret and checked on every upload. Stored files are served at /files/<key>.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Qiniu {

    private static final String ACCESS_KEY = "stubserver";
    private final byte[] secret;
    private final Store store;
    /** resumable uploads: block context -> bytes so far */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    Qiniu(Store store) {
        this.store = store;
        this.secret = store.hex(32).getBytes(StandardCharsets.US_ASCII);
    }

    /** An upload token for the bucket, good for an hour. */
    String token() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = Base64.getUrlEncoder().encodeToString(
                Json.str(Json.o("scope", "stubserver", "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(policy) + ":" + policy;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean valid(String token) {
        if (token == null) {
            return false;
        }
        if (token.startsWith("UpToken ")) {
            token = token.substring(8);
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return false;
        }
        String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
        return Json.parse(policy).get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    boolean handles(String method, String path, RecordedRequest request) {
        if ("GET".equals(method)) {
            return path.startsWith("/files/");
        }
        if (!"POST".equals(method)) {
            return false;
        }
        String type = request.getHeader("Content-Type");
        return (path.equals("/") && type != null && type.startsWith("multipart/form-data"))
                || path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/");
    }

    MockResponse handle(RecordedRequest request, String path) {
        if (path.startsWith("/files/")) {
            String key = path.substring("/files/".length());
            synchronized (store) {
                byte[] bytes = store.files.get(key);
                if (bytes == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setHeader("Content-Type", store.fileTypes.getOrDefault(key, "application/octet-stream"))
                        .setBody(new okio.Buffer().write(bytes));
            }
        }
        if (!valid(request.getHeader("Authorization")) && !path.equals("/")) {
            return answer(401, Json.o("error", "bad token"));
        }
        byte[] body = request.getBody().readByteArray();
        if (path.equals("/")) {
            return form(request, body);
        }
        String[] parts = path.split("/");
        if (path.startsWith("/mkblk/")) {
            String ctx = store.hex(12);
            ByteArrayOutputStream block = new ByteArrayOutputStream();
            block.write(body, 0, body.length);
            synchronized (blocks) {
                blocks.put(ctx, block);
            }
            return chunkAnswer(ctx, block.size(), body);
        }
        if (path.startsWith("/bput/")) {
            String ctx = parts[2];
            ByteArrayOutputStream block;
            synchronized (blocks) {
                block = blocks.get(ctx);
            }
            if (block == null) {
                return answer(701, Json.o("error", "unknown block"));
            }
            block.write(body, 0, body.length);
            return chunkAnswer(ctx, block.size(), body);
        }
        // /mkfile/<size>/key/<base64 key>: the body lists the block contexts in order
        String key = null;
        for (int i = 3; i + 1 < parts.length; i += 2) {
            if (parts[i].equals("key")) {
                key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
            ByteArrayOutputStream block;
            synchronized (blocks) {
                block = blocks.remove(ctx.trim());
            }
            if (block == null) {
                return answer(701, Json.o("error", "unknown block " + ctx));
            }
            byte[] bytes = block.toByteArray();
            file.write(bytes, 0, bytes.length);
        }
        return stored(request, key, file.toByteArray(), request.getHeader("Content-Type"));
    }

    private MockResponse chunkAnswer(String ctx, int offset, byte[] chunk) {
        CRC32 crc = new CRC32();
        crc.update(chunk);
        return answer(200, Json.o("ctx", ctx, "checksum", ctx, "crc32", crc.getValue(), "offset", offset,
                "host", ""));
    }

    /** The one-request form: multipart fields token, key (optional) and file. */
    private MockResponse form(RecordedRequest request, byte[] body) {
        String type = request.getHeader("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> fields = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int headStart = at + marker.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, marker, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int nameAt = head.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                fields.put(name, value);
                int typeAt = head.toLowerCase().indexOf("content-type:");
                if (typeAt >= 0) {
                    types.put(name, head.substring(typeAt + 13).split("\r\n")[0].trim());
                }
            }
            at = next;
        }
        String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : null;
        if (!valid(token)) {
            return answer(401, Json.o("error", "bad token"));
        }
        byte[] file = fields.get("file");
        if (file == null) {
            return answer(400, Json.o("error", "no file"));
        }
        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : null;
        return stored(request, key, file, types.get("file"));
    }

    private MockResponse stored(RecordedRequest request, String key, byte[] bytes, String contentType) {
        if (key == null || key.isEmpty()) {
            key = store.hex(10);
        }
        key = key.replaceAll("[^A-Za-z0-9._-]", "_");
        synchronized (store) {
            store.files.put(key, bytes);
            if (contentType != null && !contentType.startsWith("application/octet-stream")) {
                store.fileTypes.put(key, contentType);
            } else {
                store.fileTypes.put(key, guessType(bytes));
            }
        }
        // The app keeps the answered key as the file's address, so it is answered as the full URL.
        String url = "https://" + request.getHeader("Host") + "/files/" + key;
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return answer(200, Json.o("key", url, "hash", Long.toHexString(crc.getValue()), "fsize", bytes.length));
    }

    private static String guessType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        return "application/octet-stream";
    }

    private MockResponse answer(int status, Object json) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", store.hex(8)).setHeader("X-Log", "stubserver").setBody(Json.str(json));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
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
