package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the relay server of the PC-to-phone certificate transfer, which can't be had here.
 * On 127.0.0.1, in memory: GET / answers 200 (the phone's connect check); POST /register?num=N
 * registers a number (com.fendetra.JCertTransfer); POST /upload?num=N stores the body as the set
 * for a registered number, else 404 (PcTransfer); GET /set?num=N gives the set (200), 204 while
 * none is uploaded, 404 for an unknown number.
 */
public class TransferRelay {
    private static final byte[] NONE = new byte[0];

    private final HttpServer server;
    private final Map<String, byte[]> sets = new ConcurrentHashMap<>();

    private TransferRelay(HttpServer server) {
        this.server = server;
    }

    public static TransferRelay start(int port) throws IOException {
        TransferRelay relay = new TransferRelay(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        relay.server.createContext("/", relay::handle);
        relay.server.start();
        return relay;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String num = query != null && query.startsWith("num=") ? query.substring(4) : "";
        byte[] set = sets.get(num);
        byte[] body = NONE;
        int code = 404;
        if (path.equals("/")) {
            code = 200;
        } else if (path.equals("/register") && !num.isEmpty()) {
            sets.put(num, NONE);
            code = 200;
        } else if (path.equals("/upload") && set != null) {
            try (InputStream in = exchange.getRequestBody()) {
                sets.put(num, in.readAllBytes());
            }
            code = 200;
        } else if (path.equals("/set") && set != null) {
            body = set;
            code = set.length == 0 ? 204 : 200;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).url());
    }
}
