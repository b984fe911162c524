package com.daltetra.alsa;

/**
 * Holds the app's custom permission name; the prefix must match the package, com.daltetra.alsa.
 */
public final class Manifest {
	
	/**
	 * Android permissions
	 */
	public static final class permission {
		
		/**
		 * Allows an application to receive cloud to device messages
		 */
		public static final String C2D_MESSAGE = "com.daltetra.alsa.permission.C2D_MESSAGE";
	}

}
