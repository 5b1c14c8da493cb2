// Stand-in for the outside HTML renderer library (no registry serves it): the bridge between script values
// and DOM members. In this stand-in script values are plain Java objects.
package ice.storm;

import java.util.function.Function;

public class DynEnv {

    public String toStr(Object value) {
        return value == null ? null : value.toString();
    }

    public String toStr(Object[] args, int index) {
        return index < args.length ? toStr(args[index]) : null;
    }

    public int toInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(toStr(value).trim());
    }

    public int toInt(Object[] args, int index) {
        return index < args.length ? toInt(args[index]) : 0;
    }

    public Object wrapInt(int value) {
        return value;
    }

    public Object wrapVoid() {
        return null;
    }

    /** A callable member: applying it to the arguments runs execDynamicMethod on the target. */
    public Object wrapMethod(Object target, String name) {
        return (Function<Object[], Object>) args -> {
            try {
                return target.getClass().getMethod("execDynamicMethod", String.class, Object[].class, DynEnv.class)
                    .invoke(target, name, args, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
