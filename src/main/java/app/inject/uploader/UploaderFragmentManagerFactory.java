/*
 * Builds an UploaderPagerAdapter for the uploader screen. get() obtains the
 * UploaderContainerActivity from its provider, takes that activity's support FragmentManager and
 * hands it to a new adapter. The adapter is therefore tied to whichever activity instance the
 * provider returns at call time.
 */
package app.inject.uploader;

import androidx.fragment.app.FragmentManager;

import app.memory.uploader.adapter.UploaderPagerAdapter;

import javax.inject.Provider;

import world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity;

public final class UploaderFragmentManagerFactory implements Provider {
  public final UploaderModule module;
  public final Provider<UploaderContainerActivity> activityProvider;

  public UploaderFragmentManagerFactory(UploaderModule module,
      Provider<UploaderContainerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get()  {
    UploaderContainerActivity activity = activityProvider.get();
    // The support FragmentManager is read from the activity on every call rather than cached, so
    // each adapter uses the manager of the activity current at that call.
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    return new UploaderPagerAdapter(supportFragmentManager);
  }
}
