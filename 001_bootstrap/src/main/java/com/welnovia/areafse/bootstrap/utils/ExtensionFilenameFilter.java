package com.welnovia.areafse.bootstrap.utils;

import java.io.File;
import java.io.FilenameFilter;

/** Filtre les fichiers d'un répertoire sur leur extension, sans tenir compte de la casse. */
public class ExtensionFilenameFilter implements FilenameFilter {

    /** L'extension recherchée précédée du point. */
    private final String suffixe;

    /** Constructeur.
     * @param extension L'extension sans le point, par exemple "zip". */
    public ExtensionFilenameFilter(String extension) {
        // The dot is part of the suffix, so "zip" matches "maj.zip" but not "fichierzip".
        this.suffixe = "." + extension.toLowerCase();
    }

    @Override
    public boolean accept(File dir, String name) {
        // Both sides are lower-cased, so "MAJ.ZIP" matches. A directory named "x.zip" is excluded
        // by isFile.
        return name.toLowerCase().endsWith(suffixe) && new File(dir, name).isFile();
    }
}
