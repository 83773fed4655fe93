/*
 * Empty interface with no methods, and SingleThreadExecutor needs a non-null one before it removes
 * itself.
 */
package threading;

public interface ExecutorCallback {
}
