package com.daltetra.mcmsdk.utils;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;

import java.util.ArrayList;

/**
 * Metrics waiting for the next periodic send.
 */
public class RequestCache extends ArrayList<MobileMetricsData> {
}
