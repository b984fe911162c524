/*
 * IOException that carries an ErrorDetail; no message or cause is set, only the detail.
 */
package app.error;

import java.io.IOException;

public class ApiException2 extends IOException {

    private ErrorDetail detail;
    public ApiException2(ErrorDetail detail){
        this.detail=detail;
    }


    public ErrorDetail getDetail() {
        return detail;
    }
}
