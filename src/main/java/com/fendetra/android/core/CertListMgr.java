/*
 * Keeps one shared in-memory list of user certificates, each backed by a folder that holds its
 * encoded certificate and encrypted key files. Import methods write those files under a base path
 * and put the new entry at the head of the list. Loading scans a storage root for certificate
 * folders, newest first, and skips folders already listed. getCertCount records a store type and
 * key usage that getCertificate and getEncPrivatekey check before returning data by index, so it
 * must be called before them. getUserCertList prunes entries whose folder is gone and collapses
 * entries that share a subject DN.
 */
package com.fendetra.android.core;

import android.content.Context;
import android.os.Environment;

import com.fendetra.certlist;
import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class CertListMgr {

	/**
	 * Path fragments and messages, filled once by the static initializer; indexes 0 to 10 are each
	 * used somewhere in this class.
	 */
	private static final String[] strings;
	/**
	 * List positions are what getCertificate, getEncPrivatekey and getUserCert address, so pruning
	 * or inserting at the head shifts every index.
	 */
	private Vector<Cert> certList;
	private static CertListMgr instance;
	/**
	 * Written only by getCertCount and read as a gate by getCertificate and getEncPrivatekey;
	 * together with certMode it starts as 0 until getCertCount runs.
	 */
	private int certType;
	private int certMode;
	/**
	 * deleteCert resets this to null whenever it removes an entry, even when the removed entry was
	 * not the selected one.
	 */
	private Cert curCert;

	private CertListMgr() {
		certList = new Vector<Cert>();
	}

	/**
	 * First drops entries whose folder no longer exists, then keeps only the first entry for each
	 * subject DN, compared ignoring case, so [A, a, B] becomes [A, B]. Because addUserCert inserts
	 * at index 0, the newest import wins a duplicate.
	 */
	private void removeMissingCerts() throws Exception {

		for (Iterator<Cert> iter = certList.iterator(); iter.hasNext();) {
			Cert cert = iter.next();
			if (new File(cert.getFilePath()).exists()) {
				continue;
			}
			// Removing through the iterator is what lets this loop change the list without a
			// ConcurrentModificationException.
			iter.remove();
		}

		Vector<Cert> newList = new Vector<Cert>();

		for (Iterator<Cert> iter = certList.iterator(); iter.hasNext();) {
			Cert cert = iter.next();

			boolean existFlag = false;

			for (Iterator<Cert> iter1 = newList.iterator(); iter1.hasNext();) {
				Cert certA = iter1.next();
				if (cert.getSubjectDN().equalsIgnoreCase(certA.getSubjectDN())) {
					existFlag = true;
				}
			}
			if (!existFlag) {
				newList.add(cert);
			}
		}

		// The list is rebuilt in place so that a caller still holding the Vector returned by
		// getUserCertList sees the result.
		certList.removeAllElements();
		certList.addAll(newList);
	}

	/**
	 * Creates the instance lazily on the first call; every later call returns the same object and
	 * so the same list.
	 */
	public static CertListMgr getInstance() {
		if (instance == null) {
			instance = new CertListMgr();
		}
		return instance;
	}

	/**
	 * Turns any exception from the three-argument addUserCert into false and discards the returned
	 * Cert.
	 */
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

	/**
	 * Initializes the Cert from the supplied bytes first so that its subject DN is known. It then
	 * derives the folder from the DN's parsed name and a rewritten DN, checks that the folder
	 * stays under the base folder, writes the files there and puts the entry at the head of the
	 * list.
	 */
	public Cert addUserCert(String normalCertPath, byte[] derCertification,
			byte[] encPrikey) throws NullPointerException,
			USToolkitException, IOException {
		int n = CertUtil.callCount;
		Cert cert = new Cert(normalCertPath, certlist.CERT_TYPE_USER);
		cert.setBSignPriKey(encPrikey);
		cert.setBSignCert(derCertification);
		cert.initCert();
		String subjectDN = cert.getSubjectDN();
		String cn = CertUtil.parseDN(subjectDN, "");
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
		// Comparing canonical paths resolves ".." and symbolic links, so a DN that rewrites to a
		// path leaving the base is refused. The trailing separator added above stops a sibling
		// folder whose name merely begins with the base name from passing the prefix test.
		if (!userSignCertDir.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("certificate directory is not inside the certificate folder");
		}
		cert.setFilePath(userSignCertDir.getAbsolutePath());
		// Read before mkdirs so the block below knows whether an earlier import already used this
		// path.
		boolean dirExists = userSignCertDir.exists();
		if (!dirExists) {
			userSignCertDir.mkdirs();
			if (n != 0) {
				USToolkitException.flag = !USToolkitException.flag;
			}
		}
		// an existing directory replaces the cached entry for the same path
		if (dirExists || n != 0) {
			// Touching the folder makes it sort first the next time loadCertsFromMedia orders
			// folders by modification time.
			userSignCertDir.setLastModified(System.currentTimeMillis());
			Iterator<Cert> iter = certList.iterator();
			if (n != 0 || iter.hasNext()) {
				do {
					Cert certA = iter.next();

					// Paths match ignoring case. Breaking right after the removal keeps the
					// iterator from advancing over a list that certList.remove has just changed.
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

		// A null array skips its write, so a file left by an earlier import in this folder stays
		// in place.
		if (encPrikey != null) {
			File userEncKeyFile = new File(userSignCertDir,
					strings[2]);
			CertUtil.writeFile(userEncKeyFile, encPrikey);
		}
		if (derCertification != null) {
			File userSignCertFile = new File(userSignCertDir,
					strings[3]);
			CertUtil.writeFile(userSignCertFile, derCertification);
		}
		// Index 0 makes the newest import first, which is also the entry removeMissingCerts keeps
		// for a duplicate DN.
		certList.add(0, cert);
		return cert;
	}

	/**
	 * Runs the three-argument import first, so the folder exists and has passed the base check
	 * before the KM pair is written as two more files in it. The KM fields are set on the Cert
	 * even when they are null.
	 */
	public Cert addUserCert(String normalCertPath, byte[] derCertification,
			byte[] encPrikey, byte[] kmCertification, byte[] kmEncPrikey)
			throws NullPointerException, USToolkitException, IOException {
		Cert cert = this.addUserCert(normalCertPath, derCertification, encPrikey);
		cert.setBKMCert(kmCertification);
		cert.setBKMPriKey(kmEncPrikey);
		if (kmEncPrikey != null) {
			File userKmKeyFile = new File(cert.getFilePath(), strings[9]);
			CertUtil.writeFile(userKmKeyFile, kmEncPrikey);
		}
		if (kmCertification != null) {
			File userKmCertFile = new File(cert.getFilePath(), strings[10]);
			CertUtil.writeFile(userKmCertFile, kmCertification);
		}
		return cert;
	}

	/**
	 * Removes the first entry whose handle equals certId, clears the current certificate, then
	 * deletes each file in its folder and the folder itself. If nothing matches, nothing changes.
	 * A failed delete throws IOException after the entry has already left the list.
	 */
	public void deleteCert(long certId) throws IOException {

		int n = CertUtil.callCount;
		Iterator<Cert> iter = certList.iterator();
		if (n != 0 || iter.hasNext()) {
			do {
				Cert cert = iter.next();
				if (cert.getHCertObj() == certId) {
					certList.remove(cert);

					this.setCurCert(null);

					String certPath = cert.getFilePath();
					File certDir = new File(certPath);
					if (!certDir.exists()) {
						// its folder is already gone: nothing is left to delete
						break;
					}
					// Only direct children are deleted; a non-empty subfolder makes delete return
					// false and raises the exception.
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

	/**
	 * Linear scan that returns the first entry with a matching handle, or null when none matches.
	 */
	public Cert getCert(long certId) {
		Cert wrappedCert = null;
		int n = CertUtil.callCount;
		Iterator<Cert> iter = certList.iterator();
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

	/**
	 * As a side effect it stores both arguments for the index-based getters. For the user store,
	 * SIGN and KM usage both yield the list size, and any other store gives 0. The list is counted
	 * without pruning first.
	 */
	public int getCertCount(int certStoreType, int selectedCertType) {
		int count = 0;
		this.certType = certStoreType;
		this.certMode = selectedCertType;
		if (certStoreType == certlist.CERT_TYPE_USER) {

			if (selectedCertType == certlist.CERT_KEYUSAGE_SIGN) {		
				return certList.size();
			}

			if (this.certMode == certlist.CERT_KEYUSAGE_KM) {				
				for (Iterator<Cert> iter = certList.iterator(); iter.hasNext();) {
					iter.next();
					++count;
				}
			}
		}
		return count;
	}

	/**
	 * Filters the pruned list to entries whose parsed name equals one fixed table entry, ignoring
	 * case; the result is a new Vector, so changing it leaves the cache alone.
	 */
	public Vector<Cert> getCertListFendeTra() {
		int n = CertUtil.callCount;
		Vector<Cert> cList = new Vector<Cert>();
		Iterator<Cert> iter = this.getUserCertList().iterator();
		if (n != 0 || iter.hasNext()) {
			do {
				Cert cert = iter.next();
				String cn = CertUtil.parseDN(cert.getSubjectDN(),
						"");
				if (cn.equalsIgnoreCase(strings[8])) {
					cList.add(cert);
				}
			} while (iter.hasNext());
		}
		return cList;
	}

	/**
	 * Returns bytes only after getCertCount selected the user store with SIGN usage, and null
	 * otherwise, KM included. An index out of range makes Vector.get throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public byte[] getCertificate(int certIndex) {

		if (this.certType != certlist.CERT_TYPE_USER) {
			return null;
		}

		if (this.certMode == certlist.CERT_KEYUSAGE_SIGN) {
			
			Cert wrappedCert = certList.get(certIndex);
			return wrappedCert.getBSignCert();
		}

		return null;
	}

	public Cert getCurCert() {
		return curCert;
	}

	/**
	 * Gated the same way as getCertificate, but returns the stored encrypted signing key.
	 */
	public byte[] getEncPrivatekey(int certIndex) {

		if (this.certType != certlist.CERT_TYPE_USER) {
			return null;
		}

		if (this.certMode == certlist.CERT_KEYUSAGE_SIGN) {
			
			Cert wrappedCert = certList.get(certIndex);
			return wrappedCert.getBSignPriKey();

		}

		return null;
	}

	/**
	 * A one-element array holding the primary external storage root, which is the medium that
	 * initCertList() scans.
	 */
	public String[] getMedia() {

		
		String pName = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		String[] pNameList = { pName };

		return pNameList;

	}

	/**
	 * Nothing is pruned here, so the index refers to the list exactly as it stands.
	 */
	public Cert getUserCert(int certIndex) {
		return certList.get(certIndex);
	}

	/**
	 * Returns the live cached Vector rather than a copy. A failure while pruning is swallowed,
	 * which can leave the list only partly pruned.
	 */
	public Vector<Cert> getUserCertList() {
		try {
			removeMissingCerts();
		} catch (Exception e) {

		}
		return certList;
	}

	/**
	 * For each medium, treats each child of the base folder as a user folder and looks inside its
	 * fixed subfolder for certificate folders. It orders those folders newest first and appends a
	 * Cert for each one whose path is not already listed, so the final order follows the media
	 * order and then age.
	 */
	private void loadCertsFromMedia(String[] mediaList) throws Exception {
		for (int mediaIndex = 0; mediaIndex < mediaList.length; ++mediaIndex) {
			String mediaPath = mediaList[mediaIndex];
			File userCertDir = new File(mediaPath + strings[1]);
			try {
				File[] certDirList = userCertDir.listFiles();
				for (int t = 0; t < certDirList.length; ++t) {
					File userDir = certDirList[t];
					File certDir = new File(userDir,
							strings[0]);
					if (!certDir.exists()) {
						continue;
					}

					// certificate directories, newest first
					Vector<File> vCertFileList = new Vector<File>();
					File[] certDirFiles = certDir.listFiles();
					for (int k = 0; k < certDirFiles.length; ++k) {
						File certDirFile = certDirFiles[k];
						if (certDirFile.isFile()
								|| vCertFileList.contains(certDirFile)) {
							continue;
						}
						if (vCertFileList.size() == 0) {
							vCertFileList.add(0, certDirFile);
							continue;
						}
						boolean inserted = false;
						for (int l = 0; l < vCertFileList.size(); ++l) {
							File curFile = vCertFileList.get(l);
							if (certDirFile.lastModified() > curFile
									.lastModified()) {
								vCertFileList.add(l, certDirFile);
								inserted = true;
								break;
							}
						}

						if (!inserted) {
							vCertFileList.add(vCertFileList.size(),
									certDirFile);
						}
					}

					for (Iterator<File> iter = vCertFileList.iterator(); iter.hasNext();) {
						File userSignCertDir = iter.next();
						if (userSignCertDir.isFile()) {
							continue;
						}
						boolean hasFile = false;
						for (Iterator<Cert> iter2 = certList.iterator(); iter2.hasNext();) {
							Cert cert = iter2.next();
							// Exact, case-sensitive path match, unlike the case-insensitive one in
							// addUserCert.
							if (userSignCertDir.getAbsolutePath()
									.equals(cert.getFilePath())) {
								hasFile = true;
								break;
							}
						}

						if (hasFile) {
							continue;
						}

						try {
							File userEncKeyFile = new File(
									userSignCertDir, strings[2]);
							// A missing file gives null bytes; whatever initCert throws for it is
							// caught below.
							byte[] priKey = userEncKeyFile.exists() ? CertUtil
									.readFileToByteArray(userEncKeyFile) : null;
							File userSignCertFile = new File(
									userSignCertDir, strings[3]);
							byte[] cert = userSignCertFile.exists() ? CertUtil
									.readFileToByteArray(userSignCertFile) : null;

							Cert certWrapper = new Cert(
									userSignCertDir.getAbsolutePath(), certlist.CERT_TYPE_USER);

							certWrapper.setBSignCert(cert);
							certWrapper.setBSignPriKey(priKey);

							certWrapper.initCert();

							certList.add(certWrapper);
						} catch (Exception e) {
							// a damaged certificate is skipped; the rest of the medium still loads
						}
					}
				}
			} catch (Exception e) {
				// a medium that cannot be read is skipped
			}
		}

	}

	public void initCertList() throws Throwable {
		certList.removeAllElements();
		this.loadCertsFromMedia(this.getMedia());
	}

	// the app's own data directory, where the import stores certificates
	public void initCertList(Context context) throws Throwable {
		// Clearing first drops entries loaded earlier from another root.
		certList.removeAllElements();
		this.loadCertsFromMedia(new String[] { context.getApplicationInfo().dataDir });
	}

	public void setCurCert(Cert wrappedCert) {
		this.curCert = wrappedCert;
	}

	static {
		// Each entry is rebuilt by XORing every char with a key chosen by its position modulo 5,
		// then interned.
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
		String[] arrstring = new String[11];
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
