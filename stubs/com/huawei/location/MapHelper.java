// Stand-in for an HMS location helper (Huawei HMS is not served by any registry): putTwo puts two
// entries into a map.
package com.huawei.location;

import java.util.Map;

public final class MapHelper {
    private MapHelper() {
    }

    public static void putTwo(int key1, Map<Integer, String> map, String value1, int key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
