// Part of the plain stand-in for Minecraft 1.20.1 and Forge 47, which can't be had here.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** en_us names read from every assets/<namespace>/lang/en_us.json the loader names. */
public class Language {
    private static final Map<String, String> NAMES = new HashMap<>();

    public static void load(String namespace) {
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                    NAMES.putAll(m);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Vanilla names are not shipped: a vanilla key reads as its id in words, e.g. "Glass Bottle". */
    public static String get(String key) {
        String name = NAMES.get(key);
        if (name != null || !key.contains(".minecraft.")) return name != null ? name : key;
        StringBuilder words = new StringBuilder();
        for (String w : key.substring(key.lastIndexOf('.') + 1).split("_")) words.append(words.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return words.toString();
    }
}
