/*
 * Holds a read-only map from Android API level numbers to display names, filled once when the
 * class is first loaded. Lookups return the stored name or null.
 */
package app.nativelib;

import com.huawei.location.MapHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AndroidVersions {

    private static final Map<Integer, String> VERSION_NAMES;
    static {
        HashMap<Integer, String> hashMap = new HashMap<>();
        // Some of these calls pass the name "Android8" for two different levels, 26 and 27.
        MapHelper.putTwo(29, hashMap, "Android10", 30, "Android11");
        MapHelper.putTwo(28, hashMap, "Android9", 26, "Android8");
        MapHelper.putTwo(27, hashMap, "Android8", 24, "Android7");
        hashMap.put(25, "Android7");
        // Wrapping the map makes it read-only after static initialization, so lookups never see
        // changes.
        VERSION_NAMES = Collections.unmodifiableMap(hashMap);
    }
    public static String getVersionName(int apiLevel) {
        // Returns null for any level missing from the map, such as 31.
        return VERSION_NAMES.get(apiLevel);
    }
}
