/*
 * Finds, checks, caches and uses X.509 certificates for encryption, through one lazily created
 * instance that keeps a local certificate directory, two built-in CA certificates (production and
 * test) and a cached CRL for each. getCertificate first looks for a certificate file on disk and
 * otherwise downloads one from an LDAP entry built from the address. A downloaded certificate is
 * kept only if isCertificateValid accepts it: dates, then the CA signature, then the CRL from
 * getCrl, which is downloaded again once its next-update date has passed. Accepted certificates
 * are written to the directory, and encryptForCertificate wraps data in a CMS enveloped message
 * for a certificate.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.CertificatIntrouvableException;
import com.welnovia.areafse.commons.exception.CryptoException;
import com.welnovia.areafse.commons.exception.EmetteurInconnuException;
import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.OutputEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gestion des certificats cryptographiques.
 * Ce manager est un singleton permettant de stocker toutes les informations liée à l'utilisation d'un certificat pour le chiffrement
 *
 */
public final class CertificateManager {
	// LOGGER
	private static Logger logger = LoggerFactory.getLogger(CertificateManager.class.getName());
	
	// CA CERTIFICATES
	private static final byte[] productionCaCertBytes = Base64.decodeBase64("MIIEVDCCAzygAwIBAgIBBTANBgkqhkiG9w0BAQUFADBgMQswCQYDVQQGEwJGUjEZMBcGA1UECgwQR0lFLVNFU0FNLVZJVEFMRTEXMBUGA1UECwwOMDAwMl8zOTE3MjI4ODExHTAbBgNVBAMMFEFDLVNFU0FNLVZJVEFMRS0yMDM0MB4XDTE0MDIwNjE0NDkyMVoXDTM0MDUyNTE0NDkyMVowWjELMAkGA1UEBhMCRlIxGTAXBgNVBAoMEEdJRS1TRVNBTS1WSVRBTEUxFzAVBgNVBAsMDjAwMDJfMzkxNzIyODgxMRcwFQYDVQQDDA5BQy1GQUNUVVJBVElPTjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANGdCAwC18yMROqQJwQnFTq1G3UeJKpNCNxwRU1BraXeukhe+TqAwU4oP/r306U3AA47qd0/DcYAPxggAs5OFuHDPKweTbf3MRhz/a+BhBDchvo/OuSYPPXAqjfH195meE2lX1IMyHP8gYcqPS/bLBigGpXI3utjOh2CaLI1CLLWaYeHxfOPW4LeALIa9ptH8/TeuP7b+IGcAS9OUBldHfA/u0q51AgQWRgwW6NYL2YarXMyalrIOwfAm4IxIzC25Z0Sp0r3Wk7Z3Us44Deh97o75haDCBVLKfwafUofH6m71/9t5hXTPJJidae/d3leWlWxoGM4aROIkC18ymRhSF8CAwEAAaOCAR0wggEZMBIGA1UdEwEB/wQIMAYBAf8CAQAwHQYDVR0OBBYEFORB6ERptovUK23wbzKYGVmgu1jkMB8GA1UdIwQYMBaAFHfYhmTajZmkeTeowleAI5bItE1YMBcGA1UdIAQQMA4wDAYKKoF6AYE6HgABADAOBgNVHQ8BAf8EBAMCAQYwgZkGA1UdHwSBkTCBjjCBi6CBiKCBhYaBgmxkYXA6Ly9hbm51YWlyZS5zZXNhbS12aXRhbGUuZnIvY249QUMtU0VTQU0tVklUQUxFLTIwMzQsb3U9QUMtU0VTQU0tVklUQUxFLTIwMzQsbz1zZXNhbS12aXRhbGUsYz1mcj9hdXRob3JpdHlSZXZvY2F0aW9uTGlzdDtiaW5hcnkwDQYJKoZIhvcNAQEFBQADggEBAHBBXO6Rb2PNPjbMnSeplVM8W9NtmeF02F0VnBM4UfYr7+jTF3miVa80xpByJNrotpHSjM4AlhKjpDGhphYQ4hCH7dclJY6RlgZepSNGMNgEW3TE7vrPFg/E5sENneTep6vOsn9PDZvUc3CiTRUEPLWunGpjH0e+yLKbG/n2lNZqeRuRuDeV/t0Ix6l1/GQW/ZGR+UqFbwcHsIIfdw0dk8ZSq/cl1xr017RbqzuXfzoEXSEVh5ntKJbOLgYzqaErtj83E/lvkcR0NG7Z3O23CIKh+W0JqTy6xMGUHc748KP9JnRPc4shz5Eamgiz+8iD4Xod/aG8a/y03zk8lbSs5UE=");
	/**
	 * Parsed by the constructor into testCaCertificate; that key verifies certificates and CRLs
	 * whenever isTest is true, and the production bytes serve the false case.
	 */
	private static final byte[] testCaCertBytes = Base64.decodeBase64("MIIEcjCCA1qgAwIBAgIBBTANBgkqhkiG9w0BAQUFADBqMQswCQYDVQQGEwJGUjEeMBwGA1UECgwVR0lFLVNFU0FNLVZJVEFMRS1URVNUMRcwFQYDVQQLDA4wMDAyXzM5MTcyMjg4MTEiMCAGA1UEAwwZQUMtU0VTQU0tVklUQUxFLVRFU1QtMjAzNDAeFw0xNDAyMDYwOTQ0MDNaFw0zNDA0MTcwOTQ0MDNaMGQxCzAJBgNVBAYTAkZSMR4wHAYDVQQKDBVHSUUtU0VTQU0tVklUQUxFLVRFU1QxFzAVBgNVBAsMDjAwMDJfMzkxNzIyODgxMRwwGgYDVQQDDBNBQy1GQUNUVVJBVElPTi1URVNUMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1gIfNdylhdvbujH0mBgBcU2ljq45Q2QwenE7L5/uL0HdUg6UxCeXHHOH9N9tSp0WPH5p1ng9NCii3S/oatjvlEPwHPoyiZqOBzyxDkPfPmXyjodjg9+zRDNhtl7CgvBiyn4xhYk/bd30mc9zr7rVewbGRdB51aVsk2zHMLrowviKLbkh5X/Y18g+J3B/jzmhJF0abKJdUc9L0yJICgxbYZuNwtyTdstv6pfv3JueG2LNpEOsjMALszEtDULwTgK7g1qV/rrwWxM/t363o+EPqPqYlo5ZKOW0VMXM7SMahb3s4iECdv2lamKAkm7aIVRN06xgRb33hv+H01oTX17LdQIDAQABo4IBJzCCASMwEgYDVR0TAQH/BAgwBgEB/wIBADAdBgNVHQ4EFgQUmqoklVXpbzQAqCP70Q/TJ6pxE2AwHwYDVR0jBBgwFoAUUGIFOUxBoj11PEGBRChSfg7k6kIwFwYDVR0gBBAwDjAMBgoqgXoBgTooAAEAMA4GA1UdDwEB/wQEAwIBBjCBowYDVR0fBIGbMIGYMIGVoIGSoIGPhoGMbGRhcDovL2FubnVhaXJlLnNlc2FtLXZpdGFsZS5mci9jbj1BQy1TRVNBTS1WSVRBTEUtVEVTVC0yMDM0LG91PUFDLVNFU0FNLVZJVEFMRS1URVNULTIwMzQsbz1zZXNhbS12aXRhbGUsYz1mcj9hdXRob3JpdHlSZXZvY2F0aW9uTGlzdDtiaW5hcnkwDQYJKoZIhvcNAQEFBQADggEBAGevpVSnb9uFYFaxLkH9hxh3OUduqqYoY/n+cxltQlhdj4q5Cz+dCpCFBUx9qvFM/lWXmUkC1WobKogfXs8H1dmaAMTzz7P/TuV16xOliSDMK1fofJRxCSKY6QwU1oY9snBYDoNoifz4vBXUJMFwJwgwRhs3RfDSLrJBruadXq+0t/x1pFu4GQWK/ZSYg04KhvZfoe+St7t3KTCr0yN4pBClFAk+VYCCDLrWzGDWPuKpG6J8aGJHmNk9JtjTAIgAdZwpDmFZkwUPFaTMJvRVSu+146PvvWStuaz4xMi6JPA40w7UHKbCp93v0G9mrFSBiYKFC0lEVxyndv0OYgFbrfI=");
	
	// ANNUAIRE LDAP
	private static final String mailPlaceholder = "$MAIL$";
	
	/**
	 * downloadCertificate replaces the placeholder with the trimmed, lower-cased address, so the
	 * provider URL names one directory entry per address.
	 */
	private static final String prodCertUrlTemplate = "ldap://annuaire.sesam-vitale.fr:389/cn="+ mailPlaceholder +",ou=AC-FACTURATION,ou=AC-SESAM-VITALE-2034,o=sesam-vitale,c=fr";
	/**
	 * Fixed entry holding the production CRL; downloadCrl reads its attributes directly, with no
	 * search.
	 */
	private static final String prodCrlUrl = "ldap://annuaire.sesam-vitale.fr:389/cn=AC-FACTURATION,ou=AC-FACTURATION,ou=AC-SESAM-VITALE-2034,o=sesam-vitale,c=fr";
	
	/**
	 * Same shape as the production template, but under the test branch of the directory.
	 */
	private static final String testCertUrlTemplate = "ldap://annuaire.sesam-vitale.fr:389/cn="+ mailPlaceholder +",ou=AC-FACTURATION-TEST,ou=AC-SESAM-VITALE-TEST-2034,o=sesam-vitale,c=fr";
	/**
	 * Test CRL entry, used when downloadCrl runs with isTest set.
	 */
	private static final String testCrlUrl = "ldap://annuaire.sesam-vitale.fr:389/cn=AC-FACTURATION-TEST,ou=AC-FACTURATION-TEST,ou=AC-SESAM-VITALE-TEST-2034,o=sesam-vitale,c=fr";

	/**
	 * The ";binary" option makes JNDI return attribute values as byte arrays, which the download
	 * loops cast to byte[].
	 */
	private static final String certificateAttributeName = "userCertificate;binary";
	/**
	 * CRL counterpart of certificateAttributeName; its values are also read as raw bytes.
	 */
	private static final String crlAttributeName = "certificateRevocationList;binary";
	
	// FICHIERS LOCAUX
	private static final String cryptoDirName = "crypto";
	/**
	 * A production certificate for "ABC" is stored as "abc.crt" in cryptoDir.
	 */
	private static final String certExtension = ".crt";
	/**
	 * A test certificate for the same key goes to "abc_test.crt", so production and test copies
	 * never share a file.
	 */
	private static final String testCertSuffix = "_test" + certExtension;
	
	// INSTANCE DU SINGLETON
	private static CertificateManager instance = null;
	
	// FICHIERS LOCAUX DE STOCKAGE DES CERTIFICATS
	private File cryptoDir;
	
	// CERTIFICATS DE L'AC
	private X509Certificate prodCaCertificate;
	/**
	 * Both CA certificates are set once in the constructor and only read afterwards, to choose the
	 * verifying public key.
	 */
	private X509Certificate testCaCertificate;
	
	/**
	 * CRL caches start as null, which makes getCrl download on first use; only downloadCrl
	 * replaces them, and only with a CRL that passed isCrlValid.
	 */
	private X509CRL prodCrl=null;
	private X509CRL testCrl=null;
	
	/**
	 * Fixed addresses whose stored files deleteKnownCertificates removes; they go through
	 * getCertificateFile like any other key.
	 */
	private static String amoReelEmail = "amo_pj.reel@reel.rss.fr";
	private static String amcReelEmail = "amc_pj.reel@reel.rss.fr";
	
	private static String amoTestEmail = "amo_pj.test@test.rss.fr";
	private static String amcTestEmail = "amc_pj.test@test.rss.fr";
	
	private static String amoDebugEmail = "amo_pj.vn@debug.rss.fr";
	private static String amcDebugEmail = "amc_pj.vn@debug.rss.fr";
	
	private static String cesiReelEmail = "cesi_pj.reel@reel.rss.fr";
	private static String cesiTestEmail = "cesi_pj.test@test.rss.fr";
	
	/**
	 * Construit une nouvelle instance du gestionnaire de certificats.
	 * Le constructeur est appelé par la méthode {@link #getInstance()}
	 */
	private CertificateManager() {
		logger.debug("Initialisation du module de cryptographie...");
		
		// Initialisation du répertoire de stockage
		AreaFseConfigurator config = AreaFseConfigurator.getInstance();
		// The directory lives under the user directory given by the configurator; it must be set
		// before any getCertificateFile call.
		this.cryptoDir = new File(config.getRepUser(), cryptoDirName);
		
		// mkdir creates only this last level and its result is not checked; if the directory is
		// still missing, saveCertificate only logs the IOException it gets.
		if(!this.cryptoDir.exists()) {
			this.cryptoDir.mkdir();
		}
		
		// Récupération des certificats de l'AC
		this.prodCaCertificate = certificateFromBytes(productionCaCertBytes);
		// readCertificate turns any parsing failure into FatalError, so the manager cannot be
		// built from unreadable CA bytes.
		this.testCaCertificate = certificateFromBytes(testCaCertBytes);
		
		logger.debug("Module de cryptographie chargé avec succès.");
	}
	
	/**
	 * Retourne l'instance du gestionnaire de certificats.
	 * @return l'instance du gestionnaire de certificats
	 */
	public static CertificateManager getInstance() {
		// Built on the first call and reused afterwards, so the CRL caches and CA keys last as
		// long as the process.
		if(instance == null) {
			instance = new CertificateManager();
		}
		
		return instance;
	}
	
	/**
	 * Récupère le certificat correspondant à une adresse de messagerie.<br/>
	 * Tout d'abord la méthode vérifie la présence en local du certificat. Si ce dernier n'est pas disponible, elle
	 * va chercher le certificat sur l'annuaire officiel (attention, nécessite une connexion à internet).
	 * @param emailAddress Adresse concernée par le certificat
	 * @param isTest TRUE si le certificat doit être valide pour l'environnement de test
	 */
	public final X509Certificate getCertificate(final String emailAddress, final boolean isTest) {
		logger.debug("Récupération du certificat de {} (isTest = {})", emailAddress, isTest);
		
		X509Certificate ret = null;
		// The local file is looked up first; the network is used only when it is missing or cannot
		// be opened.
		File checkFile = getCertificateFile(emailAddress, isTest);
		
		if(checkFile.exists()) {
			logger.debug("Certificat trouvé sur le disque pour {} (isTest = {})", emailAddress, isTest);
			
			InputStream inStream = null;
			
			try {
				inStream = new BufferedInputStream(new FileInputStream(checkFile));
				// A certificate read from disk is returned without the date, signature and CRL
				// checks that a downloaded one goes through.
				ret = readCertificate(inStream);
			} catch (FileNotFoundException e) {
				logger.warn("Fichier introuvable lors du chargement du certificat depuis le disque : {}", e.getMessage());
				// If the file disappears between exists() and opening, the method falls back to
				// the directory download.
				ret = downloadCertificate(emailAddress, isTest);
			} finally {
				if(inStream != null) {
					try {
						inStream.close();
					} catch (IOException e) {
						logger.warn("Problème d'E/S lors de la fermeture du fichier contenant le certificat : {}", e.getMessage());
					}
				}
			}
		} else {
			logger.debug("Aucun certificat sur le disque pour {} (isTest = {})", emailAddress, isTest);
			ret = downloadCertificate(emailAddress, isTest);
		}
		
		// Null here means that no downloaded value passed validation or that the LDAP call failed;
		// either way the caller gets CertificatIntrouvableException, never null.
		if(ret == null) {
			logger.debug("Aucun certificat valide trouvé/téléchargé pour {} (isTest = {})", emailAddress, isTest);
			throw new CertificatIntrouvableException("Aucun certificat valide trouvé/téléchargé pour " + emailAddress
					+ "(isTest = " + isTest + ")");
		} else {
			logger.debug("Certificat valide trouvé/téléchargé pour {} (isTest = {})", emailAddress, isTest);
		}
		
		return ret;
	}
	
	/**
	 * Récupère sur le disque le certificat OCT correspondant à un login s'il n'est pas périmé.
	 *
	 * @param loginOct Login OCT concerné par le certificat
	 * @return le certificat OCT
	 */
	public final X509Certificate getOctCertificate(final String loginOct) {
		logger.debug("Récupération du certificat OCT {} ", loginOct);
		
		X509Certificate ret = null;
		InputStream inStream = null;
		// OCT certificates always use the production file name, so login "ABC" reads "abc.crt".
		File checkFile = getCertificateFile(loginOct, false);
		
		if (!checkFile.exists()) {
			logger.debug("Aucun certificat OCT sur le disque pour {}", loginOct);
			throw new CertificatIntrouvableException("Aucun certificat OCT sur le disque pour " + loginOct);
		}


		logger.debug("Certificat OCT trouvé sur le disque pour {}", loginOct);

		try {
			inStream = new BufferedInputStream(new FileInputStream(checkFile));
			// Only the dates are checked against the current time; there is no CA signature or CRL
			// check on this path.
			ret = readCertificate(inStream);
			// vérifie la validité
			ret.checkValidity();
		} catch (FileNotFoundException e) {
			logger.warn("Fichier introuvable lors du chargement du certificat OCT depuis le disque : {}", e.getMessage());
			throw new CertificatIntrouvableException("Fichier introuvable lors du chargement du certificat OCT depuis le disque", e);
		} catch (CertificateExpiredException e) {
			logger.warn("Certificat OCT expiré : {}", e.getMessage());
			throw new CertificatIntrouvableException("Certificat OCT expiré", e);
		} catch (CertificateNotYetValidException e) {
			logger.warn("Certificat OCT pas encore valide : {}", e.getMessage());
			throw new CertificatIntrouvableException("Certificat OCT pas encore valide", e);
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du fichier contenant le certificat : {}", e.getMessage());
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Keeps a certificate received with an encryption reject: it is tried against the production
	 * CA and, if that fails, against the test CA, and is saved under the matching file name. If
	 * neither accepts it, EmetteurInconnuException is thrown and nothing is written.
	 */
	public final void checkAndStoreCertificate(final X509Certificate newCertificate, final String emailAddress) {
		logger.debug("Vérification du certificat contenu dans un rejet de chiffrement de {} : {}", emailAddress, newCertificate.getSubjectX500Principal().getName());
		
		// On vérifie le certificat avec les AC de production
		logger.debug("Vérification [AC Production] du certificat contenu dans un rejet de chiffrement de {} : {}", emailAddress, newCertificate.getSubjectX500Principal().getName());
		// Production is tried first, so a certificate that passes both checks is stored only as
		// the production copy.
		if(isCertificateValid(newCertificate, false)) {
			saveCertificate(newCertificate, emailAddress, false);
			logger.debug("Mise à jour depuis le message de chiffrement du certificat de production de {} : {}", emailAddress, newCertificate.getSubjectX500Principal().getName());
		} else {
			// On vérifie le certificat avec les AC de test
			logger.debug("Vérification [AC Test] du certificat contenu dans un rejet de chiffrement de {} : {}", emailAddress, newCertificate.getSubjectX500Principal().getName());
			
			if(isCertificateValid(newCertificate, true)) {
				saveCertificate(newCertificate, emailAddress, true);
				logger.debug("Mise à jour depuis le message de chiffrement du certificat de test de {} : {}", emailAddress, newCertificate.getSubjectX500Principal().getName());
			} else {
				logger.warn("Le certificat n'est pas valide ou son émetteur n'est pas reconnu [ adrEmet = {} , subject = {} , issuer = {} ]",
						emailAddress,
						newCertificate.getSubjectX500Principal().getName(),
						newCertificate.getIssuerX500Principal().getName());
				throw new EmetteurInconnuException("Le certificat n'est pas valide ou son émetteur n'est pas reconnu [ adrEmet = "
					+ emailAddress + " , subject = " + newCertificate.getSubjectX500Principal().getName()
					+ " , issuer = " + newCertificate.getIssuerX500Principal().getName() + " ]");
			}
		}
	}
	
	/**
	 * Chiffre des données avec un certificat
	 * @param dataToEncrypt Données à chiffrer
	 * @param certificate Certificat à utiliser pour le chiffrement asymétrique
	 * @return Données chiffrées
	 */
	public static byte[] encryptForCertificate(final byte[] dataToEncrypt, final X509Certificate certificate) {
		byte[] encryptedData = null;
		
		try {
			CMSEnvelopedDataGenerator edGen = new CMSEnvelopedDataGenerator();
			// Adds a key-transport recipient, so the random content key is encrypted with the
			// certificate's public key through the SunJCE provider.
			edGen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(certificate).setProvider("SunJCE"));

	        CMSTypedData msg = new CMSProcessableByteArray(dataToEncrypt);
	        
	        // A new AES-128 CBC content key is generated on each call; only holders of the
	        // matching private key can recover it.
	        OutputEncryptor encryptor = new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC, 128).setProvider("SunJCE").build();
	        
	        CMSEnvelopedData envData = edGen.generate(msg, encryptor);
	        // The encoded CMS ContentInfo is what the caller sends on; it is self-contained with
	        // recipient info and encrypted content.
	        encryptedData = envData.getEncoded();
		} catch (CertificateEncodingException e) {
			logger.warn("Problème d'encodage de certificat lors du chiffrement CMS : {}", e.getMessage());
			throw new CryptoException("Problème d'encodage de certificat lors du chiffrement CMS", e);
		} catch (CMSException e) {
			logger.warn("Problème de CMS lors du chiffrement CMS : {}", e.getMessage());
			throw new CryptoException("Problème de CMS lors du chiffrement CMS", e);
		} catch (IOException e) {
			logger.warn("Problème d'E/S lors du chiffrement CMS : {}", e.getMessage());
			throw new CryptoException("Problème d'E/S lors du chiffrement CMS", e);
		}
		
		// Every caught failure becomes a CryptoException, so a normal return always carries
		// encrypted bytes.
		return encryptedData;
	}
	
	/**
	 * Supprime du disque (s'il existe) un certificat en connaissant son adresse de messagerie
	 * @param emailAddress Adresse de messagerie liée au certificat
	 * @param isTest Vrai si le certificat est pour l'environnement de test
	 */
	public final void deleteCertificate(final String emailAddress, final boolean isTest) {
		File checkFile = getCertificateFile(emailAddress, isTest);
		
		// Deleting a missing file is a no-op; the boolean result of delete() is not checked.
		if(checkFile.exists()) {
			logger.debug("Suppression du certificat de {} (isTest = {})", emailAddress, isTest);
			checkFile.delete();
		}
	}
	
	/**
	 * Supprime du disque les certificats des adresses AMO, AMC et CESI connues.
	 */
	public final void deleteKnownCertificates() {
		// The debug addresses and the CESI test address are removed from their "_test.crt" files,
		// the others from their plain ".crt" files.
		deleteCertificate(amcDebugEmail, true);
		deleteCertificate(amoDebugEmail, true);
		
		deleteCertificate(amcTestEmail, false);
		deleteCertificate(amcReelEmail, false);
		deleteCertificate(amoTestEmail, false);
		deleteCertificate(amoReelEmail, false);
		
		deleteCertificate(cesiTestEmail, true);
		deleteCertificate(cesiReelEmail, false);
	}
	
	/*
	 * CERTIFICATES
	 */
	
	private X509Certificate certificateFromBytes(final byte[] certificateBytes) {
		// Used for the built-in CA bytes and for each downloaded attribute value.
		return readCertificate(new ByteArrayInputStream(certificateBytes));
	}
	
	private static X509Certificate readCertificate(final InputStream inStream) {
		X509Certificate ret = null;
		
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// Reads one certificate from the stream; the stream is left open, so callers with
			// files close it themselves.
			ret = (X509Certificate) cf.generateCertificate(inStream);
		} catch (CertificateException e) {
			logger.error("Type de certificat non pris en charge par le provider de cryptographie : {}", e.getMessage());
			// Both an unsupported type and malformed input raise CertificateException, so an
			// unreadable disk file also ends in FatalError.
			throw new FatalError("Type de certificat non pris en charge par le provider", e);
		}
		
		return ret;
	}
	
	private X509CRL crlFromBytes(final byte[] crlBytes) {
		return readCrl(new ByteArrayInputStream(crlBytes));
	}
	
	private static X509CRL readCrl(final InputStream inStream) {
		X509CRL ret = null;
		
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// Parses one CRL from the stream, in the same way readCertificate parses certificates.
			ret = (X509CRL) cf.generateCRL(inStream);
		} catch (CertificateException e) {
			logger.error("Type de certificat non pris en charge par le provider de cryptographie : {}", e.getMessage());
			throw new FatalError("Type de certificat non pris en charge par le provider", e);
		} catch (CRLException e) {
			// A malformed CRL is only logged, and the method returns null.
			logger.warn("Le format de la CRL n'est pas valide : {}", e.getMessage());
		}
		
		return ret;
	}
	
	private File getCertificateFile(final String adrEmet, final boolean isTest) {
		File ret;
		
		if(isTest) {
			// Example: adrEmet " ABC " with isTest true gives the file "abc_test.crt"; trimming
			// and lower-casing make different spellings of one key share a file.
			ret = new File(cryptoDir, adrEmet.trim().toLowerCase() + testCertSuffix);
		} else {
			ret = new File(cryptoDir, adrEmet.trim().toLowerCase() + certExtension);
		}
		
		return ret;
	}
	
	private boolean isCertificateValid(final X509Certificate newCertificate, final boolean isTest) {
		boolean ret = false;
		
		try {
			// The checks run cheapest first: validity dates, then the CA signature, then the CRL,
			// which may need a network download.
			newCertificate.checkValidity();
			// Only the CA chosen by isTest is used, so a test certificate never passes the
			// production check.
			newCertificate.verify(isTest ? testCaCertificate.getPublicKey() : prodCaCertificate.getPublicKey());
			
			// getCrl may return a cached CRL, download a new one, or return null if the download
			// fails.
			X509CRL crl = getCrl(isTest);
			
			if(crl != null) {
				ret = !crl.isRevoked(newCertificate);
			} else {
				// With no CRL available, the certificate is accepted once its dates and signature
				// have passed.
				ret = true;
			}
		} catch (CertificateExpiredException e) {
			logger.debug("Le certificat est expiré : {}", e.getMessage());
		} catch (CertificateNotYetValidException e) {
			logger.debug("Le certificat n'est pas encore valide : {} ", e.getMessage());
		} catch (InvalidKeyException e) {
			logger.debug("La clé du certificat n'est pas valide : {}", e.getMessage());
		} catch (CertificateException e) {
			logger.debug("L'encodage du certificat n'est pas correcte : {}", e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			logger.debug("L'algorithme du certificat n'est pas pris en charge : {}", e.getMessage());
		} catch (NoSuchProviderException e) {
			logger.debug("Le provider du certificat n'est pas pris en charge : {}", e.getMessage());
		} catch (SignatureException e) {
			logger.debug("La signature du certificat n'est pas correcte : {}", e.getMessage());
		}
		
		// Each caught exception is only logged at debug level and leaves the result false, so
		// callers just see a rejection.
		return ret;
	}
	
	private X509Certificate downloadCertificate(final String adrEmet, final boolean isTest) {
		X509Certificate ret = null;
		DirContext ldapContext = null;
		
		String ldapUrl;
		
		if(isTest) {
			// Example: " ABC " fills the placeholder as "abc", matching the file name
			// saveCertificate later uses.
			ldapUrl = testCertUrlTemplate.replace(mailPlaceholder, adrEmet.trim().toLowerCase());
		} else {
			ldapUrl = prodCertUrlTemplate.replace(mailPlaceholder, adrEmet.trim().toLowerCase());
		}
		
		Properties env = new Properties();
		// Uses the JDK's JNDI LDAP provider; the full entry DN sits in the provider URL.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapUrl);
		
		logger.debug("Téléchargement du certificat pour {} depuis {}", adrEmet, ldapUrl);
		
		try {
			ldapContext = new InitialDirContext(env);
			// The empty name means the entry named by the provider URL itself, so all its
			// attributes are fetched in one call.
			Attributes matchAttrs = ldapContext.getAttributes("");
			
			Attribute certificates = matchAttrs.get(certificateAttributeName);
			
			// An entry can hold several certificates; the first one that passes isCertificateValid
			// wins and ends the loop.
			for (NamingEnumeration<?> ae = certificates.getAll(); ae.hasMore();) {
				byte[] certBytes = (byte[])ae.next();
				
				if(certBytes != null && certBytes.length != 0 ){
					X509Certificate result = certificateFromBytes(certBytes);
					
					if(isCertificateValid(result, isTest)) {
						logger.debug("Certificat trouvé pour : {} (test = {})", adrEmet, isTest);
						
						// Saved before returning, so the next getCertificate for this key finds it
						// on disk and skips the download.
						saveCertificate(result, adrEmet, isTest);
						ret = result;
						break;
					}
				} else {
					logger.warn("Le Certificat téléchargée est vide");
				}
			}
		} catch (NamingException e) {
			// Connection or lookup failures are only logged, and the method returns null, which
			// getCertificate turns into CertificatIntrouvableException.
			logger.warn("Problème de nommage lors du la téléchargement du Certificat (destAdr = {} / isTest = {}) : {}",
					adrEmet, isTest, e.getMessage());
		} finally {
			if(ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
					logger.warn("Problème de nommage lors de la fermeture du contexte LDAP (telechargement CRL / destAdr = {} / isTest = {}) : {}",
							adrEmet, isTest, e.getMessage());
				}
			}
		}
		
		return ret;
	}
	
	private void saveCertificate(final X509Certificate certificate, final String adrEmet, final boolean isTest) {
		OutputStream outStream = null;
		
		try {
			outStream = new BufferedOutputStream(new FileOutputStream(getCertificateFile(adrEmet, isTest)));
			// Writes the DER encoding; FileOutputStream truncates any existing file, so a newer
			// certificate replaces the older one.
			outStream.write(certificate.getEncoded());
		} catch (IOException e) {
			// Write failures are only logged; callers still use the certificate they already hold,
			// and it just isn't cached on disk.
			logger.warn("Problème d'E/S lors de l'enregistrement du certificat sur le disque : {}", e.getMessage());
		} catch (CertificateEncodingException e) {
			logger.warn("Problème d'encodage lors de l'enregistrement du certificat sur le disque : {}", e.getMessage());
		} finally {
			if(outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					logger.warn("Problème d'E/S lors de la fermeture du fichier contenant le nouveau certificat : {}", e.getMessage());
				}
			}
		}
	}
	
	/*
	 * CRL
	 */
	
	private X509CRL getCrl(final boolean isTest) {
		X509CRL ret;
		// The cache is chosen by environment, so a production CRL is never used to judge a test
		// certificate.
		X509CRL local = isTest ? testCrl : prodCrl;
		
		// A CRL whose next-update date has passed counts as stale and is downloaded again.
		if(local == null || local.getNextUpdate().before(new Date())) {
			// On a failed download the cache field is left as it was, and since it is still stale
			// or null, the next call tries again.
			ret = downloadCrl(isTest);
		} else {
			ret = local;
		}
		
		return ret;
	}
	
	private X509CRL downloadCrl(final boolean isTest) {
		X509CRL ret = null;
		DirContext ldapContext = null;
		
		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// The same environment flag picks the URL here and, later in isCrlValid, the verifying CA
		// key.
		env.put(Context.PROVIDER_URL, isTest ? testCrlUrl : prodCrlUrl);
		
		logger.debug("Téléchargement de la CRL (isTest = {}) depuis {}", isTest, (isTest ? testCrlUrl : prodCrlUrl));
		
		try {
			ldapContext = new InitialDirContext(env);
			Attributes matchAttrs = ldapContext.getAttributes("");
			
			Attribute certificates = matchAttrs.get(crlAttributeName);
			
			for (NamingEnumeration<?> ae = certificates.getAll(); ae.hasMore();) {
				byte[] crlBytes = (byte[])ae.next();
				
				if(crlBytes != null && crlBytes.length != 0) {
					X509CRL resultCrl = crlFromBytes(crlBytes);
					
					// Only a CRL that is current and signed by the matching CA replaces the cache.
					if(isCrlValid(resultCrl, isTest)) {
						if(isTest) {
							testCrl = resultCrl;
						} else {
							prodCrl = resultCrl;
						}
						
						logger.debug("CRL trouvée (isTest = {})", isTest);

						ret = resultCrl;
						break;
					}
				} else {
					logger.warn("La CRL téléchargée est vide");
				}
			}
		} catch (NamingException e) {
			logger.warn("Problème de nommage lors du téléchargement de la CRL (isTest = {}) : {}", isTest, e.getMessage());
		} finally {
			if(ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
					logger.warn("Problème de nommage lors de la fermeture du contexte LDAP (telechargement CRL / isTest = {}) : {}", isTest, e.getMessage());
				}
			}
		}
		
		if(ret == null) {
			logger.debug("Aucune CRL trouvée pour (isTest = {})", isTest);
		}
		
		return ret;
	}
	
	private boolean isCrlValid(final X509CRL newCrl, final boolean isTest) {
		boolean ret = false;
		
		// Uses the same staleness test as getCrl, so a CRL that is already past its next update is
		// never cached.
		if(newCrl.getNextUpdate().before(new Date())) {
			logger.warn("La CRL n'est pas valide");
		} else {
			try {
				// Verification uses the CA key for the environment; any exception below leaves the
				// result false.
				newCrl.verify(isTest ? testCaCertificate.getPublicKey() : prodCaCertificate.getPublicKey());
				ret = true;
			} catch (InvalidKeyException e) {
				logger.debug("La clé de la CRL n'est pas valide : {}", e.getMessage());
			} catch (CRLException e) {
				logger.debug("La CRL est mal encodée : {}", e.getMessage());
			} catch (NoSuchAlgorithmException e) {
				logger.debug("L'algorithme de la CRL n'est pas géré : {}", e.getMessage());
			} catch (NoSuchProviderException e) {
				logger.debug("Le provider de la CRL n'est pas géré : {}", e.getMessage());
			} catch (SignatureException e) {
				logger.debug("La signature de la CRL n'est pas correcte : {}", e.getMessage());
			}
		}
		
		// False covers both a stale CRL and a failed signature check; the caller then tries the
		// next attribute value.
		return ret;
	}
}
