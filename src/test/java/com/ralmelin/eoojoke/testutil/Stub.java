// Test helper for the stand-in for the app's backend server (stubs/server): starts it once per JVM
// and reads a URL through it (the JVM's proxy settings route every host there).
package com.ralmelin.eoojoke.testutil;

import com.ralmelin.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Stub {

	private Stub() {
	}

	public static void start() {
		StubServer.ensureStarted();
	}

	/** The body of a GET of url (UTF-8), e.g. to check what an earlier call stored. */
	public static String get(String url) throws Exception {
		start();
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Status 400 and above read the error body instead, so failures return their text rather
		// than throwing.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// A null stream, as for an error without a body, yields an empty string.
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}
}
