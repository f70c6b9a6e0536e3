package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (the old androidx.camera:camera-core 1.0.0-alpha API, which no
 * registry serves): the base of Preview and ImageCapture, bound to a lifecycle by CameraX.
 */
public abstract class UseCase {

    /**
     * Called by CameraX when the use case is bound to the camera.
     */
    void onBind() {
    }
}
