/*
 * Models an external app entry from server JSON and builds arrays of them, keeping object entries
 * only when their package is installed on this device. createArray accepts only object entries
 * with "androidCode". createArrayToPutMethod also accepts bare id entries, which skip the install
 * check. Both keep input order and return an array. createArray lets a JSONException escape, while
 * createArrayToPutMethod catches any exception and returns what it gathered up to the failure.
 */
package com.oblazo.android.push.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblazo.android.commons.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalApp implements Serializable {

    /**
     * Stays 0 when the JSON has no "id" key or the object is built from null.
     */
    private int id;
    private
    String name;
    private
    String androidCode;

    /**
     * A null object leaves id at 0 and the strings null; "id" may be a string such as "42" or a
     * number, both giving 42.
     */
    public ExternalApp(JSONObject jsonObject) {
        if (jsonObject != null){
            try {
                if (jsonObject.has("id")){
                    if (jsonObject.get("id") instanceof String)
                        this.id = Integer.valueOf(jsonObject.getString("id"));
                    else this.id = jsonObject.getInt("id");
                }
                if (jsonObject.has("name")){
                    this.name = jsonObject.getString("name");
                }
                if (jsonObject.has("androidCode")){
                    this.androidCode = jsonObject.getString("androidCode");
                }
            } catch (JSONException e) {
                // Fields parsed before the failing key keep their values.
                e.printStackTrace();
            }
        }
    }

    public static ExternalApp[] createArray(Context context, JSONArray networkExternalApps) throws JSONException {
        Log log = new Log("[IND]ExternalApps", context);
        List<ExternalApp> externalApps = new ArrayList<>();
        try{
            if (networkExternalApps != null) {
                for (int i = 0; i < networkExternalApps.length(); i++) {
                    JSONObject jsonObject = networkExternalApps.getJSONObject(i);
                    // Entries without "androidCode" are skipped.
                    if (jsonObject.has("androidCode")) {
                        Object packageData = jsonObject.getString("androidCode");
                        PackageInfo info;
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is not
                            // installed, so that entry is logged and dropped.
                            info = context.getPackageManager().getPackageInfo((String) packageData, 0);
                        } catch (PackageManager.NameNotFoundException nnfe) {
                            log.w("Not found: " + packageData).writeLog();
                            info = null;
                        }
                        if (info != null) {
                            ExternalApp externalApp = new ExternalApp(jsonObject);
                            externalApps.add(externalApp);
                        }
                    }

                }
            }
        }catch(NullPointerException npe){
            // A null pointer stops the loop; entries already collected are still returned.
            npe.printStackTrace();
        }

        // The list is copied into an array in the same order.
        ExternalApp[] externalApps1 = new ExternalApp[externalApps.size()];
        for (int i = 0; i < externalApps.size(); i++) {
            externalApps1[i] = externalApps.get(i);
        }
        return externalApps1;
    }

    public static ExternalApp[] createArrayToPutMethod(Context context, JSONArray networkExternalApps) throws JSONException {
        Log log = new Log("[IND]ExternalApps", context);
        List<ExternalApp> externalApps = new ArrayList<>();
        try{
            if (networkExternalApps != null) {
                for (int i = 0; i < networkExternalApps.length(); i++) {
                    if (networkExternalApps.get(i) instanceof JSONObject){  //object entries are kept only if the package is installed
                        JSONObject jsonObject = networkExternalApps.getJSONObject(i);
                        if (jsonObject.has("androidCode")) {
                            Object androidCode = jsonObject.getString("androidCode");
                            PackageInfo info;
                            try {
                                info = context.getPackageManager().getPackageInfo((String) androidCode, 0);
                            } catch (PackageManager.NameNotFoundException nnfe) {
                                // Unlike createArray, a missing package is dropped without a log
                                // line.
                                info = null;
                            }
                            if (info != null) {
                                ExternalApp externalApp = new ExternalApp(jsonObject);
                                externalApps.add(externalApp);
                            }
                        }
                    } else { //plain id entries
                        // A bare entry keeps only its id, for example [12, {"androidCode":"x"}]
                        // yields id 12 with null name whether or not anything is installed; getInt
                        // also accepts numeric strings such as "12".
                        ExternalApp externalApp = new ExternalApp(null);
                        externalApp.id = networkExternalApps.getInt(i);
                        externalApps.add(externalApp);
                    }
                }
            }
        }catch(NullPointerException npe){
            log.w(npe.getLocalizedMessage()).writeLog();
            npe.printStackTrace();
        }catch (Exception e){
            // Any other failure, such as a non-numeric bare entry, ends the loop, and earlier
            // entries are still returned.
            log.w(e.getLocalizedMessage()).writeLog();
            e.printStackTrace();
        }
        ExternalApp[] externalApps1 = new ExternalApp[externalApps.size()];
        for (int i = 0; i < externalApps.size(); i++) {
            externalApps1[i] = externalApps.get(i);
        }
        return externalApps1;
    }

    public int getId() {
        return id;
    }
}
