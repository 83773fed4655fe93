/*
 * Writes a raw category response body into the preference editor under
 * "ib_remote_report_categories". It throws NullPointerException if the passed instance or the
 * report config singleton is null, and apply is called right after putString.
 */
package report.categories;

import com.instabug.library.network.NetworkManager;

import java.util.Objects;

import sdk.bug.reporting.settings.PreferencesManager;
import sdk.bug.reporting.settings.ReportConfig;

public class ReportCategories {
    public static ReportCategories instance;
    public NetworkManager networkManager = new NetworkManager();

    // Stores the remote report categories in the preferences.
    public static void saveCategories(ReportCategories reportCategories, String body) {
        Objects.requireNonNull(reportCategories);
        Objects.requireNonNull(ReportConfig.getInstance());
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        preferencesManager.editor.putString("ib_remote_report_categories", body);
        preferencesManager.editor.apply();
    }
}
