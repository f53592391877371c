// Stand-in for the Cannon library's (com.albetia.cannon, not published) Gson request on Volley.
package com.albetia.cannon;

import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A Volley request whose body is parsed by a {@link ResponseParser} (Gson). A POST sends its
 * params as a form body, or as multipart/form-data when it has file parts; the auth header of the
 * current session is added when the request goes out.
 */
public class ApiRequest<T> extends Request<T> {

    public interface ResponseParser<T> {
        T parse(String body) throws JsonParseException, RequestException;
    }

    /** Cancels by this tag: {@link GsonProvider#cancelAll(String)}. */
    public String tag;

    private final Map<String, String> headers;
    private final Map<String, String> body;
    private final Map<String, Pair<File, String>> fileParts;
    private final ResponseParser<T> parser;
    private final Response.Listener<T> listener;
    private final String boundary = "cannon-" + UUID.randomUUID();

    public ApiRequest(int method, String url, Map<String, String> headers, Map<String, String> body,
                      ResponseParser<T> parser, Response.Listener<T> listener,
                      Response.ErrorListener errorListener) {
        this(method, url, headers, body, null, parser, listener, errorListener);
    }

    public ApiRequest(int method, String url, Map<String, String> headers, Map<String, String> body,
                      Map<String, Pair<File, String>> fileParts, ResponseParser<T> parser,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers;
        this.body = withoutNulls(body);
        this.fileParts = fileParts;
        this.parser = parser;
        this.listener = listener;
    }

    static Map<String, String> withoutNulls(Map<String, String> params) {
        Map<String, String> kept = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    kept.put(e.getKey(), e.getValue());
                }
            }
        }
        return kept;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> all = new HashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        GsonProvider provider = GsonProvider.instance;
        if (provider != null) {
            provider.addAuthHeader(all);
        }
        return all;
    }

    @Override
    protected Map<String, String> getParams() {
        return body;
    }

    private boolean isMultipart() {
        return fileParts != null && !fileParts.isEmpty();
    }

    @Override
    public String getBodyContentType() {
        if (isMultipart()) {
            return "multipart/form-data; boundary=" + boundary;
        }
        return super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (!isMultipart()) {
            return super.getBody();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> part : body.entrySet()) {
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"\r\n\r\n"
                        + part.getValue() + "\r\n");
            }
            for (Map.Entry<String, Pair<File, String>> part : fileParts.entrySet()) {
                File file = part.getValue().first;
                String mimeType = part.getValue().second;
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (mimeType != null ? mimeType : "application/octet-stream")
                        + "\r\n\r\n");
                out.write(Files.readAllBytes(file.toPath()));
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            throw new AuthFailureError("Cannot read a multipart file", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(parser.parse(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException | RequestException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
