/*
 * Serializable key and value pair, with a flag marking entries whose value opens separately.
 */
package disclaimer;

import java.io.Serializable;

public class DisclaimerEntry implements Serializable {
    public String key;
    public String value;
    public boolean underlined = false;

    public DisclaimerEntry(String keyP, String valueP) {
        this.key = keyP;
        this.value = valueP;
    }
}
