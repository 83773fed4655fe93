package app.sdk;

import b0.a.b0.e.a.c;

import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.plugins.RxJavaPlugins;

import app.sdk.session.SessionEntityWrapper;

public class SessionLocalEntityMapper implements b0.a.a0.e {

    @Override
    public Object apply(Object o) throws Exception {
        SessionLocalEntity entity = (SessionLocalEntity) o;
        SessionEntityWrapper sessionWrapper = new SessionEntityWrapper(entity);
        // Wraps each stored entity and hands it back as a completable so the mapping can be
        // chained into a flat-mapped stream.
        return RxJavaPlugins.onAssembly(new c(sessionWrapper));
    }
}
