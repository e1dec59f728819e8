/*
 * Bundles a reflective call as given to the constructor: the receiver, the Method and the argument
 * array. Each is exposed through a getter, and the fields are also public.
 */
package codec.bytes.text;

import java.lang.reflect.Method;

public class MethodInvocation {
    public Object target;
    public Method method;
    public Object[] args;

    public MethodInvocation(Object proxy, Method method, Object[] args) {
        this.target = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return this.target;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public Method getMethod() {
        return this.method;
    }
}
