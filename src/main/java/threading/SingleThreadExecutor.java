package threading;

import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single worker thread with an unbounded queue, so tasks run strictly one at a time in submission
 * order.
 */
public class SingleThreadExecutor extends ThreadPoolExecutor {

    public ExecutorCallback listener;
    public String key;

    public SingleThreadExecutor() {
        // An idle worker stays alive for 60 seconds before ending.
        super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory(10));
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Drops this executor from the shared pool map once it is idle
        if (getActiveCount() <= 1 && getQueue().isEmpty() && listener != null && key != null) {
            // Removal happens only when both listener and key are set, and only if no other task
            // is still active or waiting.
            PoolProvider.singleThreadPoolExecutorhMap.remove(key);
        }
    }
}
