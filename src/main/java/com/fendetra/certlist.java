/*
 * Loads and queries the certificate list through the instance returned by
 * CertListMgr.getInstance(), but init loads it only when the external storage state equals
 * messages[0]. Every query and the save method forward their arguments unchanged to that instance.
 * The static block decodes the message texts and sets CRYPTO_HASH_SHA512.
 */
package com.fendetra;

import android.os.Environment;

import com.fendetra.android.core.CertListMgr;

public class certlist
{
	private static final String[] messages;

	// Decodes the obfuscated message strings.
	static
	{
		String[] unmessages = { "", "" };
		String[] temp = new String[unmessages.length];
		for (int messageIndex = 0; messageIndex < unmessages.length; messageIndex++)
		{
			char[] message = unmessages[messageIndex].toCharArray();
			for (int charIndex = 0; charIndex < message.length; charIndex++)
			{
				int index = charIndex % 5;
				// Uses the same position-mod-5 XOR as androidustk but with other constants. For
				// example, position 0 uses 101 and position 4 uses 102.
				message[charIndex] = (char) (message[charIndex] ^ (index != 0 ? index != 1 ? index != 2 ? index != 3 ? 102 : 44 : 36 : 91 : 101));
			}
			temp[messageIndex] = new String(message).intern();
		}
		messages = temp;
		// This is set here and not at its declaration, and the field is not final, so any class
		// can reassign it after loading.
		CRYPTO_HASH_SHA512 = 19;
	}

	public static final int CERT_TYPE_ROOTCA = 1;
	public static final int CERT_TYPE_CA = 2;
	public static final int CERT_TYPE_USER = 3;

	public static final int CERT_KEYUSAGE_KM = 2;
	public static final int CERT_KEYUSAGE_SIGN = 16;
	public static int CRYPTO_HASH_SHA512;

	/**
	 * initCertList runs only when the storage state equals messages[0]. Any Throwable, including
	 * one from initCertList, reaches the caller unchanged.
	 */
	public void init() throws Throwable
	{
		try
		{
			String strMediaState = Environment.getExternalStorageState();
			if (strMediaState.equals(messages[0]))
			{
				CertListMgr.getInstance().initCertList();
			}
			else
			{
				throw new Exception(messages[1]);
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
	}

	public String[] getMedia()
	{
		return CertListMgr.getInstance().getMedia();
	}

	public int getCertCount(int nCertType, int nKeyUsage)
	{
		return CertListMgr.getInstance().getCertCount(nCertType, nKeyUsage);
	}

	/**
	 * nIndex is passed through without a range check, so its valid range is whatever CertListMgr
	 * accepts.
	 */
	public byte[] getCertificate(int nIndex)
	{
		return CertListMgr.getInstance().getCertificate(nIndex);
	}

	public byte[] getEncPrivatekey(int nIndex)
	{
		return CertListMgr.getInstance().getEncPrivatekey(nIndex);
	}


	public boolean SaveCertAndEncPrikey(String strMedia, byte[] cert, byte[] encPrivatekey)
	{
		return CertListMgr.getInstance().SaveCertAndEncPrikey(strMedia, cert, encPrivatekey);
	}


}
