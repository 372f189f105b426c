/*
 * Stand-in for the app's backend (https://cms.cinema.example/api/ and https://api.cinema.example/api/),
 * which cannot be had. This file: the request, reply and error plumbing shared by the handlers
 * (JSON, form and multipart bodies, query strings, headers, the JSON envelopes the app reads).
 */
package cinema.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the reply envelopes as ordered maps and wraps each incoming exchange in a Req, whose
 * JSON, form and multipart bodies are parsed lazily on first use and then cached. Req.str looks a
 * key up in the JSON body first, then in the urlencoded form, then in a multipart part. It trims
 * the value and treats a blank one as absent. required and number turn a missing or non-numeric
 * value into an ApiError with status 400. Multipart parsing keeps one part per name, so a later
 * part with the same name replaces an earlier one.
 */
final class Http {
    private Http() {
    }

    /** Null values are left out of the JSON, so the app's fields stay null. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An error reply: the app reads {"message": ...} from the body (Utils.getErrorResponse). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ApiError error(int status, String message) {
        return new ApiError(status, message);
    }

    /** A reply with a status other than 200. */
    static final class Reply {
        final int status;
        final Object body;
        final String contentType;

        Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** BaseResponse envelope {message, status_code, meta} with data. */
    static Map<String, Object> ok(Object data) {
        return map("message", "Success", "status_code", 200, "meta", map(), "data", data);
    }

    /** BaseResponse envelope without data. */
    static Map<String, Object> done(String message) {
        return map("message", message, "status_code", 200, "meta", map());
    }

    /** ApiStatus envelope {message, status}, followed by extra key/value pairs. */
    static Map<String, Object> status(boolean status, String message, Object... extra) {
        Map<String, Object> m = map("message", message, "status", status);
        m.putAll(map(extra));
        return m;
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        private JsonObject json;
        private Map<String, String> form;
        private Map<String, Part> parts;
        /** The member the request acts for (from the bearer token, or the memberid header). */
        Accounts.Member member;
        /** The bearer token the request carried, when it is a known token. */
        String token;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.query = parseForm(rawQuery);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        List<String> headerValues(String name) {
            List<String> v = headers.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        /** "http://host:port/" as the client addressed this server. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host) + "/";
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A double header such as longitude/latitude; null when absent or empty (no location fix). */
        Double coordinate(String name) {
            String v = header(name);
            if (v == null) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String contentType() {
            String v = header("Content-Type");
            return v == null ? "" : v.toLowerCase();
        }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                if (contentType().contains("json") && body.length > 0) {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                }
            }
            return json;
        }

        Map<String, String> form() {
            if (form == null) {
                form = contentType().contains("x-www-form-urlencoded")
                        ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            }
            return form;
        }

        Map<String, Part> parts() {
            if (parts == null) parts = parseMultipart(contentType(), headers.getFirst("Content-Type"), body);
            return parts;
        }

        /** A text field from a JSON, form or multipart body; null when absent or empty. */
        String str(String key) {
            String v = null;
            JsonElement e = json().get(key);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (v == null) v = form().get(key);
            if (v == null && parts().containsKey(key)) v = new String(parts().get(key).data, StandardCharsets.UTF_8);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String required(String key) {
            String v = str(key);
            if (v == null) throw error(400, "The " + key.replace('_', ' ') + " field is required.");
            return v;
        }

        long number(String key) {
            String v = required(key);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw error(400, "The " + key.replace('_', ' ') + " must be a number.");
            }
        }

        int orderId() {
            return (int) number("order_id");
        }

        /** The "number" of each {number} object in a JSON array such as vouchers:[{number}]. */
        List<String> numbers(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = json().get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : (JsonArray) e) {
                    if (item.isJsonObject() && item.getAsJsonObject().has("number")
                            && !item.getAsJsonObject().get("number").isJsonNull()) {
                        out.add(item.getAsJsonObject().get("number").getAsString());
                    }
                }
            }
            return out;
        }

        JsonObject object(String key) {
            JsonElement e = json().get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** multipart/form-data: one Part per name (text parts and file parts alike). */
    static Map<String, Part> parseMultipart(String lowerType, String type, byte[] body) {
        Map<String, Part> out = new HashMap<>();
        int b = lowerType.indexOf("boundary=");
        if (!lowerType.startsWith("multipart/") || b < 0) return out;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            if (part.name != null) out.put(part.name, part);
            pos = next;
        }
        return out;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
