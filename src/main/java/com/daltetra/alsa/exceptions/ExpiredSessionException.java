/*
 * Checked exception whose constructor always supplies the fixed message "Expired Session".
 */
package com.daltetra.alsa.exceptions;

public class ExpiredSessionException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String message = "Expired Session";

	public ExpiredSessionException() {
		super(message);
	}

}
