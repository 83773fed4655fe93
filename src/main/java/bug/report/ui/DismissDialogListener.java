/*
 * Dialog button listener that only closes the dialog, whichever button was pressed.
 */
package bug.report.ui;

import android.content.DialogInterface;

	public class DismissDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
