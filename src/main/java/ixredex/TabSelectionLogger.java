/*
 * Tab listener that adds a TAB_SELECT analytics step on each selection, and it ignores reselect
 * and unselect.
 */
package ixredex;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionLogger implements TabLayout.BaseOnTabSelectedListener {

    public final String label;

    public TabSelectionLogger(String label) {
        this.label = label;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: for a plain TabLayout.Tab at position 0 with label "Home", this gives "Home -
        // Tab #1".
        AnalyticsTracker.getInstance().addStep("TAB_SELECT", label + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), tab.getClass().getName(),  null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
