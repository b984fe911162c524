/*
 * Holds a result code, request code and Intent as final public fields set once by the constructor.
 */
package app.result2;

import android.content.Intent;

public class ActivityResult {

	public final int resultCode;
	public final int requestCode;
	public final Intent data;

	public ActivityResult(int resultCode, int requestCode, Intent data) {
		this.resultCode = resultCode;
		this.requestCode = requestCode;
		this.data = data;
	}
}
