/*
 * Builds an AppHorizontalLayoutManager for the memory viewer screen. Each get() asks the activity
 * provider for the MemoryViewerActivity and passes that activity to the new layout manager's
 * constructor.
 */
package app.inject.viewer;

import javax.inject.Provider;

import world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity;
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager;

public final class ViewerLayoutFactory implements Provider {
  public final MemoryViewerModule module;
  public final Provider<MemoryViewerActivity> activityProvider;

  public ViewerLayoutFactory(MemoryViewerModule module,
      Provider<MemoryViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get()  {
    // The activity is fetched on every call, so each layout manager is bound to the activity
    // instance the provider returns at that moment.
    MemoryViewerActivity activity = activityProvider.get();
    return new AppHorizontalLayoutManager(activity);
  }
}
