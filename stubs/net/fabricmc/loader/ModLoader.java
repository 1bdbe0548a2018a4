package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stand-in for Fabric Loader: finds every fabric.mod.json on the class path, then creates and runs each mod's
 * main entrypoints, then its client ones, once per JVM.
 */
public final class ModLoader {
    private static boolean launched;

    public static synchronized void launch() throws IOException, ReflectiveOperationException {
        if (launched) {
            return;
        }
        launched = true;
        List<JsonObject> mods = mods();
        for (JsonElement name : entrypoints(mods, "main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Runs client entrypoints in every case; Fabric Loader runs them only in a client
        // environment.
        for (JsonElement name : entrypoints(mods, "client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            mods.add(readJson(url));
        }
        return mods;
    }

    public static JsonObject readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static List<JsonElement> entrypoints(List<JsonObject> mods, String type) {
        List<JsonElement> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(type)) {
                entrypoints.getAsJsonArray(type).forEach(names::add);
            }
        }
        return names;
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Accepts only a plain class name with a no-argument constructor; Fabric Loader also
        // accepts object entries with a value.
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
