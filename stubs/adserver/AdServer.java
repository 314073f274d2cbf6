/*
 * Stand-in for the ad server, which is not rebuilt: serves the SettingsBundle read from a JSON file
 * (stubs/adserver/settings.json by default) on this machine, and points BackendSource at it.
 */
package adserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.BackendSource;
import unnamed.SettingsBundle;

public class AdServer {

    /*Serves the file on a free port until the JVM ends; each request reads the file anew*/
    public static HttpServer start(String file) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/settings", exchange -> {
            Gson gson = new Gson();
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            byte[] body = gson.toJson(gson.fromJson(json, SettingsBundle.class)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        BackendSource.url = "http://localhost:" + server.getAddress().getPort() + "/settings";
        return server;
    }
}
