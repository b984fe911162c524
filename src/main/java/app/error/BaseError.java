/*
 * Abstract Throwable base whose subclasses carry an ErrorDetail, readable through getDetail.
 */
package app.error;

public abstract class BaseError extends Throwable{
    protected ErrorDetail detail;
    public BaseError(ErrorDetail detail){
        this.detail = detail;
    }
    public ErrorDetail getDetail(){
        return this.detail;
    }
}
