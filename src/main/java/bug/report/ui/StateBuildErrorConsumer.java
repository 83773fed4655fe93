/*
 * RxJava error handler for state building: it marks building finished and prints the error. It
 * still proceeds with the builder's action on its current view, then logs and releases the state
 * creator event bus.
 */
package bug.report.ui;

import com.instabug.bug.StateCreatorEventBus;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;

	public class StateBuildErrorConsumer implements Consumer<Throwable> {
		public final BugStateBuilder builder;

		public StateBuildErrorConsumer(BugStateBuilder builder) {

			this.builder = builder;
		}

		@Override
		public void accept(Throwable error) throws Exception {
			BugStateBuilder.finishStateBuilding(this.builder);
			error.printStackTrace();
			if (this.builder.view != null) {
				BugReportingView currentView = this.builder.view.get();
				BugStateBuilder.proceedWithAction(this.builder, currentView);
			}

			InstabugSDKLogger.e(this, "State Building finished error");
			StateCreatorEventBus.release();
		}
	}
