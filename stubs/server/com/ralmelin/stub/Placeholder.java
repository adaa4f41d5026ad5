// Stands in for the app's backend server's images: every image URL gets a small placeholder made in
// code (PNG, or a one-frame GIF for .gif), striped in a colour taken from the URL. A "WxH" in the path
// (e.g. /j/3_300x1200.jpg) gives its size; avatars (/u/) and ic_launcher are 96x96, others 240x180.
package com.ralmelin.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Placeholder {

	private static final Pattern SIZE = Pattern.compile("(\\d{1,4})x(\\d{1,4})");
	private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<String, byte[]>();

	private Placeholder() {
	}

	static byte[] forUrl(String target) {
		String path = target.split("\\?")[0];
		byte[] b = CACHE.get(path);
		if (b == null) {
			boolean small = path.contains("/u/") || path.contains("ic_launcher");
			int w = small ? 96 : 240, h = small ? 96 : 180;
			Matcher m = SIZE.matcher(path);
			while (m.find()) {
				w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
				h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
			}
			int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
			b = path.toLowerCase().endsWith(".gif") ? gif(w, h, rgb) : png(w, h, rgb);
			CACHE.put(path, b);
		}
		return b;
	}

	/** 1 for a light stripe, 0 for the base colour. */
	private static int shade(int x, int y, int w, int h) {
		boolean border = x < 2 || y < 2 || x >= w - 2 || y >= h - 2;
		return border || (x + y) / 16 % 4 == 0 ? 1 : 0;
	}

	private static int light(int rgb) {
		return rgb + ((0xffffff - rgb) >> 1 & 0x7f7f7f);
	}

	static byte[] png(int w, int h, int rgb) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(pixels);
			byte[] row = new byte[1 + 3 * w];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int c = shade(x, y, w, h) == 1 ? light(rgb) : rgb;
					row[1 + 3 * x] = (byte) (c >> 16);
					row[2 + 3 * x] = (byte) (c >> 8);
					row[3 + 3 * x] = (byte) c;
				}
				z.write(row);
			}
			z.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(out);
			d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream i = new DataOutputStream(ihdr);
			i.writeInt(w);
			i.writeInt(h);
			i.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
			chunk(d, "IHDR", ihdr.toByteArray());
			chunk(d, "IDAT", pixels.toByteArray());
			chunk(d, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("ISO-8859-1"));
		crc.update(data);
		d.writeInt(data.length);
		d.writeBytes(type);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	/**
	 * A one-frame GIF89a with a 128-colour table. Its LZW data are 8-bit literal codes with a clear
	 * code every 100 pixels, so the code table never grows past 8 bits.
	 */
	static byte[] gif(int w, int h, int rgb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write('G');
		out.write('I');
		out.write('F');
		out.write('8');
		out.write('9');
		out.write('a');
		short16(out, w);
		short16(out, h);
		out.write(0xF6); // global colour table of 128 entries
		out.write(0);
		out.write(0);
		for (int k = 0; k < 128; k++) {
			int c = k == 0 ? rgb : k == 1 ? light(rgb) : 0;
			out.write(c >> 16 & 0xff);
			out.write(c >> 8 & 0xff);
			out.write(c & 0xff);
		}
		out.write(0x2C);
		short16(out, 0);
		short16(out, 0);
		short16(out, w);
		short16(out, h);
		out.write(0);
		out.write(7); // LZW minimum code size: clear = 128, end = 129, codes of 8 bits
		ByteArrayOutputStream codes = new ByteArrayOutputStream();
		for (int p = 0; p < w * h; p++) {
			if (p % 100 == 0) codes.write(128);
			codes.write(shade(p % w, p / w, w, h));
		}
		codes.write(129);
		byte[] data = codes.toByteArray();
		for (int off = 0; off < data.length; off += 255) {
			int n = Math.min(255, data.length - off);
			out.write(n);
			out.write(data, off, n);
		}
		out.write(0);
		out.write(0x3B);
		return out.toByteArray();
	}

	private static void short16(ByteArrayOutputStream out, int v) {
		out.write(v & 0xff);
		out.write(v >> 8 & 0xff);
	}
}
