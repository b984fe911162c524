package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * Proxy block of the configuration file; the app reads none of its values.
 */
public class ProxyData implements Serializable {
}
