/*
 * Builds a SessionLocalEntity for the given session each time the Single is subscribed, using the
 * application context and whether the users page is enabled.
 */
package app.sdk;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class SessionEntitySource implements SingleOnSubscribe<SessionLocalEntity> {

    public final Session session;

    public SessionEntitySource(Session session) {
        this.session = session;
    }

    @Override
    public void subscribe(SingleEmitter<SessionLocalEntity> emitter) throws Exception {
        Context applicationContext = Instabug.getApplicationContext();
        boolean isSessionStartEnabled = InstabugCore.isUsersPageEnabled();

        // With no application context, neither onSuccess nor onError is called, so the Single
        // never emits and subscribers wait without a result.
        if (applicationContext != null) {
            SessionLocalEntity sessionLocalEntity = new SessionLocalEntity.Factory()
                    .create(applicationContext, session, isSessionStartEnabled);
            emitter.onSuccess(sessionLocalEntity);
        }
    }
}
