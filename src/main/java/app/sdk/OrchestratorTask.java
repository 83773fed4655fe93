/*
 * Runs disk cache cleanup when executed: it obtains an orchestrator, adds a composite
 * cache-clearing action as a worker-thread action, and starts orchestration. The action is built
 * on a file cleanup strategy over a file store provider.
 */
package app.sdk;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;

import app.cache.db.disk.FileCleanupStrategy;
import app.cache.db.disk.FileStoreProvider;
import app.sdk.core.actions.CacheClearCompositeAction;

public class OrchestratorTask implements Runnable {

    public final CacheCleanupScheduler owner;

    public OrchestratorTask(CacheCleanupScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(new CacheClearCompositeAction(new FileCleanupStrategy(new FileStoreProvider())))
                .orchestrate();
    }
}
