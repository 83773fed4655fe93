/*
 * Describes one table to clean: its name, the columns holding each row's key and timestamp, and
 * its retention policy. createQuery returns a new TableQuery carrying these names, and
 * ExpiredRowsCleaner casts it back to read them.
 */
package app.cache.db;

public final class TableEntry extends EntrySource {

    public final String table;
    public final String keyColumn;
    public final String valueColumn;
    public final Policy policy;

    public TableEntry(String table, String keyColumn, String valueColumn, Policy policy) {
        this.table = table;
        this.keyColumn = keyColumn;
        this.valueColumn = valueColumn;
        this.policy = policy;
    }

    @Override
    public Policy getPolicy() {
        return policy;
    }

    @Override
    public Query createQuery() {
        return new TableQuery(new Query.Builder(), table, keyColumn, valueColumn);
    }

}
