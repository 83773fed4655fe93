/*
 * Binds the fragment_settings_main layout, with a ConstraintLayout root holding a header layout
 * and Group, an avatar image, a NestedScrollView, two RecyclerViews, five text labels and a
 * banner. inflate builds the view tree and bind resolves each child by ID in constructor order.
 * The banner differs from the other children: its view is passed to LinearRootBinding.bind, and
 * the resulting binding is stored instead of the view. Any missing ID stops construction with a
 * NullPointerException naming that ID.
 */
package world.skratch.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.explore.binding.LinearRootBinding;
import world.skratch.app.R;

public final class FragmentSettingsMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group headerGroup;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imgSettingsAvatar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearRootBinding settingsPuBanner;
    @NonNull
    public final RecyclerView settingsRecyclerView1;
    @NonNull
    public final RecyclerView settingsRecyclerView2;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvVersion;

    public FragmentSettingsMainBinding(@NonNull ConstraintLayout rootView, @NonNull Group headerGroup, @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgSettingsAvatar, @NonNull NestedScrollView nestedScrollView, @NonNull LinearRootBinding settingsPuBanner, @NonNull RecyclerView settingsRecyclerView1, @NonNull RecyclerView settingsRecyclerView2, @NonNull TextView tvDelete, @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvUsername, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.headerGroup = headerGroup;
        this.headerLayout = headerLayout;
        this.imgSettingsAvatar = imgSettingsAvatar;
        this.nestedScrollView = nestedScrollView;
        this.settingsPuBanner = settingsPuBanner;
        this.settingsRecyclerView1 = settingsRecyclerView1;
        this.settingsRecyclerView2 = settingsRecyclerView2;
        this.tvDelete = tvDelete;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvUsername = tvUsername;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(world.skratch.app.R.layout.fragment_settings_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path names the first view missing.
        int id;
        missingId: {
            id = R.id.headerGroup;
            // A view found under this ID that is not a Group throws ClassCastException.
            Group headerGroup = (Group) rootView.findViewById(id);
            if (headerGroup == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.imgSettingsAvatar;
            ImageView imgSettingsAvatar = (ImageView) rootView.findViewById(id);
            if (imgSettingsAvatar == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.settingsPuBanner;
            // Fetched as plain View because it is wrapped by LinearRootBinding.bind below rather
            // than cast.
            View settingsPuBanner = rootView.findViewById(id);
            if (settingsPuBanner == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives an existing view;
            // later lookups continue only after it returns.
            LinearRootBinding settingsPuBannerBinding = LinearRootBinding.bind(settingsPuBanner);
            id = R.id.settingsRecyclerView1;
            RecyclerView settingsRecyclerView1 = (RecyclerView) rootView.findViewById(id);
            if (settingsRecyclerView1 == null) {
                break missingId;
            }
            id = R.id.settingsRecyclerView2;
            RecyclerView settingsRecyclerView2 = (RecyclerView) rootView.findViewById(id);
            if (settingsRecyclerView2 == null) {
                break missingId;
            }
            id = R.id.tvDelete;
            TextView tvDelete = (TextView) rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tvEmail;
            TextView tvEmail = (TextView) rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvUsername;
            TextView tvUsername = (TextView) rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.tvVersion;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            // The nested binding, not the raw banner view, fills the settingsPuBanner slot; the
            // root must be a ConstraintLayout for the cast.
            return new FragmentSettingsMainBinding((ConstraintLayout) rootView, headerGroup, headerLayout, imgSettingsAvatar, nestedScrollView, settingsPuBannerBinding, settingsRecyclerView1, settingsRecyclerView2, tvDelete, tvEmail, tvName, tvUsername, tvVersion);
        }
        // For example, if every view up to tvUsername resolves but tvVersion is missing, id is
        // R.id.tvVersion and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
