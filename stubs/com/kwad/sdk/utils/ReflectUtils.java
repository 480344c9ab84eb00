// Stand-in for the ad SDK's ReflectUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Field;
import java.lang.reflect.Constructor;
import android.app.Application;
public class ReflectUtils {
    public static Object newInstance(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** Calls the public method of that name whose parameters take the given arguments; null when there is none or it throws. */
    public static Object callMethod(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }
        for (java.lang.reflect.Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null && !method.getParameterTypes()[i].isInstance(args[i])) {
                    fits = false;
                }
            }
            if (fits) {
                try {
                    return method.invoke(target, args);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** The value of the first of the named fields that the object has, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getField(Object target, String... names) {
        if (target == null) {
            return null;
        }
        for (String name : names) {
            Field field = findField(target.getClass(), name);
            if (field != null) {
                try {
                    return (T) field.get(target);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return null;
    }

    public static <T> T readField(Object target, String name) {
        return getField(target, name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getStaticField(String className, String... names) {
        try {
            Class<?> type = Class.forName(className);
            for (String name : names) {
                Field field = findField(type, name);
                if (field != null) {
                    return (T) field.get(null);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean setField(Object target, String name, Object value) {
        Field field = target == null ? null : findField(target.getClass(), name);
        if (field == null) {
            return false;
        }
        try {
            field.set(target, value);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static boolean writeField(Object target, String name, Object value) {
        return setField(target, name, value);
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    /** Calls the named method (any visibility) that takes the arguments; null when it is missing or throws. */
    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object target, String name, Object... args) {
        Method method = target == null ? null : findMethod(target.getClass(), name, args);
        try {
            return method == null ? null : (T) method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T callStaticMethod(Class<?> type, String name, Object... args) {
        Method method = type == null ? null : findMethod(type, name, args);
        try {
            return method == null ? null : (T) method.invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object newInstance(Class<?> type, Object... args) {
        if (type == null) {
            return null;
        }
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object newInstanceByName(String className, Object... args) {
        try {
            return newInstance(Class.forName(className), args);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T createInstance(Class<T> type) {
        return (T) newInstance(type);
    }

    public static Class<?> loadClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The running Application, read from the framework's current ActivityThread. */
    public static Application getCurrentApplication() {
        return callStaticMethod(classOrNull("android.app.ActivityThread"), "currentApplication");
    }

    private static Class<?> classOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
