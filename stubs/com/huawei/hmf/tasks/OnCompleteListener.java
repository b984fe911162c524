// Stand-in for the HMS task completion listener (Huawei HMS is not served by any registry).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
