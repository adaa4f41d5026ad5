package com.ralmelin.eoojoke.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

public class FileUtils {

    public static File getAppDir() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/EooJoke/");
        // The mkdirs result is not checked, so the returned File may still not exist; saveImage
        // tests exists() for that.
        if (!dir.exists() || !dir.isDirectory()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dir;
    }

    public static String saveImage(Context context, String url, InputStream in) {
        File path = getAppDir();
        if (path == null || !path.exists()) {
            return null;
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        if (null != url) {
            // Uses the last path segment when a slash sits past index 0, e.g. ".../a/b.gif" gives
            // "b.gif"; a URL ending in a slash gives an empty segment.
            int pos = url.lastIndexOf("/");
            if (pos > 0) {
                fileName = url.substring(pos + 1);
            }
        }
        // The prefix gives names like "yyyyMMdd_HHmmss_b.gif".
        fileName = AppUtils.formatCalendar(Calendar.getInstance()) + "_" + fileName;
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File f = new File(path, fileName);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) {
                Log.i("TEST", "createNewFile: " + e.getMessage());
                e.printStackTrace();
            }
        }
        String result = null;
        if (writeStream(in, f)) {
            result = "file:///" + f.getAbsolutePath();
        }
        return result;
    }

    public static String trimToAppPath(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("/EooJoke/")) {
            int startIndex = url.indexOf("/EooJoke/");
            url = url.substring(startIndex);
        }
        return url;
    }

    public static boolean writeStream(InputStream in, File f) {
        boolean result = false;
        try {
            FileOutputStream fo = new FileOutputStream(f);
            byte[] buf = new byte[1024];
            int n = 0;

            // Copies in 1 KB chunks; a read returning 0 or -1 ends the copy.
            while ((n = in.read(buf)) > 0) {
                fo.write(buf, 0, n);
            }
            in.close();
            fo.close();
            // Reached only if every read, write and close succeeded.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isLocalFile(String url) {
        // Matches the marker anywhere in the string, not just at the start.
        return url != null && url.contains("file:///");
    }

    public static boolean deleteLocalFile(String url) {
        if (isLocalFile(url)) {
            url = url.substring("file:///".length(), url.length());
        }
        File f = new File(url);
        if (f.exists()) {
            return f.delete();
        }
        return false;
    }
}
