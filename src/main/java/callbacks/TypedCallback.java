/*
 * Declares an empty generic interface with two type parameters and no methods.
 */
package callbacks;

public interface TypedCallback<T, N> {
}
