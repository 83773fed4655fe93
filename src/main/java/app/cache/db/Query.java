/*
 * Abstract query base with an empty nested Builder that TableEntry passes to TableQuery.
 */
package app.cache.db;

@Deprecated
public abstract class Query {

    public static class Builder {

    }

}
