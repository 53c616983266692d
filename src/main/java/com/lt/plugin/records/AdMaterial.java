/*
 * Groups the data for one ad's material: a video flag, title and description text, a cover bitmap
 * and an untyped extra. Nested holder classes cover detail, raw bytes, tag, link, title and
 * source. None of these classes has behaviour, and every field is public and mutable.
 */
package com.lt.plugin.records;

import android.graphics.Bitmap;

public class AdMaterial {
    public boolean isVideo;

    public String title;

    public String description;

    public Bitmap cover;

    /**
     * Typed as Object, so each reader must cast it to whatever type it expects.
     */
    public Object extra;

    public static class MaterialDetail {
        public String url;

        public int count;

        public String text;

        public String type;

        public boolean enabled;
    }

    public static class MaterialBytes {
        public byte[] bytes;
    }

    public static class MaterialTag {
        public String name;
    }

    public static class MaterialLink {
        public String label;

        public String host;

        public String path;

        public String url;
    }

    public static class MaterialTitle {
        public String text;
    }

    public static class MaterialSource {
        public String name;
    }

}
