// Stand-in for the catalogue image host (https://i.postimg.cc), which can't be reached here: a static HTTPS file server
// on 127.0.0.1:443 that serves the placeholder pictures in stubs/catalogue/images, under the paths the code builds.
package catalogue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CatalogueHost {
    private static HttpsServer server;

    /** Starts the server once; the keystore (made by the build with keytool) holds the host's certificate. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        File images = new File(System.getProperty("catalogue.images", "stubs/catalogue/images"));
        char[] password = System.getProperty("catalogue.password", "catalogue").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("catalogue.keystore", "target/catalogue/host.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("catalogue.port", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> {
            // A path that starts with "//" reads as an authority to URI.getPath(), so take the raw request target.
            File file = find(images, exchange.getRequestURI().toString().replaceFirst("[?#].*", ""));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".webp") ? "image/webp" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        https.start();
        server = https;
    }

    // The code joins host and name with or without a slash, and sometimes adds ".png" or ".webp" to a name that has one.
    static File find(File images, String path) {
        String name = path.replaceAll("/+", "/").replaceFirst("^/", "");
        for (String candidate : new String[]{name, name.replaceFirst("\\.(png|webp)$", "")}) {
            File file = new File(images, candidate);
            if (!candidate.isEmpty() && !candidate.contains("..") && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("catalogue host stand-in on https://127.0.0.1:" + server.getAddress().getPort());
    }
}
