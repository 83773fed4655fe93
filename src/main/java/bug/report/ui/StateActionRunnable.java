/*
 * Runs the action a BugStateBuilder was asked for once state building ends. It dismisses the
 * view's dialog first, then applies new state, adds an attachment or sends the bug.
 */
package bug.report.ui;

	public class StateActionRunnable implements Runnable {
		public final BugStateBuilder builder;
		public final BugReportingView view;

		public StateActionRunnable(BugStateBuilder builder, BugReportingView view) {
			this.builder = builder;
			this.view = view;
		}

		@Override
		public void run() {
			// sending a bug waits until nothing is pending anymore
			if (this.builder.actionType != BugStateBuilder.ActionType.SEND_BUG || this.builder.pending == 0) {
				this.view.dismissDialog();
				// Action types other than SEND_BUG run regardless of the pending count.
				switch (this.builder.actionType) {
					case APPLY_NEW_STATE: {
						this.builder.applyNewState();
						break;
					}
					case ADD_ATTACHMENT: {
						this.builder.addAttachment();
						break;
					}

					case SEND_BUG: {
						this.builder.sendBug();
					}

				}
			}
		}
	}
