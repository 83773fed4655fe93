/*
 * Fragment that shows the full value of one disclaimer entry passed in its arguments under the key
 * "disclaimer".
 */
package disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

public class DisclaimerDetailsFragment extends InstabugBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public TextView detailsText;

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        detailsText = (TextView) findViewById(R.id.instabug_disclaimer_details);

        // With no arguments, no entry, or no text view in the layout, the screen stays blank.
        if (getArguments() != null) {
            DisclaimerEntry disclaimerEntry = (DisclaimerEntry) getArguments().getSerializable("disclaimer");

            if (disclaimerEntry != null) {
                if (detailsText != null) {
                    // A null value is shown as the text "null".
                    detailsText.setText(String.valueOf(disclaimerEntry.value));
                }
            }
        }
    }
}
