/*
 * Bottom sheet callback that keeps the sheet collapsed: every state change sets it back to state
 * 4, BottomSheetBehavior's collapsed state, and slides are ignored.
 */
package bug.report.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

	public class SheetCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
		public final BugReportingFragment fragment;

		public SheetCollapseCallback(BugReportingFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onStateChanged(View bottomSheet, int newState) {
			this.fragment.bottomSheet.setState(4);
		}

		@Override
		public void onSlide(View bottomSheet, float slideOffset) {
		}
	}
