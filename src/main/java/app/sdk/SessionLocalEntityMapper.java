/*
 * Maps each SessionLocalEntity to a Completable whose action is a SessionEntityWrapper around it,
 * so the wrapper's work runs only when that Completable is subscribed.
 */
package app.sdk;

import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import app.sdk.session.SessionEntityWrapper;

public class SessionLocalEntityMapper implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        SessionLocalEntity entity = (SessionLocalEntity) o;
        SessionEntityWrapper sessionWrapper = new SessionEntityWrapper(entity);
        return Completable.fromAction(sessionWrapper);
    }
}
