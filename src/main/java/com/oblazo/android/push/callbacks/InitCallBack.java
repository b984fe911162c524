/*
 * Default initialization callback that logs results and funnels both error paths into the
 * onErrorInitialized(int, String, String) hook, which does nothing here and is meant for
 * subclasses to override. Log output goes through the Log helper with the "[IND]initCallBack" tag.
 */
package com.oblazo.android.push.callbacks;

import android.content.Context;

import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.models.Permission;
import com.oblazo.android.push.models.PushErrorModel;

/**
 * Action callback for initialization
 */
public class InitCallBack {

    private Context context;

    public InitCallBack(Context context){
        this.context = context;
    }

    /**
     * Expects at least two permissions, index 0 push and index 1 location as
     * Permission.getPermissions builds them; each is logged through Permission.toString, for
     * example "push permission: granted".
     */
    public void onOblazoInitialized(Permission[] permissions, Device device) {
        if(context != null){
            Log log = new Log("[IND]initCallBack", context);
            log.d("Device: " + device.getDeviceId()).writeLog();
            log.d(""+ permissions[0]).writeLog();
            log.d(""+ permissions[1]).writeLog();
        }

    }

    public void onNewUserRegistered(Device device) {
        // Unlike onOblazoInitialized, there is no null check on context here.
        Log log = new Log("[IND]initCallBack", context);
        log.d("onNewUserRegistered: " + device.getDeviceId()).writeLog();
    }

    public void showError(PushErrorModel error) {
        // The boxed Integer id is unboxed into the int parameter of the hook.
        this.onErrorInitialized(error.getErrorCode().getErrorId(), error.getErrorMessage().getErrorMessage(), error.getDescriptionMessage());
    }

    public void onErrorInitialized(int errorId, String errorMessage, String errorDescription) {
    }

    /**
     * The error is logged first and then unpacked into the same hook as showError.
     */
    public void onErrorInitialized(ErrorModel error) {
        Log log = new Log("[IND]initCallBack", context);
        log.e(ErrorUtils.showErrorMessage(error)).writeLog();
        this.onErrorInitialized(error.getErrorCode().getErrorId(), error.getErrorMessage().getErrorMessage(), error.getDescriptionMessage());
    }
}
