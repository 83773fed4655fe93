package ixredex;

/**
 * Discards the result.
 */
public class NoOpConsumer implements b0.a.a0.d {

	// Ignores the boolean result
	@Override
	public void b(Object value) throws Exception {
		// Still casts, so a non-Boolean value throws ClassCastException.
		Boolean isSaved = (Boolean) value;
	}
}
