package com.welnovia.areafse.connect.recap;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Page r&eacute;capitulative des lots de justificatifs pour un organisme d'un r&eacute;gime.
 * </p>
 */
final class LotRecap {
    /** Logger */
    private static Logger logger = LoggerFactory.getLogger(LotRecap.class.getName());

    /** R&eacute;pertoire du bordereau */
    private File dir;

    /** Code de l'&eacute;metteur */
    private String emetteur;

    /** R&eacute;gime */
    private String regime;

    /** Code de l'organisme */
    private String organisme;

    /** Entr&eacute;es du bordereau */
    private List entries;

    /**
     * Constructeur
     * 
     * @param parent
     *            R&eacute;pertoire parent
     * @param emetteur
     *            Code de l'&eacute;metteur
     * @param regime
     *            R&eacute;gime
     * @param organisme
     *            Code de l'organisme
     */
    public LotRecap(final File parent, final String emetteur, final String regime, final String organisme) {
        // The directory is named after the organisme code and is created only if absent; the mkdir
        // result is ignored, so an existing directory is reused.
        this.dir = new File(parent, organisme);
        this.dir.mkdir();
        this.emetteur = emetteur;
        this.regime = regime;
        this.organisme = organisme;
        this.entries = new LinkedList();
    }

    /**
     * Ajout d'une entr&eacute;e au bordereau r&eacute;capitulatif
     * 
     * @param path
     *            Chemin du flux ajout&eacute;
     * @param label
     *            Etiquette du flux ajout&eacute;
     */
    public final void addEntry(final String path, final String label) {
        // Entries keep insertion order, which is the order of the list items in the page and the
        // count used for the directory name.
        this.entries.add(new LotEntry(this, path, label));
    }

    /**
     * &Eacute;criture sp&eacute;ficique de la page index, puis renommage du
     * r&eacute;pertoire selon le nombre d'entr&eacute;es
     * 
     * @param suffix
     *            Suffixe du fichier index
     * @return nom du fichier
     */
    public final String writePage(final String suffix) {
        // Example: emetteur "E1", regime "01", organisme "123", suffix "x" give "E1_01_123_x.htm".
        String fileName = String.format("%s_%s_%s_%s.htm", emetteur, regime, organisme, suffix);
        // The page is written into the directory before renaming, so the file moves with it.
        this.writePageTo(suffix, fileName);
        // The rename result is ignored; on failure the directory keeps the organisme name while
        // getDir still returns the old File, which never follows the rename.
        this.dir.renameTo(new File(this.dir.getParentFile(), this.buildFileName()));
        return fileName;
    }
    
    /**
     * &Eacute;crit le contenu de la page index dans le bon fichier
     * @param suffix Suffixe de la page index parente, cible du lien de retour
     * @param fileName Nom du fichier
     */
    private void writePageTo(final String suffix, final String fileName) {
        // Kept outside the try so the finally block can close it even when writing fails.
        BufferedWriter writer = null;
        try {
            // FileWriter overwrites any existing page of the same name and uses the platform
            // default encoding.
            writer = new BufferedWriter(new FileWriter(new File(dir, fileName)));
            writer.write("<html>");
            writer.write("<body>");
            writer.write("<h1>Page r&eacute;capitulative des lots de justificatifs "
                    + "pour l'organisme " + this.organisme
                    + " du r&eacute;gime " + this.regime + "</h1>");
            writer.write("<h3>Bordereau r&eacute;capitulatif de lot :</h3>");
            writer.write("<ul>");
            for (Iterator i = this.entries.iterator(); i.hasNext();) {
                LotEntry entry = (LotEntry) i.next();
                // Path and label are inserted without HTML escaping; the link target is path, a
                // slash, then label.
                writer.write("<li>"
                        + "<a href='" + entry.path + "/" + entry.label + "'>"
                        + entry.label
                        + "</a>"
                        + "</li>");
            }
            writer.write("</ul>");
            writer.write("<br/>");
            // The back link points one level up to the regime page named
            // emetteur_regime_suffix.htm, the same name OrganismeRecap.writePage builds for the
            // same suffix.
            writer.write("<a href='../"
                    + String.format("%s_%s_%s.htm", this.emetteur, this.regime, suffix)
                    + "'>Retour</a>");
            writer.write("</body>");
            writer.write("</html>");
        } catch (IOException ioe) {
            logger.error(
                    "Probl\u00e8me d'E/S lors de l'\u00e9criture du r\u00e9captitulatif des justificatifs d'une FSE : {}",
                    ioe.getMessage());
            // An I/O failure is logged and turned into FatalError, so the rename in writePage
            // never runs.
            throw new FatalError(
                    "Probl\u00e8me d'E/S lors de l'\u00e9criture du r\u00e9captitulatif des justificatifs d'une FSE", ioe);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ioe) {
                    logger.error(
                            "Probl\u00e8me d'E/S lors de la fermeture du fichier r\u00e9captitulatif des justificatifs d'une FSE : {}",
                            ioe.getMessage());
                    // A close failure also raises FatalError, which replaces any FatalError
                    // already thrown from the try block.
                    throw new FatalError(
                            "Probl\u00e8me d'E/S lors de la fermeture du fichier r\u00e9captitulatif des justificatifs d'une FSE", ioe);
                }
            }
        }
    }
    
    /**
     * Construction du nom du fichier
     * 
     * @return Nom du fichier
     */
    public final String buildFileName() {
        // The count is zero-padded to three digits: 7 entries give "123_Nb_007"; 1000 or more give
        // four digits.
        return String.format("%s_Nb_%03d", this.organisme, this.entries.size());
    }

    /**
     * @return La variable dir.
     */
    public final File getDir() {
        return this.dir;
    }

    /**
     * @param dir
     *            La valeur &agrave; donner dir.
     */
    private void setDir(final File dir) {
        this.dir = dir;
    }

    /**
     * @return La variable emetteur.
     */
    private String getEmetteur() {
        return this.emetteur;
    }

    /**
     * @param emetteur
     *            La valeur &agrave; donner emetteur.
     */
    private void setEmetteur(final String emetteur) {
        this.emetteur = emetteur;
    }

    /**
     * @return La variable regime.
     */
    private String getRegime() {
        return this.regime;
    }

    /**
     * @param regime
     *            La valeur &agrave; donner regime.
     */
    private void setRegime(final String regime) {
        this.regime = regime;
    }

    /**
     * @return La variable organisme.
     */
    private String getOrganisme() {
        return this.organisme;
    }

    /**
     * @param organisme
     *            La valeur &agrave; donner organisme.
     */
    private void setOrganisme(final String organisme) {
        this.organisme = organisme;
    }

    /**
     * @return La variable entries.
     */
    private List getEntries() {
        return this.entries;
    }

    /**
     * @param entries
     *            La valeur &agrave; donner entries.
     */
    private void setEntries(final List entries) {
        this.entries = entries;
    }
}
