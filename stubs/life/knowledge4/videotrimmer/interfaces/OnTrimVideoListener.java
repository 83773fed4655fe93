// Stand-in for the K4LVideoTrimmer library's life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener (the library
// is not served by Maven Central): the trim callbacks the app's TrimView reports to.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimStarted();

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
