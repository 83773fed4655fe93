/*
 * Declares an empty interface with no methods, held as the migrator's sink.
 */
package app.apm.migration;

public interface NetworkLogSink {
}
