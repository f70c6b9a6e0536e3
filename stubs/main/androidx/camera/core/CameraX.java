package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX (the old androidx.camera:camera-core 1.0.0-alpha API, which no registry
 * serves). The phone's camera is a device: here it is a plain one. Binding a use case starts it
 * (a preview hands out its output, a capture can take pictures, see ImageCapture); the use cases
 * are unbound by unbindAll or when the owner's lifecycle is destroyed.
 */
public final class CameraX {

    public enum LensFacing {
        FRONT,
        BACK
    }

    private static final List<UseCase> bound = new ArrayList<>();

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, final UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.onBind();
        }
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    for (UseCase useCase : useCases) {
                        bound.remove(useCase);
                    }
                }
            }
        });
    }

    public static boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    /** Test hook: the lens of the bound image capture, or null when none is bound. */
    public static LensFacing getCaptureLensFacing() {
        for (UseCase useCase : bound) {
            if (useCase instanceof ImageCapture) {
                return ((ImageCapture) useCase).lensFacing;
            }
        }
        return null;
    }

    public static void unbindAll() {
        bound.clear();
    }
}
