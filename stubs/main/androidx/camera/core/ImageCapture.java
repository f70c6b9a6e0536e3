/*
 * Imitates CameraX's ImageCapture, but takePicture writes a fixed grey 640x480 JPEG at quality 90
 * to the given file whatever lens, mode or rotation was configured, where the real class saves the
 * frame the camera captures.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture (the old androidx.camera:camera-core 1.0.0-alpha API, which
 * no registry serves). The stand-in camera takes a plain picture: takePicture writes a grey
 * 640x480 JPEG to the file asked for and reports the file saved, or the write error, on the
 * executor given.
 */
public class ImageCapture extends UseCase {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    public enum CaptureMode {
        MAX_QUALITY,
        MIN_LATENCY
    }

    public enum ImageCaptureError {
        UNKNOWN_ERROR,
        FILE_IO_ERROR
    }

    final CameraX.LensFacing lensFacing;

    public ImageCapture(ImageCaptureConfig config) {
        lensFacing = config.lensFacing;
    }

    public void takePicture(final File saveLocation, Executor executor, final OnImageSavedListener imageSavedListener) {
        if (!CameraX.isBound(this)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    imageSavedListener.onError(ImageCaptureError.UNKNOWN_ERROR, "Not bound to a valid Camera", null);
                }
            });
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        FileOutputStream out = null;
        IOException error = null;
        try {
            out = new FileOutputStream(saveLocation);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            error = e;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    if (error == null) {
                        error = e;
                    }
                }
            }
        }
        final IOException failure = error;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    imageSavedListener.onImageSaved(saveLocation);
                } else {
                    imageSavedListener.onError(ImageCaptureError.FILE_IO_ERROR, "Failed to write " + saveLocation, failure);
                }
            }
        });
    }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError imageCaptureError, String message, Throwable cause);
    }
}
