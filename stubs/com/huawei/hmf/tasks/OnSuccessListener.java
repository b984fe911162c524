// Stand-in for the HMS task success listener (Huawei HMS is not served by any registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
