/*
 * Wraps one ScreenMetrics instance behind the ScreenTag marker interface.
 */
package screenmetrics;

public class ScreenMetricsHolder implements ScreenTag {
    public final ScreenMetrics metrics;

    public ScreenMetricsHolder(ScreenMetrics metrics) {
        this.metrics = metrics;
    }
}
