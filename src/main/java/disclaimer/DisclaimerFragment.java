/*
 * Builds a list of a current report's device and app details as disclaimer entries and shows them
 * with DisclaimerAdapter. Tapping an underlined entry is passed to a host that implements
 * Callbacks, and DisclaimerDetailsFragment reads the same serializable entry type. When the host
 * activity is a ReportDataView, the fragment swaps in its own toolbar title during initViews and
 * puts the old one back in onDestroy, so it relies on onAttach running before both.
 */
package disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.instabug.library.Feature;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.BaseReport;
import com.instabug.library.model.State;
import com.instabug.library.util.SystemServiceUtils;

import java.util.ArrayList;

import sdk.bug.reporting.ReportManager;
import sdk.bug.reporting.ui.ReportDataView;
import util.collections.ItemListUtils;

public class DisclaimerFragment extends InstabugBaseFragment {
    public ListView listView;
    public DisclaimerAdapter adapter;
    /**
     * Holds the toolbar title from before this screen, and starts empty in case it is never read.
     */
    public CharSequence reportText = "";

    /**
     * Set only in onAttach and cleared in onDetach, so every use checks for null.
     */
    public ReportDataView presenter;
    public Callbacks callbacks;

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        // The soft keyboard is hidden when the list opens.
        if (getActivity() != null) {
            SystemServiceUtils.hideInputMethod(getActivity());
        }

        // Without a context no adapter is built, and the list below is then left unset.
        if (getContext() != null) {
            ArrayList<DisclaimerEntry> disclaimerEntries = new ArrayList<>();
            // With no report or no state, the list stays empty but the adapter is still created.
            BaseReport report = ReportManager.getInstance().currentReport;
            if (!(report == null || report.getState() == null)) {
                State state = report.getState();

                if (state != null) {

                    // The order of these checks is the order of the rows. Optional fields are
                    // skipped when null, while device_rooted, duration, MEMORY, reported_at,
                    // STORAGE and wifi_state are always added.
                    if (state.getAppPackageName() != null) {
                        DisclaimerEntry bundle_id = new DisclaimerEntry("bundle_id", state.getAppPackageName());
                        ItemListUtils.add(bundle_id, disclaimerEntries);
                    }

                    if (state.getAppVersion() != null) {
                        DisclaimerEntry app_version = new DisclaimerEntry("app_version", state.getAppVersion());
                        ItemListUtils.add(app_version, disclaimerEntries);
                    }

                    if (state.getBatteryState() != null) {
                        // For example, a level of 80 and a state of "Charging" give "80%,
                        // Charging".
                        DisclaimerEntry batteryEntry = new DisclaimerEntry("BATTERY", state.getBatteryLevel() + "%" + ", " + state.getBatteryState());
                        ItemListUtils.add(batteryEntry, disclaimerEntries);
                    }

                    if (state.getCarrier() != null) {
                        DisclaimerEntry carrier = new DisclaimerEntry("carrier", state.getCarrier());
                        ItemListUtils.add(carrier, disclaimerEntries);
                    }

                    // This entry depends on the feature flag rather than a null check, and it is
                    // underlined so that a tap opens it.
                    if (InstabugCore.getFeatureState(Feature.CONSOLE_LOGS) == Feature.State.ENABLED) {
                        DisclaimerEntry console_log = new DisclaimerEntry("console_log", state.getConsoleLog().toString());
                        console_log.underlined = true;
                        ItemListUtils.add(console_log, disclaimerEntries);
                    }

                    if (state.getCurrentView() != null) {
                        DisclaimerEntry current_view = new DisclaimerEntry("current_view", state.getCurrentView());
                        ItemListUtils.add(current_view, disclaimerEntries);
                    }

                    if (state.getScreenDensity() != null) {
                        DisclaimerEntry density = new DisclaimerEntry("density", state.getScreenDensity());
                        ItemListUtils.add(density, disclaimerEntries);
                    }

                    if (state.getDevice() != null) {
                        DisclaimerEntry device = new DisclaimerEntry("device", state.getDevice());
                        ItemListUtils.add(device, disclaimerEntries);
                    }

                    DisclaimerEntry device_rooted = new DisclaimerEntry("device_rooted", String.valueOf(state.isDeviceRooted()));
                    ItemListUtils.add(device_rooted, disclaimerEntries);

                    DisclaimerEntry duration = new DisclaimerEntry("duration", String.valueOf(state.getDuration()));
                    ItemListUtils.add(duration, disclaimerEntries);

                    if (state.getUserEmail() != null) {
                        DisclaimerEntry email = new DisclaimerEntry("email", state.getUserEmail());
                        ItemListUtils.add(email, disclaimerEntries);
                    }

                    if (state.getInstabugLog() != null) {
                        DisclaimerEntry instabug_log = new DisclaimerEntry("instabug_log", state.getInstabugLog());
                        instabug_log.underlined = true;
                        ItemListUtils.add(instabug_log, disclaimerEntries);
                    }

                    if (state.getLocale() != null) {
                        DisclaimerEntry locale = new DisclaimerEntry("locale", state.getLocale());
                        ItemListUtils.add(locale, disclaimerEntries);
                    }

                    // Both figures are divided by 1000 as floats, so a used value of 512 and a
                    // total of 2048 read "0.512/2.048 GB".
                    DisclaimerEntry memoryEntry = new DisclaimerEntry("MEMORY", ((float) state.getUsedMemory() / 1000) + "/" + ((float) state.getTotalMemory() / 1000) + " GB");
                    ItemListUtils.add(memoryEntry, disclaimerEntries);

                    if (state.getNetworkLogs() != null) {
                        DisclaimerEntry network_log = new DisclaimerEntry("network_log", state.getNetworkLogs());
                        network_log.underlined = true;
                        ItemListUtils.add(network_log, disclaimerEntries);
                    }

                    if (state.getScreenOrientation() != null) {
                        DisclaimerEntry orientation = new DisclaimerEntry("orientation", state.getScreenOrientation());
                        ItemListUtils.add(orientation, disclaimerEntries);
                    }

                    if (state.getOS() != null) {
                        DisclaimerEntry os = new DisclaimerEntry("os", state.getOS());
                        ItemListUtils.add(os, disclaimerEntries);
                    }

                    DisclaimerEntry reported_at = new DisclaimerEntry("reported_at", String.valueOf(state.getReportedAt()));
                    ItemListUtils.add(reported_at, disclaimerEntries);

                    if (state.getScreenSize() != null) {
                        DisclaimerEntry screen_size = new DisclaimerEntry("screen_size", state.getScreenSize());
                        ItemListUtils.add(screen_size, disclaimerEntries);
                    }

                    if (state.getSdkVersion() != null) {
                        DisclaimerEntry sdk_version = new DisclaimerEntry("sdk_version", state.getSdkVersion());
                        ItemListUtils.add(sdk_version, disclaimerEntries);
                    }

                    // Same arithmetic as the memory row: 1500 used of 32000 gives "1.5/32.0 GB".
                    DisclaimerEntry storageEntry = new DisclaimerEntry("STORAGE", ((float) state.getUsedStorage() / 1000) + "/" + ((float) state.getTotalStorage()) / 1000 + " GB");
                    ItemListUtils.add(storageEntry, disclaimerEntries);


                    if (state.getUserAttributes() != null) {
                        DisclaimerEntry user_attributes = new DisclaimerEntry("user_attributes", state.getUserAttributes());
                        user_attributes.underlined = true;
                        ItemListUtils.add(user_attributes, disclaimerEntries);
                    }

                    if (state.getUserData() != null) {
                        DisclaimerEntry user_data = new DisclaimerEntry("user_data", state.getUserData());
                        user_data.underlined = true;
                        ItemListUtils.add(user_data, disclaimerEntries);
                    }

                    // User steps and repro steps each appear only while their feature flag is
                    // enabled, and both are underlined.
                    if (InstabugCore.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED) {
                        DisclaimerEntry user_steps = new DisclaimerEntry("user_steps", state.getUserSteps().toString());
                        user_steps.underlined = true;
                        ItemListUtils.add(user_steps, disclaimerEntries);
                    }

                    if (InstabugCore.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED) {
                        DisclaimerEntry user_repro_steps = new DisclaimerEntry("user_repro_steps", state.getVisualUserSteps());
                        user_repro_steps.underlined = true;
                        ItemListUtils.add(user_repro_steps, disclaimerEntries);
                    }

                    if (state.getWifiSSID() != null) {
                        DisclaimerEntry wifi_ssid = new DisclaimerEntry("wifi_ssid", state.getWifiSSID());
                        ItemListUtils.add(wifi_ssid, disclaimerEntries);
                    }

                    DisclaimerEntry wifi_state = new DisclaimerEntry("wifi_state", String.valueOf(state.isWifiEnable()));
                    ItemListUtils.add(wifi_state, disclaimerEntries);
                }
            }
            adapter = new DisclaimerAdapter(getContext(), disclaimerEntries);

        }

        listView = (ListView) findViewById(R.id.instabug_disclaimer_list);
        // Clicks are wired only when both the list view and the adapter exist.
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (adapter != null) {
                        // The position indexes the adapter's own list, which matches what getItem
                        // returns for that row.
                        final DisclaimerEntry disclaimerEntry = adapter.entries.get(position);
                        // Taps on plain rows do nothing. Only underlined rows reach the host, and
                        // only when it implements Callbacks.
                        if (disclaimerEntry.underlined && callbacks != null) {
                            callbacks.onEntryClicked(disclaimerEntry);
                        }
                    }
                }
            });
        }


        if (presenter != null) {

            // The current title is saved before it is overwritten so that onDestroy can restore
            // it.
            reportText = presenter.getToolbarTitle();
            presenter.setToolbarTitle(getString(R.string.ib_str_report_data));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host activity is not a ReportDataView, both callbacks and presenter stay null,
        // so taps and title changes do nothing.
        if (getActivity() instanceof ReportDataView) {
            try {
                // A host that is a ReportDataView but not a Callbacks fails here, and the
                // exception is rethrown with a message naming the interface.
                callbacks = (Callbacks) context;
                presenter = (ReportDataView) getContext();
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement DisclaimerFragment.Callbacks");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu hides any items the host added while this list is shown.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Restores the saved title, which is empty if initViews never stored one.
            presenter.setToolbarTitle(String.valueOf(reportText));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the presenter is dropped here, and callbacks keeps its reference.
        presenter = null;
    }

    /**
     * Implemented by the host context to receive taps on underlined entries.
     */
    public interface Callbacks {

        void onEntryClicked(DisclaimerEntry disclaimerEntry);
    }
}
