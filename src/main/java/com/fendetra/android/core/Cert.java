/*
 * Holds one certificate in memory: the sign and key-management certificates and private keys as
 * bytes, a toolkit handle and fields read through it. A caller sets the byte arrays and then calls
 * initCert. That method opens the sign certificate with CertToolkitMgr and caches the subject,
 * issuer, policy and expiry. The handle-based getters ask the toolkit on each call, so they need
 * initCert to have run and finalizeCert not yet. finalizeCert releases the handle and zeroes it,
 * while the cached strings remain readable.
 */
package com.fendetra.android.core;

import com.fendetra.exception.USToolkitException;

public class Cert {
	private String filePath;
	private int certType;
	/**
	 * Toolkit handle for the opened sign certificate; 0 before initCert and after finalizeCert.
	 */
	private long hCertObj;
	private byte[] bSignCert;
	private byte[] bSignPriKey;
	private byte[] bKMCert;
	private byte[] bKMPriKey;
	private byte[] bCACert;
	private String subjectDN;
	private String issuerDN;
	private String certPolicy;
	private String certValidityNotAfter;

	public Cert(String filePath, int certType) {
		this.filePath = filePath;
		this.certType = certType;
	}

	// Opens the sign certificate in the toolkit and keeps what the list and the screens read.
	public void initCert() throws NullPointerException, USToolkitException {
		CertToolkitMgr mgr = CertToolkitMgr.getInstance();
		// Only the sign certificate is opened here; the private keys and the key-management pair
		// are never passed to the toolkit by this class.
		hCertObj = mgr.certInit(bSignCert);
		subjectDN = mgr.certGetSubjectDN(hCertObj);
		issuerDN = mgr.certGetIssuerDN(hCertObj);
		certPolicy = mgr.certGetCertPolicy(hCertObj);
		certValidityNotAfter = mgr.certGetCertValidityNotAfter(hCertObj);
	}

	public void finalizeCert() throws USToolkitException {
		CertToolkitMgr.getInstance().certFinalize(hCertObj);
		// Zeroed so getHCertObj shows no open handle; the cached DN, policy and date strings are
		// kept.
		hCertObj = 0;
	}

	public String getCRLDP() throws USToolkitException {
		// Queried live through the handle, unlike the cached fields, so an open handle is
		// required.
		return CertToolkitMgr.getInstance().certGetCRLDP(hCertObj);
	}

	public int getSignAlgType() throws USToolkitException {
		return CertToolkitMgr.getInstance().certGetSignAlgType(hCertObj);
	}

	public int getPubkeyAlgType() throws USToolkitException {
		return CertToolkitMgr.getInstance().certGetPubkeyAlgType(hCertObj);
	}

	public byte[] getCACert() {
		return bCACert;
	}

	public long getHCertObj() {
		return hCertObj;
	}

	public String getSubjectDN() {
		return subjectDN;
	}

	public String getIssuerDN() {
		return issuerDN;
	}

	public String getCertPolicy() {
		return certPolicy;
	}

	// "yyyy-MM-dd HH:mm:ss"
	public String getCertValidityNotAfter() {
		return certValidityNotAfter;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public byte[] getBSignCert() {
		return bSignCert;
	}

	public void setBSignCert(byte[] bSignCert) {
		this.bSignCert = bSignCert;
	}

	public byte[] getBSignPriKey() {
		return bSignPriKey;
	}

	public void setBSignPriKey(byte[] bSignPriKey) {
		this.bSignPriKey = bSignPriKey;
	}

	public byte[] getBKMCert() {
		return bKMCert;
	}

	public void setBKMCert(byte[] bKMCert) {
		this.bKMCert = bKMCert;
	}

	public byte[] getBKMPriKey() {
		return bKMPriKey;
	}

	public void setBKMPriKey(byte[] bKMPriKey) {
		this.bKMPriKey = bKMPriKey;
	}
}
