/*
 * A singleton event bus, created on the first getInstance call, that also carries a public mutable
 * configuration field not set here.
 */
package app.sdk.plugin;

import android.content.res.Configuration;

import com.instabug.library.core.eventbus.EventBus;

public class ConfigurationEventBus extends EventBus<ConfigurationEventBus> {

    public Configuration configuration;
    public static ConfigurationEventBus instance;

    public static ConfigurationEventBus getInstance() {
        if (instance == null)
            instance = new ConfigurationEventBus();
        return instance;
    }
}
