// Stand-in for the runtime library (anywheresoftware.b4j.object), not part of the app: calls a method by name
// on an object, or a static method when the object is a class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeContext(BA ba) {
        setObject(ba.context);
    }

    /** A class by name; a nested class may be written with dots (android.provider.Settings.System). */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                setObject(Class.forName(name));
                return;
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0) {
                    throw e;
                }
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        int count = args == null ? 0 : args.length;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == count) {
                return m.invoke(target instanceof Class ? null : target, args);
            }
        }
        throw new NoSuchMethodException(method);
    }
}
