/*
 * Tells whether one dotted version string is strictly greater than another by comparing numeric
 * parts left to right, padding the shorter one with zeros.
 */
package com.daltetra.mcmsdk.utils;

/**
 * Compares dotted version names number by number ("1.10.0" is bigger than "1.9").
 */
public final class CompareVersions {

    private CompareVersions() {
    }

    public static boolean str1BiggerStr2(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        }
        String[] first = str1.trim().split("\\.");
        String[] second = str2.trim().split("\\.");
        int length = Math.max(first.length, second.length);
        for (int i = 0; i < length; i++) {
            // Missing parts count as 0, so "1.0" against "1" is equal and gives false.
            int a = i < first.length ? number(first[i]) : 0;
            int b = i < second.length ? number(second[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int number(String part) {
        // Keeps only leading digits: "10-beta" gives 10, "rc1" gives 0.
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
