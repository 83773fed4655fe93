/*
 * Declares an empty interface with no methods; the migrator casts it to NetworkLogCache.
 */
package app.apm.migration;

public interface SessionSource {
}
