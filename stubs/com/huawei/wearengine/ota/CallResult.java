// Stand-in for Huawei Wear Engine (not served by any registry): the result code of a call.
package com.huawei.wearengine.ota;

public final class CallResult {
    public static final int SUCCESS = 0;

    private final int code;

    private CallResult(int code) {
        this.code = code;
    }

    public static CallResult createSuccessCall() {
        return new CallResult(SUCCESS);
    }

    public int getCode() {
        return code;
    }
}
