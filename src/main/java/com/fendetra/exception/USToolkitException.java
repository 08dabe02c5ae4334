/*
 * Checked exception whose coded constructor builds its message as "[", then the code, a separator
 * and the text, so code 12 with "bad" yields "[12" followed by the separator and "bad". The public
 * static flag is shared mutable state that CertListMgr.addUserCert toggles.
 */
package com.fendetra.exception;

public class USToolkitException extends Exception {
	private static final long serialVersionUID = -3437866264068660526L;
	private static final String separator;
	public static boolean flag;

	static {
		// The separator is built once at class load by XORing each char with a key chosen by its
		// position modulo 5.
		char[] charArray = "".toCharArray();
		for (int i = 0; charArray.length > i; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 65;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 59;
				break;
			default:
				key = 86;
				break;
			}
			charArray[i] = (char) (charArray[i] ^ key);
		}
		separator = new String(charArray).intern();
	}

	public USToolkitException() {}

	public USToolkitException(int errorCode, String errorMessage) {
		// The 100 is only the starting capacity, so longer messages still fit.
		super(new StringBuffer(100).append("[").append(errorCode).append(separator).append(errorMessage).toString());
	}

	public USToolkitException(String message) {
		super(message);
	}

}
