/*
 * Dialog click listener that forwards any button press to the reporting activity's
 * onDialogConfirmed, whichever button was pressed.
 */
package bug.report.ui;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

	public class ActivityDialogClickListener implements DialogInterface.OnClickListener {

		public final ReportingContainerActivity activity;

		public ActivityDialogClickListener(ReportingContainerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			this.activity.onDialogConfirmed();
		}
	}
