// Stand-in for an HMS location helper (Huawei HMS is not served by any registry): puts two entries
// into a map.
package com.huawei.location;

import java.util.Map;

public final class h_2 {
    private h_2() {
    }

    public static void a(int key1, Map<Integer, String> map, String value1, int key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
