/*
 * Stand-in for the classroom display board (a device, not rebuilt): it serves every interface of
 * the board's middleware (xbh.platform.middleware.*, xbh.platform.aidl.*) and of its MDM service
 * (com.rp.mdm.IRPMDMInterface) from one store of values, the way the board would answer them:
 * - setX(k..., value) keeps the value under X and the key arguments that getX(k...) takes; getX or
 *   isX(k...) returns it (0, false, null, an empty list or an enum's first constant before any set,
 *   or the default that a getter takes as its last argument);
 * - addX(item) / delX(item) / delAllX() keep a list that getX() returns;
 * - registerX(..., listener) / unRegisterX(listener) keep the listeners, and raise(...) calls them
 *   with an event, as the board does when something changes;
 * - getters that return another of its interfaces return that part of the board;
 * - the numbered functions of the UNF3 API (executeFunc_*) that set something keep it for the
 *   function that reads it back (FUNCTIONS);
 * - licence, activation and trial calls are refused: nothing is activated, authorised or granted;
 * - every other call is an action that the board carries out and answers with success; the calls
 *   are kept in order (calls()).
 * The host of a run or a test installs it (install()) and serves its binders; the app's code never
 * does.
 */
package standin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class StandInBoard {
    private static volatile StandInBoard current;

    private static final Pattern REFUSED =
            Pattern.compile("(?i).*(activat|authori|trial|licen|certificate|productkey|fakeenable|hdcp).*");

    /** UNF3 function ids that set a value: the id that reads it and how many key arguments lead. */
    private static final Map<Integer, int[]> FUNCTIONS = new HashMap<>();

    static {
        FUNCTIONS.put(4099, new int[] {4100, 1}); // GPIO output
        FUNCTIONS.put(4102, new int[] {4101, 0}); // panel TCON power
        FUNCTIONS.put(4114, new int[] {4115, 0}); // type-C network
    }

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<Object>> lists = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private final Map<Class<?>, Binder> binders = new HashMap<>();

    /** The board that the host installed, or null. */
    public static StandInBoard current() {
        return current;
    }

    /** Puts a new board in place (the host's part of a run or test). */
    public static StandInBoard install() {
        current = new StandInBoard();
        return current;
    }

    public static void uninstall() {
        current = null;
    }

    /** Sets what the board holds under a key, as its own settings would. */
    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized List<Object> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The calls that the board carried out or refused, "name(arg, ...)", oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The part of the board that serves an interface. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(Class<T> type) {
        return (T) parts.computeIfAbsent(type, t -> Proxy.newProxyInstance(
                t.getClassLoader(), new Class<?>[] {t}, new Part(t)));
    }

    /** The binder that a service of the board returns from onBind for an AIDL interface. */
    public synchronized IBinder binder(Class<? extends IInterface> aidl) {
        Binder binder = binders.get(aidl);
        if (binder == null) {
            // A plain Binder hands the part only to callers in this process, through
            // queryLocalInterface. Its onTransact decodes no AIDL calls, so unlike the board's
            // services it does not answer from another process.
            binder = new Binder();
            binders.put(aidl, binder);
            binder.attachInterface((IInterface) part(aidl), aidl.getName());
        }
        return binder;
    }

    /**
     * Calls the callback on every listener that has one of that name and arity, as the board does
     * when something happens. With a key, only the listeners registered with that key (for example
     * a message id) hear it. Returns how many heard it.
     */
    public int raise(String callback, Object... args) {
        return raiseTo(null, callback, args);
    }

    public int raiseTo(Object key, String callback, Object... args) {
        List<Object[]> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        int heard = 0;
        for (Object[] entry : targets) {
            if (key != null && !Arrays.asList((Object[]) entry[1]).contains(key)) {
                continue;
            }
            for (Method m : entry[0].getClass().getMethods()) {
                if (m.getName().equals(callback) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        m.invoke(entry[0], args);
                        heard++;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(callback, e);
                    }
                    break;
                }
            }
        }
        return heard;
    }

    private final class Part implements InvocationHandler {
        private final Class<?> type;

        Part(Class<?> type) {
            this.type = type;
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) {
            Object[] args = a == null ? new Object[0] : a;
            String name = m.getName();
            Class<?> rt = m.getReturnType();
            switch (name) {
                case "asBinder":
                    return binder(type.asSubclass(IInterface.class));
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "StandInBoard." + type.getSimpleName();
                default:
                    break;
            }
            synchronized (StandInBoard.this) {
                calls.add(name + Arrays.deepToString(args).replace('[', '(').replace(']', ')'));
                if (REFUSED.matcher(name).matches()) {
                    return refusal(rt);
                }
                if (name.matches("(?i)(un)?register\\w*") && args.length > 0) {
                    Object listener = args[args.length - 1];
                    Object[] keys = Arrays.copyOf(args, args.length - 1);
                    listeners.removeIf(e -> e[0] == listener);
                    if (!name.toLowerCase().startsWith("un")) {
                        listeners.add(new Object[] {listener, keys});
                    }
                    return success(rt);
                }
                if (name.startsWith("executeFunc")) {
                    return function(args, rt);
                }
                String prop = property(name);
                if (name.startsWith("set") && args.length > 0) {
                    int k = keyCount(prop, args.length);
                    values.put(key(prop, args, k), args.length > k ? args[k] : Boolean.TRUE);
                    return success(rt);
                }
                if (name.startsWith("get") || name.startsWith("is")) {
                    boolean withDefault = withDefault(m);
                    Object v = values.get(key(prop, args, withDefault ? args.length - 1 : args.length));
                    if (v != null) {
                        return v;
                    }
                    if (withDefault && args[args.length - 1] != null) {
                        return args[args.length - 1];
                    }
                    if (List.class.isAssignableFrom(rt)) {
                        return new ArrayList<>(list(prop));
                    }
                    if (rt.isInterface() && !Map.class.isAssignableFrom(rt)) {
                        return part(rt);
                    }
                    return empty(rt);
                }
                if (name.startsWith("add") && args.length > 0) {
                    list(prop).add(args.length == 1 ? args[0] : Arrays.asList(args));
                    return success(rt);
                }
                if (name.matches("(del|remove|clear)All\\w*|clear\\w*")) {
                    list(prop.replaceFirst("^All", "")).clear();
                    return success(rt);
                }
                if (name.matches("(del|remove)\\w*") && args.length > 0) {
                    list(prop).remove(args.length == 1 ? args[0] : Arrays.asList(args));
                    return success(rt);
                }
                return success(rt);
            }
        }

        /** A UNF3 call (id, three ints, a string): a setter keeps its value, a reader returns it. */
        private Object function(Object[] args, Class<?> rt) {
            int id = (Integer) args[0];
            int[] setter = FUNCTIONS.get(id);
            if (setter != null) {
                Object[] keyed = Arrays.copyOfRange(args, 1, 1 + setter[1]);
                values.put(key("Func" + setter[0], keyed, keyed.length), args[1 + setter[1]]);
                return success(rt);
            }
            Object v = null;
            for (int k = 3; k >= 0 && v == null; k--) {
                v = values.get(key("Func" + id, Arrays.copyOfRange(args, 1, 1 + k), k));
            }
            if (v == null) {
                return empty(rt);
            }
            return rt == boolean.class && v instanceof Integer ? (Object) ((Integer) v != 0) : v;
        }

        /** How many leading arguments of a setter are keys: as many as its getter takes. */
        private int keyCount(String prop, int setterArgs) {
            for (Method g : type.getMethods()) {
                int keys = g.getParameterCount() - (withDefault(g) ? 1 : 0);
                if ((g.getName().equals("get" + prop) || g.getName().equals("is" + prop)) && keys < setterArgs) {
                    return keys;
                }
            }
            return 0;
        }
    }

    /** Whether a getter's last argument is the default it answers with (same type as its result). */
    private static boolean withDefault(Method getter) {
        Class<?>[] p = getter.getParameterTypes();
        return p.length > 1 && p[p.length - 1] == getter.getReturnType();
    }

    private static String property(String name) {
        return name.replaceFirst("^(set|get|is|add|del|remove|clear|unRegister|register)", "");
    }

    private static String key(String prop, Object[] args, int k) {
        StringBuilder b = new StringBuilder(prop);
        for (int i = 0; i < k; i++) {
            b.append('/').append(args[i]);
        }
        return b.toString();
    }

    private static Object success(Class<?> rt) {
        if (rt == boolean.class || rt == Boolean.class) {
            return Boolean.TRUE;
        }
        return empty(rt);
    }

    private static Object refusal(Class<?> rt) {
        if (rt == boolean.class || rt == Boolean.class) {
            return Boolean.FALSE;
        }
        if (rt == int.class || rt == long.class) {
            return rt == int.class ? (Object) (-1) : (Object) (-1L);
        }
        return empty(rt);
    }

    private static Object empty(Class<?> rt) {
        if (rt == boolean.class) return Boolean.FALSE;
        if (rt == int.class) return 0;
        if (rt == long.class) return 0L;
        if (rt == float.class) return 0f;
        if (rt == double.class) return 0d;
        if (rt == short.class) return (short) 0;
        if (rt == byte.class) return (byte) 0;
        if (rt == char.class) return '\0';
        if (rt.isEnum()) return rt.getEnumConstants()[0];
        if (Map.class.isAssignableFrom(rt)) return new HashMap<>();
        return null;
    }
}
