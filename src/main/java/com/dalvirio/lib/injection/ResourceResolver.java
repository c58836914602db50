/*
 * Reads one resource by id through the context's Resources, with the getter chosen by a
 * ResourceType; primitive results come back boxed as Object.
 */
package com.dalvirio.lib.injection;

import android.content.Context;
import android.content.res.Resources;

/**
 * 按类型读取资源
 */
public class ResourceResolver {

    public enum ResourceType {
        BOOLEAN, COLOR, DIMENSION, DIMENSION_PIXEL_SIZE, DRAWABLE, INTEGER, INT_ARRAY, STRING, STRING_ARRAY, TEXT
    }

    private ResourceResolver() {
    }

    public static Object getResource(ResourceType type, Context context, int id) {
        Resources res = context.getResources();
        switch (type) {
            case BOOLEAN:
                return res.getBoolean(id);
            case COLOR:
                return res.getColor(id);
            // Float already converted to pixels, for example 8dp at density 2 gives 16.0.
            case DIMENSION:
                return res.getDimension(id);
            // Integer pixels, rounded, with a non-zero size never below 1, so 0.2dp at density 2
            // gives 1 rather than 0.
            case DIMENSION_PIXEL_SIZE:
                return res.getDimensionPixelSize(id);
            case DRAWABLE:
                return res.getDrawable(id);
            case INTEGER:
                return res.getInteger(id);
            case INT_ARRAY:
                return res.getIntArray(id);
            case STRING:
                return res.getString(id);
            case STRING_ARRAY:
                return res.getStringArray(id);
            case TEXT:
                return res.getText(id);
            // Every ResourceType constant has a case above.
            default:
                return null;
        }
    }
}
