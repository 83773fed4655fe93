/*
 * RxJava consumer that logs its first stored message under the "VisualUserSteps" tag, as an error
 * when the received Boolean is false and as debug when it is true.
 */
package ixredex;

import io.reactivex.functions.Consumer;

import com.instabug.library.util.InstabugSDKLogger;

public class LogResultConsumer implements Consumer {

    public final String[] messages;

    public LogResultConsumer(String[] messages) {
        this.messages = messages;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (!((Boolean) value).booleanValue()) {
            InstabugSDKLogger.e("VisualUserSteps", this.messages[0]);
        } else {
            InstabugSDKLogger.d("VisualUserSteps", this.messages[0]);
        }

    }
}
