package resserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stark.common.api.StkResApi;

/**
 * Stand-in for the resource server (not reachable from here), for the start runner and the tests:
 * serves each tag's resources from resources.json beside it, in pages
 * (/api/tag/getTagResourceList/TAG?pageNo=&pageSize=), a thumbnail in each item's colour
 * (/thumb/TAG/I.png) and a page per item (/page/TAG/I), on 127.0.0.1; start() points StkResApi at it.
 */
public final class ResServer {
    private final HttpServer server;
    private final JsonObject tags;
    private final String base;

    private ResServer() throws IOException {
        tags = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/host/resserver/resources.json")), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public static ResServer start() throws IOException {
        ResServer s = new ResServer();
        System.setProperty(StkResApi.BASE_URL_PROPERTY, s.base);
        return s;
    }

    public void stop() {
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String tag = parts[parts.length - (parts[1].equals("api") ? 1 : 2)];
        JsonArray items = tags.has(tag) ? tags.getAsJsonArray(tag) : null;
        if (items == null) {
            reply(exchange, 404, "application/json", ("{\"code\":404,\"msg\":\"no such tag: " + tag + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (parts[1].equals("api")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page = Integer.parseInt(query.getOrDefault("pageNo", "1"));
            int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
                JsonObject item = items.get(i).getAsJsonObject().deepCopy();
                item.addProperty("url", base + "/page/" + tag + "/" + i);
                item.addProperty("thumbUrl", base + "/thumb/" + tag + "/" + i + ".png");
                data.add(item);
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.addProperty("msg", "success");
            body.add("data", data);
            reply(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            JsonObject item = items.get(Integer.parseInt(parts[parts.length - 1].replace(".png", ""))).getAsJsonObject();
            if (parts[1].equals("thumb")) {
                BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = image.getGraphics();
                g.setColor(Color.decode(item.get("color").getAsString()));
                g.fillRect(0, 0, 160, 120);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                reply(exchange, 200, "image/png", png.toByteArray());
            } else {
                String html = "<html><body><h1>" + item.get("name").getAsString() + "</h1><p>" + item.get("desc").getAsString() + "</p></body></html>";
                reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
