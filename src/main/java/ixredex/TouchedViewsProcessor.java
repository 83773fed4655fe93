/*
 * Holds the working state used to describe a touched view: up to 60 collected child views, lists
 * of view groups for moving down the hierarchy, and one shared StepDescription that describers
 * fill and pass on. collectFromGroups reads one list of groups and fills another with the nested
 * groups it finds, so a caller can go down one level per call. saveAndDescribe and
 * TabSelectionHandler both write into result and hand it to an ActionCallback. reset() swaps in
 * new objects, so holders of the old result keep the old instance.
 */
package ixredex;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.sdk.core.actions.ActionCallback;

public class TouchedViewsProcessor {
    public interface TouchCallback {
    }

    public StringBuilder buffer;
    public List<WeakReference<View>> views;
    public List<DiagonalSize> bounds;
    public List<WeakReference<ViewGroup>> groups;
    public List<WeakReference<ViewGroup>> nextGroups;
    public List<WeakReference<ViewGroup>> childGroups;
    /**
     * Every callback gets this same instance, so a receiver that keeps it will see later writes.
     */
    public StepDescription result;

    public TouchedViewsProcessor() {
        reset();
    }

    public final void saveAndDescribe(final View view, Drawable drawable, final StepRecorder recorder, final TouchCallback callback) {
        // The outcome is reported only through this anonymous callback, success or error.
        BitmapUtils.saveDrawableBitmap(drawable, System.currentTimeMillis(), new BitmapUtils.OnSaveBitmapCallback() {
            @Override
            public void onSuccess(Uri uri) {
                result.heading = "the button ";
                // On success, detail becomes the saved file's name, which is the last segment of
                // the uri path.
                result.detail = uri.getLastPathSegment();
                if (uri.getPath() != null) {
                    // When the uri has a path, the saved file is passed to InstabugCore.encrypt
                    // before the step is reported.
                    InstabugCore.encrypt(uri.getPath());
                }
                ((ActionCallback) callback).onStepDescribed(recorder, result);
            }

            @Override
            public void onError(Throwable e) {
                if (e.getMessage() != null) InstabugSDKLogger.e("TouchedViewsProcessor", e.getMessage());
                // The fallback uses the content description when there is one, and otherwise a
                // generic label. Only the generic branch clears detail, and the
                // content-description branch leaves it as it was.
                if (hasContentDescription(view)) {
                    result.heading = String.format("the button \"%s\"", view.getContentDescription());
                    ((ActionCallback) callback).onStepDescribed(recorder, result);
                } else {
                    result.heading = "a button";
                    result.detail = null;
                    ((ActionCallback) callback).onStepDescribed(recorder, result);
                }
            }
        });
    }

    /**
     * Called by the constructor, it replaces every list, the buffer and result with new objects
     * instead of clearing them.
     */
    public void reset() {
        views = new ArrayList<>();
        bounds = new ArrayList<>();
        groups = new ArrayList<>();
        nextGroups = new ArrayList<>();
        childGroups = new ArrayList<>();
        buffer = new StringBuilder();
        result = new StepDescription();
    }

    public final void collectChildren(ViewGroup viewGroup, List<WeakReference<ViewGroup>> group) {
        // Stops once 60 views are held in total across all calls since the last reset, so a wide
        // group can be cut off partway. Nested ViewGroups are also added to group, and passing
        // null collects views only.
        for (int i = 0; i < viewGroup.getChildCount() && views.size() < 60; i++) {
            views.add(new WeakReference<>(viewGroup.getChildAt(i)));
            if (viewGroup.getChildAt(i) instanceof ViewGroup && group != null)
                group.add(new WeakReference<>((ViewGroup) viewGroup.getChildAt(i)));
        }
    }

    public final void collectFromGroups(List<WeakReference<ViewGroup>> fromGroups, List<WeakReference<ViewGroup>> toGroups) {
        for (int i = 0; i < fromGroups.size() && views.size() < 60; i++) {
            // Groups whose weak reference has been cleared are skipped.
            ViewGroup viewGroup = fromGroups.get(i).get();
            if (viewGroup != null) collectChildren(viewGroup, toGroups);
        }
    }

    public boolean isPrivateView(View view) {
        // A view counts as private if it equals a registered private view or lies anywhere beneath
        // one.
        for (View privateView : SettingsManager.getInstance().getPrivateViews()) {
            if (privateView.equals(view) || containsView(view, privateView)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsView(View view, View privateView) {
        // Depth-first search through privateView's descendants, where a view that is not a group
        // has none and yields false.
        if (privateView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) privateView).getChildCount(); i++) {
                View child = ((ViewGroup) privateView).getChildAt(i);
                if (child.equals(view)) {
                    return true;
                }
                if (containsView(view, child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasContentDescription(View view) {
        // A null or empty description counts as having none.
        return view.getContentDescription() != null && view.getContentDescription().length() > 0;
    }

    public static TouchedViewsProcessor instance;
}
