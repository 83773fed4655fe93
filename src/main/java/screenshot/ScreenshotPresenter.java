/*
 * Presenter for ScreenshotView that only hands its view to the base presenter.
 */
package screenshot;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;

public class ScreenshotPresenter extends BasePresenter<ScreenshotView> implements BaseContract.Presenter {

    public ScreenshotPresenter(ScreenshotView screenshotView) {
        super(screenshotView);
    }

}
