package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe gère la copie des fichiers FSV délivrés
 * sous forme d'une archive ZIP.
 * 
 * Ce déploiement des FSV suit la logique suivante :
 *  - S'il n'y a pas de répertoire "santesocial" dans l'AreaFSE, ou que ce
 *    répertoire n'a pas la même version que l'archive embarquée ...
 *  - Décompresser l'archive embarquée
 *  - Mettre à jour les chemins du fichier SESAM.INI
 */
public class FsvDeployer {

	private static final Logger log = LoggerFactory.getLogger(FsvDeployer.class.getName());

	private static final String SANTESOCIAL_DIR = "santesocial";
	private static final String VERSION_FILE_NAME = SANTESOCIAL_DIR + ".info";
	private static final String VERSION_FILE_NAME_FSV = SANTESOCIAL_DIR + "/" + VERSION_FILE_NAME;
	/**
	 * Built during static initialisation, so InfoUtils must load successfully first; a null
	 * socleFsv would produce a path ending in "null".
	 */
	private static final String FSV_DIR = SANTESOCIAL_DIR + File.separator + "fsv" + File.separator + InfoUtils.getInstance().getSocleFsv();

	private static final String ZIP_W32_PROD = SANTESOCIAL_DIR + "-w32-prod.zip";
	private static final String ZIP_W32_AGRT = SANTESOCIAL_DIR + "-w32-agrt.zip";
	private static final String ZIP_OSX_PROD = SANTESOCIAL_DIR + "-osx-prod.zip";
	private static final String ZIP_OSX_AGRT = SANTESOCIAL_DIR + "-osx-agrt.zip";
	private static final String ZIP_LUX_PROD = SANTESOCIAL_DIR + "-lux-prod.zip";	
	private static final String ZIP_LUX_AGRT = SANTESOCIAL_DIR + "-lux-agrt.zip";

	private static final String FRAMEWORK_PATTERN = "(?i:.*\\.framework\\.tar$)"; 

	// Instance d'un usage global dans l'AreaFSE
	private static FsvDeployer instance = new FsvDeployer();

	private File fsvDir;
	private File sesamIniFile;

	private FsvDeployer() {
		initialize();
	}

	public static FsvDeployer getInstance() {
		return instance;
	}

	/**
	 * Initialisation des chemins d'accès aux fichiers.
	 */
	private void initialize() {

		// Si besoin, déploiement des sources de Référence ! 
		String referenceVersion = readReferenceVersion();
		String deployedVersion = readDeployedVersion();

		// Si les versions ne concordent pas ... redéploiement des FSV de Référence
		if (referenceVersion.equals(deployedVersion) == false) {

			log.debug("Déploiement des FSV [{}]...", referenceVersion);
			redeploy();

		}

		// Checked after the possible redeploy so that a freshly extracted tree is found.
		fsvDir = new File(AreaFseConfigurator.getInstance().getRepApp(), FSV_DIR);
		if (!fsvDir.exists()) {

			log.error("Le répertoire d'installation des FSV est inaccessible : {}", fsvDir.getAbsolutePath());
			throw new FatalError("Le répertoire d'installation des FSV est inaccessible : " + fsvDir.getAbsolutePath());

		}

		// fichier de paramétrage SESAM.INI
		sesamIniFile = new File(new File(fsvDir, "conf"), "sesam.ini");
		// SESAM.INI paths are rewritten on every start, not only after a redeploy, so they always
		// point to the current application directory.
		if (sesamIniFile.exists()) {
			
			log.debug("Fichier SESAM.INI : {}", sesamIniFile.getAbsolutePath());
			updateSesamIni();

		} else {

			log.error("Le fichier SESAM.INI n'est pas accessible : {}", sesamIniFile.getAbsolutePath());
			throw new FatalError("Le fichier SESAM.INI n'est pas accessible : " + sesamIniFile.getAbsolutePath());

		}
	}

	/**
	 * Version de référence des FSV.
	 */
	private String readReferenceVersion() {

		final String archiveName = selectArchiveName();
		String version;
		ZipInputStream zipIn = null;
		InputStream in = null;

		try {

			in = FsvDeployer.class.getClassLoader().getResourceAsStream(archiveName);
			if (in == null) {

				log.error("Impossible de localiser la resource contenant les FSV [{}]", archiveName);
				throw new FatalError("Impossible de localiser la resource contenant les FSV [" + archiveName + "]");

			}

			zipIn = new ZipInputStream(new BufferedInputStream(in));
			ZipEntry entry;
			boolean versionFileFound = false;

			// Parcourt l'arborescence du ZIP contenant les FSV
			while ((entry = zipIn.getNextEntry()) != null)  {

				// Si c'est le fichier qui contient la version des FSV
				if (VERSION_FILE_NAME_FSV.equalsIgnoreCase(entry.getName())) {
					
					versionFileFound = true;
					break;

				}
			}

			if (versionFileFound == false) { 

				log.error("L'archive [{}] contenant les FSV ne possèdent pas de fichier de version [{}]", archiveName, VERSION_FILE_NAME);
				throw new FatalError("L'archive [" + archiveName + "] contenant les FSV ne possèdent pas de fichier de version [" + VERSION_FILE_NAME + "]");

			}

			// Récupération de la version dans le flux (même traitement que la version déployée)
			version = IOUtils.toString(zipIn).trim();

		} catch (IOException e) {

			log.error("Problème d'E/S lors de la récupération de la version FSV de référence [{}] : {}", archiveName, e.getMessage());
			throw new FatalError("Problème d'E/S lors de la récupération de la version FSV de référence [" + archiveName + "]", e);

		} finally {

			IOUtils.closeQuietly(zipIn);
			IOUtils.closeQuietly(in);

		}

		log.debug("Version FSV Référence : {}", version);

		return version;
	}

	/**
	 * Version des FSV déployés.
	 */
	private static String readDeployedVersion() {

		String version = null;

		// Si le répertoire de déploiement existe
		File fsvPlusDeployed = new File(AreaFseConfigurator.getInstance().getRepApp(), SANTESOCIAL_DIR);
		if (fsvPlusDeployed.exists() == true) {

			// S'il y a un fichier de version des FSV
			File versionFile = new File(fsvPlusDeployed, VERSION_FILE_NAME);
			if (versionFile.exists() == true) {

				try {

					version = FileUtils.readFileToString(versionFile).trim();
					log.debug("Version FSV Déployée : {}", version);
					
				} catch (IOException e) {

					log.error("Problème d'E/S lors de la lecture du fichier de version des FSV déployées [{}] : {}", versionFile.getAbsolutePath(), e.getMessage());
					throw new FatalError("Problème d'E/S lors de la lecture du fichier de version des FSV déployées [" + versionFile.getAbsolutePath() + "]", e);

				}

			} else {

				log.debug("Les FSV déployées [{}] ne contiennent pas de fichier de version ({})", fsvPlusDeployed.getAbsolutePath(), VERSION_FILE_NAME);

			}
		} else {

			log.debug("Pas de FSV déployée (le répertoire [{}] n'existe pas)", fsvPlusDeployed.getAbsolutePath());

		}

		return version;
	}

	/**
	 * Déploiement des FSV.
	 */
	private void redeploy() {

		try {

			// Suppression du répertoire (s'il existe)
			File fsvPlusDeployed = new File(AreaFseConfigurator.getInstance().getRepApp(), SANTESOCIAL_DIR);
			if (fsvPlusDeployed.exists()) {

				log.debug("Suppression du répertoire : {}", fsvPlusDeployed.getAbsolutePath());
				// The whole directory is removed first so files absent from the new archive do not
				// survive the update.
				FileUtils.deleteDirectory(fsvPlusDeployed);	

			}

			// Décompression de l'archive
			extractArchive();

		} catch (IOException e) {

			log.error("Problème d'E/S lors du déploiement des FSV de référence : {}", e.getMessage());
			throw new FatalError("Problème d'E/S lors du déploiement des FSV de référence", e);

		}
	}

	/**
	 * Décompresse l'archive contenant les fichiers FSV de référence dans
	 * le répertoire de l'AreaFSE.
	 */
	private void extractArchive() throws IOException {

		final String archiveName = selectArchiveName();
		ZipInputStream zipIn = null;
		InputStream in = null;
		FileOutputStream out = null;

		File fileInArchive;
		File extractedFile;

		File repApp = AreaFseConfigurator.getInstance().getRepApp();

		log.debug("Décompression des FSV de référence [{}] :", archiveName);

		try {

			in = FsvDeployer.class.getClassLoader().getResourceAsStream(archiveName);
			// No null check here: readReferenceVersion already ran in initialize() and fails if
			// the resource is missing.
			zipIn = new ZipInputStream(new BufferedInputStream(in));
			ZipEntry entry;

			// Parcourt l'arborescence du ZIP contenant les FSV
			while ((entry = zipIn.getNextEntry()) != null)  {

				
				// Entry names are resolved under the application directory as they stand.
				extractedFile = new File(repApp, entry.getName());

				// Si c'est un fichier
				if (entry.isDirectory() == false) {

					log.debug("\t Copie de : {}", extractedFile.getAbsoluteFile());

					// "Pompage" des données
					out = FileUtils.openOutputStream(extractedFile);
					IOUtils.copy(zipIn, out);
					// Closed per entry; the finally block only covers a stream left open by an
					// exception.
					out.close();

					// Cas du paquet d'installation du Framework MacOS
					if (entry.getName().matches(FRAMEWORK_PATTERN)) {

						// Récupère l'archive du Framework
						fileInArchive = extractedFile;

						// Décompression
						log.debug("\t Extraction de : {}", fileInArchive.getAbsoluteFile());
						extractFramework(fileInArchive);

						// Suppression de l'archive
						log.debug("Suppression de : {}", fileInArchive.getAbsoluteFile());
						fileInArchive.delete();
					}
				// Si c'est un répertoire
				} else {

					// Création du répertoire 
					log.debug("\t Création du répertoire : {}", extractedFile.getAbsoluteFile());
					extractedFile.mkdir();
				}
			}

		} finally {

			IOUtils.closeQuietly(zipIn);
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);

		}
	}

	/**
	 * Extrait le framework de l'archive tar.
	 * 
	 * @param fileInArchive archive tar du Framework
	 */
	private static void extractFramework(final File fileInArchive) throws IOException {

		// Décompression du tar
		ProcessBuilder builder = new ProcessBuilder("tar", "xvf", fileInArchive.getName());
		builder.directory(fileInArchive.getParentFile());
		// Merging stderr into stdout and draining it before waitFor keeps the child from blocking
		// on a full output pipe.
		builder.redirectErrorStream(true);

		Process process;

		process = builder.start();
		BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		while ((line = br.readLine()) != null) {
			log.debug(line);
		}

		// Attente de la fin de la commande
		try {

			int result = process.waitFor();
			if (result != 0) {

				log.error("L'extraction du Framework [{}] a renvoyé le code : {}", fileInArchive.getAbsolutePath(), result);
				throw new FatalError("L'extraction du Framework [" + fileInArchive.getAbsolutePath() + "] a renvoyé le code : " + result);

			}
			
		} catch (InterruptedException e) {

			log.error("Problème d'interruption lors de l'extraction du Framework [{}] : {}", fileInArchive.getAbsolutePath(), e.getMessage());
			throw new FatalError("Problème d'interruption lors de l'extraction du Framework [" + fileInArchive.getAbsolutePath() + "]", e);

		}
	}

	/**
	 * Le choix se fait selon la plateforme d'exécution et le mode CNDA.
	 */
	private static String selectArchiveName() {

		String name = null;

		// Reads the CNDA configuration afresh on every call; called twice per redeploy.
		boolean modeCnda = new CndaConfigurator().isActivation();

		// Si c'est un windows
		if (com.sun.jna.Platform.isWindows()) {

			if (modeCnda) {

				name = ZIP_W32_AGRT;

			} else {

				name = ZIP_W32_PROD;

			}
			// Si c'est un macosx
		} else if (com.sun.jna.Platform.isMac()) {

			if (modeCnda) {

				name = ZIP_OSX_AGRT;

			} else {

				name = ZIP_OSX_PROD;

			}
			// Sinon il s'agit d'un linux
		} else {

			if (modeCnda) {

				name = ZIP_LUX_AGRT;

			} else {

				name = ZIP_LUX_PROD;

			}
		}

		return name;
	}

	/**
	 * Mise à jour du fichier SESAM.INI
	 */
	private void updateSesamIni() {

		Writer writer = null;
		
		try {
			
			// Lecture du contenu
			Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(sesamIniFile), "ISO-8859-1"));
			final Wini ini = new Wini(reader);
        	// Fermeture du lecteur
			reader.close();
			// Opérateurs stricts
			ini.getConfig().setStrictOperator(true);
			// Emplacement du fichier de travail
			ini.put("COMMUN", "RepertoireTravail", new File(fsvDir, "adm").getAbsolutePath());
			// Emplacement des bases de données
			ini.put("COMMUN", "RepertoireTable", new File(fsvDir, "ssv").getAbsolutePath());
			ini.put("SSV", "RepertoireTable", new File(fsvDir, "ssv").getAbsolutePath());
			ini.put("SRT", "RepertoireTable", new File(fsvDir, "srt").getAbsolutePath());
			ini.put("SRT", "repertoiremodification", new File(fsvDir, "srt").getAbsolutePath());
			ini.put("STS", "RepertoireTable", new File(fsvDir, "sts").getAbsolutePath());
			// Emplacement des fichiers de trace
			ini.put("mgc", "RepertoireConfigTrace", new File(fsvDir, "conf").getAbsolutePath());
			// Sauvegarde
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sesamIniFile), "ISO-8859-1"));
			ini.store(writer);
			writer.close();

		} catch (InvalidFileFormatException e) {

			log.error("Problème de format du fichier SESAM.INI [{}] : {}", sesamIniFile.getAbsolutePath(), e.getMessage());
			throw new FatalError("Problème de format du fichier SESAM.INI [" + sesamIniFile.getAbsolutePath() + "]", e);

		} catch (IOException e) {

			log.error("Problème d'E/S lors de la MàJ du fichier SESAM.INI [{}] : {}", sesamIniFile.getAbsolutePath(), e.getMessage());
			throw new FatalError("Problème d'E/S lors de la MàJ du fichier SESAM.INI [" + sesamIniFile.getAbsolutePath() + "]", e);

		} finally { // Fermeture du fichier SESAM.INI

			IOUtils.closeQuietly(writer);
		}
	}

	public final String getSesamIniPath() {
		return sesamIniFile.getAbsolutePath();
	}

	public final String getLibPath() {

		String libPath = null;

		// 64-bit Windows and Linux use lib64; macOS always uses lib, even on 64-bit.
		if (com.sun.jna.Platform.is64Bit() && ! com.sun.jna.Platform.isMac()) {

			libPath = new File(fsvDir, "lib64").getAbsolutePath();

		} else {

			libPath = new File(fsvDir, "lib").getAbsolutePath();
		}

		return libPath;
	}

	/**
	 * Retourne la chaîne des chemins où chercher les Framework MacOSX.
	 */
	public final String getFrameworkPath() {

		String libPath = getLibPath();

		// Example: with libPath "/a/lib" the result is
		// "/a/lib/sgdosx.framework/:/a/lib/ssvosx.framework/:/a/lib/stsosx.framework/".
		String path = libPath + "/sgdosx.framework/:";
		path = path + libPath + "/ssvosx.framework/:";
		path = path + libPath + "/stsosx.framework/";		

		return path;
	}

}
