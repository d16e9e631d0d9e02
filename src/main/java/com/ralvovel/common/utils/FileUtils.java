/*
 * Reads and writes files as bytes or JPEG bitmaps, copies files, and finds a writable cache
 * directory. The write and copy helpers create missing parent folders from the part of the path
 * before the last "/". getCacheDirectory tries external storage first through
 * getExternalCacheDirectory and falls back to getInternalCacheDirectory. These methods log
 * failures with printStackTrace or Log.e instead of throwing, and closeQuietly backs up the stream
 * closing.
 */
package com.ralvovel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static byte[] File2byte(File tradeFile) {
        // Stays null, and is returned as null, when the file is missing or a read fails.
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(tradeFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // Reads in 1024-byte chunks into memory, so the whole file is held at once.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return buffer;
    }


    public static void bitmapToFile(Bitmap bitmap, String url) {
        File file = new File(url);
        FileOutputStream out = null;
        try {
            // An existing file is left untouched and nothing is written.
            if (!file.exists()) {
                // A path with no "/" makes lastIndexOf return -1 and substring throw; the catch
                // below only logs it.
                String path = file.toString().substring(0, file.toString().lastIndexOf("/"));
                File tempPath = new File(path);
                tempPath.mkdirs();
                out = new FileOutputStream(file);
                // Always JPEG at quality 100, whatever extension the path has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    public static void byteToFile(byte[] byt, String url) {
        File file = new File(url);
        FileOutputStream out = null;
        try {
            // As in bitmapToFile, an existing file is kept and the bytes are dropped.
            if (!file.exists()) {
                String path = file.toString().substring(0, file.toString().lastIndexOf("/"));
                File tempPath = new File(path);
                tempPath.mkdirs();
                out = new FileOutputStream(file);
                InputStream inputStream = new ByteArrayInputStream(byt);
                int length;
                byte[] buffer = new byte[1024];
                while ((length = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                inputStream.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }


    /**
     * Returns false for an empty path, when the paths are equal and the destination still exists,
     * or when the copy fails (the exception is logged).
     */
    public static boolean copyFile(String fromFile, String toFile) {
        Log.e("TAG", "copyFile from:" + fromFile + "  to:" + toFile);
        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            return false;
        }
        File f1 = new File(fromFile);
        File f2 = new File(toFile);
        // Deleting a different existing destination leaves the next check true only when source
        // and destination are the same path.
        if (f2.exists() && !fromFile.equals(toFile)) {
            Log.e("TAG", "copyFile: 文件存在");
            f2.delete();
        }
        if (fromFile.equals(toFile) && f2.exists()) {
            return false;
        }
        // The parent folder is made only when the destination is now absent. A failed mkdirs is
        // not checked; opening the output stream below would then throw into the catch.
        if (!f2.exists()) {
            String path = toFile.substring(0, toFile.lastIndexOf("/"));
            File tempPath = new File(path);
            tempPath.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f1));
            out = new BufferedOutputStream(new FileOutputStream(f2));
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Closing the output writes its last buffered bytes, so a failure here is a failed copy.
                return false;
            }
        }
        return true;
    }

    public static File getCacheDirectory(Context context, String name) {
        File appCacheDir = getExternalCacheDirectory(context, name);
        // Internal storage is used only when the external lookup returns null.
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, name);
        }

        if (appCacheDir == null) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
        }

        return appCacheDir;
    }

    private static File getExternalCacheDirectory(Context context, String name) {
        File appCacheDir = null;
        // The literal equals Environment.MEDIA_MOUNTED; any other storage state skips external
        // storage and returns null.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(name)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                // A non-empty name selects a type subfolder of the app's external files area, not
                // of its cache.
                appCacheDir = context.getExternalFilesDir(name);
            }

            if (appCacheDir == null) {
                // Builds the app-specific path by hand when the Context gives no directory. With
                // an empty name the path ends in "cache/".
                appCacheDir = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + name);
            }

            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                appCacheDir = null;
            }
        } else {
            Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        return appCacheDir;
    }


    private static File getInternalCacheDirectory(Context context, String name) {
        File cacheDir;
        if (TextUtils.isEmpty(name)) {
            cacheDir = context.getCacheDir();
        } else {
            // A named directory goes under the files directory, as in the external case, while an
            // empty name uses the cache directory.
            cacheDir = new File(context.getFilesDir(), name);
        }

        // Unlike the external helper, this one still returns the File when mkdirs fails.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }

        return cacheDir;
    }

    private static void closeQuietly(Closeable c) {
        // Null-safe, so finally blocks can pass a stream that was never opened. Close errors are
        // logged, not thrown.
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
