package app.sdk;

import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

import java.lang.reflect.Method;

/**
 * Looks up a declared method of the target class by name and makes it accessible.
 */
public final class MethodLookup implements ReturnableExecutable {
    public final Class targetClass;

    public final String methodName;

    public MethodLookup(Class cls, String str) {
        this.targetClass = cls;
        this.methodName = str;
    }

    @Override
    public Object execute() throws Exception {
        // Returns the first declared method whose name matches, so with overloads the pick follows
        // reflection order; inherited methods are not searched.
        for (Method method : this.targetClass.getDeclaredMethods()) {
            if (method.getName().equals(this.methodName)) {
                method.setAccessible(true);
                return method;
            }
        }
        // Null means no declared method has that name; callers must check.
        return null;
    }
}
