// Stand-in for ArthurHub's Android Image Cropper (com.theartofdev.edmodo.cropper.CropImage), which no registry here
// serves: starts CropImageActivity for a picture and reads back what it returned.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_ASPECT = "CROP_IMAGE_EXTRA_ASPECT";
    static final String EXTRA_RECT = "CROP_IMAGE_EXTRA_RECT";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity returned, or null for no intent. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult(data.getParcelableExtra(CROP_IMAGE_EXTRA_SOURCE), data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT),
                (Exception) data.getSerializableExtra(EXTRA_ERROR), data.getParcelableExtra(EXTRA_RECT));
    }

    static Intent result(Uri source, Uri output, Exception error, Rect rect) {
        return new Intent().putExtra(CROP_IMAGE_EXTRA_SOURCE, source).putExtra(CROP_IMAGE_EXTRA_RESULT, output)
                .putExtra(EXTRA_ERROR, error).putExtra(EXTRA_RECT, rect);
    }

    public static final class ActivityResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;

        ActivityResult(Uri originalUri, Uri uri, Exception error, Rect cropRect) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
        }

        public Uri getOriginalUri() { return originalUri; }
        public Uri getUri() { return uri; }
        public Exception getError() { return error; }
        public Rect getCropRect() { return cropRect; }
        public boolean isSuccessful() { return error == null; }
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int[] aspect;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            aspect = new int[] {aspectRatioX, aspectRatioY};
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            if (!fixAspectRatio) aspect = null;
            else if (aspect == null) aspect = new int[] {1, 1};
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class).putExtra(CROP_IMAGE_EXTRA_SOURCE, source).putExtra(EXTRA_ASPECT, aspect);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
