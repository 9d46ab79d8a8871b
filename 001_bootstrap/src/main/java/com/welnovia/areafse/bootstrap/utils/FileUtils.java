package com.welnovia.areafse.bootstrap.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Classe utilitaire regroupant des méthodes liées à la gestion des fichiers.
 *
 */
public class FileUtils {
    /** Le logger utilisé par cette classe. */
    private static final Logger logger = Logger.getLogger(FileUtils.class.getName());

    /**
     * Supprime un {@link File} qui peut être un fichier ou un répertoire. La suppression d'un répertoire entraîne la suppression
     * de son contenu.
     * 
     * @param path Le fichier à supprimer.
     * @return Renvoie <code>true</code> si la suppression s'est bien déroulée, <code>false</code> sinon.
     */
    public static boolean remove(File path) {
        // Contents go first because File.delete() fails on a non-empty directory.
        if (path.isDirectory()) {
            // listFiles() returns null when the directory cannot be read, which makes this loop
            // throw a NullPointerException.
            for (File f : path.listFiles()) {
                // Results of child deletions are ignored; a child that stays makes the final
                // delete of its parent return false.
                remove(f);
            }
        }
        // On a missing path this returns false and nothing is thrown.
        return path.delete();
    }

    /**
     * Renvoie le chemin de file relativement au répertoire parent. Si file ne se trouve pas sous parent, son chemin canonique
     * est renvoyé.
     * 
     * @param parent Le répertoire de référence.
     * @param file Le fichier dont on veut le chemin relatif.
     * @return Le chemin relatif de file, ou son chemin canonique.
     */
    public static String makeRelative(File parent, File file) {
        // Never returns null: either the relative part or the full path of file is returned.
        String retour = null;
        String pathFile = null;
        String pathParent = null;

        // Récupération des chemins canonique (suppressions des liens symbolique plus résolution des .. etc).
        try {
            pathFile = file.getCanonicalPath();
        } catch (IOException e) {
            logger.warning("Problème d'E/S lors de la récupération du chemin canonique de " + file.getAbsolutePath() + " : "
                    + e.getMessage());
            // Falls back to the absolute path, which keeps "." and ".." and symbolic links
            // unresolved, so the prefix test below can then miss.
            pathFile = file.getAbsolutePath();
        }
        try {
            pathParent = parent.getCanonicalPath();
        } catch (IOException e) {
            logger.warning("Problème d'E/S lors de la récupération du chemin canonique de " + parent.getAbsolutePath() + " : "
                    + e.getMessage());
            pathParent = parent.getAbsolutePath();
        }

        // On suppose que les deux arguments sont absolus et que donc leur chemin commencent par le même caractère passé des
        // différentes combinaisons de "." et "..". On vérifie avec un startsWith() que le chemin du file commence bien par
        // celui du parent et si tel est le cas on se débarrasse des séparateurs de répertoire qui se trouves après.
        // Si pour certaines obscures raisons cela ne devait pas être ainsi on renvoi tout simplement l'argument file sous sa
        // forme canonique.
        if (pathFile.startsWith(pathParent)) {
            retour = substringAvecSuppressionSeparator(pathFile, pathParent.length());
        } else {
            retour = pathFile;
        }
        return retour;
    }

    /**
     * Renvoie la portion de chaine qui suit indexMin, en sautant les séparateurs du système de fichiers placés en tête.
     * 
     * @param path Le chemin à découper.
     * @param indexMin L'index à partir duquel la portion est prise.
     * @return La portion de chaine utile.
     */
    private static String substringAvecSuppressionSeparator(String path, int indexMin) {
        // If only separators follow indexMin, index stays at indexMin and the trailing separators
        // are returned.
        int index = indexMin;
        char[] pathAsChar = path.toCharArray();

        // Example: path "/a/b//c/d" with indexMin 4 skips both separators and returns "c/d".
        for (int i = indexMin; i < pathAsChar.length; i++) {
            if (pathAsChar[i] != File.separatorChar) {
                index = i;
                break;
            }
        }

        return path.substring(index);
    }

}
