// Stand-in for the fleet server (network/api/ApiService and the live-track WebSocket): an HTTP server on this
// machine that answers each request from a data folder (DATA/METHOD/path.json, or path.CODE.json for another
// status), 404 when absent, and keeps every request and WebSocket message it got.
package com.ixlevio.stub.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class FleetServer extends Dispatcher {
    private final Path data;
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final List<String> socketMessages = new ArrayList<>();
    private final Map<String, MockResponse> answers = new HashMap<>();

    public FleetServer(Path data) {
        this.data = data;
        server.setDispatcher(this);
    }

    public FleetServer start() throws IOException {
        server.start();
        return this;
    }

    /** Points the app's settings (base URL, live-track WebSocket) at this server. */
    public FleetServer pointAppHere() {
        System.setProperty("ixlevio.base_url", server.url("/").toString());
        System.setProperty("ixlevio.live_url",
                "ws://" + server.getHostName() + ":" + server.getPort() + "/cable?token=%s");
        return this;
    }

    /** Answers {@code method} {@code path} (query left out) with this status and body from now on, before the data folder. */
    public synchronized FleetServer answer(String method, String path, int code, String json) {
        answers.put(method + " " + path, new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(json));
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to {@code method} {@code path} (query left out), or null. */
    public synchronized RecordedRequest last(String method, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest r = requests.get(i);
            if (r.getMethod().equals(method) && r.getRequestUrl().encodedPath().equals(path)) return r;
        }
        return null;
    }

    public synchronized List<String> socketMessages() {
        return new ArrayList<>(socketMessages);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        synchronized (this) {
            requests.add(request);
            MockResponse answer = answers.get(request.getMethod() + " " + path);
            if (answer != null) return answer.clone();
        }
        Path dir = data.resolve(request.getMethod()).resolve(path.substring(1)).getParent();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return new MockResponse().withWebSocketUpgrade(socket(data.resolve("WS").resolve(path.substring(1) + ".json")));
            }
            Path ok = dir.resolve(name + ".json");
            if (Files.isRegularFile(ok)) return json(200, ok);
            if (Files.isDirectory(dir)) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, name + ".[0-9][0-9][0-9].json")) {
                    for (Path f : files) {
                        String n = f.getFileName().toString();
                        return json(Integer.parseInt(n.substring(name.length() + 1, name.length() + 4)), f);
                    }
                }
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse json(int code, Path file) throws IOException {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json")
                .setBody(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private WebSocketListener socket(Path greeting) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                try {
                    if (Files.isRegularFile(greeting)) webSocket.send(new String(Files.readAllBytes(greeting), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    webSocket.close(1011, e.getMessage());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (FleetServer.this) {
                    socketMessages.add(text);
                }
            }
        };
    }
}
