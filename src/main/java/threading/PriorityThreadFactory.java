package threading;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads whose tasks run at the given thread priority.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        // Lowers the thread priority before running the task
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                try {
                    // Priority is set inside the new thread because setThreadPriority applies to
                    // the calling thread.
                    android.os.Process.setThreadPriority(priority);
                } catch (Throwable e) {
                    // A failure to set priority is only logged; the task still runs.
                    InstabugSDKLogger.e("PriorityThreadFactory", "new thread threw an exception" + e.getMessage());
                }
                r.run();
            }
        };
        return new Thread(wrapper);
    }
}
