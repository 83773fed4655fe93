/*
 * Empty marker interface with no methods, implemented by ScreenMetricsHolder.
 */
package screenmetrics;

public interface ScreenTag {
}
