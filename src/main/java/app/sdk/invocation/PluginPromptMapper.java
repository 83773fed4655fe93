/*
 * Converts a plugin prompt option and its nested sub-options into a tree of dialog items through a
 * lazily created singleton. Each option is copied field by field into a new item. Its sub-options
 * are mapped recursively with that item as their parent, so the returned item is the root of a
 * matching tree.
 */
package app.sdk.invocation;

import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

import java.util.ArrayList;

import app.sdk.core.ui.dialog.DefaultInstabugDialogItem;

public class PluginPromptMapper {
    public static PluginPromptMapper instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PluginPromptMapper getInstance() {
        if (instance == null)
            instance = new PluginPromptMapper();
        return instance;
    }

    public InstabugDialogItem toDialogItem(PluginPromptOption promptOption, InstabugDialogItem parent) {
        InstabugDialogItem item = null;
        // An order of -1 selects DefaultInstabugDialogItem; any other order, for example 3, gives
        // a plain item with order 3.
        if (promptOption.getOrder() == -1) {
            item = new DefaultInstabugDialogItem();
            item.setOrder(-1);
        } else {
            item = new InstabugDialogItem();
            item.setOrder(promptOption.getOrder());
        }
        item.setResDrawable(promptOption.getIcon());
        item.setTitle(promptOption.getTitle());
        item.setDescription(promptOption.getDescription());
        item.setBadge(promptOption.getNotificationCount());
        item.setInitialScreenshotRequired(promptOption.isInitialScreenshotRequired());
        item.setParent(parent);
        final ArrayList<PluginPromptOption> options = promptOption.getSubOptions();
        ArrayList<InstabugDialogItem> items = new ArrayList<>();
        // A null sub-option list yields an empty sub-item list rather than null. Null entries are
        // skipped, so three options with one null become two sub-items.
        for (int i = 0; i < (options != null ? options.size() : 0); i++) {
            if (options.get(i) != null) {
                items.add(toDialogItem(options.get(i), item));
            }
        }
        item.setSubItems(items);
        item.setIdentifier(promptOption.getPromptOptionIdentifier());
        return item;
    }
}
