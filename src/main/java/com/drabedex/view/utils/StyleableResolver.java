/*
 * Looks up platform styleable arrays and attribute indexes by field name through reflection,
 * caching each result by name so each field is read reflectively once. It also resolves a theme
 * attribute to a resource id.
 */
package com.drabedex.view.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.HashMap;

public final class StyleableResolver {

    private static HashMap<String, Object> arrayCache = new HashMap<String, Object>();
    private static HashMap<String, Integer> idCache = new HashMap<String, Integer>();

    
    public static int resolveThemeAttribute(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        // Returns 0 when the theme attribute is absent or is not a resource reference.
        int resourceId = a.getResourceId(0, 0);
        a.recycle();
        return resourceId;
    }
    
    private static Class<?> styleableClass;

    static {
        try {
        	// If the class cannot be loaded this stays null, and both getters then throw
        	// NullPointerException, which callers such as TextViewExtended catch.
        	styleableClass = Class.forName("com.android.internal.R$styleable");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getAttrId(String name) throws IllegalAccessException, NoSuchFieldException {
        Integer id = idCache.get(name);
        if (id == null) {
            // A null instance works for get because the styleable fields are static.
            id = (Integer)styleableClass.getDeclaredField(name).get(null);
            idCache.put(name, id);
        }
        return id;
    }

    public static int[] getStyleableArray(String name) throws IllegalAccessException, NoSuchFieldException {
        int[] array = (int[])arrayCache.get(name);
        if (array == null) {
            array = (int[]) styleableClass.getDeclaredField(name).get(null);
            arrayCache.put(name, array);
        }
        return array;
    }
}
