// Stand-in for the HMS task failure listener (Huawei HMS is not served by any registry).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
