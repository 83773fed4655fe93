/*
 * Binds one manager and one input string at construction, so the static AlreBexManager.process
 * call happens only when call() runs, and its result is returned untyped.
 */
package ixredex;

import java.util.concurrent.Callable;

/**
 * Runs {@link AlreBexManager#process} for the given input.
 */
public class SourceCallable implements Callable {

    public final AlreBexManager source;
    public final String input;
    public SourceCallable(AlreBexManager manager, String input) {
        this.source = manager;
        this.input = input;
    }
    @Override
    public Object call() throws Exception {
        return AlreBexManager.process(this.source, this.input);
    }
}
