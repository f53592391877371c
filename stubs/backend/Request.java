// Stand-in for the app's backend API (see ApiServer): one parsed request. Parameters come from the
// query string, a form body or a multipart body, on every method, under their qs-style keys
// (filter[countries][0], boardIds[0], parameters[k]); uploaded files are kept by part name.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    record Upload(String name, String fileName, String contentType, byte[] data) { }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    final String base;
    private final HttpExchange exchange;

    Request(HttpExchange ex) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath();
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        String host = header("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1));
        } else if (body.length > 0 && (type == null || !type.toLowerCase().contains("json"))) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of an "Authorization: Bearer <token>" header (a bare token is taken too). */
    String bearer() {
        String auth = header("Authorization");
        if (auth == null || auth.isBlank()) return null;
        auth = auth.trim();
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
    }

    String get(String key) {
        String v = params.get(key);
        return v == null ? null : v.trim();
    }

    String get(String key, String fallback) {
        String v = get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    boolean has(String key) {
        String v = get(key);
        return v != null && !v.isEmpty();
    }

    /** 1-based page, or 0 when no page was asked for (then the whole list is answered). */
    int page() {
        try {
            return Math.max(1, Integer.parseInt(get("page", "")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The values of key, key[] and key[i] (in index order), non-empty ones only. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        Map<Integer, String> indexed = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : e.getValue().trim();
            if (v.isEmpty()) continue;
            if (k.equals(key) || k.equals(key + "[]")) out.add(v);
            else if (k.startsWith(key + "[") && k.endsWith("]")) {
                try {
                    indexed.put(Integer.parseInt(k.substring(key.length() + 1, k.length() - 1)), v);
                } catch (NumberFormatException ignored) { }
            }
        }
        out.addAll(indexed.values());
        return out;
    }

    /** The entries key[k]=v as k -> v. */
    Map<String, String> map(String key) {
        Map<String, String> out = new LinkedHashMap<>();
        params.forEach((k, v) -> {
            if (k.startsWith(key + "[") && k.endsWith("]")) out.put(k.substring(key.length() + 1, k.length() - 1), v);
        });
        return out;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attribute(head, "name"), fileName = attribute(head, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^;\\s]+)").matcher(head);
                String type = ct.find() ? ct.group(1) : null;
                // A part is a file when it has a file name or a type other than text.
                if (name != null && fileName == null && (type == null || type.startsWith("text/"))) params.put(name, new String(data, StandardCharsets.UTF_8));
                else if (name != null) files.put(name, new Upload(name, fileName, type == null ? "application/octet-stream" : type, data));
            }
            pos = next;
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
