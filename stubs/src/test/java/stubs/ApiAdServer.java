/*
 * Stand-in for the API ad server, which can't be had here. It runs on this machine:
 *   GET /ad?app=APP&pos=POS  -> {"img": ".../img?pos=POS", "url": ".../landing?pos=POS"}
 *                               (204 when pos is empty or missing)
 *   GET /img?pos=POS         -> a small PNG in a colour taken from POS
 *   GET /landing?pos=POS     -> a plain page naming POS
 * Start: java -cp target/test-classes stubs.ApiAdServer [port]   (port 18765 by default, the
 * one that the manifest's API_AD_URL names).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class ApiAdServer implements HttpHandler {
    public static final int DEFAULT_PORT = 18765;

    private final HttpServer server;

    public ApiAdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ApiAdServer(port);
        System.out.println("API ad server stand-in on http://127.0.0.1:" + port + "/ad");
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String pos = query(exchange.getRequestURI().getRawQuery(), "pos");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String encodedPos = pos == null ? "" : java.net.URLEncoder.encode(pos, "UTF-8");
        if (pos == null || pos.isEmpty()) {
            exchange.sendResponseHeaders(path.equals("/ad") ? 204 : 404, -1);
        } else if (path.equals("/ad")) {
            send(exchange, "application/json", ("{\"img\":\"" + base + "/img?pos=" + encodedPos
                    + "\",\"url\":\"" + base + "/landing?pos=" + encodedPos + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/img")) {
            BufferedImage image = new BufferedImage(64, 10, BufferedImage.TYPE_INT_RGB);
            int colour = pos.hashCode() & 0xffffff;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
        } else if (path.equals("/landing")) {
            send(exchange, "text/html; charset=utf-8",
                    "<html><body>Landing page</body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String query(String query, String name) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }
}
