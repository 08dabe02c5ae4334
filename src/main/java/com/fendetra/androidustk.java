/*
 * Extends justoolkit with license checks, registration of the Android Context, a server session
 * handle and wrappers around the inherited certificate, CMS and crypto calls. SetAppInfo stores
 * the Context in a static field, which GetLicenseInfo, androidId and packageName then read, and
 * passes the package name to native code. CRSinit opens a native session handle and keeps it in
 * the inherited m_context field. getFidoInfo returns that field, and CRSFinish passes a handle to
 * UST_API_FinishAPI. Most overrides call the superclass and let NullPointerException through
 * unchanged. They turn any other exception into a USToolkitException built from the last error
 * code and text.
 */
package com.fendetra;

import android.content.Context;
import android.provider.Settings;

import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

public class androidustk extends justoolkit{
	/**
	 * Holds the texts for the exceptions thrown on null input and the settings key that androidId
	 * reads. The static block fills it once, and callers look entries up by fixed index.
	 */
	private static final String[] messages;
	/**
	 * Only SetAppInfo sets this field, and nothing clears it. While it is null, GetLicenseInfo
	 * throws, and androidId and packageName return null.
	 */
	private static Context appContext;

	// Decodes the obfuscated message strings.
	static {
		String[] encoded = { "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int idx = 0; idx < encoded.length; idx++) {
			char[] chars = encoded[idx].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int keyIndex = pos % 5;
				// Each character is XORed with one of five constants, picked by its position mod
				// 5. For example, position 7 gives keyIndex 2 and so the constant 21, and the
				// pattern starts again every five characters.
				chars[pos] = (char) (chars[pos] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 65 : 124 : 21 : 117 : 105));
			}
			decoded[idx] = new String(chars).intern();
		}
		messages = decoded;
	}

	// Check license information
	public boolean checkLicense(String strPkg, String strLicInfo) throws InitializeException 
	{
		boolean bRet = false;
		if(strLicInfo != null){
			/* The license signed key value. */
			bRet = UST_CHECK_UNISIGN(strPkg, strLicInfo);
		}
		else{
			try{
				// A null license throws NullPointerException with messages[0]. The
				// InitializeException catch does not match it, so the caller receives the
				// NullPointerException itself.
				throw new NullPointerException(messages[0]);
			}
			catch(InitializeException ie){
				throw ie;
			}
		}

		return bRet;
	}
	
	/**
	 * An 8-character license is accepted by opening a server session with it through CRSinit and
	 * closing that session straight away. A license of any other length goes on to the signature
	 * check in checkLicense.
	 */
	public boolean checkMovementLicense(String strPkg, String strLicInfo) throws InitializeException
	{
		if(strLicInfo != null)
		{
			if (strLicInfo.length() == 8)
			{
				// CRSinit throws InitializeException when the native call returns 0, so reaching
				// the return below means the session opened. As a side effect, CRSinit also stores
				// the handle in m_context.
				long context = CRSinit(strPkg, strLicInfo + "");
				CRSFinish(context);
			
				return true;
			}
		
			return checkLicense(strPkg, strLicInfo);
		}
		 else{
			 try{
					throw new NullPointerException(messages[0]);
			 }
			 catch(InitializeException ie){
					throw ie;
			 }
		}

	}
	
	/**
	 * Any exception from the superclass init, NullPointerException included, is replaced by a
	 * USToolkitException that carries the last native error code and text. The original exception
	 * and its stack trace are not kept.
	 */
	@Override
	public void init(String strLicInfo) throws USToolkitException{
		try{
			super.init(strLicInfo);
		}
		catch(Exception e){
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}
	}

	/**
	 * SetAppInfo must have stored a Context first. The Context is only checked for null and is not
	 * passed to the native call; a missing one throws NullPointerException with messages[3].
	 */
	public static String GetLicenseInfo() throws InitializeException {
		String strRet = "";

		try{
			if(appContext != null){
				strRet = UST_GET_LIBLICENSEINFO();
			}
			else{
				throw new NullPointerException(messages[3]);
			}
		}catch(InitializeException ie){
			throw ie;
		}

		return strRet;
	}

	/**
	 * Unlike GetLicenseInfo, this needs no stored Context. A null package name throws
	 * NullPointerException with messages[6].
	 */
	public static String getLicenseInfo(String strPackageName) throws InitializeException {
		String strRet = "";

		if(strPackageName != null){
			strRet = UST_GET_APPLICENSEINFO(strPackageName);
		}
		else{
			try{
				throw new NullPointerException(messages[6]);
			}
			catch(InitializeException ie){
				throw ie;
			}
		}

		return strRet;
	}
	
	/**
	 * The Context is stored before the native calls, so it stays set even when UST_SET_ANDROIDINFO
	 * returns false. The returned flag is that native result.
	 */
	public static boolean SetAppInfo(Context ctx) throws InitializeException {
		boolean bRet = false;
		
		//Context 정보를 설정한다.
		if(ctx != null) {
			appContext = ctx;
			// The transfer layer and the native library both receive the same package name, taken
			// from the Context.
			JCertTransfer.UST_TRANS_SetCRSID(ctx.getPackageName());
			bRet = UST_SET_ANDROIDINFO(ctx.getPackageName());
		}
		else {
			try {
				throw new NullPointerException(messages[1]);
			} catch(InitializeException ie) {
				throw ie;
			}
		}
		
		return bRet;
	}
	
	//AndroidId를 반환한다.
	public static String androidId() {
		String strRet = null;
		try {
			if(appContext != null) {
				// messages[2] is the Settings.Secure key. Settings.Secure.getString returns null
				// when that key has no value.
				strRet = Settings.Secure.getString(appContext.getContentResolver(), messages[2]);
			}
		} catch(NullPointerException npe) {
			throw npe;
		}
		
		return strRet;
	}
	
	public static Context appInfo() {
		return appContext;
	}
	
	/**
	 * Returns null instead of throwing when SetAppInfo has not run.
	 */
	public static String packageName() {
		String strRet = null;
		try {
			if(appContext != null) {
				strRet = appContext.getPackageName();
			}
		} catch(NullPointerException npe) {
			throw npe;
		}
		
		return strRet;
	}

	private native boolean UST_CHECK_UNISIGN(String appName, String strLicInfo);
	private native static String UST_GET_LIBLICENSEINFO();
	private native static String UST_GET_APPLICENSEINFO(String strId);
	private native static boolean UST_SET_ANDROIDINFO(String strPkgNm);
	private native long UST_API_InitCRSAPI(String crsid, String session);
	
	/**
	 * Any exception from the superclass is printed and swallowed, so this method returns null in
	 * that case. The wrappers below use this value as the message of their USToolkitException.
	 */
	@Override
	public String API_GetLastError()
	{
		String strLastError = null;
		try {
			strLastError = super.API_GetLastError();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return strLastError;
	}

	/**
	 * Follows the same wrapper pattern as the other overrides. NullPointerException is rethrown as
	 * it is, and any other failure becomes a USToolkitException whose code and text come from
	 * API_GetLastErrorCode and API_GetLastError.
	 */
	@Override
	public byte[] CERT_DecryptPrikey(byte[] prikey, byte[] epPasswd) throws NullPointerException, USToolkitException
	{
		byte[] decPrikey = null;
		try
		{
			decPrikey = super.CERT_DecryptPrikey(prikey, epPasswd);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return decPrikey;
	}

	/**
	 * Declares throws Exception, yet only NullPointerException or USToolkitException ever leave
	 * it. Both paths print the stack trace before rethrowing.
	 */
	@Override
	public byte[] CMS_SignedDataWithSign(int nVersion, int nSignedDataType, byte[] originalData, byte[] cert, byte[] signerid) throws Exception, NullPointerException
	{
		byte[] dataOut = null;
		try
		{
			dataOut = super.CMS_SignedDataWithSign(nVersion, nSignedDataType, originalData, cert, signerid);
		}
		catch (NullPointerException ne)
		{
			ne.printStackTrace();
			throw ne;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return dataOut;
	}

	@Override
	public byte[] CMS_EnvelopedData(int nVersion, byte[] cert, byte[] encData) throws NullPointerException, USToolkitException
	{
		byte[] dataOut = null;
		try
		{
			// Routes to CMS_EnvelopedData2 with 0 as the extra second argument. The caller's
			// nVersion, cert and encData pass through unchanged.
			dataOut = super.CMS_EnvelopedData2(nVersion, 0, cert, encData);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}
		return dataOut;
	}

	@Override
	public byte[] CMS_SignedData(int nVersion, int nSignedDataType, byte[] originalData, byte[] cert, byte[] digest, byte[] signerid) throws NullPointerException, USToolkitException
	{
		byte[] dataOut = null;
		try
		{
			// Routes to CMS_SignedData2 with 0 inserted as the third argument. All of the caller's
			// own arguments keep their order.
			dataOut = super.CMS_SignedData2(nVersion, nSignedDataType, 0, originalData, cert, digest, signerid);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return dataOut;
	}

	@Override
	public byte[] CMS_DecEnvelopedData(byte[] envelopData, byte[] cert, byte[] prikey, byte[] epPasswd) throws NullPointerException, USToolkitException
	{
		byte[] rVal = null;
		try
		{
			rVal = super.CMS_DecEnvelopedData(envelopData, cert, prikey, epPasswd);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return rVal;
	}

	/**
	 * Unlike the overrides, this method prints and swallows every failure. A null result is
	 * therefore the only sign that CERT_PKCS8Prikey failed.
	 */
	public byte[] PKCS8Prikey(byte[] prikey, byte[] epPasswd)
	{
		byte[] decPrikey = null;
		try
		{
			decPrikey = super.CERT_PKCS8Prikey(prikey, epPasswd);
		}
		catch (NullPointerException ne)
		{
			ne.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return decPrikey;
	}

	/**
	 * Sets a key handle from key and iv, decrypts data with it and then destroys the handle. The
	 * result is null when any step throws NullPointerException or USToolkitException.
	 */
	public byte[] PKCS1Decrypt(byte[] key, byte[] iv, byte[] data) throws Exception
	{
		byte[] retData = null;
		try
		{
			// This calls the override below, which turns any other exception from the superclass
			// into USToolkitException, so the catches here cover it too.
			long handle = CRYPT_SetAsymmetricKey(512, key, iv);
			retData = CRYPT_AsymmDecrypt(handle, 31, data);
			CRYPT_DestroyKey(handle);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (USToolkitException e)
		{
			e.printStackTrace();
		}
		return retData;
	}
	
	//서버연동 함수
	public long CRSinit(String packageName, String sessionKey) throws InitializeException
	{
	    long intRet = 0;
	    if(packageName != null){
	        if(sessionKey != null)
	        {
	            intRet = UST_API_InitCRSAPI(packageName, sessionKey);
	            if(intRet == 0)
	            {
	                throw new InitializeException(API_GetLastErrorCode(), API_GetLastError());
	            }
	        }
	        else{
	            try{
	                throw new NullPointerException(messages[4]);
	            }
	            catch(Exception ie){
	                // The catch of Exception rethrows the same NullPointerException. Java's
	                // precise rethrow lets the throws clause still name only InitializeException.
	                throw ie;
	            }
	        }
	    }
	    else{
	        try{
	            throw new NullPointerException(messages[5]);
	            
	        }
	        catch(Exception ie){
	            throw ie;
	        }
	    }
	    
	    m_context = intRet;
	    return intRet;
	}
	
	/**
	 * Passes the handle to UST_API_FinishAPI; m_context is left as it is.
	 */
	public void CRSFinish(long context)
	{
		UST_API_FinishAPI(context);
	}
	
	/**
	 * Returns the handle stored by the latest successful CRSinit on this object.
	 */
	public long getFidoInfo()
	{
		return m_context;
	}

	/**
	 * Both failure paths print the stack trace before rethrowing, like CMS_SignedDataWithSign.
	 */
	@Override
	public byte[] CRYPT_GenSignatureValueWithDigest(byte[] origindata, byte[] prikey, byte[] iv, int nDigest, byte[] Ind) throws NullPointerException, USToolkitException
	{
		byte[] digest = null;
		try
		{
			digest = super.CRYPT_GenSignatureValueWithDigest(origindata, prikey, iv, nDigest, Ind);
		}
		catch (NullPointerException ne)
		{
			ne.printStackTrace();
			throw ne;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return digest;
	}

	@Override
	public String CERT_GetCertUserNotice(long hHandle) throws NullPointerException, USToolkitException
	{
		String b = null;
		try
		{
			b = super.CERT_GetCertUserNotice(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	@Override
	public byte[] CRYPT_GenerateHASH(int nHashAlgorithm, byte[] originalData) throws NullPointerException, USToolkitException
	{
		byte[] b = null;
		try
		{
			b = super.CRYPT_GenerateHASH(nHashAlgorithm, originalData);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	@Override
	public byte[] CRYPT_GenerateMAC(int nHashAlgorithm, byte[] originalData, byte[] key) throws NullPointerException, USToolkitException
	{
		byte[] b = null;
		try
		{
			b = super.CRYPT_GenerateMAC(nHashAlgorithm, originalData, key);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	@Override
	public byte[] CRYPT_GenerateRandom(int randomSize) throws NullPointerException, USToolkitException
	{
		byte[] b = null;
		try
		{
			b = super.CRYPT_GenerateRandom(randomSize);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	/**
	 * PKCS1Decrypt relies on this wrapping: any non-NullPointerException failure reaches it as
	 * USToolkitException.
	 */
	@Override
	public long CRYPT_SetAsymmetricKey(int nKeyTypeFlags, byte[] key, byte[] passwd) throws NullPointerException, USToolkitException
	{
		long lValue = 0;
		try
		{
			lValue = super.CRYPT_SetAsymmetricKey(nKeyTypeFlags, key, passwd);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return lValue;
	}

	@Override
	public long CRYPT_SetSymmetricKey(int nAlgId, int nBlock, byte[] bData, byte[] bIv) throws NullPointerException, USToolkitException
	{
		long lValue = 0;
		try
		{
			lValue = super.CRYPT_SetSymmetricKey(nAlgId, nBlock, bData, bIv);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return lValue;
	}

	@Override
	public byte[] CRYPT_Decrypt(long lKeyHandle, byte[] enctyptData) throws NullPointerException, USToolkitException
	{
		byte[] b = null;
		try
		{
			b = super.CRYPT_Decrypt(lKeyHandle, enctyptData);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	@Override
	public byte[] CRYPT_Encrypt(long lKeyHandle, byte[] enctyptData) throws NullPointerException, USToolkitException
	{
		byte[] b = null;
		try
		{
			b = super.CRYPT_Encrypt(lKeyHandle, enctyptData);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return b;
	}

	/**
	 * The "" start value is never returned: the call either assigns the superclass result or
	 * throws. The same holds for the other String getters below.
	 */
	@Override
	public String CERT_GetCertPolicy(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetCertPolicy(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetCertCPS(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetCertCPS(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetAuthorityInformationAccess(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetAuthorityInformationAccess(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetAuthorityKeyIdentifierInfo(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetAuthorityKeyIdentifierInfo(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetIssuerDN(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetIssuerDN(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetSubjectAltName(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetSubjectAltName(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetSubjectDN(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetSubjectDN(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public String CERT_GetSubjectKeyIdentifier(long hHandle) throws NullPointerException, USToolkitException
	{
		String strRet = "";
		try
		{
			strRet = super.CERT_GetSubjectKeyIdentifier(hHandle);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return strRet;
	}

	@Override
	public byte[] CMS_VerifySignedData(byte[] signedData) throws NullPointerException, USToolkitException
	{
		byte[] retData = null;
		try
		{
			retData = super.CMS_VerifySignedData(signedData);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return retData;
	}

	/**
	 * All arguments pass to the superclass unchanged. Nothing here checks iteration or keyBytes
	 * for zero or negative values.
	 */
	@Override
	public byte[] PKCS5_PBKDF(int nDigest, byte[] passwd, byte[] salt, int iteration, int keyBytes) throws NullPointerException, USToolkitException
	{
		byte[] retData = null;
		try
		{
			retData = super.PKCS5_PBKDF(nDigest, passwd, salt, iteration, keyBytes);
		}
		catch (NullPointerException ne)
		{
			throw ne;
		}
		catch (Exception e)
		{
			throw new USToolkitException(API_GetLastErrorCode(), API_GetLastError());
		}

		return retData;
	}
}
