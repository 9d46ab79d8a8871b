/*
 * Locates and loads a native PKCS#11 module once, when the class is loaded, then offers static
 * helpers that list card readers, read the holder identity from each inserted card, and build key
 * stores and key managers for one reader. The static initializer takes the module path from
 * configuration or probes fixed platform folders, and the shared pkcs11 wrapper it creates serves
 * every later call. listReaders drives readReaders, which calls readCardIdentity for each slot
 * holding a card to parse a TLV data object. getKeyManagers and getKeyStore share builderCache,
 * filled by buildBuilderForReader, which registers a SunPKCS11 provider bound to the matching slot
 * through either the configure method or the InputStream constructor. A FatalError thrown during
 * initialization makes class loading fail, so no later call can work.
 */
package com.welnovia.areafse.connect.cps;

import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.StructureCpsException;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;
import com.sun.jna.Platform;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyStoreBuilderParameters;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.security.pkcs11.wrapper.CK_ATTRIBUTE;
import sun.security.pkcs11.wrapper.CK_SLOT_INFO;
import sun.security.pkcs11.wrapper.CK_TOKEN_INFO;
import sun.security.pkcs11.wrapper.PKCS11;
import sun.security.pkcs11.wrapper.PKCS11Constants;
import sun.security.pkcs11.wrapper.PKCS11Exception;

/**
 * Only static members and a private constructor, so callers never create an instance.
 */
public class CpsReaderManager {
	private static Logger log = LoggerFactory.getLogger(CpsReaderManager.class.getName());

	/**
	 * Key store type passed to KeyStore.Builder.newInstance in buildBuilderForReader.
	 */
	private static final String PKCS11_TYPE = "PKCS11";
	private static final String PROVIDER_NAME = "SunPKCS11";
	/**
	 * Loaded by name in createLegacyProvider, which looks up its InputStream constructor by
	 * reflection.
	 */
	private static final String PROVIDER_CLASS_NAME = "sun.security.pkcs11.SunPKCS11";
	
	private static String SUN_PROVIDER_PREFIX = "SunPKCS11-";
	/**
	 * Joined with the slot number to form the provider name, e.g. slot 3 gives GIPCPS-3, so
	 * building again for the same slot yields the same name and replaces the earlier provider.
	 */
	private static String GIPCPS_PREFIX = "GIPCPS-";
	/**
	 * Slot descriptions starting with this prefix are PSS readers; the text after it is the name
	 * looked up in the GALSS configuration.
	 */
	private static String PSS_READER_PREFIX = "PSS Reader on ";
	private static String CERTIFICATE_LABEL = "Certificat de Signature CPS";
	/**
	 * RDN type matched case-insensitively by extractCommonName.
	 */
	private static String COMMON_NAME_TYPE = "CN";
	/**
	 * Resource name given to every PC/SC reader in readReaders.
	 */
	private static String PCSC_NAME = "PCSC";
	
	/**
	 * Set once by the static initializer, then written into each provider config and returned by
	 * getLibraryPath.
	 */
	private static String libraryPath;
	/**
	 * Native wrapper shared by all slot, token and session calls; assigned only in the static
	 * block, which either sets it or throws.
	 */
	private static final PKCS11 pkcs11;
	
	
	// key : Pss reader name
	private static Map builderCache = new ConcurrentHashMap();
	
    static {
    	// Identification de la librairie PKCS#11 fournie par la CrypotoLib
    	if (AreaFseConfigurator.getInstance().getPathCrypto() == null) {
	    	// Probing runs only when no path is configured; crylibFile stays null unless a
	    	// candidate file exists, and null leads to the FatalError below.
	    	File crylibFile = null;
	    	// Search in known folders
	    	if (Platform.isWindows()) {
	    		// Windows
	    		String windowsFolder = System.getenv("WINDIR") == null ? "C:\\Windows": System.getenv("WINDIR");
	    		
				// Holds the candidate module file, not a folder, and is reassigned by each
				// existence test.
				File parentFolderCandidate;
				// On a 64-bit JVM the 64-bit module in System32 is tried first, then the 32-bit
				// one under SysWOW64; a 32-bit JVM only looks in System32.
				if (Platform.is64Bit()) {
					// 64bit: cps3_pkcs11_w64.dll in "System32", otherwise cps3_pkcs11_w32.dll in "SysWOW64"
					if ((parentFolderCandidate = new File(new File(windowsFolder,"System32"),"cps3_pkcs11_w64.dll")).exists()) { 
						crylibFile = parentFolderCandidate;	    				
					}
					else if ((parentFolderCandidate = new File(new File(windowsFolder,"SysWOW64"),"cps3_pkcs11_w32.dll")).exists()) { 
						crylibFile = parentFolderCandidate;	    				
					}
				} else {
					// 32bit: only cps3_pkcs11_w32.dll located in "System32"
					if ((parentFolderCandidate = new File(new File(windowsFolder,"System32"),"cps3_pkcs11_w32.dll")).exists()) { 
						crylibFile = parentFolderCandidate;	    				
					}
				}
			    					
			}  else if (Platform.isMac()) {
				// OS X
				File parentFolderCandidate;
				// /usr/lib is tested before /usr/local/lib, so a copy in /usr/lib wins when both
				// exist.
				if ((parentFolderCandidate = new File("/usr/lib","libcps3_pkcs11_osx.dylib")).exists()) {
					crylibFile = parentFolderCandidate;	    				
				}
				else if ((parentFolderCandidate = new File("/usr/local/lib","libcps3_pkcs11_osx.dylib")).exists()) {
					crylibFile = parentFolderCandidate;	    				
				}
			} else { // Linux and all the others OS
				File parentFolderCandidate;
				// Every other system gets a single fixed location and no fallback.
				if ((parentFolderCandidate = new File("/opt/santesocial/CPS/lib","libcps3_pkcs11_lux.so")).exists()) { 
					crylibFile = parentFolderCandidate;	    				
				}
			} 
	    	
	    	// Thrown from the static initializer, so the class fails to initialize and every later
	    	// use of it fails as well.
	    	if (crylibFile == null) {
	    		log.error("Impossible de localiser le module PKCS#11 de la CrypotLib");
	    		throw new FatalError("Impossible de localiser le module PKCS#11 de la CrypotLib");
	    	}
	    	
	    	libraryPath = crylibFile.getAbsolutePath();	    	
    	} else {
    		// The configured path is used as given; no existence check is made here.
    		libraryPath = AreaFseConfigurator.getInstance().getPathCrypto();
    	}
    	
		try {
			// Loads the module and resolves C_GetFunctionList with no initialize arguments; false
			// means C_Initialize is not skipped.
			pkcs11 = PKCS11.getInstance(libraryPath,"C_GetFunctionList", null, false);
		} catch (IOException e) {
			log.error("Problème d'E/S lors du chargement du wrapper PKCS#11 : {}", e.getMessage());
			throw new FatalError("Problème d'E/S lors du chargement du wrapper PKCS#11", e);
		} catch (PKCS11Exception e) {
			log.error("Problème PKCS#11 lors du chargement du wrapper PKCS#11 : {}", e.getMessage());
			throw new FatalError("Problème PKCS#11 lors du chargement du wrapper PKCS#11", e);		
		}		
    }
    
	/**
	 * Private so the class is only used through its static methods.
	 */
	private CpsReaderManager() {
		super();
	}

	/**
	 * Liste les lecteurs de CPS et PSS détectés
	 * @param blockMode <code>true</code> pour ne lister que les lecteurs contenant une carte, <code>false</code> sinon
	 * 
	 * @return la liste des {@link InfosLecteurDto lecteurs}
	 */
	public static List listReaders(boolean blockMode) {
		// Always assigned when the method returns normally, because both failure branches throw.
		List result = null;
		try {			
			result = readReaders(blockMode);			
		} catch (PKCS11Exception e) {
			// Error code 0x150 triggers one retry only; if the retry fails with any code, the
			// FatalError carries the first exception e, not e2.
			if (e.getErrorCode() == 0x150L) {
				// On mémorise l'erreur, et on rejoue la requete une fois
				try {
					result = readReaders(blockMode);
				} catch (PKCS11Exception e2) {
					log.error("Problème PKCS#11 lors de la récupération de la liste des lecteurs : {}", e.getMessage());
					throw new FatalError("Problème PKCS#11 lors de la récupération de la liste des lecteurs ", e);
				}
			} else {
				log.error("Problème PKCS#11 lors de la récupération de la liste des lecteurs : {}", e.getMessage());
				throw new FatalError("Problème PKCS#11 lors de la récupération de la liste des lecteurs", e);
			}
		}
		
		return result;
	}
	
	/**
	 * blockMode is passed as the tokenPresent flag of C_GetSlotList, so true lists only slots
	 * holding a card; PKCS11Exception is left for listReaders to retry.
	 */
	private static List readReaders(boolean blockMode) throws PKCS11Exception {
        InfosLecteurDto infosLecteur;
        List result = new LinkedList();
        // Récupération des lecteurs (uniquement ceux contenant une carte si blockMode)
        long[] numsSlot = pkcs11.C_GetSlotList(blockMode);
        // The list keeps the slot order returned by the module.
        for (long numSlot : numsSlot) {
			infosLecteur = new InfosLecteurDto();
			infosLecteur.setIdSlot(numSlot);
			
            CK_SLOT_INFO slotInfo = pkcs11.C_GetSlotInfo(numSlot);
            
            // slotDescription is a fixed-width padded field, so trimming is needed before the
            // prefix test and before names are compared elsewhere.
            infosLecteur.setNomLecteur(new String(slotInfo.slotDescription).trim());
            
            // Si le nom du lecteur n'est pas du type "PSS Reader on ", c'est un lecteur PC/SC
            if (infosLecteur.getNomLecteur().startsWith(PSS_READER_PREFIX)) {
            	// PSS reader: the prefix is stripped and the rest looked up, e.g. "PSS Reader on
            	// LECT1" looks up "LECT1".
            	infosLecteur.setTopPcSc(false);
            	// Nom de ressource du lecteur issu de la configuration GALSS
            	ReaderEntry entry = GalssConfig.getInstance().findByPsName(infosLecteur.getNomLecteur().substring(PSS_READER_PREFIX.length()).trim()); 
            	// Stays null when no GALSS entry matches that name.
            	infosLecteur.setNomRessLect(entry == null ? null : entry.getReaderName()); 
            }  else {
            	// PC/SC reader: the whole description also serves as the slot name.
            	infosLecteur.setTopPcSc(true);
            	infosLecteur.setNomRessLect(PCSC_NAME);
            	infosLecteur.setSlot(infosLecteur.getNomLecteur());
            }

            // Card data is read only when the token-present flag is set, so with blockMode false
            // some entries carry no InfosCpsDto.
            if ((slotInfo.flags & PKCS11Constants.CKF_TOKEN_PRESENT) != 0) {
                // Il y a un token inséré dans le lecteur
            	InfosCpsDto infosCps = new InfosCpsDto();
    			infosLecteur.setInfosCps(infosCps);
            	
            	// Serial number and label are fixed-width padded fields, hence the trims.
            	CK_TOKEN_INFO tokenInfo = pkcs11.C_GetTokenInfo(numSlot);
                infosCps.setNumSerie(new String(tokenInfo.serialNumber).trim()); 
                infosCps.setLabel(new String(tokenInfo.label).trim()); 

                // A null identity (malformed card data) leaves the identity unset while keeping
                // serial and label.
                CardIdentity cardIdentity = readCardIdentity(numSlot);
                if (cardIdentity != null) infosCps.setIdentitePs(cardIdentity.toString());                             
            } 
            result.add(infosLecteur);
		}
        
        return result;
	}
	
	/**
	 * Opens a session, finds the first public token DATA object labelled CPS_NAME_PS, reads its
	 * value and parses it as a TLV tree; structure errors give null, PKCS#11 errors are fatal, and
	 * the session is closed in finally.
	 */
	private static CardIdentity readCardIdentity(long numSlot) {
        // -1 marks that no session was opened, so finally closes nothing if C_OpenSession fails.
        long sessionHandle = -1L;
        // Tente d'ouvrir une session en lecture seule    	
        try {
        	// Only the serial-session flag is given, without the read-write flag, so the session
        	// is read-only.
        	sessionHandle = pkcs11.C_OpenSession(numSlot, PKCS11Constants.CKF_SERIAL_SESSION, null, null);
            // Recherche dans la CPS les objets de type donnée (DATA) et on récupère les données de type [CPS_NAME_PS]
        	CK_ATTRIBUTE[] searchTemplate = new CK_ATTRIBUTE[4];
            // All four attributes must match: data class, stored on the token, not private, and
            // this exact label.
            searchTemplate[0] = new CK_ATTRIBUTE();
            searchTemplate[0].type = PKCS11Constants.CKA_CLASS; 
            searchTemplate[0].pValue = PKCS11Constants.CKO_DATA;
            searchTemplate[1] = new CK_ATTRIBUTE();
            searchTemplate[1].type = PKCS11Constants.CKA_TOKEN;
            searchTemplate[1].pValue = true;
            searchTemplate[2] = new CK_ATTRIBUTE();
            searchTemplate[2].type = PKCS11Constants.CKA_PRIVATE;
            searchTemplate[2].pValue = false;
            searchTemplate[3] = new CK_ATTRIBUTE();
            searchTemplate[3].type = PKCS11Constants.CKA_LABEL;
            searchTemplate[3].pValue = "CPS_NAME_PS";
            pkcs11.C_FindObjectsInit(sessionHandle, searchTemplate );
            // Asks for at most one handle; only the first match is used.
            long[] nameObjects = pkcs11.C_FindObjects(sessionHandle, 1);
            // Caught below and turned into a warning and a null result rather than an error.
            if (nameObjects.length == 0) throw new StructureCpsException("Aucun bloc [CPS_NAME_PS] trouvé en carte");
            
            // Recherche sur le premier élément retourné, on récupère la valeur de la donnée
            CK_ATTRIBUTE[] readTemplate = new CK_ATTRIBUTE[1];
            readTemplate[0] = new CK_ATTRIBUTE();
            // pValue is left unset so the wrapper fills it with the object's value.
            readTemplate[0].type = PKCS11Constants.CKA_VALUE;
            pkcs11.C_GetAttributeValue(sessionHandle, nameObjects[0], readTemplate);

            final byte[] infosCps3Contents = (byte[]) readTemplate[0].pValue;
            // Fin des opérations sur la donnée, on supprime le context associé aux données
            pkcs11.C_FindObjectsFinal(sessionHandle);
            
            // Analyse de la structure des données pour en extraire les information d'identitité
            TlvNode tlvTree = new TlvNode(infosCps3Contents);
            CardIdentity cardIdentity = new CardIdentity(tlvTree);
            return cardIdentity;
		} catch (PKCS11Exception e) {
			// Not retried on 0x150: the FatalError propagates out of readReaders, past the
			// PKCS11Exception retry in listReaders.
			log.error("Problème PKCS#11 lors de l'extraction des données CPS : {}", e.getMessage());
			throw new FatalError("Problème PKCS#11 lors de l'extraction des données CPS", e);
		} catch (StructureCpsException e) {
			log.warn("Structure de la CPS incorrecte : {}" , e.getMessage());
			return null;
		} catch (TlvException e) {
			log.warn("Structure de la CPS incorrecte (problème TLV) : {}" , e.getMessage());
			return null;
		} finally {
	        if (sessionHandle != -1L) {
	        	try {
	        		// Fermeture de la session
	            	pkcs11.C_CloseSession(sessionHandle);
	        	} catch (PKCS11Exception e) {
	        		// Only logged, so a close failure does not replace the result or the exception
	        		// in flight.
	        		log.warn("Erreur PKCS#11 durant la fermeture de session : {}" , e.getMessage());
	        	}
			}
		}
	}
	
	/**
	 * Returns the slot description that buildBuilderForReader matches: a PSS reader gives the
	 * prefix plus the trimmed name, a named PC/SC reader gives that name, and an unnamed PC/SC
	 * reader needs exactly one non-PSS reader with a card (none gives null, two or more throw).
	 */
	public static String resolveReaderId(ReaderEntry readerEntry) {		
		String result = null;
        if (readerEntry.isTopPcSc()) { // Lecteur PC/SC, on cherche un lecteur qui est un CPS               
        	log.debug("Lecteur PC/SC (slotCPS={}])",readerEntry.getPsName());
			
    		// An empty name means the PC/SC reader must be found among the readers holding a card.
    		if (readerEntry.getPsName().isEmpty()) {
    			// On n'a pas indiqué le nom du lecteur PC/SC à utiliser					
    			// On récupère la liste des lecteurs afin de voir quelle carte contrainte / lecteur libre on trouve 
    			log.debug("Récupération de la liste des lecteurs CPS");

                // listReaders(true) lists only slots with a card and also reads each card's
                // identity.
                for (InfosLecteurDto infos : (List<InfosLecteurDto>)listReaders(true)) {
            		log.debug("Lecteur : {}", infos.getNomLecteur());
                	// Case-insensitive prefix test, unlike the exact startsWith in readReaders.
                	if ( ! infos.getNomLecteur().toUpperCase().startsWith(PSS_READER_PREFIX.toUpperCase()) ) { // Not a pss reader, so pc/sc reader 
                		if (result == null) {
                			log.debug("Correspondance trouvée : {}",infos.getNomLecteur());
                			result = infos.getNomLecteur();
	                	} else {
	                		// A second match aborts, so a result comes back only when exactly one
	                		// PC/SC card is present.
	                		log.warn("Plusieurs CPx détectées. Veuillez retirer les autres CPx ou préciser un slotCPS, puis relancer l'opération.");
	                		throw new LecteurIntrouvableException("Plusieurs CPx détectées. Veuillez retirer les autres CPx ou préciser un slotCPS, puis relancer l'opération.");		                		
	                	}
                	} 
                }	
    		} else {
    			// On a indiqué le nom du lecteur PC/SC à utiliser
    			result = readerEntry.getPsName();
    		}                		        		
        } else { // Lecteur PSS
        	log.debug("Lecteur PSS");
        	// Trimmed so it can equal the trimmed slot description compared in
        	// buildBuilderForReader.
        	result = new StringBuilder(PSS_READER_PREFIX).append(readerEntry.getPsName().trim()).toString();
        }
        log.debug("ID Lecteur : {}", result);
        
        return result;
	}
		
	/**
	 * Same scan as the empty-name branch of resolveReaderId: null when no PC/SC reader has a card,
	 * an exception when several do.
	 */
	private static String findCpsReaderName() {
		String result = null;
		// On récupère la liste des lecteurs afin de voir quelle carte contrainte / lecteur libre on trouve 
		log.debug("Récupération de la liste des lecteurs CPS");

        for (InfosLecteurDto infos : (List<InfosLecteurDto>)listReaders(true)) {
    		log.debug("Lecteur : {}", infos.getNomLecteur());
        	if ( ! infos.getNomLecteur().toUpperCase().startsWith(PSS_READER_PREFIX.toUpperCase()) ) { // Not a pss reader, so pc/sc reader 
        		if (result == null) {
        			log.debug("Correspondance trouvée : {}",infos.getNomLecteur());
        			result = infos.getNomLecteur();
            	} else {
            		log.warn("Plusieurs CPx détectées. Veuillez retirer les autres CPx ou préciser un slotCPS, puis relancer l'opération.");
            		throw new LecteurIntrouvableException("Plusieurs CPx détectées. Veuillez retirer les autres CPx ou préciser un slotCPS, puis relancer l'opération.");		                		
            	}
        	} 
        }
        
        return result;
	}
	
	/**
	 * Récupère les Key Managers du lecteur passé en paramètre
	 */
	public static KeyManager[] getKeyManagers(String pssName) {
        try {
        	log.debug("Récupération du Key Manager");
        	
        	// Keyed by the exact reader description; the first call builds and caches, later calls
        	// reuse the builder.
        	KeyStore.Builder builder = (KeyStore.Builder) builderCache.get(pssName);
        	if (builder == null) {
        		try {
        			builder = buildBuilderForReader(pssName);
        		} catch (PKCS11Exception pkcs11Ex) {
        			// Same single retry on 0x150 as listReaders; a second failure falls to the
        			// PKCS11Exception handler below.
        			if (pkcs11Ex.getErrorCode() == 0x150L) {
        				// On rejoue la requete une fois
        				builder = buildBuilderForReader(pssName);
        			} else {
        				throw pkcs11Ex;
        			}
        		}
        	}   	
        	
	        // NewSunX509 accepts KeyStoreBuilderParameters, so the card key store is loaded
	        // through the builder and its PIN callback when keys are needed.
	        KeyManagerFactory keyFactory = KeyManagerFactory.getInstance("NewSunX509");
	        keyFactory.init(new KeyStoreBuilderParameters(builder));
	        KeyManager[] result = keyFactory.getKeyManagers();
	        return result;			
		} catch (PKCS11Exception e) {
			log.error("Problème PKCS#11 lors de la récupération de la liste des lecteurs CPS : {}", e.getMessage());
			throw new FatalError("Problème PKCS#11 lors de la récupération de la liste des lecteurs CPS", e);
		} catch (InvalidAlgorithmParameterException e) {
			log.error("Problème de paramètre d'Algorithme de Cryptographie invalide : {}", e.getMessage());
			throw new FatalError("Problème de paramètre d'Algorithme de Cryptographie invalide", e);
		} catch (NoSuchAlgorithmException e) {
			log.error("Problème d'Algorithme de Cryptographie : {}", e.getMessage());
			throw new FatalError("Problème d'Algorithme de Cryptographie", e);
		}
	}

	/**
	 * Récupère le Key Store du lecteur passé en paramètre
	 * @param pssName nom du lecteur
	 * 
	 * @return le Key Store
	 */
	public static KeyStore getKeyStore(String pssName) {
        try {
        	log.debug("Récupération du Key Store");
  	
        	// Same cache lookup and single 0x150 retry as getKeyManagers.
        	KeyStore.Builder builder = (KeyStore.Builder) builderCache.get(pssName);
        	if (builder == null) {
        		try {
        			builder = buildBuilderForReader(pssName);
        		} catch (PKCS11Exception pkcs11Ex) {
        			if (pkcs11Ex.getErrorCode() == 0x150L) {
        				// On rejoue la requete une fois
        				builder = buildBuilderForReader(pssName);
        			} else {
        				throw pkcs11Ex;
        			}
        		}
        	}   	
        	
			// Loading through the builder's CallbackHandlerProtection asks PasswordHandler for the
			// PIN.
			KeyStore keyStore = builder.getKeyStore();
			
			return keyStore;
		} catch (PKCS11Exception e) {
			log.error("Problème PKCS#11 lors de la récupération de la liste des lecteurs CPS : {}", e.getMessage());
			throw new FatalError("Problème PKCS#11 lors de la récupération de la liste des lecteurs CPS", e);  
		} catch (KeyStoreException e) {
			log.error("Problème de KeyStore : {}", e.getMessage());
			throw new FatalError("Problème de KeyStore", e);
		}
	}

    /**
     * Searches only slots holding a card; the first whose trimmed description equals pssName
     * exactly (case-sensitive) is used.
     */
    private static KeyStore.Builder buildBuilderForReader(String pssName) throws PKCS11Exception {
		// Recherche du slot dont le lecteur porte le nom demandé
		long numSlot = -1;
        long[] numsSlot = pkcs11.C_GetSlotList(true);
		log.debug("{} lecteur(s) contenant une CPx trouvé(s)",numsSlot.length);        
        for (long curNumSlot : numsSlot) {
			log.debug("Récupération des infos du slot  [{}]",curNumSlot);
            CK_SLOT_INFO slotInfo = pkcs11.C_GetSlotInfo(curNumSlot);
			log.debug("[{}] / [{}]",new String(slotInfo.slotDescription),new String(slotInfo.slotDescription).trim());
			if (pssName.equals(new String(slotInfo.slotDescription).trim())) {
            	numSlot = curNumSlot;
            	break;
            } 
		}    
        
        // A missing reader or card raises LecteurIntrouvableException, which the 0x150 retry in
        // the callers does not catch.
        if (numSlot == -1) {
    		log.warn("Lecteur [{}] introuvable ou CPx absente",pssName);
    		throw new LecteurIntrouvableException("Lecteur [" + pssName + "] introuvable ou CPx absente");         	
        }
                
		log.debug("Chargement de le CryptoLib(numSlot={})",numSlot);		
        
    	StringBuilder providerConfig = new StringBuilder();
        
    	// For slot 2 the text is "name =GIPCPS-2 \nlibrary = " plus libraryPath plus " \nslot =
    	// 2".
    	providerConfig
    		// name = identifiant unique du provider
	    	.append("name =").append(GIPCPS_PREFIX).append(numSlot).append(" \n")
	    	// library = chemin de la cryptolib
	    	.append("library = ").append(libraryPath).append(" \n")
	    	// Slot = identifiant du slot de la CPS (entier)
	    	.append("slot = ").append(numSlot);

    	String pkcs11ConfigString = providerConfig.toString();
        
        Provider sunPkcs11Provider;
        
		// The constructor style is chosen by what the running JDK offers, not by its version
		// number.
		if (hasSunPkcs11Configure()) {
			// JDK9+
			sunPkcs11Provider = createModernProvider(pkcs11ConfigString);
		} else {
			// JDK8 all cases JDK7-
			sunPkcs11Provider = createLegacyProvider(pkcs11ConfigString);
		}

		// Security.addProvider does not replace a provider with the same name, so the previous one
		// for this slot is removed first.
		if (Security.getProvider(sunPkcs11Provider.getName()) != null) {
			Security.removeProvider(sunPkcs11Provider.getName());
		}
		Security.addProvider(sunPkcs11Provider);
        
        KeyStore.Builder builder = KeyStore.Builder.newInstance(PKCS11_TYPE, sunPkcs11Provider, new KeyStore.CallbackHandlerProtection(new PasswordHandler()) );
        
        // Later getKeyManagers and getKeyStore calls with the same name skip the slot search.
        builderCache.put(pssName, builder);
        
		return builder;
	}
    
    /**
     * True only when a SunPKCS11 provider is already registered and its class has a public
     * configure(String); a missing provider or method gives false.
     */
    private static boolean hasSunPkcs11Configure() {
    	try {
			Provider sunPkcs11PreProvider = Security.getProvider("SunPKCS11");
			if (sunPkcs11PreProvider == null) return false;
			Method hasMethodConfigure = sunPkcs11PreProvider.getClass().getMethod("configure", String.class);
			if (hasMethodConfigure != null) return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
    	return false;
    }
    
	/**
	 * Config bytes use the platform default charset and go to the InputStream constructor; any
	 * reflective failure becomes FatalError.
	 */
	private static Provider createLegacyProvider(String crylibProviderConfig) {
		try {
			ByteArrayInputStream contentProvider = new ByteArrayInputStream(crylibProviderConfig.getBytes());
			Class providerCls = Class.forName(PROVIDER_CLASS_NAME);
			Constructor providerConst = providerCls.getConstructor(InputStream.class);
			final Provider sunPkcs11Provider = (Provider) providerConst.newInstance(contentProvider);
			return sunPkcs11Provider;
		} catch (Exception e) {
			log.error("Impossible d'instancier PKCS11 (JDK < 9)", e);
			throw new FatalError("Unable to instantiate PKCS11 (JDK < 9)", e);
		}
	}

	/**
	 * Calls configure on the registered SunPKCS11 provider, which returns a new configured
	 * provider and leaves the registered one as it is.
	 */
	private static Provider createModernProvider(String crylibProviderConfig) {
        Provider sunPkcs11PreProvider = null;
		try {
			sunPkcs11PreProvider = Security.getProvider("SunPKCS11");
			// Only reached after hasSunPkcs11Configure found the method, so NoSuchMethodException
			// is not expected here.
			Method configureMethod = Provider.class.getMethod("configure", String.class);
			// Format : configure(String config), config provides configuration text
			// Note: config-string must start with --
			final Provider sunPkcs11Provider = (Provider) configureMethod.invoke(sunPkcs11PreProvider, "--"+crylibProviderConfig);
			return sunPkcs11Provider;
		} catch (Exception e) {
			log.error("Impossible d'instancier PKCS11 (JDK >= 9)", e);
			throw new FatalError("Unable to instantiate PKCS11 (JDK >= 9)", e);
		}
        
	}

	public static String getLibraryPath() {
    	return libraryPath;
	}
	
	@SneakyThrows
	public static String extractCommonName(String x500DN) throws InvalidNameException {
		String cn = null;		
		// A malformed DN throws InvalidNameException, which @SneakyThrows lets propagate.
		final LdapName ldapDN  = new LdapName(x500DN);
		final List<Rdn> rdns = ldapDN.getRdns();
		// LdapName indexes RDNs right to left and each CN overwrites the previous one, so "CN=A,
		// OU=X, CN=B" returns "A", and a DN with no CN returns null.
		for(final Rdn rdn : rdns) {
			if(rdn.getType().equalsIgnoreCase(COMMON_NAME_TYPE)) {
				cn=(String)rdn.getValue();
			}
		}
		return cn;
	}

}
