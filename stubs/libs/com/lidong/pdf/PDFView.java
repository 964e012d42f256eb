// Stand-in for android-pdfview (com.lidong.pdf), not served by any registry here: only the members this app calls.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * No PDF renderer here. fileFromLocalStorage reads a local path, or downloads a URL into the cache
 * dir, counts the "/Type /Page" objects, reports loadComplete(pages) and onPageChanged(1, pages) on
 * the main thread (loadComplete(0) on failure) and draws a plain page with the file name and the
 * page count.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawListener onDrawListener;
    private String fileName;
    private String status = "加载中…";

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fileFromLocalStorage(final OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, final String url, final String name) {
        this.onDrawListener = onDrawListener;
        this.fileName = name;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int pages;
                try {
                    pages = countPages(load(url, name));
                } catch (Exception e) {
                    pages = -1;
                }
                final int count = pages;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        status = count < 0 ? "文件加载失败" : "共 " + count + " 页";
                        invalidate();
                        onLoadCompleteListener.loadComplete(Math.max(count, 0));
                        if (count >= 0) {
                            onPageChangeListener.onPageChanged(1, count);
                        }
                    }
                });
            }
        }).start();
    }

    private byte[] load(String url, String name) throws Exception {
        File local = new File(url);
        if (local.isFile()) {
            return read(new FileInputStream(local));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            byte[] bytes = read(connection.getInputStream());
            FileOutputStream out = new FileOutputStream(new File(getContext().getCacheDir(), name));
            out.write(bytes);
            out.close();
            return bytes;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static int countPages(byte[] bytes) throws Exception {
        Matcher matcher = PAGE.matcher(new String(bytes, "ISO-8859-1"));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFDDDDDD);
        float margin = getWidth() * 0.08f;
        float pageWidth = getWidth() - 2 * margin;
        float pageHeight = Math.min(pageWidth * 1.414f, getHeight() - 2 * margin);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(margin, margin, margin + pageWidth, margin + pageHeight, paint);
        paint.setColor(0xFF333333);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        float centerX = getWidth() / 2f;
        float centerY = margin + pageHeight / 2f;
        if (fileName != null) {
            canvas.drawText(fileName, centerX, centerY - paint.getTextSize(), paint);
        }
        canvas.drawText(status, centerX, centerY + paint.getTextSize(), paint);
        if (onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, pageWidth, pageHeight, 1);
        }
    }
}
