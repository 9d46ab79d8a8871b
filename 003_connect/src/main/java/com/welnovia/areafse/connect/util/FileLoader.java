package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FichierIntrouvableException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Lecture du contenu d'un fichier local.
 */
public final class FileLoader {

	private FileLoader() {
	}

	/**
	 * Lit le contenu complet d'un fichier.
	 * 
	 * @param fichier fichier à lire
	 * @return contenu du fichier
	 * @throws FichierIntrouvableException le fichier n'existe pas
	 * @throws FatalError le fichier ne peut pas être lu
	 */
	public static byte[] readFile(File fichier) {
		// isFile is false both for a missing file and for a directory, so both give
		// FichierIntrouvableException. A file that exists but cannot be read gives FatalError.
		if (!fichier.isFile()) {
			throw new FichierIntrouvableException("Fichier introuvable : " + fichier.getAbsolutePath());
		}
		try {
			return FileUtils.readFileToByteArray(fichier);
		} catch (IOException e) {
			throw new FatalError("Problème de lecture du fichier " + fichier.getAbsolutePath(), e);
		}
	}
}
