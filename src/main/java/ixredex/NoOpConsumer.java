/*
 * RxJava consumer that casts each received value to Boolean and otherwise does nothing with it.
 */
package ixredex;

import io.reactivex.functions.Consumer;

public class NoOpConsumer implements Consumer {

	// Ignores the boolean result
	@Override
	public void accept(Object value) throws Exception {
		Boolean isSaved = (Boolean) value;
	}
}
