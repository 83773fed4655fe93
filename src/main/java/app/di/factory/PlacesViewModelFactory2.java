/*
 * Supplies a new OnboardingTutorialManager on each get call from five injected providers, with a
 * JsonModule held only for a null check. All five providers are invoked before any check runs.
 * Each resolved dependency is then verified with Objects.requireNonNull, using its field name as
 * the message, and the manager is built from them.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.ui.navigation.CountTimer;
import app.maptheme.manager.MapThemeManager;
import app.memory.manager.MemoryManager;
import app.onboarding.manager.OnboardingTutorialManager;
import app.onboarding.tutorial.TutorialAssetHelper;
import app.places.manager.MarkPlacesManager;

public final class PlacesViewModelFactory2 implements Provider {
    public final JsonModule module;
    public final Provider<MarkPlacesManager> markPlacesManager;
    public final Provider<MapThemeManager> mapThemeManager;
    public final Provider<TutorialAssetHelper> tutorialAssetHelper;
    public final Provider<CountTimer> appTimer;
    public final Provider<MemoryManager> memoryManager;

    /**
     * Stores the module and the five providers in parameter order; nothing is resolved until get
     * is called.
     */
    public PlacesViewModelFactory2(JsonModule jsonModule, Provider<MarkPlacesManager> provider, Provider<MapThemeManager> provider2, Provider<TutorialAssetHelper> provider3, Provider<CountTimer> provider4, Provider<MemoryManager> provider5) {
        this.module = jsonModule;
        this.markPlacesManager = provider;
        this.mapThemeManager = provider2;
        this.tutorialAssetHelper = provider3;
        this.appTimer = provider4;
        this.memoryManager = provider5;
    }

    @Override
    public Object get() {
        JsonModule jsonModule = this.module;
        MarkPlacesManager markPlacesManager = this.markPlacesManager.get();
        MapThemeManager mapThemeManager = this.mapThemeManager.get();
        TutorialAssetHelper tutorialAssetHelper = this.tutorialAssetHelper.get();
        // The appTimer provider yields a CountTimer; the local name differs from the field, but
        // the null-check message uses the field name appTimer.
        CountTimer scheduledAppTimer = this.appTimer.get();
        MemoryManager memoryManager = this.memoryManager.get();
        Objects.requireNonNull(jsonModule);
        Objects.requireNonNull(markPlacesManager, "markPlacesManager");
        Objects.requireNonNull(mapThemeManager, "mapThemeManager");
        Objects.requireNonNull(tutorialAssetHelper, "tutorialAssetHelper");
        Objects.requireNonNull(scheduledAppTimer, "appTimer");
        Objects.requireNonNull(memoryManager, "memoryManager");
        return new OnboardingTutorialManager(markPlacesManager, mapThemeManager, tutorialAssetHelper, scheduledAppTimer, memoryManager);
    }
}
