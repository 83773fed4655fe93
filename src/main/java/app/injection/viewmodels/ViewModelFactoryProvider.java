/*
 * Builds a new ViewModelFactory on each get call from the map of ViewModel classes to their
 * providers. The map is resolved from the injected provider at call time and passed on without a
 * null check.
 */
package app.injection.viewmodels;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactoryProvider implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.viewModelProviders = provider;
    }

    @Override
    public Object get() {
        return new ViewModelFactory(this.viewModelProviders.get());
    }
}
