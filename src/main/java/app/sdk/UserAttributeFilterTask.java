/*
 * Loads every cached user attribute, filters them with UserAttributeFilter and passes the result
 * to UserAttributeConsumer. The attributes are read when the task runs, not when it is built.
 */
package app.sdk;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.filters.Filters;

import app.sdk.core.util.filters.UserAttributeFilter;
import app.sdk.core.util.filters.UserAttributeConsumer;

public class UserAttributeFilterTask implements Runnable {

    public UserAttributeFilterTask() {
    }

    @Override
    public void run() {
        Filters.applyOn(UserAttributeCacheManager.retrieveAll()).apply(
                new UserAttributeFilter()
        ).thenDo(new UserAttributeConsumer());
    }
}
