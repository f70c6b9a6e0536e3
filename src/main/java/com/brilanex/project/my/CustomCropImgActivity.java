/*
 * Crops an image file and returns the saved result. The launching intent supplies the file path,
 * the crop width and height, and an optional compress flag; onCreate reads them and loads the file
 * into ImageCropView with that aspect ratio. The confirm button takes the cropped bitmap,
 * optionally shrinks it with PhotoUtils.compressScale, writes it under the app's files directory
 * and returns its path as CROP_PATH with RESULT_OK. The back button finishes without setting a
 * result.
 */
package com.brilanex.project.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dorlebex.code.common.config.ParamKey;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.util.PhotoUtils;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片剪裁界面
 */

public class CustomCropImgActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "截图";
    /**
     * Together with width, this is read from the intent and passed to setAspectRatio; both stay 0
     * when the extras are absent.
     */
    private int height = 0;
    private int width = 0;
    private String filePath;
    /**
     * This defaults to true when the launcher omits IS_NEED_COMPRESS, so crops are compressed
     * unless the caller opts out.
     */
    private boolean isNeedCompress=true;
    ImageCropView image;
    ImageView ivChoice;
    ImageView ivReback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crop_img);
        image = findViewById(R.id.image);
        ivChoice = findViewById(R.id.iv_choice);
        ivReback = findViewById(R.id.iv_reback);
        ivReback.setOnClickListener(this);
        ivChoice.setOnClickListener(this);
        isNeedCompress = getIntent().getBooleanExtra(ParamKey.IS_NEED_COMPRESS,true);
        // getIntentData must run before initView, because initView reads filePath, width and
        // height.
        getIntentData();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_choice:

                // If no cropped bitmap is available, the screen still finishes but sets no result.
                Bitmap bitmap = image.getCroppedImage();
                if (bitmap!=null){
                    //保存到本地
                    File out = null;
                    if (isNeedCompress){
                        out = bitmapConvertToFile(PhotoUtils.compressScale(bitmap));
                    }else{
                        out = bitmapConvertToFile(bitmap);
                    }
                    Intent intent = new Intent();
                    // The caller reads the saved file's absolute path under the key CROP_PATH.
                    intent.putExtra("CROP_PATH",out.getAbsolutePath());
                    //返回图片路径
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.iv_reback:
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * 验证能否裁切
     */
    private boolean isPossibleCrop(int width, int height) {
        // Returns false when no bitmap is loaded, or when the bitmap is smaller than the request
        // in both dimensions. For example, a 100×100 image against a 200×50 request is narrower
        // but not shorter, so it returns true.
        Bitmap bitmap = image.getViewBitmap();
        if(bitmap== null) return false;

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        if (bmWidth < width && bmHeight < height) {
            return false;
        }

        return true;
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry these extras; getInt yields 0 for a missing size.
        height = bundle.getInt("CROP_HEIGHT");
        width = bundle.getInt("CROP_WIDTH");
        filePath = bundle.getString("CROP_FILE");
    }

    private void initView() {
        File file = new File(filePath);
        // The image is loaded only if the file exists; the aspect ratio is applied either way.
        if (file.exists()) {
            image.setImageFilePath(filePath);
        }
        image.setAspectRatio(width, height);
    }

    /**
     * 保存裁剪后的图片
     */
    public File bitmapConvertToFile(Bitmap bitmap) {
        File imgFileName = null;
        FileOutputStream fos = null;

        try {

            // The img folder sits under the app-private files directory; mkdir creates only this
            // one level, whose parent already exists.
            File imgFile = new File(BaseApplication.getInstance().getFilesDir().getPath(), "/img");

            if (!imgFile.exists()) {
                imgFile.mkdir();
            }
            // The current user's id goes into the file name, with "temp" used when no user is
            // signed in.
            User user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
            if (user == null) {
                user = new User();
                user.setUserId("temp");
            }

            String userId = user.getUserId();

            // The timestamp keeps each crop's name distinct, for example head_42_<millis>.png.
            String imgName = "head_" + userId + "_" + System.currentTimeMillis() + ".png";

            imgFileName = new File(imgFile, imgName);
            fos = new FileOutputStream(imgFileName);
            // The bitmap is written as JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            //通知系统相册刷新
            MediaScannerConnection.scanFile(this, new String[]{imgFileName.getAbsolutePath()}, null,
                    new MediaScannerConnection.MediaScannerConnectionClient(){
                        @Override
                        public void onMediaScannerConnected() {

                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.d("裁剪图片","创建成功");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flushing and closing in finally releases the stream even when compress throws.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception ignore) {
                }
            }
        }

        return imgFileName;
    }
}
