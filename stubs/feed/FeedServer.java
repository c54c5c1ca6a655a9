/*
 * Stand-in for the greeting feeds' server, which is not to be had here. It serves the files in
 * stubs/data (the message feed, the image list and the images) on this machine, at the port that
 * message_url and images_url in strings.xml name. Start it from the project folder with
 *   java stubs/feed/FeedServer.java
 * The tests and the start command start it in their own process with FeedServer.start().
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

	public static final int PORT = 8765;
	private static final Path DATA = Paths.get("stubs", "data").toAbsolutePath();
	private static HttpServer server;

	/** Starts the server once in this process and hands it back. */
	public static synchronized HttpServer start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
			server.createContext("/", FeedServer::serve);
			server.start();
		}
		return server;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		Path file = DATA.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		exchange.getResponseHeaders().set("Content-Type",
				file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "image/jpeg");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Feed stand-in: serving " + DATA + " at http://localhost:" + PORT + "/");
	}
}
