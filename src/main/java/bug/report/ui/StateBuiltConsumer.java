/*
 * RxJava success handler for state building, following the same steps as the error path: mark
 * building finished, run the builder's action on the view its reference holds, log, then release
 * the state creator event bus.
 */
package bug.report.ui;

import com.instabug.bug.StateCreatorEventBus;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;

	public class StateBuiltConsumer implements Consumer<State.Action> {
		public final BugStateBuilder builder;

		public StateBuiltConsumer(BugStateBuilder builder) {

			this.builder = builder;
		}

		@Override
		public void accept(State.Action action) throws Exception {
			BugStateBuilder.finishStateBuilding(this.builder);
			if (this.builder.view != null) {
				BugReportingView currentView = this.builder.view.get();
				BugStateBuilder.proceedWithAction(this.builder, currentView);
			}

			InstabugSDKLogger.d(this, "State Building finished action");
			StateCreatorEventBus.release();
		}
	}
