/*
 * Starts a gallery pick or a camera capture through startActivityForResult, turns the picked Uri
 * into a file path, and scales bitmaps down. getPath first tries a path the Uri already carries,
 * then a media-store "_data" lookup through getDataColumn. When that gives nothing readable, it
 * falls back to copyToCache, which copies the bytes into the app cache. compressScale stands apart
 * and shares only MAX_SIDE with the rest.
 */
package com.dorlebex.code.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picking a picture from the gallery or the camera, and turning the result into a file.
 */
public class PhotoUtils {
    /**
     * 压缩后最长边（像素）
     */
    private static final int MAX_SIDE = 480;

    /**
     * 打开相册选图
     */
    public static void openPic(Activity activity, int requestCode) {
        // The picked item comes back in the activity's onActivityResult under requestCode, and its
        // Uri is what getPath takes.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照，照片写到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        // With EXTRA_OUTPUT set, the camera app writes the photo into imageUri. The two grant
        // flags give that app read and write access to imageUri for this request.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * File path of a picked picture. A content the media store has no file for is copied into
     * cacheDir/img and that copy's path is returned.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds its path, so no query or copy is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the media and downloads document authorities are looked up. Any other document
        // authority leaves path null and ends in the cache copy.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // docId is "image:<id>"
                String id = docId.substring(docId.indexOf(':') + 1);
                // For a docId such as "image:42" the id is "42", matched against _ID in the images
                // table. A docId without ':' gives indexOf -1, so the whole docId is used.
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException ignored) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // A null path, or one this process cannot read, is replaced by a cache copy, so the result
        // may still be null if that copy fails.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    /**
     * Reads one "_data" column from the first row. It returns null when the cursor is null or
     * empty, when the column is absent, or when the query throws; try-with-resources closes the
     * cursor on every exit.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // The provider has no _data column.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the current milliseconds and always ends in ".jpg", while the bytes
        // are copied unchanged from the source.
        File out = new File(dir, "PICK_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed by try-with-resources on every exit, including the early return
        // when the resolver gives no stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException it returns null, which getPath passes on to its caller.
            return null;
        }
        return out.getAbsolutePath();
    }

    /**
     * 按比例缩小图片，最长边不超过 MAX_SIDE；本来就小的图片原样返回
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.max(width, height);
        // An image already within MAX_SIDE comes back as the same object; otherwise the caller
        // gets a new bitmap and still owns the original.
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // For 1920x1080, side is 1920 and scale is 0.25, which gives 480x270. For 9600x5, scale is
        // 0.05 and the height rounds to 0, so Math.max raises it to 1.
        float scale = (float) MAX_SIDE / side;
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
