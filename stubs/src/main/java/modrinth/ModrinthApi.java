// Stand-in for Modrinth's API (api.modrinth.com): answers GET /v2/project/<id>/version with the versions
// it was given, newest first, over HTTPS on 127.0.0.1:443, and 404 for anything else. Its certificate for
// api.modrinth.com is in modrinth.p12 (password stand-in); stubs/hosts points the host name here.
package modrinth;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ModrinthApi {
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private ModrinthApi() {
    }

    /** Arguments such as Am9Snotn=1.2.0,1.1.0: a project id and its versions, newest first. */
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> projects = new LinkedHashMap<>();
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            projects.put(parts[0], List.of(parts[1].split(",")));
        }
        start(projects);
        System.out.println("Modrinth stand-in on https://127.0.0.1:443 serving " + projects);
    }

    /** Starts the server; the map is read at each request. */
    public static HttpsServer start(Map<String, List<String>> projects) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = ModrinthApi.class.getResourceAsStream("/modrinth.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            // The path /v2/project/<id>/version splits into "", "v2", "project", id and "version".
            String[] path = exchange.getRequestURI().getPath().split("/");
            List<String> versions = exchange.getRequestMethod().equals("GET") && path.length == 5
                    && path[1].equals("v2") && path[2].equals("project") && path[4].equals("version")
                    ? projects.get(path[3]) : null;
            // Each version object here holds only version_number; Modrinth's version objects carry
            // many more fields.
            String body = versions == null ? "{\"error\":\"not_found\"}" : versions.stream()
                    .map(version -> "{\"version_number\":\"" + version + "\"}")
                    .collect(Collectors.joining(",", "[", "]"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(versions == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
