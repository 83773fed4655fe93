/*
 * Sets the host's sessionStarted flag when a session START state arrives; other states leave it
 * unchanged, and nothing here sets it back to false.
 */
package instabug.screenrecord.fab;

import io.reactivex.functions.Consumer;

import com.instabug.library.model.session.SessionState;

public class SessionStartConsumer implements Consumer<SessionState> {
    public final SessionRecordingHost host;

    public SessionStartConsumer(SessionRecordingHost host) {
        this.host = host;
    }

    @Override
    public void accept(SessionState sessionState) throws Exception {
        if (sessionState.equals(SessionState.START)) {
            host.sessionStarted = true;
        }
    }
}
