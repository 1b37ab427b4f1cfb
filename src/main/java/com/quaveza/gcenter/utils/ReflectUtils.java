/*
 * Reads chains of fields by reflection: reflect loads a class with no instance, each field step
 * reads a declared field and wraps its value together with the value's runtime class, and get
 * returns the held value with an unchecked cast.
 */
package com.quaveza.gcenter.utils;

import java.lang.reflect.Field;

public class ReflectUtils {

    private final Class<?> type;

    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) throws ClassNotFoundException {
        return new ReflectUtils(Class.forName(className), null);
    }

    /**
     * Reads the field, static when no object is held, and wraps its value.
     */
    public ReflectUtils field(String name) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(object);
        // A null value is wrapped as Object, so a further field step then finds no such field.
        return new ReflectUtils(value == null ? Object.class : value.getClass(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
