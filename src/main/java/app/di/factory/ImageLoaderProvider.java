/*
 * Returns a new MediaPrepareManager on each get() call and takes no dependencies beyond a
 * SensorModule that must be non-null.
 */
package app.di.factory;

import app.memory.uploader.util.MediaPrepareManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ImageLoaderProvider implements Provider {

    public final SensorModule module;

    public ImageLoaderProvider(SensorModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SensorModule module = this.module;
        Objects.requireNonNull(module);
        return new MediaPrepareManager();
    }
}
