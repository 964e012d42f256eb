/*
 * Each downPic call starts its own thread and opens an HttpURLConnection. It copies the response
 * body in 8 KB chunks into a new time-stamped .jpg file, and only then passes the path to the
 * listener. A caller that touches views in getDownPath must switch to the main thread itself.
 */
package com.valrora.gyl.utils;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture on a worker thread into the app's external pictures folder and reports the
 * saved file's absolute path on that thread. Nothing is reported when the download fails.
 */
public class DownPicUtil {

    public interface DownFinishListener {
        void getDownPath(String path);
    }

    public static void downPic(final String url, final DownFinishListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // A connect timeout of 10 s and a read timeout of 20 s. Either one raises an
                    // exception that lands in the catch, so the listener is not called.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    // try-with-resources closes both streams before the listener runs, so the
                    // reported file is complete on disk.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    listener.getDownPath(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the copy succeeded or threw, so the connection is released in
                    // both cases.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
