/*
 * View contract whose one added call displays a screenshot bitmap.
 */
package screenshot;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ScreenshotView extends BaseContract.View<Fragment> {
    void showScreenshot(Bitmap bitmap);
}
