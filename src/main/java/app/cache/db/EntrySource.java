/*
 * Base for a cleanup source, which supplies a retention policy and a query naming its table.
 */
package app.cache.db;

@Deprecated
public abstract class EntrySource {

    public abstract Policy getPolicy();

    public abstract Query createQuery();

}
