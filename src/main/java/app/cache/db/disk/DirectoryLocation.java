/*
 * Location given by a directory path, plus the options passed to the logger when errors occur.
 */
package app.cache.db.disk;

public class DirectoryLocation extends Location2 {

    public final Options options;
    public final String path;

    public DirectoryLocation(Options options, String path) {
        this.options = options;
        this.path = path;
    }

}
