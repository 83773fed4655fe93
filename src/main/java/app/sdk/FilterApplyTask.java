/*
 * Runs the string pair filter over a pair built from the two stored strings and, through thenDo,
 * hands the pair to the string pair action.
 */
package app.sdk;

import android.util.Pair;

import com.instabug.library.util.filters.Filters;

import app.sdk.util.filters.StringPairAction;
import app.sdk.util.filters.StringPairFilter;

public class FilterApplyTask implements Runnable {

    public final String first;
    public final String second;

    public FilterApplyTask(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // first and second become the pair's first and second elements, in that order.
        Filters.applyOn(new Pair<>(first, second))
                .apply(new StringPairFilter())
                .thenDo(new StringPairAction());
    }
}
