package app.cache.db;

/**
 * Custom filter that can be applied over a record to falsely-indicate its expiration and exclude it from deletion.
 */
@Deprecated
public interface RecordFilter {

    /**
     * Returning true keeps an expired record.
     */
    boolean matches(RecordPair pair);

}
