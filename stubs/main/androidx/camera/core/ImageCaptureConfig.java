/*
 * Imitates ImageCaptureConfig with a builder holding only lens, capture mode and rotation; of
 * these, ImageCapture here reads just the lens.
 */
package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCaptureConfig (the old androidx.camera:camera-core 1.0.0-alpha API,
 * which no registry serves): lens, capture mode and rotation of an ImageCapture.
 */
public final class ImageCaptureConfig {
    final CameraX.LensFacing lensFacing;
    final ImageCapture.CaptureMode captureMode;
    final int targetRotation;

    ImageCaptureConfig(CameraX.LensFacing lensFacing, ImageCapture.CaptureMode captureMode, int targetRotation) {
        this.lensFacing = lensFacing;
        this.captureMode = captureMode;
        this.targetRotation = targetRotation;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private ImageCapture.CaptureMode captureMode = ImageCapture.CaptureMode.MIN_LATENCY;
        private int targetRotation;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(lensFacing, captureMode, targetRotation);
        }
    }
}
