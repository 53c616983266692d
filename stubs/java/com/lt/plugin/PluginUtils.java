package com.lt.plugin;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host app's plug-in API: JSON, toasts and sizes for plug-ins.
 */
public final class PluginUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static JsonBuilder newJsonBuilder(int capacity) {
        return new JsonBuilder(capacity);
    }

    public static String format(Map<String, Object> map) {
        return GSON.toJson(map);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dipToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class JsonBuilder {
        private final Map<String, Object> map;

        JsonBuilder(int capacity) {
            map = new LinkedHashMap<>(capacity);
        }

        public JsonBuilder put(String key, Object value) {
            map.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return map;
        }
    }
}
