/*
 * Checks how Utils.getDuration splits a time span into day, hour and minute strings, and how
 * titleize capitalises words.
 */
package com.daltetra.alsa.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void durationGivesDaysHoursMinutesAndNullForZero() {
        Date from = new Date(0);
        // 26 hours after the epoch is 1 day and 2 hours; the 0 minutes are reported as null rather
        // than "0".
        Date to = new Date(((26 * 60) + 0) * 60_000L);
        assertArrayEquals(new String[]{"1", "2", null}, Utils.getDuration(from, to));
    }

    @Test
    public void titleizeCapitalizesEachWord() {
        // The double space is collapsed, and each word gets an upper-case first letter with the
        // rest in lower case.
        assertEquals("Madrid Estacion Sur", Utils.titleize("MADRID  estacion sur"));
    }
}
