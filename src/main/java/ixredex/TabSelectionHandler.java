/*
 * One-shot tab listener that turns the next tab selection or reselection into a step description
 * for one recorder and then detaches itself. It writes the heading into the shared result of the
 * owning TouchedViewsProcessor, then passes that result and the recorder to the callback, which
 * must really be an ActionCallback or the cast fails. For a tab that shows only an icon, the icon
 * is saved as a bitmap, and TabIconSaveCallback reports the step instead of this class.
 */
package ixredex;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.util.BitmapUtils;

import app.sdk.core.actions.ActionCallback;

public class TabSelectionHandler implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final TabLayout tabLayout;
    public final TouchedViewsProcessor.TouchCallback callback;
    public final StepRecorder target;
    public final TouchedViewsProcessor owner;

    public TabSelectionHandler(TouchedViewsProcessor touchedViewsProcessor, TabLayout tabLayout, TouchedViewsProcessor.TouchCallback callback, StepRecorder target) {
        owner = touchedViewsProcessor;
        this.tabLayout = tabLayout;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        describeTab(tab, tabLayout);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        describeTab(tab, tabLayout);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void describeTab(TabLayout.Tab tab, final TabLayout tabs) {
        // A null tab is reported with whatever heading and detail the shared result already holds.
        if (tab == null) {
            ((ActionCallback) callback).onStepDescribed(target, owner.result);
        } else if (!TextUtils.isEmpty(tab.getText())) {
            owner.result.heading = String.format("the button \"%s\"", tab.getText().toString());
            ((ActionCallback) callback).onStepDescribed(target, owner.result);
        } else if (tab.getIcon() != null && !owner.isPrivateView(tabs)) {
            // This branch makes no callback here, because reporting is left to
            // TabIconSaveCallback.
            BitmapUtils.saveDrawableBitmap(tab.getIcon(), System.currentTimeMillis(), new TabIconSaveCallback(owner, callback, target));
        } else if (!TextUtils.isEmpty(tab.view == null ? null : tab.view.getContentDescription())) {
            owner.result.heading = String.format("the button \"%s\"", tab.view != null ? tab.view.getContentDescription() : null);
            ((ActionCallback) callback).onStepDescribed(target, owner.result);
        } else {
            owner.result.heading = "a button";
            ((ActionCallback) callback).onStepDescribed(target, owner.result);
        }
        // Runs after every branch, so only the first event after registration is described.
        tabs.removeOnTabSelectedListener(this);
    }

}
