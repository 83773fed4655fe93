package callbacks;

/**
 * Callback typed by two parameters; it declares no methods.
 */
@FunctionalInterface
public interface TypedCallback<T, N> {
}
