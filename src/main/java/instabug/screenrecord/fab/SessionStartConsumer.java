package instabug.screenrecord.fab;

import com.instabug.library.model.session.SessionState;

/**
 * Marks the host's session as started when a START state arrives. Other states leave the flag as
 * it is.
 */
public class SessionStartConsumer implements b0.a.a0.d<SessionState> {
    public final SessionRecordingHost host;

    public SessionStartConsumer(SessionRecordingHost host) {
        this.host = host;
    }

    @Override
    public void b(SessionState sessionState) throws Exception {
        if (sessionState.equals(SessionState.START)) {
            host.sessionStarted = true;
        }
    }
}
