// Stand-in for the app's update server and more-apps catalog server: serves the files of a
// folder over HTTP on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves the files of a folder (by default stubs/standin/www) over HTTP on 127.0.0.1, by default
 * on port 8000.
 * Run: java stubs/standin/FileServer.java [folder] [port]
 */
public final class FileServer
{
    public static void main(String[] args) throws Exception
    {
        start(new File(args.length > 0 ? args[0] : "stubs/standin/www"), args.length > 1 ? Integer.parseInt(args[1]) : 8000);
    }

    /** Port 0 picks a free port; getAddress().getPort() tells which. */
    public static HttpServer start(final File folder, int port) throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
