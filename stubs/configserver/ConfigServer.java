/*
 * Stand-in for the config server's api/queryConfigByKey (not reachable here): a local HTTP server that
 * answers each key from a JSON file of {key: answer}; an unknown key gets code 404.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigServer {

    public static HttpServer start(int port, File json) throws IOException {
        JsonObject configs;
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(json), StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String form = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
            Matcher key = Pattern.compile("(?:^|&)key=([^&]*)").matcher(form == null ? "" : form);
            JsonElement answer = key.find() ? configs.get(URLDecoder.decode(key.group(1), "UTF-8")) : null;
            byte[] body = (answer != null ? answer.toString() : "{\"code\":404,\"closeAd\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
