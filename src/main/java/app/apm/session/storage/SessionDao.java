/*
 * Declares an empty interface with no methods, implemented by SessionStore.
 */
package app.apm.session.storage;

public interface SessionDao {
}
