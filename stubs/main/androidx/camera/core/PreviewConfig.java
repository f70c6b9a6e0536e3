package androidx.camera.core;

import android.util.Size;

/**
 * Stand-in for CameraX's PreviewConfig (the old androidx.camera:camera-core 1.0.0-alpha API, which
 * no registry serves): lens and resolution of a Preview.
 */
public final class PreviewConfig {
    /**
     * Never read in this stub; CameraX picks the camera by it.
     */
    final CameraX.LensFacing lensFacing;
    final Size targetResolution;

    PreviewConfig(CameraX.LensFacing lensFacing, Size targetResolution) {
        this.lensFacing = lensFacing;
        this.targetResolution = targetResolution;
    }

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private Size targetResolution = new Size(640, 480);

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(lensFacing, targetResolution);
        }
    }
}
