/*
 * Single-method callback that receives one value of type T and returns nothing, usable as a
 * lambda.
 */
package callbacks;

@FunctionalInterface
public interface ValueCallback<T> {
    void apply(T value);
}
