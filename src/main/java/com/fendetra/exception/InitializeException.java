/*
 * Unchecked exception whose message puts the code in brackets before the text: code 7 with "init
 * failed" gives "[7] init failed".
 */
package com.fendetra.exception;

public class InitializeException extends RuntimeException {
	private static final long serialVersionUID = 4617592071348209163L;

	public InitializeException(int errorCode, String errorMessage) {
		super(new StringBuffer(100).append("[").append(errorCode).append("] ").append(errorMessage).toString());
	}
}
