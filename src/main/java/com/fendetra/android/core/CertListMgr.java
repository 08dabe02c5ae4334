package com.ixnelia.android.core;

import android.os.Environment;

import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class CertListMgrV {

	private static final String[] strings;
	private Vector<CertV> certList;
	private static CertListMgrV instance;
	private int certType;
	private int certMode;
	private CertV curCert;

	private CertListMgrV() {
		certList = new Vector<CertV>();
	}

	private void removeMissingCerts() throws Exception {

		for (Iterator<CertV> iter = certList.iterator(); iter.hasNext();) {
			CertV cert = iter.next();
			if (new File(cert.getFilePath()).exists()) {
				continue;
			}
			iter.remove();
		}

		Vector<CertV> newList = new Vector<CertV>();

		for (Iterator<CertV> iter = certList.iterator(); iter.hasNext();) {
			CertV cert = (CertV) iter.next();

			boolean existFlag = false;

			for (Iterator<CertV> iter1 = newList.iterator(); iter1.hasNext();) {
				CertV certA = (CertV) iter1.next();
				if (cert.getSubjectDN().equalsIgnoreCase(certA.getSubjectDN())) {
					existFlag = true;
				}
			}
			if (!existFlag) {
				newList.add(cert);
			}
		}

		certList.removeAllElements();
		certList.addAll(newList);
	}

	public static CertListMgrV getInstance() {
		if (instance == null) {
			instance = new CertListMgrV();
		}
		return instance;
	}

	public boolean SaveCertAndEncPrikey(String normalCertPath,
			byte[] derCertification, byte[] encPrikey) {

		boolean bResult = true;

		try {

			this.addUserCert(normalCertPath, derCertification, encPrikey);

		} catch (Exception e) {

			bResult = false;
		}

		return bResult;
	}

	public CertV addUserCert(String normalCertPath, byte[] derCertification,
			byte[] encPrikey) throws NullPointerException,
			USToolkitException, IOException {
		int n = CertUtilV.callCount;
		CertV cert = new CertV(normalCertPath, 3);
		cert.setBSignPriKey(encPrikey);
		cert.setBSignCert(derCertification);
		cert.initCert();
		String subjectDN = cert.getSubjectDN();
		String cn = CertUtilV.parseDN(subjectDN, "");
		String dnDirName = subjectDN.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");
		dnDirName = dnDirName.replace("", "");

		File certBaseDir = new File(normalCertPath + strings[7]);
		File userSignCertDir = new File(normalCertPath + strings[7] + cn + strings[6] + dnDirName);
		String basePath = certBaseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!userSignCertDir.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("certificate directory is not inside the certificate folder");
		}
		cert.setFilePath(userSignCertDir.getAbsolutePath());
		boolean dirExists = userSignCertDir.exists();
		if (!dirExists) {
			userSignCertDir.mkdirs();
			if (n != 0) {
				USToolkitException.flag = !USToolkitException.flag;
			}
		}
		// an existing directory replaces the cached entry for the same path
		if (dirExists || n != 0) {
			userSignCertDir.setLastModified(System.currentTimeMillis());
			Iterator<CertV> iter = certList.iterator();
			if (n != 0 || iter.hasNext()) {
				do {
					CertV certA = iter.next();

					if (certA.getFilePath().equalsIgnoreCase(
							userSignCertDir.getAbsolutePath())) {
						certList.remove(certA);
						if (n == 0) {
							break;
						}
					}
				} while (iter.hasNext());
			}
		}

		if (encPrikey != null) {
			File userEncKeyFile = new File(userSignCertDir,
					strings[2]);
			CertUtilV.writeFile(userEncKeyFile, encPrikey);
		}
		if (derCertification != null) {
			File userSignCertFile = new File(userSignCertDir,
					strings[3]);
			CertUtilV.writeFile(userSignCertFile, derCertification);
		}
		certList.add(0, cert);
		return cert;
	}

	public void deleteCert(long certId) throws IOException {

		int n = CertUtilV.callCount;
		Iterator<CertV> iter = certList.iterator();
		if (n != 0 || iter.hasNext()) {
			do {
				CertV cert = iter.next();
				if (cert.getHCertObj() == certId) {
					certList.remove(cert);

					this.setCurCert(null);

					String certPath = cert.getFilePath();
					File certDir = new File(certPath);
					File[] filesToDelete = certDir.listFiles();
					int i = 0;
					int length = filesToDelete.length;
					if (n != 0 || length > i) {
						do {
							if (!filesToDelete[i].delete()) {
								throw new IOException(strings[5]);
							}

							++i;
						} while (length > i);
					}

					if (!certDir.delete()) {
						throw new IOException(strings[4]);
					}
					break;
				}

			} while (iter.hasNext());
		}

	}

	public CertV getCert(long certId) {
		CertV wrappedCert = null;
		int n = CertUtilV.callCount;
		Iterator<CertV> iter = certList.iterator();
		if (n == 0 && !iter.hasNext()) {
			return wrappedCert;
		}
		do {
			wrappedCert = iter.next();
			if (wrappedCert.getHCertObj() == certId) {
				return wrappedCert;
			}
			wrappedCert = null;
		} while (iter.hasNext());
		return wrappedCert;
	}

	public int getCertCount(int certStoreType, int selectedCertType) {
		int count = 0;
		this.certType = certStoreType;
		this.certMode = selectedCertType;
		if (certStoreType == 3) {

			if (selectedCertType == 16) {		
				return certList.size();
			}

			if (this.certMode == 2) {				
				for (Iterator<CertV> iter = certList.iterator(); iter.hasNext();) {
					CertV wrappedCert = (CertV) iter.next();
					++count;
				}
			}
		}
		return count;
	}

	public Vector<CertV> getCertListFendeTra() {
		int n = CertUtilV.callCount;
		Vector<CertV> cList = new Vector<CertV>();
		Iterator<CertV> iter = this.getUserCertList().iterator();
		if (n != 0 || iter.hasNext()) {
			do {
				CertV cert = iter.next();
				String cn = CertUtilV.parseDN(cert.getSubjectDN(),
						"");
				if (cn.equalsIgnoreCase(strings[8])) {
					cList.add(cert);
				}
			} while (iter.hasNext());
		}
		return cList;
	}

	public byte[] getCertificate(int certIndex) {

		if (this.certType != 3) {
			return null;
		}

		if (this.certMode == 16) {
			
			CertV wrappedCert = certList.get(certIndex);
			return wrappedCert.getBSignCert();
		}

		return null;
	}

	public CertV getCurCert() {
		return curCert;
	}

	public byte[] getEncPrivatekey(int certIndex) {

		if (this.certType != 3) {
			return null;
		}

		if (this.certMode == 16) {
			
			CertV wrappedCert = certList.get(certIndex);
			return wrappedCert.getBSignPriKey();

		}

		return null;
	}

	public String[] getMedia() {

		
		String pName = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		String[] pNameList = { pName };

		return pNameList;

	}

	public CertV getUserCert(int certIndex) {
		return certList.get(certIndex);
	}

	public Vector<CertV> getUserCertList() {
		try {
			removeMissingCerts();
		} catch (Exception e) {

		}
		return certList;
	}

	private void loadCertsFromMedia() throws Exception {
		String[] mediaList = this.getMedia();
		for (int finalOff = 0; finalOff < mediaList.length; ++finalOff) {
			String mediaPath = mediaList[finalOff];
			File userCertDir = new File(mediaPath + strings[1]);
			try {
				File[] certDirList = userCertDir.listFiles();
				for (int t = 0; t < certDirList.length; ++t) {
					File elementInListFile = certDirList[t];
					File certDir = new File(elementInListFile,
							strings[0]);
					if (!certDir.exists()) {
						continue;
					}

					// certificate directories, newest first
					Vector<File> vCertFileList = new Vector<File>();
					File[] tmpA = certDir.listFiles();
					for (int k = 0; k < tmpA.length; ++k) {
						File lastMofiedFile = tmpA[k];
						if (lastMofiedFile.isFile()
								|| vCertFileList.contains(lastMofiedFile)) {
							continue;
						}
						if (vCertFileList.size() == 0) {
							vCertFileList.add(0, lastMofiedFile);
							continue;
						}
						boolean iCheck = false;
						for (int l = 0; l < vCertFileList.size(); ++l) {
							File curFile = (File) vCertFileList.get(l);
							if (lastMofiedFile.lastModified() > curFile
									.lastModified()) {
								vCertFileList.add(l, lastMofiedFile);
								iCheck = true;
								break;
							}
						}

						if (!iCheck) {
							vCertFileList.add(vCertFileList.size(),
									lastMofiedFile);
						}
					}

					for (Iterator<File> iter = vCertFileList.iterator(); iter.hasNext();) {
						File userSignCertDir = iter.next();
						if (userSignCertDir.isFile()) {
							continue;
						}
						boolean hasFile = false;
						for (Iterator<CertV> iter2 = certList.iterator(); iter2.hasNext();) {
							CertV cert = iter2.next();
							if (userSignCertDir.getAbsolutePath()
									.equals(cert.getFilePath())) {
								hasFile = true;
								break;
							}
						}

						if (hasFile) {
							continue;
						}

						File userEncKeyFile = new File(
								userSignCertDir, strings[2]);
						byte[] priKey = userEncKeyFile.exists() ? CertUtilV
								.readFileToByteArray(userEncKeyFile) : null;
						File userSignCertFile = new File(
								userSignCertDir, strings[3]);
						byte[] cert = userSignCertFile.exists() ? CertUtilV
								.readFileToByteArray(userSignCertFile) : null;

						CertV certWrapper = new CertV(
								userSignCertDir.getAbsolutePath(), 3);

						certWrapper.setBSignCert(cert);
						certWrapper.setBSignPriKey(priKey);

						certWrapper.initCert();

						certList.add(certWrapper);
					}
				}
			} catch (Exception e) {
				// a medium that cannot be read is skipped
			}
		}

	}

	public void initCertList() throws Throwable {
		certList.removeAllElements();
		this.loadCertsFromMedia();
	}

	public void setCurCert(CertV wrappedCert) {
		this.curCert = wrappedCert;
	}

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] arrstring = new String[9];
		for (int n = 0; n < arrstring.length; ++n) {
			char[] charArray = encoded[n].toCharArray();
			for (int n3 = 0; n3 < charArray.length; ++n3) {
				int key;
				switch (n3 % 5) {
				case 0:
					key = 106;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 53;
					break;
				default:
					key = 10;
					break;
				}
				charArray[n3] = (char) (charArray[n3] ^ key);
			}
			arrstring[n] = new String(charArray).intern();
		}
		strings = arrstring;
		instance = null;
	}
}
