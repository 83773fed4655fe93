package app.explore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import world.skratch.app.R;

public final class WebErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgWebViewerrorEEI;
    @NonNull
    public final TextView tvWebViewErrorMessageEEI;
    @NonNull
    public final TextView tvWebViewErrorTitleEEI;

    public WebErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWebViewerrorEEI, @NonNull TextView tvWebViewErrorMessageEEI, @NonNull TextView tvWebViewErrorTitleEEI) {
        this.rootView = rootView;
        this.imgWebViewerrorEEI = imgWebViewerrorEEI;
        this.tvWebViewErrorMessageEEI = tvWebViewErrorMessageEEI;
        this.tvWebViewErrorTitleEEI = tvWebViewErrorTitleEEI;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(world.skratch.app.R.layout.view_web_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgWebViewerrorEEI;
            ImageView imgWebViewerrorEEI = (ImageView) rootView.findViewById(id);
            if (imgWebViewerrorEEI == null) {
                break missingId;
            }
            id = R.id.tvWebViewErrorMessageEEI;
            TextView tvWebViewErrorMessageEEI = (TextView) rootView.findViewById(id);
            if (tvWebViewErrorMessageEEI == null) {
                break missingId;
            }
            id = R.id.tvWebViewErrorTitleEEI;
            TextView tvWebViewErrorTitleEEI = (TextView) rootView.findViewById(id);
            if (tvWebViewErrorTitleEEI == null) {
                break missingId;
            }
            return new WebErrorBinding((ConstraintLayout) rootView, imgWebViewerrorEEI, tvWebViewErrorMessageEEI, tvWebViewErrorTitleEEI);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
