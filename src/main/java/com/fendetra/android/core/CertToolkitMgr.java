/*
 * Wraps a certificate toolkit and a certificate transfer client behind one lazily created
 * singleton, adding file writes and error-message mapping around their calls. Callers must first
 * invoke SetAppInfo, which stores the app info the constructor requires and builds the instance;
 * until then getInstance yields null. The cert*, crypt* and util* methods mostly forward to the
 * toolkit, while the String-returning logic* methods chain toolkit calls with Cert accessors,
 * CertUtil file writes and CertListMgr updates, returning null on success and a message string on
 * failure. The trans* methods drive the transfer client and treat a zero status as success. Hosts,
 * ports and message strings are static and set once by the static initializer.
 */
package com.fendetra.android.core;

import android.content.Context;

import com.fendetra.Constant;
import com.fendetra.JCertTransfer;
import com.fendetra.androidustk;
import com.fendetra.certlist;
import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;

public class CertToolkitMgr {
    /**
     * Message and file-name table of 19 entries, filled by the static initializer through decode;
     * methods pick entries by index, for example index 0 as the sign private key file name and
     * index 1 as the null-input message.
     */
    private static final String[] strings;
    /**
     * Singleton slot; stays null until a construction succeeds, which needs appInfo to be set
     * first.
     */
    private static CertToolkitMgr instance = null;
    /**
     * Each instance owns its own toolkit object, initialized in the constructor and released by
     * finish in finalize.
     */
    private androidustk toolkit = new androidustk();
    private JCertTransfer certTransfer = new JCertTransfer();
    /**
     * Set only by SetAppInfo; the constructor refuses to run while it is null.
     */
    private static String appInfo;
    /**
     * Endpoint for the CMP issue, renew and revoke calls, fixed by the static initializer.
     */
    private static String cmpHost;
    private static int cmpPort;
    /**
     * Endpoint passed to the transfer client's init in transInit, fixed by the static initializer.
     */
    private static String transHost;
    private static int transPort;
    /**
     * The two direction values occupy separate bits, 16 and 32.
     */
    public static final int DIRECTION_EXPORTCERT = 16;
    public static final int DIRECTION_IMPORTCERT = 32;

    /**
     * Private so that only getInstance creates instances; throws code 100 with message strings[13]
     * when appInfo is still null, and otherwise initializes the toolkit with that app info.
     */
    private CertToolkitMgr() throws USToolkitException {

        if (appInfo == null) {
            throw new USToolkitException(100, strings[13]);
        }

        toolkit.init(appInfo);
    }

    public static String GetLicenseInfo() throws InitializeException {
        return androidustk.GetLicenseInfo();
    }

    public static String GetLicenseInfo(String certificate) throws InitializeException {
        return androidustk.getLicenseInfo(certificate);
    }

    /**
     * Registers the context with the toolkit, stores info, then calls getInstance so the singleton
     * is built with it. The return value is the toolkit registration result, not whether
     * construction worked. Once an instance exists, a later call with different info does not
     * re-initialize it.
     */
    public static boolean SetAppInfo(Context ctx, String info) throws InitializeException {
        boolean b = androidustk.SetAppInfo(ctx);
        appInfo = info;
        CertToolkitMgr.getInstance();
        return b;
    }

    /**
     * Lazily builds the singleton; construction errors are only printed, so the result is null
     * when appInfo was never set, and the next call tries again.
     */
    public static CertToolkitMgr getInstance() {
        if (instance == null) {

            try {
                instance = new CertToolkitMgr();
            } catch (USToolkitException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    public static String getLicenseInfo(Context ctx) throws InitializeException {
        return androidustk.getLicenseInfo(ctx.getPackageName());
    }

    public int Init_Check() throws NullPointerException, USToolkitException {
        return certTransfer.UST_TRNAS_Init_Check();
    }

    /**
     * Returns the generated password only when the transfer client reports status 0; any other
     * status gives null rather than an exception.
     */
    public byte[] PasswordGenOut(String localPW, String randomPW) throws NullPointerException, USToolkitException {
        int genOut = certTransfer.UST_TRNAS_Password_GenOut(localPW, randomPW);

        if (genOut == 0) {
            return certTransfer.GetPassword();
        } else {
            return null;
        }
    }

    public byte[] certDecryptPriKey(byte[] pbPriKeyBuff, byte[] pbPrikeyPassword) throws NullPointerException, USToolkitException {
        return toolkit.CERT_DecryptPrikey(pbPriKeyBuff, pbPrikeyPassword);
    }

    public boolean certFinalize(long certHandle) throws USToolkitException {
        return toolkit.CERT_Finalize(certHandle);
    }

    public String certGetAuthorityInformationAccess(long pCert) throws USToolkitException {
        return toolkit.CERT_GetAuthorityInformationAccess(pCert);
    }

    public String certGetAuthorityKeyIdentifier(long pCert) throws USToolkitException {
        return toolkit.CERT_GetAuthorityKeyIdentifier(pCert);
    }

    public String certGetAuthorityKeyIdentifierInfo(long pCert) throws USToolkitException {
        return toolkit.CERT_GetAuthorityKeyIdentifierInfo(pCert);
    }

    public String certGetCRLDP(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCRLDP(pCert);
    }

    public String certGetCertCPS(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCertCPS(pCert);
    }

    public String certGetCertPolicy(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCertPolicy(pCert);
    }

    public String certGetCertUserNotice(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCertUserNotice(pCert);
    }

    public String certGetCertValidityNotAfter(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCertValidityNotAfter(pCert);
    }

    public String certGetCertValidityNotBefore(long pCert) throws USToolkitException {
        return toolkit.CERT_GetCertValidityNotBefore(pCert);
    }

    public String certGetIssuerDN(long hCert) throws USToolkitException {
        return toolkit.CERT_GetIssuerDN(hCert);
    }

    public String certGetKeyUsage(long pCert) throws USToolkitException {
        return toolkit.CERT_GetKeyUsage(pCert);
    }

    public String certGetOCSPAddr(long pCert) throws USToolkitException {
        return toolkit.CERT_GetOCSPAddr(pCert);
    }

    public int certGetPubkeyAlgType(long pCert) throws USToolkitException {
        return toolkit.CERT_GetPublicKeyAlgorithmType(pCert);
    }

    public String certGetPublicKeyAlgorithm(long pCert) throws USToolkitException {
        return toolkit.CERT_GetPublicKeyAlgorithm(pCert);
    }

    public String certGetPublicKeyInfo(long pCert) throws USToolkitException {
        return toolkit.CERT_GetPublicKeyInfo(pCert);
    }

    public String certGetSerial(long pCert) throws USToolkitException {
        return toolkit.CERT_GetSerial(pCert);
    }

    public int certGetSignAlgType(long pCert) throws USToolkitException {
        return toolkit.CERT_GetSignatureAlgorithmType(pCert);
    }

    public String certGetSignatureAlgorithm(long pCert) throws USToolkitException {
        return toolkit.CERT_GetSignatureAlgorithm(pCert);
    }

    public String certGetSubjectAltName(long pCert) throws USToolkitException {
        return toolkit.CERT_GetSubjectAltName(pCert);
    }

    public String certGetSubjectDN(long hCert) throws USToolkitException {
        return toolkit.CERT_GetSubjectDN(hCert);
    }

    public String certGetSubjectKeyIdentifier(long pCert) throws USToolkitException {
        return toolkit.CERT_GetSubjectKeyIdentifier(pCert);
    }

    public String certGetVersion(long pCert) throws USToolkitException {
        return toolkit.CERT_GetVersion(pCert);
    }

    /**
     * Returns a native certificate handle; the certGet* methods take such a handle and
     * certFinalize releases it.
     */
    public long certInit(byte[] pbCertBuff) throws NullPointerException, USToolkitException {
        return toolkit.CERT_Init(pbCertBuff);
    }

    public boolean certSetCACert(byte[] pbCertBuff) throws NullPointerException, USToolkitException, CertificateException {
        return toolkit.CERT_SetCACert(pbCertBuff);
    }

    public boolean certSetTrustRootCACert(byte[] pbRootCert) throws NullPointerException, USToolkitException, CertificateException {
        return toolkit.CERT_SetTrustRootCACert(pbRootCert);
    }

    public boolean certVerifyCertificate(int nVerifyOpt, byte[] pbDN) throws Exception {
        return toolkit.CERT_VerifyCertificate(nVerifyOpt, pbDN);
    }

    public boolean checkLicense(String strSerial, String path) throws NullPointerException, InitializeException {
        return toolkit.checkLicense(strSerial, path);
    }

    public boolean checkMovementLicense(String strSerial, String movementCode) throws NullPointerException, InitializeException {
        return toolkit.checkMovementLicense(strSerial, movementCode);
    }

    /**
     * Hashes with algorithm code 221, the same code the two-argument overload uses for null or
     * empty names, and returns it as a hex string.
     */
    public String cryptGenerateHASH(byte[] pbData) throws NullPointerException, USToolkitException {
        return new String(toolkit.UTIL_BinToHexString(toolkit.CRYPT_GenerateHASH(221, pbData)));
    }

    /**
     * Matches hashAlgType against four table names, giving codes 221, 220, 222 and 223 in that
     * order of checks. Because the table entry calls equals, a null name passes those checks
     * without error and then falls to the default 221; any other unknown name throws with message
     * strings[16].
     */
    public byte[] cryptGenerateHASH(byte[] pbData, String hashAlgType) throws NullPointerException, USToolkitException {
        if (strings[15].equals(hashAlgType)) {
            return toolkit.CRYPT_GenerateHASH(221, pbData);
        }

        if (strings[17].equals(hashAlgType)) {
            return toolkit.CRYPT_GenerateHASH(220, pbData);
        }

        if (strings[18].equals(hashAlgType)) {
            return toolkit.CRYPT_GenerateHASH(222, pbData);
        }

        if (strings[14].equals(hashAlgType)) {
            return toolkit.CRYPT_GenerateHASH(223, pbData);
        }

        if (hashAlgType == null || hashAlgType.equals("")) {
            return toolkit.CRYPT_GenerateHASH(221, pbData);
        } else {
            throw new USToolkitException(strings[16]);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        toolkit.finish();
    }

    /**
     * Derives the VID random value from strVID and the certificate's sign private key; every
     * failure, including a null cert or strVID, ends in a null result, and the looked-up error
     * message is discarded.
     */
    public byte[] getVIDRandom(Cert cert, String strVID) {
        try {
            byte[] pbSignPrikey = cert.getBSignPriKey();

            return toolkit.CERT_GetVIDRandomWithPrikey(strVID.getBytes(), pbSignPrikey);
        } catch (USToolkitException e) {
            CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException e) {
            // no error code to look up
        } catch (Exception e) {
            CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }

        return null;
    }

    /**
     * Envelopes pbData for the certificate's KM certificate using the given algorithm code.
     */
    public byte[] logicCMSEnvelopedData(int algCode, Cert cert, byte[] pbData) throws NullPointerException, USToolkitException {
        return toolkit.CMS_EnvelopedData(algCode, cert.getBKMCert(), pbData);
    }

    /**
     * Signs through the transfer client using the random and certificate passwords with the sign
     * certificate and key; the signed data is fetched only on status 0, otherwise null is
     * returned.
     */
    public byte[] logicCMSSignedData(Cert cert, String strRandomPW, String strCertPW, byte[] pbData) throws NullPointerException, USToolkitException {
        int ret = certTransfer.UST_TRANS_VeriSign_SignedData(strRandomPW, strCertPW, cert.getBSignCert(), cert.getBSignPriKey(), pbData);

        if (ret == 0) {
            return certTransfer.GetVeriSignSignedData();
        } else {
            return null;
        }
    }

    // pbData signed with the sign private key, opened with pbPassword, as CMS SignedData
    public byte[] logicCMSSignedData(Cert cert, byte[] pbData, byte[] pbPassword) throws NullPointerException, USToolkitException {
        // The stored sign key is password-protected, so it is decrypted first and the plain key is
        // passed to the signing call.
        byte[] pbPriKey = toolkit.CERT_DecryptPrikey(cert.getBSignPriKey(), pbPassword);

        return toolkit.CMS_SignedData(1, 0, pbData, cert.getBSignCert(), pbPriKey, null);
    }

    /**
     * Re-encrypts the sign private key and, when present, the KM private key from strOldPW to
     * strNewPW, converting the passwords with getBytes. Nothing is written until every
     * re-encryption has succeeded; then the KM key file strings[2] is written before the sign key
     * file strings[0]. Returns null on success, the toolkit error message on failure, strings[1]
     * for a null input and strings[3] for a write error.
     */
    public String logicChangeCertPW(Cert cert, String strOldPW, String strNewPW) {
        try {
            String strResult = null;
            byte[] pbSiprikey = cert.getBSignPriKey();
            byte[] pbRetSigprikey = toolkit.CERT_ChangePrikeyPassword(strOldPW.getBytes(), strNewPW.getBytes(), pbSiprikey);
            if (pbRetSigprikey == null) {
                strResult = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                return strResult;
            }

            byte[] pbKmprikey = cert.getBKMPriKey();
            if (pbKmprikey != null) {
                byte[] pbRetKmprikey = toolkit.CERT_ChangePrikeyPassword(strOldPW
                        .getBytes(), strNewPW.getBytes(), pbKmprikey);
                if (pbRetKmprikey == null) {
                    strResult = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                    return strResult;
                } else {
                    CertUtil.writeFile(new File(cert.getFilePath(), strings[2]),
                            pbRetKmprikey);
                }
            }

            CertUtil.writeFile(new File(cert.getFilePath(), strings[0]),
                    pbRetSigprikey);

            return strResult;
        } catch (USToolkitException e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (IOException e) {
            return strings[3];
        } catch (Exception e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }
    }

    /**
     * Same steps as logicChangeCertPW, but the passwords are used as given, with no string-to-byte
     * conversion.
     */
    public String logicChangeCertPWbyte(Cert cert, byte[] strOldPW, byte[] strNewPW) {
        try {
            String strResult = null;
            byte[] pbSiprikey = cert.getBSignPriKey();
            byte[] pbRetSigprikey = toolkit.CERT_ChangePrikeyPassword(strOldPW, strNewPW, pbSiprikey);
            if (pbRetSigprikey == null) {
                strResult = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                return strResult;
            }

            byte[] pbKmprikey = cert.getBKMPriKey();
            if (pbKmprikey != null) {
                byte[] pbRetKmprikey = toolkit.CERT_ChangePrikeyPassword(strOldPW, strNewPW, pbKmprikey);
                if (pbRetKmprikey == null) {
                    strResult = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                    return strResult;
                } else {
                    CertUtil.writeFile(new File(cert.getFilePath(), strings[2]), pbRetKmprikey);
                }
            }

            CertUtil.writeFile(new File(cert.getFilePath(), strings[0]), pbRetSigprikey);

            return strResult;
        } catch (USToolkitException e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (IOException e) {
            return strings[3];
        } catch (Exception e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }
    }

    /**
     * Opens enveloped data with the certificate's KM certificate and KM private key; pbRecipient
     * is passed through unchanged.
     */
    public byte[] logicDecCMSEnvelopedData(byte[] pbEnvelopedData, Cert cert, byte[] pbRecipient) throws NullPointerException, USToolkitException {
        return toolkit.CMS_DecEnvelopedData(pbEnvelopedData, cert.getBKMCert(), cert.getBKMPriKey(),
                pbRecipient);
    }

    /**
     * Removes the certificate from the list manager by its handle; null on success, strings[8] on
     * an I/O error.
     */
    public String logicDeleteCert(Cert cert) {
        try {
            CertListMgr.getInstance().deleteCert(cert.getHCertObj());
            return null;
        } catch (IOException e) {
            return strings[8];
        }
    }

    public String logicDisuseCert(Cert cert, String strRandomPW) {
        // Read once at entry; in the catch blocks the raw toolkit text for error 3604 is returned
        // only while this count was zero.
        int DEBUG = CertUtil.callCount;
        try {
            // Revokes through the CMP server with the random password and both sign and KM
            // material; on success the local copy is removed, so the result of logicDeleteCert
            // becomes this method's result.
            boolean revokeResult = toolkit.CMP_RevokeCertificate(cmpHost, cmpPort,
                    strRandomPW.getBytes(), cert.getBSignCert(), cert
                            .getBSignPriKey(), cert.getBKMCert(), 1302);

            if (revokeResult) {
                return logicDeleteCert(cert);
            } else {
                // For error 3604 the toolkit's own error text is returned instead of the message
                // CertUtil maps from the code.
                if (toolkit.API_GetLastErrorCode() == 3604) {
                    return toolkit.API_GetLastError();
                }
                return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
            }
        } catch (USToolkitException e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (Exception e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }
    }

    public String logicIssueCert(String folderName, String strVID, String strRandomPW, byte[] pbKeyCheckData) {
        int DEBUG = CertUtil.callCount;

        try {
            // Requests a new certificate from the CMP server; on success the toolkit holds the
            // issued sign key and certificate, which are read back right away.
            boolean issueResult = toolkit.CMP_IssueCertificate(cmpHost, cmpPort,
                    strVID, strRandomPW, 440, pbKeyCheckData);

            if (issueResult) {
                byte[] pbGetSigprikey = toolkit.GetSignPrikey();
                byte[] pbGetSigcert = toolkit.GetSignCert();

                // Stores the new certificate in folderName and makes it the current certificate,
                // so callers see it without reloading the list.
                Cert certClass = CertListMgr.getInstance().addUserCert(folderName,
                        pbGetSigcert, pbGetSigprikey);

                CertListMgr.getInstance().setCurCert(certClass);

                return null;
            } else {
                if (toolkit.API_GetLastErrorCode() == 3604) {
                    return toolkit.API_GetLastError();
                }
                return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
            }
        } catch (USToolkitException e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (IOException e) {
            // Storage failure while saving the issued certificate maps to strings[5].
            return strings[5];
        } catch (Exception e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }
    }

    public String logicRenewCert(Cert cert, String strPW) {
        int DEBUG = CertUtil.callCount;

        boolean updateResult = false;
        try {
            byte[] pbSigcert = cert.getBSignCert();
            byte[] pbSigprikey = cert.getBSignPriKey();

            // Renews the sign certificate through the CMP server using the current sign
            // certificate and private key.
            updateResult = toolkit.CMP_UpdateCertificate(cmpHost, cmpPort, strPW
                    .getBytes(), pbSigcert, pbSigprikey);

            if (!updateResult) {
                if (toolkit.API_GetLastErrorCode() == 3604) {
                    return toolkit.API_GetLastError();
                }
                return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());

            } else {
                byte[] pbGetSigPrikey = toolkit.GetSignPrikey();
                byte[] pbGetSigcert = toolkit.GetSignCert();
                // The in-memory sign certificate is replaced before the files are written, then
                // the key goes to strings[0] and the certificate to strings[7].
                cert.setBSignCert(pbGetSigcert);
                CertUtil.writeFile(new File(cert.getFilePath(), strings[0]), pbGetSigPrikey);
                CertUtil.writeFile(new File(cert.getFilePath(), strings[7]), pbGetSigcert);

                byte[] pbGetKMPrikey = toolkit.GetKMPrikey();
                byte[] pbGetKMcert = toolkit.GetKMCert();
                // The KM pair is stored only when the renewal returned both the KM key and
                // certificate; if either is null the old KM files stay.
                if (pbGetKMPrikey != null && pbGetKMcert != null) {
                    cert.setBKMCert(pbGetKMcert);
                    CertUtil.writeFile(new File(cert.getFilePath(), strings[2]), pbGetKMPrikey);
                    CertUtil.writeFile(new File(cert.getFilePath(), strings[6]), pbGetKMcert);
                }

                // The handle is released and rebuilt so that later certGet* calls read the renewed
                // certificate rather than the old one.
                cert.finalizeCert();
                cert.initCert();

                return null;
            }

        } catch (USToolkitException e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (IOException e) {
            return strings[3];
        } catch (Throwable e) {
            if (toolkit.API_GetLastErrorCode() == 3604) {
                String strError = toolkit.API_GetLastError();
                if (DEBUG == 0) return strError;
            }
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }
    }

    public byte[] logicVerifyCMSSignedData(byte[] pbData) throws NullPointerException, USToolkitException {
        return toolkit.CMS_VerifySignedData(pbData);
    }

    public String logicVerifyCert(Cert cert) {
        try {
            // Runs before verification; its return value is not used here.
            cert.getCACert();

            // Verifies the sign certificate with option 1202; a true result skips the whole
            // recovery block and the method returns null.
            boolean verifyResult = certVerifyCertificate(1202,
                    cert.getBSignCert());

            if (!verifyResult) {

                // Only error 3062 leads to fetching a CA certificate over LDAP; any other failure
                // code is mapped and returned at once.
                if (toolkit.API_GetLastErrorCode() != 3062) {
                    return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                }

                String strCRLDP = cert.getCRLDP();

                // Without a CRL distribution point, or one lacking the strings[9] prefix, the
                // method gives strings[11].
                if (strCRLDP == null) return strings[11];
                if (strCRLDP.indexOf(strings[9]) == -1)
                    return strings[11];

                strCRLDP = strCRLDP.substring(strings[9].length());

                int nEndIndex = strCRLDP.indexOf("");
                if (nEndIndex == -1) return strings[10];

                strCRLDP = strCRLDP.substring(0, nEndIndex);

                int nSpacerIndex = strCRLDP.indexOf("");

                // Default is the standard LDAP port, replaced when the address carries its own
                // port after a separator; a non-numeric port throws NumberFormatException, which
                // the final catch maps to an error message.
                int nLdapPort = 389;

                if (nSpacerIndex != -1) {
                    String strTmpCRLDP = strCRLDP.substring(nSpacerIndex + 1);
                    nLdapPort = Integer.parseInt(strTmpCRLDP);

                    strCRLDP = strCRLDP.substring(0, nSpacerIndex);
                }

                String strIssuerDN = cert.getIssuerDN();

                // Fetches data from the LDAP server by the issuer DN; it is loaded as the CA
                // certificate and the user certificate is verified again, and a failure at any of
                // these three steps returns the mapped error.
                byte[] pbLdapData = toolkit.UTIL_GetDataFromLDAP(strCRLDP, nLdapPort, 93,
                        strIssuerDN);

                if (pbLdapData == null || !certSetCACert(pbLdapData) || !certVerifyCertificate(1202, cert.getBSignCert())) {

                    return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                }

                // Wraps the fetched CA certificate in a CA-type Cert so its subject DN can be read
                // for the folder name.
                Cert ldapCert = new Cert("", certlist.CERT_TYPE_CA);
                ldapCert.setBSignCert(pbLdapData);

                ldapCert.initCert();

                String strFolderName = ldapCert.getSubjectDN();

                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");
                strFolderName = strFolderName.replace("", "");

                strFolderName = CertUtil.parseDN(strFolderName, "");

                // Directory under the strings[12] base named after the CA subject, created only
                // when it does not already exist.
                File ldapFolder = new File(strings[12] + strFolderName);

                if (!ldapFolder.exists()) {
                    ldapFolder.mkdirs();

                    if (CertUtil.callCount != 0)
                        return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
                }
            }

        } catch (USToolkitException e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (Exception e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }

        return null;
    }

    /**
     * Derives the VID random value from strVID and the sign private key, then checks it against
     * the sign certificate and strRandomCode; null means the identity matched, and a failed
     * derivation or check returns the mapped toolkit error.
     */
    public String logicVerifyID(Cert cert, String strVID, String strRandomCode) {
        try {
            byte[] bytRandomCode = null;

            byte[] pbSignPrikey = cert.getBSignPriKey();

            bytRandomCode = toolkit.CERT_GetVIDRandomWithPrikey(strVID.getBytes(), pbSignPrikey);
            if (bytRandomCode == null) {
                return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
            }

            boolean verifyVIDResult = toolkit.CERT_VerifyVID(cert.getBSignCert(),
                    bytRandomCode, strRandomCode);
            if (!verifyVIDResult) {
                return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
            }

        } catch (USToolkitException e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            return strings[1];
        } catch (Exception e) {
            return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }

        return null;
    }


    /**
     * Builds a public key object from the certificate handle using the certificate's key algorithm
     * and checks pbSignedData over pbHash with its signature algorithm. Any exception also yields
     * false, so false covers both a bad signature and an error.
     */
    public boolean logicVerifySignature(Cert cert, byte[] pbHash, byte[] pbSignedData) {
        try {
            int signAlg = cert.getSignAlgType();
            int pubkeyAlg = cert.getPubkeyAlgType();
            byte[] pbPubkey = toolkit.CERT_GetPublicKey(cert.getHCertObj());

            long pubkey = toolkit.CRYPT_SetAsymmetricKey(pubkeyAlg, pbPubkey, null);

            return toolkit.CRYPT_VerifySign(pubkey, signAlg,
                    pbHash, pbSignedData);

        } catch (USToolkitException e) {
            CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        } catch (NullPointerException npe) {
            // no error code to look up
        } catch (Exception e) {
            CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
        }

        return false;
    }

    /**
     * Hands the certificate material to the transfer client for export; only status 0 counts as
     * success.
     */
    public boolean transExportCert(int nDirection, byte[] strRanPW,
                                   byte[] pbSignCert, byte[] pbSignPrikey, byte[] pbKmCert) {
        int ret = certTransfer.UST_TRANS_ExportCert(nDirection, strRanPW, pbSignCert,
                pbSignPrikey, pbKmCert);

        return ret == 0;
    }

    public void transFinalize() {
        certTransfer.UST_TRANS_Finalize();
    }

    /**
     * Asks the transfer client for a certificate number of pinLen digits for crsId. On failure the
     * result is strings[4] followed by the status, so status 7 gives strings[4] + "7"; callers
     * cannot tell this apart from a number by type alone.
     */
    public String transGenerateCertNum(String crsId, int pinLen) {
        String certNum = null;

        int result = certTransfer.UST_TRANS_GenerateCertNum('0', pinLen,
                crsId);

        if (result == 0) {
            certNum = certTransfer.GetCertNum();
        } else {
            certNum = strings[4] + result;
        }

        return certNum;
    }

    /**
     * This getter and the three below return the transfer client's current values without further
     * calls to it.
     */
    public byte[] transGetKmCert() {
        return certTransfer.GetKMCert();
    }

    public byte[] transGetKmPriKey() {
        return certTransfer.GetKMPrikey();
    }

    public byte[] transGetSignCert() {
        return certTransfer.GetSignCert();
    }

    public byte[] transGetSignPriKey() {
        return certTransfer.GetSignPrikey();
    }

    /**
     * Status 0 from the transfer client means success.
     */
    public boolean transImportCert() {
        int nResult = certTransfer.UST_TRANS_ImportCert();

        return nResult == 0;
    }

    public boolean transImportVeriSignCert(String strRanNum, String strCertNum) {
        int nResult = certTransfer.UST_TRANS_VeriSign_ImportCert(strRanNum, strCertNum);

        return nResult == 0;
    }

    /**
     * Sets the CRS ID, which is static on the transfer class, then initializes with mode 0 or,
     * with auto discovery, mode 1. Both branches return true only when init reports 0; the mode
     * flag is the only difference between them.
     */
    public boolean transInit(String crsId, String strIp, boolean bAutoDiscovery) {
        JCertTransfer.UST_TRANS_SetCRSID(crsId);

        if (!bAutoDiscovery) {
            if (certTransfer.UST_TRANS_Init(transHost, transPort, strIp, 0) != 0) {
                return false;
            }
        } else {
            return certTransfer.UST_TRANS_Init(transHost, transPort, strIp, 1) == 0;
        }

        return true;
    }

    /**
     * Status 0 from the transfer client is reported as connected.
     */
    public boolean transIsPCConnected() {
        int nResult = certTransfer.UST_TRANS_IsPCconnected();

        return nResult == 0;
    }

    public byte[] utilBase64Decode(String strBase64Enc) throws NullPointerException, USToolkitException {
        return toolkit.UTIL_Base64Decode(strBase64Enc);
    }

    public String utilBase64Encode(byte[] pbData) throws NullPointerException, USToolkitException {
        return toolkit.UTIL_Base64Encode(pbData);
    }

    public String utilBinToHexString(byte[] pbData) throws NullPointerException, USToolkitException {
        return new String(toolkit.UTIL_BinToHexString(pbData));
    }

    // Stored strings are XOR-ed with a repeating five-character key.
    private static String decode(String encoded) {
        // Each character is XOR-ed in place with the key letter chosen by its index mod 5; for
        // example index 7 uses the third key value. The decodeNext flag makes the loop alternate
        // between a bounds check and one decode step, so a length-0 input leaves at once and every
        // other input has each character decoded exactly once.
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        boolean decodeNext = length == 1;

        while (true) {
            if (decodeNext) {
                char c = chars[i];

                switch (i % 5) {
                    case 0:
                        c ^= 'S';
                        break;

                    case 1:
                        c ^= '\\';
                        break;

                    case 2:
                        c ^= 'i';
                        break;

                    case 3:
                        c ^= 0xB;
                        break;

                    default:
                        c ^= 0x2E;
                }

                chars[i] = c;
                i++;
                decodeNext = false;
                continue;
            }

            if (length <= i) break;
            decodeNext = true;
        }

        // Interning lets equal decoded results share one String instance.
        return new String(chars).intern();
    }

    static {
        // All 19 table entries are filled here, before any instance can exist, so methods can
        // index into strings freely.
        String[] arrS = new String[19];
        for (int index = 0; index < arrS.length; index++) {
            arrS[index] = decode("");
        }

        strings = arrS;
        instance = null;

        cmpHost = decode("");
        // CMP and transfer ports come from Constant, while the hosts are decoded like the table
        // entries.
        cmpPort = Constant.CA_Port;
        transHost = decode("");
        transPort = Constant.CRS_Port;
        appInfo = null;
    }
}
