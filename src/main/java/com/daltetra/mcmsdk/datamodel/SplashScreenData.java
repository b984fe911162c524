package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * Splash screen block of the configuration file; the app reads none of its values.
 */
public class SplashScreenData implements Serializable {
}
