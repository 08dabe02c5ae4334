package standin;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the certificate authority that issues the users' certificates, which can't be had
 * here. It makes a user's set as NPKI does: signCert and kmCert (DER) with a policy OID, the subject
 * cn, a validity, and in subjectAltName (otherName 1.2.410.200004.10.1.1) the name and the VID,
 * SHA-256(SHA-256(identity number || random)); signPri and kmPri, the private keys as PKCS#8
 * EncryptedPrivateKeyInfo (PBES2, AES-256) under the user's password, holding the random in the
 * attribute 1.2.410.200004.10.1.1.3. The CA's own key and certificate live in the folder of the
 * system property standin.ca.dir (default target/standin-ca), made on first use.
 * Usage: CertificateAuthority outDir name identityNumber password [notAfter yyyy-MM-dd]
 * (writes signCert.der, signPri.key, kmCert.der, kmPri.key into outDir)
 */
public class CertificateAuthority {
    public static final String POLICY = "1.2.410.200004.5.2.1.2";
    private static final ASN1ObjectIdentifier IDENTIFY_DATA = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1");
    private static final ASN1ObjectIdentifier RANDOM_NUM = new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3");
    private static final Provider BC = new BouncyCastleProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static X509CertificateHolder caCert;
    private static PrivateKey caKey;

    public static void main(String[] args) throws Exception {
        Date notAfter = args.length > 4 ? new SimpleDateFormat("yyyy-MM-dd").parse(args[4]) : null;
        byte[][] set = issue(args[1], args[2], args[3], notAfter);
        Path dir = Files.createDirectories(Path.of(args[0]));
        String[] names = {"signCert.der", "signPri.key", "kmCert.der", "kmPri.key"};
        for (int i = 0; i < 4; i++) Files.write(dir.resolve(names[i]), set[i]);
        System.out.println("issued for " + args[1] + " into " + dir);
    }

    /** {signCert, signPri, kmCert, kmPri}; notAfter null: a year from now. */
    public static byte[][] issue(String name, String identityNumber, String password, Date notAfter) throws Exception {
        return issue(name, identityNumber, password, notAfter, POLICY);
    }

    public static synchronized byte[][] issue(String name, String identityNumber, String password, Date notAfter, String policyOid) throws Exception {
        loadCa();
        if (notAfter == null) {
            Calendar year = Calendar.getInstance();
            year.add(Calendar.YEAR, 1);
            notAfter = year.getTime();
        }
        byte[] random = new byte[20];
        RANDOM.nextBytes(random);
        X500Name subject = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.C, "KR").addRDN(BCStyle.O, "standin")
                .addRDN(BCStyle.OU, "personal").addRDN(BCStyle.CN, name).build();
        DERSequence identifyData = seq(new DERUTF8String(name), seq(seq(
                new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), new DEROctetString(vid(identityNumber, random)))));
        GeneralNames altName = new GeneralNames(new GeneralName(GeneralName.otherName,
                seq(IDENTIFY_DATA, new DERTaggedObject(true, 0, identifyData))));
        byte[][] set = new byte[4][];
        int[] usages = {KeyUsage.digitalSignature | KeyUsage.nonRepudiation, KeyUsage.keyEncipherment};
        for (int i = 0; i < 2; i++) {
            KeyPair pair = rsaKeyPair();
            X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(caCert.getSubject(),
                    new BigInteger(64, RANDOM), new Date(System.currentTimeMillis() - 60_000), notAfter, subject, pair.getPublic())
                    .addExtension(Extension.keyUsage, true, new KeyUsage(usages[i]))
                    .addExtension(Extension.certificatePolicies, false,
                            new CertificatePolicies(new PolicyInformation(new ASN1ObjectIdentifier(policyOid))))
                    .addExtension(Extension.subjectAlternativeName, false, altName);
            set[2 * i] = builder.build(signer(caKey)).getEncoded();
            set[2 * i + 1] = encryptPrikey(pair.getPrivate(), random, password);
        }
        return set;
    }

    /**
     * null when signedDataBase64 is a CMS SignedData whose signature is valid, by a certificate
     * this CA issued; "signature" when not; "vid" when that certificate's VID is not the one of
     * identityNumber and the random (hex).
     */
    public static String verify(String signedDataBase64, String vidRandomHex, String identityNumber) {
        X509CertificateHolder cert;
        try {
            loadCa();
            CMSSignedData signedData = new CMSSignedData(Base64.getDecoder().decode(signedDataBase64));
            SignerInformation signer = signedData.getSignerInfos().getSigners().iterator().next();
            cert = (X509CertificateHolder) signedData.getCertificates().getMatches(signer.getSID()).iterator().next();
            if (!cert.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC).build(caCert))
                    || !signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert))) {
                return "signature";
            }
        } catch (Exception e) {
            return "signature";
        }
        try {
            GeneralNames names = GeneralNames.fromExtensions(cert.getExtensions(), Extension.subjectAlternativeName);
            ASN1Sequence otherName = ASN1Sequence.getInstance(names.getNames()[0].getName());
            ASN1Sequence identifyData = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(otherName.getObjectAt(1)).getExplicitBaseObject());
            ASN1Sequence vid = ASN1Sequence.getInstance(ASN1Sequence.getInstance(identifyData.getObjectAt(1)).getObjectAt(0));
            byte[] expected = ASN1OctetString.getInstance(vid.getObjectAt(1)).getOctets();
            return Arrays.equals(expected, vid(identityNumber, Hex.decode(vidRandomHex))) ? null : "vid";
        } catch (Exception e) {
            return "vid";
        }
    }

    private static byte[] vid(String identityNumber, byte[] random) throws GeneralSecurityException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(identityNumber.getBytes(StandardCharsets.UTF_8));
        byte[] inner = sha256.digest(random);
        return sha256.digest(inner);
    }

    private static byte[] encryptPrikey(PrivateKey key, byte[] random, String password) throws Exception {
        PrivateKeyInfo plain = PrivateKeyInfo.getInstance(key.getEncoded());
        PrivateKeyInfo withRandom = new PrivateKeyInfo(plain.getPrivateKeyAlgorithm(), plain.parsePrivateKey(),
                new DERSet(new Attribute(RANDOM_NUM, new DERSet(new DERBitString(random)))));
        return new PKCS8EncryptedPrivateKeyInfoBuilder(withRandom)
                .build(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes256_CBC).setProvider(BC)
                        .build(password.toCharArray()))
                .getEncoded();
    }

    private static DERSequence seq(ASN1Encodable... items) {
        return new DERSequence(items);
    }

    private static KeyPair rsaKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", BC);
        generator.initialize(2048, RANDOM);
        return generator.generateKeyPair();
    }

    private static ContentSigner signer(PrivateKey key) throws Exception {
        return new JcaContentSignerBuilder("SHA256withRSA").setProvider(BC).build(key);
    }

    // ca.bin holds SEQUENCE { CA certificate, CA private key (PrivateKeyInfo) }; a process that
    // loses the race to create it takes the one that won.
    private static synchronized void loadCa() throws Exception {
        if (caCert != null) return;
        Path dir = Files.createDirectories(Path.of(System.getProperty("standin.ca.dir", "target/standin-ca")));
        Path file = dir.resolve("ca.bin");
        if (!Files.exists(file)) {
            KeyPair pair = rsaKeyPair();
            X500Name name = new X500Name("c=KR,o=standin,ou=CA,cn=Standin CA");
            Calendar until = Calendar.getInstance();
            until.add(Calendar.YEAR, 20);
            X509CertificateHolder cert = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                    new Date(System.currentTimeMillis() - 60_000), until.getTime(), name, pair.getPublic())
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                    .build(signer(pair.getPrivate()));
            Path temp = Files.createTempFile(dir, "ca", ".tmp");
            Files.write(temp, seq(cert.toASN1Structure(), PrivateKeyInfo.getInstance(pair.getPrivate().getEncoded())).getEncoded());
            try {
                Files.createLink(file, temp);
            } catch (FileAlreadyExistsException e) {
                // another process made it first
            }
            Files.delete(temp);
        }
        ASN1Sequence stored = ASN1Sequence.getInstance(Files.readAllBytes(file));
        caKey = new JcaPEMKeyConverter().setProvider(BC).getPrivateKey(PrivateKeyInfo.getInstance(stored.getObjectAt(1)));
        caCert = new X509CertificateHolder(Certificate.getInstance(stored.getObjectAt(0)));
    }
}
