/*
 * Static helpers for certificate handling. They turn policy keys and error codes into display
 * text, rate a validity period against the current time, rewrite key-usage text and pull one field
 * out of a distinguished-name string. They also read or write a whole file and check a password's
 * length. Every lookup string is built once at class load by passing a literal through
 * toDecodeArray and then decodeChars, and getExpiredType reuses static date objects, so each call
 * overwrites the values left by the previous one.
 */
package com.fendetra.android.core;

import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class CertUtil {
	/**
	 * Static fields initialise in textual order, so this table must stay above dateFormat, which
	 * reads index 9. The indexes used are 0 (error prefix), 1 (policy fallback), 2–7 (key-usage
	 * replacements) and 8 (password message).
	 */
	private static final String[] SECTION = {decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")), decodeChars(toDecodeArray(""))};
	public static final int EXPIRED_NOT = 1;
	public static final int EXPIRED_NEARLY = 2;
	public static final int EXPIRED_ALREADY = 3;
	/**
	 * parseDN reads this counter and writes it back incremented, but only while
	 * USToolkitException.flag is set.
	 */
	public static int callCount=0;
	private static HashMap<String, String> policyMap = new HashMap<String, String>();
	private static HashMap<Integer, String> errorMessages = new HashMap<Integer, String>();
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat(SECTION[9]);
	/**
	 * These three calendars are shared by every call of getExpiredType, which overwrites them each
	 * time.
	 */
	private final static Calendar calStart = Calendar.getInstance();
	private final static Calendar calEnd = Calendar.getInstance();
	private final static Calendar calNow = Calendar.getInstance();
	static {
	        policyMap = new HashMap<String, String>();
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));
	        policyMap.put(decodeChars(toDecodeArray("")), decodeChars(toDecodeArray("")));

	        errorMessages = new HashMap<Integer, String>();
	        errorMessages.put(3601, decodeChars(toDecodeArray("")));
	        errorMessages.put(3603, decodeChars(toDecodeArray("")));
	        errorMessages.put(3602, decodeChars(toDecodeArray("")));
	        errorMessages.put(3005, decodeChars(toDecodeArray("")));
	        errorMessages.put(3900, decodeChars(toDecodeArray("")));
	        errorMessages.put(3901, decodeChars(toDecodeArray("")));
	        errorMessages.put(3902, decodeChars(toDecodeArray("")));
	        errorMessages.put(3903, decodeChars(toDecodeArray("")));
	        errorMessages.put(3904, decodeChars(toDecodeArray("")));
	        errorMessages.put(3905, decodeChars(toDecodeArray("")));
	        errorMessages.put(3906, decodeChars(toDecodeArray("")));
	        errorMessages.put(3907, decodeChars(toDecodeArray("")));
	        errorMessages.put(3908, decodeChars(toDecodeArray("")));
	        errorMessages.put(3909, decodeChars(toDecodeArray("")));
	        errorMessages.put(3702, decodeChars(toDecodeArray("")));
	        errorMessages.put(3704, decodeChars(toDecodeArray("")));
	        errorMessages.put(3705, decodeChars(toDecodeArray("")));
	        errorMessages.put(3707, decodeChars(toDecodeArray("")));
	        errorMessages.put(3708, decodeChars(toDecodeArray("")));
	        errorMessages.put(3714, decodeChars(toDecodeArray("")));
	        errorMessages.put(3101, decodeChars(toDecodeArray("")));
	        errorMessages.put(3062, decodeChars(toDecodeArray("")));
	        errorMessages.put(3063, decodeChars(toDecodeArray("")));
	}

	/**
	 * Unknown keys and keys mapped to an empty value both fall back to SECTION[1]; a null key also
	 * ends there, because HashMap.get(null) returns null here.
	 */
	public static String getCertPolicyString(String key) {
		String val = policyMap.get(key);
		if (val == null || "".equals(val)) {
			val = SECTION[1];
		}
		return val;
	}
	
	/**
	 * Throws StringIndexOutOfBoundsException when the input is shorter than ten characters.
	 */
	public static String getDate(String str){
		return str.substring(0, 10);
	}

	/**
	 * An unmapped code gets SECTION[0] with the number appended, so 1234 becomes that prefix
	 * followed by "1234".
	 */
	public static String getErrorMsg(int errCode) {
		String msg = errorMessages.get(errCode);
		if (msg == null || "".equals(msg)) {
			msg = SECTION[0] + errCode;
		}
		return msg;
	}

	/**
	 * A parse failure on either date is swallowed and reported as EXPIRED_NOT. The before and
	 * after checks are strict, so a current time exactly equal to the end still counts as valid.
	 */
	public static int getExpiredType(String startDate, String endDate) {
		try {
			calStart.setTimeInMillis(dateFormat.parse(startDate).getTime());
			calEnd.setTimeInMillis(dateFormat.parse(endDate).getTime());
			calNow.setTimeInMillis(System.currentTimeMillis());
			if(calNow.before(calStart) || calNow.after(calEnd)) return EXPIRED_ALREADY;
			// The end date is parsed again into calStart because calEnd must stay unchanged for
			// the following before check. For example, 10 days before the end gives
			// EXPIRED_NEARLY, while 40 days before gives EXPIRED_NOT.
			calStart.setTimeInMillis(dateFormat.parse(endDate).getTime());
			calStart.add(Calendar.DATE, -30);
			if(calNow.after(calStart) && calNow.before(calEnd))  return EXPIRED_NEARLY;
		} catch (ParseException ex) { }
		return EXPIRED_NOT;
	}
	
	public static String getKeyUsageString(String str) {		
		
		// The replacements run in this order, so a later one also sees text produced by an earlier
		// one.
		str = str.replace(SECTION[4],SECTION[3]);
		str = str.replace(SECTION[6], SECTION[5]);
		str = str.replace(SECTION[7], SECTION[2]);

		return str;
	}
	  
	public static String parseDN(String dName, String field) {
		// a non-zero counter keeps scanning all parts and also accepts empty ones
		int counter = callCount;
		String val = "";
		field = field + "";
		// When counter is non-zero the loop does not break, so the last matching part wins. If no
		// part contains the field, the result stays "".
		String tmp[] = dName.split("");
		for (int i = 0, len = tmp.length; i < len; ++i) {
			String check = tmp[i];
			if (check != null && (!"".equals(check) || counter != 0)) {
				int pos = check.indexOf(field);
				if (pos >= 0) {
					val = check.substring(pos + field.length());
					if (counter == 0)
						break;
				}
			}
		}
		if (USToolkitException.flag) {
			counter++;
			callCount = counter;
		}
		return val;
	}

	public static byte[] readFileToByteArray(File file) throws Exception {
		// The buffer is sized from the file's length cast to int, and try-with-resources closes
		// the stream even when reading throws.
		byte data[] = new byte[(int)file.length()];
		try (FileInputStream fis = new FileInputStream(file)) {
			fis.read(data);
		}
		return data;
	}
	
	/**
	 * Returns an error message if the password is shorter than four characters, otherwise null.
	 */
	public static String verifyPass(String pass) {
		// A null password throws NullPointerException in hasMinLength; exactly four characters
		// passes.
		return hasMinLength(pass) ? null : SECTION[8];
	}

	  
	public static void writeFile(File file, byte[] data) throws IOException {
		// FileOutputStream opened this way truncates an existing file before writing.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(data);
			fos.flush();
		}
	}
	
	// XORs each character with a key that cycles through five values
	private static String decodeChars(final char[] chars) {		
		int c = 0;
		// The array passed in is changed in place. As an example of the key choice, index 7 gives
		// k = 2 and is XORed with 122. XOR undoes itself, so running the loop twice restores the
		// input.
		while (chars.length > c) {
			int k = c % 5;
			chars[c] = (char)(chars[c] ^ ((k != 0) ? (k != 1) ? (k != 2) ? (k != 3) ? 66 : 49 : 122 : 11 : 100));
			c++;
		}
		return new String(chars).intern();
	}
	
	private static boolean hasMinLength(String pass) {
		return (pass.length() >= 4);
	}
	
	// a single character is pre-XORed with 0x42 before decoding
	private static char[] toDecodeArray(String str) {
		char[] toDec = str.toCharArray();
		int length;
		// The loop body runs only once: a length of 0 returns immediately, and a length of 1 exits
		// because the while condition is false. A single character therefore gets 66 here and then
		// 100 in decodeChars, a net XOR of 38.
		do {
			length = toDec.length;
			if (length != 1) return toDec;
		} while (length == 0);
		toDec[0] ^= 66;
		return toDec;
	}
}
