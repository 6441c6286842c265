/*
 * Fetches one ad over HTTP on a fresh background thread. A first GET returns JSON with an image
 * address and a landing address, and a second GET fetches the image, which is decoded to a Bitmap.
 * A shared main-looper Handler brings the result back to the main thread: the bitmap goes into the
 * given ImageView, a tap on the view opens the landing address, and the callback runs. Every
 * failure is only logged.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches one ad from the ad server: GET API_AD_URL?app=..&pos=.. answers {"img": .., "url": ..};
 * the image goes into the ad's view, and a tap on it opens the landing page.
 */
final class APIAdRequest {
    private static final String TAG = "APIAdRequest";
    /**
     * Posts work to the main thread, where views may be touched.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    interface Callback {
        /**
         * On the main thread, once the image is in the view.
         */
        void onLoaded();
    }

    /**
     * Loads off the main thread; on any failure the callback is not called.
     */
    static void load(String adUrl, String appId, String posId, final ImageView view, final Callback callback) {
        if (adUrl == null || appId == null || posId == null) {
            Log.e(TAG, "no ad server or ids");
            return;
        }
        // For example appId "a b" and posId "7" give adUrl?app=a+b&pos=7, since URLEncoder turns
        // spaces into plus signs.
        final String url = adUrl + "?app=" + encode(appId) + "&pos=" + encode(posId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject ad = new JSONObject(new String(get(url), "UTF-8"));
                    byte[] img = get(ad.getString("img"));
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                    final String landing = ad.getString("url");
                    // Both JSON fields are read before this check, so a missing url ends the
                    // request even when the image is good; decodeByteArray gives null for bytes it
                    // cannot decode.
                    if (bitmap == null) {
                        throw new IOException("not an image");
                    }
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Activity) v.getContext()).startActivity(
                                            new Intent(Intent.ACTION_VIEW, Uri.parse(landing)));
                                }
                            });
                            // Runs only after the image and the click listener are in place.
                            callback.onLoaded();
                        }
                    });
                } catch (Exception e) {
                    // Catches JSON, network and decode errors alike; the callback is then never
                    // called and no retry follows here.
                    Log.e(TAG, "no ad from " + url + ": " + e);
                }
            }
        }).start();
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after ten seconds.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, such as 204 or 404, is a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the body in chunks of up to 8192 bytes until read returns -1 at the end of
            // the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Disconnects on success and on failure alike.
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
