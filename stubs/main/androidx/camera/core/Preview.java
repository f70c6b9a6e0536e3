package androidx.camera.core;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for CameraX's Preview (the old androidx.camera:camera-core 1.0.0-alpha API, which no
 * registry serves). When bound it hands the listener an output: a SurfaceTexture of the target
 * size that nothing draws into (the stand-in camera shows no picture).
 */
public class Preview extends UseCase {
    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;
    private PreviewOutput output;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
        if (output != null && listener != null) {
            listener.onUpdated(output);
        }
    }

    @Override
    void onBind() {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(config.targetResolution.getWidth(), config.targetResolution.getHeight());
        output = new PreviewOutput(surfaceTexture);
        if (listener != null) {
            listener.onUpdated(output);
        }
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static class PreviewOutput {
        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }
}
