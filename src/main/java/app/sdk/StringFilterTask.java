/*
 * Passes the stored text through a StringFilter and hands the result to a FilteredStringConsumer,
 * on the thread that runs the task.
 */
package app.sdk;

import com.instabug.library.util.filters.Filters;

import app.sdk.core.util.filters.StringFilter;
import app.sdk.core.util.filters.FilteredStringConsumer;

public class StringFilterTask implements Runnable{
    public final String text;

    public StringFilterTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        Filters.applyOn(text).apply(new StringFilter()).thenDo(new FilteredStringConsumer());
    }
}
