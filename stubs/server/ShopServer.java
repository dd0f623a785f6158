// Stand-in for the shop's backend, which can't be had: answers path P (any method) with <data folder>/P.json, 404 when there is none, and prints each request.
// Run: java stubs/server/ShopServer.java <port> <data folder>   (listens on loopback only)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShopServer {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/ShopServer.java <port> <data folder>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path root = Paths.get(args[1]).toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            System.err.println("not a folder: " + root);
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, root));
        server.start();
        System.out.println("ShopServer on http://127.0.0.1:" + port + " serving " + root);
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);

            Path file = dataFile(root, path);
            int status = file != null && Files.isRegularFile(file) ? 200 : 404;
            synchronized (System.out) {
                System.out.println(method + " " + path + " -> " + status);
                System.out.println("  query: " + (query == null ? "" : query));
                System.out.println("  body:  " + body);
            }

            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            if (status != 200 || "HEAD".equals(method)) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            byte[] data = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } finally {
            exchange.close();
        }
    }

    /** <root>/P.json for path P, or null when P is empty or would leave the folder. */
    private static Path dataFile(Path root, String path) {
        String relative = path == null ? "" : path.replaceAll("^/+|/+$", "");
        if (relative.isEmpty()) {
            return null;
        }
        Path file = root.resolve(relative + ".json").normalize();
        return file.startsWith(root) ? file : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
