package app.cache.db.disk;

/**
 * Abstract location base with an empty nested Options type carried by subclasses.
 */
public abstract class Location2 {

    public static class Options {

    }

}
