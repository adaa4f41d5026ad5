// Stands in for the app's backend server (which cannot be had): a small HTTP server that the JVM's
// proxy settings (-Dhttp(s).proxyHost/Port) send every request of the app to. Plain requests come with
// absolute URIs (GET http://api.example/getJokePics?jokeType=0); the one https URL comes as
// CONNECT server.example:443, answered with TLS from stub.jks. Routing is on the path alone.
package com.ralmelin.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

	private static final char[] PASSWORD = "changeit".toCharArray();
	private static boolean started;
	private static Backend backend;
	private static KeyManager[] keyManagers;
	private static SSLContext tls;

	private StubServer() {
	}

	/**
	 * Starts the server once per JVM on Integer.getInteger("stub.port", 18080). Called from a
	 * Robolectric sandbox it starts the copy of the system class loader, so all sandboxes share one.
	 */
	public static synchronized void ensureStarted() {
		if (started) return;
		ClassLoader system = ClassLoader.getSystemClassLoader();
		if (StubServer.class.getClassLoader() != system) {
			try {
				Class.forName(StubServer.class.getName(), true, system).getMethod("ensureStarted").invoke(null);
				started = true;
				return;
			} catch (ClassNotFoundException e) {
				// not on the system class path: start this copy
			} catch (Exception e) {
				throw new IllegalStateException("stand-in server failed to start", e);
			}
		}
		int port = Integer.getInteger("stub.port", 18080);
		try {
			backend = new Backend(new String(read("seed.json"), StandardCharsets.UTF_8));
			KeyStore keys = KeyStore.getInstance("JKS");
			keys.load(new ByteArrayInputStream(read("stub.jks")), PASSWORD);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
			kmf.init(keys, PASSWORD);
			keyManagers = kmf.getKeyManagers();
			final ServerSocket server = new ServerSocket();
			server.setReuseAddress(true);
			server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
			daemon("stub-server", new Runnable() {
				public void run() {
					accept(server);
				}
			});
			System.out.println("[stub] stand-in server on 127.0.0.1:" + port);
		} catch (BindException e) {
			System.err.println("[stub] port " + port + " is taken: using the server already running there");
		} catch (Exception e) {
			throw new IllegalStateException("stand-in server failed to start", e);
		}
		started = true;
	}

	/** Starts the server and blocks: the README's start command for the server alone. */
	public static void main(String[] args) throws InterruptedException {
		ensureStarted();
		Thread.sleep(Long.MAX_VALUE);
	}

	private static void daemon(String name, Runnable r) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
	}

	private static void accept(ServerSocket server) {
		while (true) {
			try {
				final Socket s = server.accept();
				daemon("stub-connection", new Runnable() {
					public void run() {
						try {
							serve(s, null);
						} catch (IOException e) {
							// the client went away
						} finally {
							try {
								s.close();
							} catch (IOException e) {
								// closing anyway
							}
						}
					}
				});
			} catch (IOException e) {
				if (server.isClosed()) return;
			}
		}
	}

	/** Serves requests on one connection (kept alive) until the client closes it. */
	private static void serve(Socket s, String tlsHost) throws IOException {
		s.setSoTimeout(60000);
		Input in = new Input(s.getInputStream());
		OutputStream out = s.getOutputStream();
		while (true) {
			String line = in.line();
			if (line == null) return;
			if (line.isEmpty()) continue;
			Map<String, String> headers = new HashMap<String, String>();
			for (String h = in.line(); h != null && !h.isEmpty(); h = in.line()) {
				int colon = h.indexOf(':');
				if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
			}
			String[] parts = line.split(" ");
			if (parts.length < 2) return;
			long body = headers.containsKey("content-length") ? Long.parseLong(headers.get("content-length")) : 0;
			while (body > 0 && in.read() >= 0) {
				body--; // a body is never used: every endpoint is a GET
			}
			if ("CONNECT".equals(parts[0])) {
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				String host = parts[1].split(":")[0];
				byte[] rest = in.rest();
				SSLSocketFactory f = tls().getSocketFactory();
				SSLSocket ssl = (SSLSocket) (rest.length > 0 ? f.createSocket(s, new ByteArrayInputStream(rest), true)
						: f.createSocket(s, host, s.getPort(), true));
				ssl.setUseClientMode(false);
				serve(ssl, host);
				return;
			}
			String target = parts[1], host = headers.containsKey("host") ? headers.get("host") : tlsHost;
			if (target.startsWith("http://") || target.startsWith("https://")) {
				int slash = target.indexOf('/', target.indexOf("//") + 2);
				host = target.substring(target.indexOf("//") + 2, slash < 0 ? target.length() : slash);
				target = slash < 0 ? "/" : target.substring(slash);
			}
			host = host == null ? "" : host.split(":")[0];
			Backend.Answer a = answer(host, target);
			System.out.println("[stub] " + parts[0] + " " + (tlsHost != null ? "https://" : "http://") + host + target
					+ " -> " + a.status + (a.type.startsWith("image") ? "" : " " + preview(a.body)));
			boolean close = "close".equalsIgnoreCase(headers.get("connection"))
					|| parts.length > 2 && "HTTP/1.0".equals(parts[2]) && !"keep-alive".equalsIgnoreCase(headers.get("connection"));
			String head = "HTTP/1.1 " + a.status + (a.status == 200 ? " OK" : a.status == 404 ? " Not Found" : " Error")
					+ "\r\nContent-Type: " + a.type + "\r\nContent-Length: " + a.body.length
					+ "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
			out.write(head.getBytes(StandardCharsets.ISO_8859_1));
			if (!"HEAD".equals(parts[0])) out.write(a.body);
			out.flush();
			if (close) return;
		}
	}

	/**
	 * TLS from the provider that is on top now. Under Robolectric that is Conscrypt, and the JDK's own
	 * TLS then fails in its set-up (it takes Conscrypt's EC parameters), so Conscrypt serves there.
	 */
	private static synchronized SSLContext tls() throws IOException {
		Provider p = Security.getProvider("Conscrypt");
		p = p != null ? p : Security.getProvider("SunJSSE");
		try {
			if (tls == null || tls.getProvider() != p) {
				tls = SSLContext.getInstance("TLS", p);
				tls.init(keyManagers, null, null);
			}
			return tls;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static Backend.Answer answer(String host, String target) {
		int mark = target.indexOf('?');
		String path = mark < 0 ? target : target.substring(0, mark);
		String lower = path.toLowerCase(Locale.ROOT);
		if (host.startsWith("static.") || lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
			return new Backend.Answer(200, lower.endsWith(".gif") ? "image/gif" : "image/png", Placeholder.forUrl(target));
		}
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : mark < 0 ? new String[0] : target.substring(mark + 1).split("&")) {
			int eq = pair.indexOf('=');
			query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		try {
			return backend.handle(path, query);
		} catch (Exception e) {
			e.printStackTrace();
			return Backend.status(500, String.valueOf(e));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static String preview(byte[] body) {
		String s = new String(body, StandardCharsets.UTF_8);
		return s.length() > 160 ? s.substring(0, 160) + "..." : s;
	}

	/** A file of stubs/server: from the test class path, else from the working directory. */
	private static byte[] read(String name) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/" + name);
		if (in == null) in = new FileInputStream(new File("stubs/server", name));
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Reads CRLF lines and bodies; rest() hands over bytes read ahead (for the TLS switch). */
	private static final class Input extends BufferedInputStream {
		Input(InputStream in) {
			super(in);
		}

		String line() throws IOException {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int c = read(); c != '\n'; c = read()) {
				if (c < 0) return b.size() == 0 ? null : b.toString("ISO-8859-1");
				if (c != '\r') b.write(c);
			}
			return b.toString("UTF-8");
		}

		synchronized byte[] rest() {
			byte[] r = Arrays.copyOfRange(buf, pos, count);
			pos = count;
			return r;
		}
	}
}
