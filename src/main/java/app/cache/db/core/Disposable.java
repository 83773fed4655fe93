/*
 * Single action that deletes or releases one item chosen for cleanup.
 */
package app.cache.db.core;

public interface Disposable {

    void dispose();

}
