// Stand-in for the app's backend server: answers each path with the JSON file of that path, records requests, keeps uploads.
package com.cyberia.tourGuide.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request to path "a/b" is answered with the file a/b.json under the answers folder (stubs/api),
 * unless a test has set its own answer for that path; an unknown path gets 404. POST /upload keeps
 * the body's bytes and answers {"key": ...}.
 */
public class BackendServer {

    /** One request as it arrived. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A decoded parameter of the query or of a form body, or null. */
        public String param(String name) {
            String found = find(query, name);
            return found != null ? found : find(body, name);
        }

        private static String find(String encoded, String name) {
            if (encoded == null || encoded.length() == 0) {
                return null;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) {
                    return decode(pair.substring(eq + 1));
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body == null ? "" : " " + body);
        }
    }

    private static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final File answersDir;
    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<String, Answer>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<Recorded>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
    private final AtomicInteger uploadCount = new AtomicInteger();

    private BackendServer(File answersDir) throws IOException {
        this.answersDir = answersDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the stand-in on a free port of 127.0.0.1, answering from the files under answersDir. */
    public static BackendServer start(File answersDir) {
        try {
            return new BackendServer(answersDir);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The base URL for the system property tourguide.server, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers path with status and body (JSON), in place of its file. */
    public void setAnswer(String path, int status, String body) {
        answers.put(strip(path), new Answer(status, body));
    }

    public void setAnswer(String path, String body) {
        setAnswer(path, 200, body);
    }

    /** Drops the answers set by tests, the request log and the uploads. */
    public void reset() {
        answers.clear();
        requests.clear();
        uploads.clear();
    }

    public List<Recorded> requests(String path) {
        List<Recorded> found = new ArrayList<Recorded>();
        for (Recorded request : requests) {
            if (request.path.equals(strip(path))) {
                found.add(request);
            }
        }
        return found;
    }

    /** The bytes uploaded under key, or null. */
    public byte[] upload(String key) {
        return uploads.get(key);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        byte[] body = readAll(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        requests.add(new Recorded(method, path, exchange.getRequestURI().getRawQuery(),
                path.equals("upload") ? null : new String(body, StandardCharsets.UTF_8)));

        Answer answer = answers.get(path);
        if (answer == null && path.equals("upload") && method.equals("POST")) {
            String key = new Recorded(method, path, exchange.getRequestURI().getRawQuery(), null).param("key");
            if (key == null) {
                key = "upload/" + uploadCount.incrementAndGet() + ".jpg";
            }
            uploads.put(key, body);
            answer = new Answer(200, "{\"key\":\"" + key + "\"}");
        }
        if (answer == null) {
            File file = new File(answersDir, path + ".json");
            answer = file.isFile() && path.length() > 0
                    ? new Answer(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new Answer(404, "{\"error_code\":404,\"error_msg\":\"no answer for /" + path + "\"}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
