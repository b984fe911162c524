package com.daltetra.adssdk.utils;

/**
 * A collect of contants
 * 
 */
public class Constants {

    /**
     * Define the type of content
     */
    public interface TYPE_AD {
        /**
         * Interface fields are implicitly public static final, so these values are compile-time
         * constants.
         */
        String BANNER = "banner";
        String INTERSTITIAL = "interstitial";
    }

    /**
     * Define the action for ads view
     */
    public interface ACTION {
    	String VIDEO = "video";
        String INTERNAL_LINK = "internallink";
        String EXTERNAL_LINK = "externallink";
        String INTERNAL_WEB = "internalweb";
        String EXTERNAL_WEB = "externalweb";
        String SHARE = "share";
    }
    
    /**
     * Define the animations
     */
    public interface ANIM {
    	String LEFT_RIGHT = "left_right";
    	String RIGHT_LEFT = "right_left";
    	String UP_DOWN = "up_down";
    	String DOWN_UP = "down_up";
    	
    	/**
    	 * A boolean compile-time constant is inlined into code that reads it, so changing it needs
    	 * those callers rebuilt.
    	 */
    	boolean ENABLE_BOUCE = true;
    }
    
}
