package com.cyberia.tourGuide.data;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Data of scenic areas kept for offline use: one JSON file per scenic id under files/offline/.
 */
public class OfflineCache {

    /**
     * Created lazily under the class lock.
     */
    private static OfflineCache instance;

    /**
     * Keyed by scenic id only. Asking for the same id with another class reads the file again and
     * replaces the entry.
     */
    private final Map<Integer, Object> loaded = new HashMap<Integer, Object>();

    public static synchronized OfflineCache getInstance() {
        if (instance == null) {
            instance = new OfflineCache();
        }
        return instance;
    }

    /**
     * The offline data of the scenic area parsed as clazz, or null when none is kept.
     */
    public synchronized <T> T get(int scenicId, Class<T> clazz) {
        Object data = loaded.get(scenicId);
        // A null entry also fails isInstance, so a miss goes to disk.
        if (!clazz.isInstance(data)) {
            data = read(new File(dir(), scenicId + ".json"), clazz);
            // Misses are not stored, so a missing or unreadable file is checked again on every
            // call.
            if (data != null) {
                loaded.put(scenicId, data);
            }
        }
        return clazz.cast(data);
    }

    /**
     * Forgets what was read, so the next get reads the files again.
     */
    public synchronized void refresh() {
        // Only the memory copies are dropped; the files stay.
        loaded.clear();
    }

    private File dir() {
        // Uses RequestManager's context, so RequestManager.init must have run first.
        return new File(RequestManager.getInstance().context.getFilesDir(), "offline");
    }

    private static <T> T read(File file, Class<T> clazz) {
        if (!file.isFile()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            return new Gson().fromJson(reader, clazz);
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }
}
