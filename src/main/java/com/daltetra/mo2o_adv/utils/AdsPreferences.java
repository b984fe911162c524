/*
 * Saves and reads the language choice in a private SharedPreferences file, and checks whether any
 * given key exists in that same file.
 */
package com.daltetra.mo2o_adv.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences  {
    
    public static final String PREF_FILE_NAME = "AdsPreferencesMO2O";
    private static final String IDIOMA = "idioma";

    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }  
    
    public static boolean exists(Context ctx, String pref){
        SharedPreferences prefer = getPreferences(ctx);
        return prefer.contains(pref);        
    }
    
    public static String getIdioma(Context ctx){
        // Returns "en" when no language has been saved.
        return getPreferences(ctx).getString(IDIOMA, "en");
    }
    
    public static void setIdioma(Context ctx, String idioma){
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(IDIOMA, idioma);
        // commit writes synchronously, so the calling thread waits until the value is stored.
        editor.commit();        
    }
}
