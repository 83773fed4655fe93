/*
 * Bottom sheet callback that turns the fragment's arrow as the sheet slides. On state changes it
 * records the state in a static field, pads the scroll view and tells the fragment whether the
 * sheet counts as collapsed or expanded.
 */
package bug.report.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.library.Instabug;
import com.instabug.library.view.ViewUtils;

	public class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
		public final BugReportingFragment fragment;

		public SheetSlideCallback(BugReportingFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onSlide(View bottomSheet, float slideOffset) {
			if (this.fragment.arrow != null) {
				// Offset 0 gives 180 degrees and offset 1, fully expanded, gives 0.
				this.fragment.arrow.setRotation(180.0F * (1.0F - slideOffset));
			}

		}

		@Override
		public void onStateChanged(View bottomSheet, int newState) {
			BugReportingFragment.bottomSheetState = newState;
			if (this.fragment.scrollView != null) {
				if (newState == 4) {
					this.fragment.scrollView.setPadding(0, 0, 0, ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 0.0F));
				} else if (newState == 3) {
					this.fragment.scrollView.setPadding(0, 0, 0, ViewUtils.convertDpToPx(Instabug.getApplicationContext(), 130.0F));
				}

				// Read as (dragging and expandedOnce) or collapseRequested, so a set
				// collapseRequested reports collapsed for any new state.
				if (newState == 1 && this.fragment.expandedOnce || this.fragment.collapseRequested) {
					this.fragment.onSheetCollapsed();
				} else if (newState == 4) {
					this.fragment.onSheetCollapsed();
				} else {
					this.fragment.onSheetExpanded();
				}
			}
		}
	}
