/*
 * Caches a video only when registerCacheListener is called, and meanwhile the player streams the
 * remote url. In the video cache library, getProxyUrl gives a localhost url whose server caches
 * the file as the player reads it, and registering a listener starts no download.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the video cache library's local proxy server (com.danikula:videocache is not
 * served). No local HTTP server: a url whose file is fully cached is handed out as a file:// url,
 * any other url as it is, for the player to stream. registerCacheListener downloads the url into
 * the cache (once at a time per url) and reports the percent written to the listener.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            listener.onCacheAvailable(file, url, 100);
            return;
        }
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        new Thread(() -> {
            try {
                download(url, file, listener);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                synchronized (downloading) {
                    downloading.remove(url);
                }
            }
        }, "video-cache").start();
    }

    private void download(String url, File file, CacheListener listener) throws IOException {
        cacheDir.mkdirs();
        File part = new File(file.getPath() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            long length = connection.getContentLengthLong();
            long written = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                int percent = length > 0 ? (int) Math.min(99, written * 100 / length) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // Progress is reported on the download thread, while the library delivers its
                    // listener calls on the main thread.
                    listener.onCacheAvailable(part, url, percent);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part + " to " + file);
        }
        listener.onCacheAvailable(file, url, 100);
    }

    private File cacheFile(String url) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, hash));
            String extension = url.replaceAll("[?#].*$", "");
            int dot = extension.lastIndexOf('.');
            extension = dot > extension.lastIndexOf('/') ? extension.substring(dot) : "";
            return new File(cacheDir, name + extension);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
