/*
 * Runs a camera screen that shows a live CameraX preview and saves JPEG photos. A photo is
 * triggered by the on-screen button or by an SDK callback registered with the application.
 * startCamera rebinds a Preview and an ImageCapture for the lens in current each time the window
 * gains focus or the lens is switched, and calls controlPhoneTakePhoto(true) on the BLE
 * controller; onDestroy calls it with false. takePhoto writes to a timestamped file in the cache.
 * When the EXIF orientation calls for it, a worker thread rotates the image, and the result is
 * inserted into the MediaStore gallery.
 */
package com.brilanex.project.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dorlebex.ble.util.TimeUtil;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.OnDataCallBackListener;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.base.BaseApplication;
import com.brilanex.project.base.callback.SdkCallBackListener;
import com.brilanex.project.databinding.ActivityMirrorSetting2Binding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MirrorActivity extends BaseActivity implements View.OnClickListener {

    Context ctx;
    Activity act;
    ActivityMirrorSetting2Binding binding;
    /**
     * Lens used by startCamera; set to BACK in onCreate and flipped by change.
     */
    CameraX.LensFacing current;
    /**
     * Replaced on each startCamera run that gets this far, so takePhoto captures with the lens
     * bound most recently.
     */
    ImageCapture imgCap;

    @Override
    public void onClick(View v) {
        // Back finishes the screen, the switch flips the lens and the capture button takes a
        // photo; other ids are ignored.
        int id = v.getId();
        if (id != R.id.iv_back) {
            if (id == R.id.switch_camera) {
                change();
            } else if (id == R.id.btn_capture) {
                takePhoto();
            }
        } else {
            finish();
        }
    }

    /**
     * Any value other than BACK, null included, becomes BACK; startCamera then rebinds so the new
     * lens takes effect.
     */
    private void change() {
        if (current == CameraX.LensFacing.BACK) {
            current = CameraX.LensFacing.FRONT;
            startCamera();
        } else {
            current = CameraX.LensFacing.BACK;
            startCamera();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMirrorSetting2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ctx = this;
        act = this;
        binding.ivBack.setOnClickListener(this);
        binding.btnCapture.setOnClickListener(this);
        binding.switchCamera.setOnClickListener(this);
        current = CameraX.LensFacing.BACK;
        // Views may not be measured yet in onCreate, so this first bind can ask for a 0x0 target
        // size; onWindowFocusChanged binds again once the window has focus.
        startCamera();
        // Registered under the tag "MirrorActivity"; only state 16 is acted on, and results that
        // are not an Integer are ignored.
        BaseApplication.getInstance().addSdkListener(new SdkCallBackListener("MirrorActivity", new OnDataCallBackListener() {
            @Override
            public void onCallBack(int state, Object result) {
                if (state != 16) {
                    return;
                }
                if (result instanceof Integer) {
                    int i = (Integer) result;
                    // A result of 1 takes a photo; any other Integer, such as 0 or 2, closes the
                    // screen.
                    if (i == 1) {
                        takePhoto();
                    } else {
                        finish();
                    }
                }
            }
        }));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rebinding on each focus gain is safe to repeat, because startCamera first unbinds every
        // use case.
        if (hasFocus) {
            startCamera();
        }
    }

    private void startCamera() {
        try {
            ControllerManager.getInstance().getBLECtrl().controlPhoneTakePhoto(true, null);
            // Drops the previous Preview and ImageCapture so the lens in current can be bound
            // fresh.
            CameraX.unbindAll();
            int width = binding.viewFinder.getWidth();
            int height = binding.viewFinder.getHeight();
            new Rational(width, height);
            // The target resolution is the view's pixel size at this moment, e.g. a 1080x1920
            // finder asks for 1080x1920.
            Size size = new Size(width, height);
            PreviewConfig previewConfig = new PreviewConfig.Builder().setLensFacing(this.current).setTargetResolution(size).build();
            Preview preview = new Preview(previewConfig);
            preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
                @Override
                public void onUpdated(Preview.PreviewOutput previewOutput) {
                    ViewGroup parent = (ViewGroup) binding.viewFinder.getParent();
                    parent.removeView(binding.viewFinder);
                    // Re-adding at index 0 puts the finder first in its parent's drawing order,
                    // beneath later siblings, before it takes the new SurfaceTexture.
                    parent.addView(binding.viewFinder, 0);
                    binding.viewFinder.setSurfaceTexture(previewOutput.getSurfaceTexture());
                    updateTransform();
                }
            });
            // MIN_LATENCY favours capture speed. The target rotation is taken from the display at
            // bind time, so the saved file's orientation tag follows how the phone was held then.
            ImageCaptureConfig build = new ImageCaptureConfig.Builder().setLensFacing(this.current).setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY).setTargetRotation(getWindowManager().getDefaultDisplay().getRotation()).build();
            this.imgCap = new ImageCapture(build);
            // This replaces the activity-level click listener set in onCreate, which takes a photo
            // too when this point is not reached.
            binding.btnCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
            // Both use cases follow this activity's lifecycle, so CameraX starts and stops the
            // camera with it.
            CameraX.bindToLifecycle(this, this.imgCap, preview);
        } catch (Exception e) {
            // A failure is only printed; nothing is rebound until the next focus gain or lens
            // switch.
            e.printStackTrace();
        }
    }

    /**
     * Cleared when a capture starts and set again in both onImageSaved and onError, so a second
     * takePicture cannot start while one is pending.
     */
    private boolean flag = true;

    private void takePhoto() {
        // A tap is also dropped unless TimeUtil.isCanClick(1000) allows it.
        if (!flag || !TimeUtil.isCanClick(1000)) {
            return;
        }
        flag = false;
        File file;
        String name = getResources().getString(R.string.app_name);
        File file2 = new File(getCacheDir(), name);
        // The capture only runs if the cache subfolder, named after the app_name string, exists or
        // can be created.
        if (file2.exists() || file2.mkdirs()) {
            // The name is the current millisecond count, e.g. 123456 gives 123456.jpg.
            final String str = String.format("%d.jpg", new Object[]{System.currentTimeMillis()});
            file = new File(file2.getPath() + File.separator + str);
            final String phPath = file.getAbsolutePath();
            this.imgCap.takePicture(file, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedListener() {
                @Override
                public void onImageSaved(File file) {
                    flag = true;
                    // The duration value 1 is Toast.LENGTH_LONG.
                    Toast.makeText(MirrorActivity.this.getBaseContext(), "success", 1).show();
                    // A degree of 0 means no rotation is needed or the EXIF data could not be
                    // read; then the file goes straight to the gallery.
                    int degree = readPictureDegree(file.getAbsolutePath());
                    if (degree == 0) {
                        refreshGallery(file);
                    } else {
                        // Rotate the saved image to match its EXIF orientation off the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(degree);
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    // Produces a rotated, filtered copy; a 4000x3000 image turned
                                    // 90 degrees becomes 3000x4000.
                                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    // Overwrites the captured file with the rotated pixels;
                                    // saveBitmap then adds it to the gallery.
                                    saveBitmap(phPath, file.getAbsoluteFile(), bitmap2, MirrorActivity.this);
                                    bitmap2.recycle();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }

                @Override
                public void onError(ImageCapture.ImageCaptureError cameraErr, String message, Throwable cause) {
                    // Resets the guard so the next capture is allowed after a failure.
                    flag = true;
                    Toast.makeText(MirrorActivity.this.getBaseContext(), "Photo capture failed: " + message, 1).show();
                    if (cause != null) {
                        cause.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
     * Any other value gives 0, including a missing tag (read as 1) and the mirrored values. Read
     * errors are printed and also return 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (orientation != 3) {
                if (orientation != 6) {
                    if (orientation == 8) {
                        degree = 270;
                    }
                } else {
                    degree = 90;
                }
            } else {
                degree = 180;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Rotates about the bitmap's centre and recycles the input, so callers must not touch the
     * input afterwards; 90 degrees on a 200x100 bitmap gives 100x200.
     */
    public static Bitmap rota(float angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
        Bitmap CreateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return CreateBmp;
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to file's path, then adds it to the gallery. On
     * an IOException the trace is printed and the gallery is not updated.
     */
    void saveBitmap(String phPath, File file, Bitmap bitmap, Context mContext) {
        String saveFilePathAbsolutePath = file.getAbsolutePath();
        File saveFile = new File(saveFilePathAbsolutePath);
        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            refreshGallery(saveFile);
            String msg = "The picture is save to your phone!";
            Log.d("Save Bitmap", msg);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the TextureView content about its centre to match the display rotation. For example,
     * rotation 1 on a 1080x1920 finder turns it 90 degrees about (540, 960).
     */
    private void updateTransform() {
        Matrix matrix = new Matrix();
        float trvWidth = (float) binding.viewFinder.getMeasuredWidth();
        float trvHeight = (float) binding.viewFinder.getMeasuredHeight();
        float centerTrvX = trvWidth / 2.0f;
        float centerTrvY = trvHeight / 2.0f;
        int round = getWindowManager().getDefaultDisplay().getRotation();
        int rotationDgr = 0;
        if (round != 0) {
            if (round == 1) {
                rotationDgr = 90;
            } else if (round == 2) {
                rotationDgr = 180;
            } else if (round != 3) {
                return;
            } else {
                rotationDgr = 270;
            }
        }
        matrix.postRotate((float) rotationDgr, centerTrvX, centerTrvY);
        binding.viewFinder.setTransform(matrix);
    }

    private void refreshGallery(File file) {
        try {
            // insertImage copies the file into MediaStore with its file name as title and returns
            // a content URI string, which is then broadcast to the media scanner; any exception is
            // only printed.
            String mUrl = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), "");
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(mUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 24 on, the broadcast carries a FileProvider content URI under the given authority;
     * earlier versions get a plain file URI.
     */
    private void refreshGallery2(File file) {
        Uri uriForFile;
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile((Context)this, "com.dorlebex.hitfitpro.fileprovider", file);
        } else {
           uriForFile = uri ;
        }
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(uriForFile);
        sendBroadcast(scanIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the controlPhoneTakePhoto(true) call made in startCamera.
        ControllerManager.getInstance().getBLECtrl().controlPhoneTakePhoto(false, null);
    }
}
