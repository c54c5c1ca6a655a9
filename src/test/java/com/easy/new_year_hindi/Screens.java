/*
 * Shared helpers for the screen tests: reach the local feed server, override one of its paths,
 * wait for background work by pumping the main looper, and cut the network. answer and restore
 * both go through feed(), so they act on the server FeedServer.start returns.
 */
package com.easy.new_year_hindi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import stubs.FeedServer;

/** What the screen tests share: the running feed stand-in, waiting on async work, no network. */
final class Screens {

	static HttpServer feed() throws IOException {
		return FeedServer.start();
	}

	/** Answers path with this status and body instead of the stand-in's file, and counts requests. */
	static AtomicInteger answer(String path, int status, String body) throws IOException {
		final AtomicInteger requests = new AtomicInteger();
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		feed().createContext(path, exchange -> {
			// Counts every request to the path, so a test can prove a screen made none.
			requests.incrementAndGet();
			// With HttpServer, -1 means no body, while 0 would mean a chunked body of unknown
			// length.
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		return requests;
	}

	/** Hands path back to the stand-in's file, after answer. */
	static void restore(String path) throws IOException {
		try {
			// removeContext throws IllegalArgumentException when the path has no context.
			// Swallowing it lets teardown call restore even after tests that never used answer.
			feed().removeContext(path);
		} catch (IllegalArgumentException notAnswered) {
		}
	}

	/** Runs the main looper until done holds, while AsyncTasks and the image loader work. */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Gives up after ten seconds without failing; the caller's next assertion then reports
		// what is wrong.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// idle runs queued main-thread work such as onPostExecute, and the sleep gives
			// background threads time to finish.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// One last idle delivers anything that finished during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void disconnect(Context context) {
		// Setting no active network makes getActiveNetworkInfo return null for this context.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}
}
