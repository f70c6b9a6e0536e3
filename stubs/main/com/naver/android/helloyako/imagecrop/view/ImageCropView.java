package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for helloyako's ImageCropView (com.naver.android.helloyako:imagecropview, which no
 * registry serves). It shows the image file it is given; the crop is the largest centred area of
 * the image with the aspect ratio set (no pan or zoom).
 */
public class ImageCropView extends ImageView {
    private Bitmap bitmap;
    private int aspectRatioWidth = 1;
    private int aspectRatioHeight = 1;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageFilePath(String imageFilePath) {
        bitmap = BitmapFactory.decodeFile(imageFilePath);
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        this.aspectRatioWidth = aspectRatioWidth;
        this.aspectRatioHeight = aspectRatioHeight;
    }

    /**
     * The loaded image, or null when no image file could be read.
     */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /**
     * The centre of the image cut to the aspect ratio: a 400x300 image at 1:1 gives its middle
     * 300x300. Null when there is no image or no valid ratio.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || aspectRatioWidth <= 0 || aspectRatioHeight <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectRatioHeight / aspectRatioWidth);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioWidth / aspectRatioHeight);
        }
        if (cropWidth <= 0 || cropHeight <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
