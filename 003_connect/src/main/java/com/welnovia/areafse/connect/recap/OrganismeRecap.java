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
 * Page r&eacute;capitulative des organismes destinataires pour un r&eacute;gime.
 * </p>
 */
final class OrganismeRecap {
    /** Logger */
    private static Logger logger = LoggerFactory.getLogger(OrganismeRecap.class.getName());

    /** R&eacute;pertoire du bordereau */
    private File dir;

    /** Code de l'&eacute;metteur */
    private String emetteur;

    /** R&eacute;gime */
    private String regime;

    /** Entr&eacute;es du bordereau */
    private List entries;

    /**
     * Constructeur
     * 
     * @param parent R&eacute;pertoire parent
     * @param emetteur Code de l'&eacute;metteur
     * @param regime R&eacute;gime
     */
    public OrganismeRecap(final File parent, final String emetteur, final String regime) {
        // The directory is named after the regime; an existing directory is reused since the mkdir
        // result is ignored.
        this.dir = new File(parent, regime);
        this.dir.mkdir();
        this.emetteur = emetteur;
        this.regime = regime;
        this.entries = new LinkedList();
    }

    /**
     * Ajout d'une entr&eacute;e au bordereau r&eacute;capitulatif
     * 
     * @param path Chemin du flux ajout&eacute;
     * @param label Etiquette du flux ajout&eacute;
     */
    public final void addEntry(final String path, final String label) {
        // Entries are listed in the page in the order they were added.
        this.entries.add(new OrganismeEntry(this, path, label));
    }

    /**
     * &Eacute;criture sp&eacute;ficique de la page index
     * 
     * @param suffix Suffixe du fichier index
     * @return Nom du fichier
     */
    public final String writePage(final String suffix) {
        // Example: emetteur "E1", regime "01", suffix "x" give "E1_01_x.htm", the name LotRecap
        // pages link back to with "../".
        String fileName = String.format("%s_%s_%s.htm", this.emetteur, this.regime, suffix);
        // Unlike LotRecap, this directory is not renamed after writing.
        this.writePageTo(fileName);
        return fileName;
    }

    /**
     * &Eacute;criture du contenu de la page index dans le bon fichier
     * 
     * @param fileName Nom du fichier
     */
    private void writePageTo(final String fileName) {
        BufferedWriter writer = null;
        try {
            // An existing file of the same name is overwritten.
            writer = new BufferedWriter(new FileWriter(new File(this.dir, fileName)));
            writer.write("<html>");
            writer.write("<body>");
            writer.write("<h1>Page r&eacute;capitulative des  organismes pour le r&eacute;gime "
                    + this.regime + "</h1>");
            writer.write("<h3>Organisme destinataire :</h3>");
            writer.write("<ul>");
            for (Iterator i = this.entries.iterator(); i.hasNext();) {
                OrganismeEntry entry = (OrganismeEntry) i.next();
                // Path and label are written without HTML escaping; the link target is path, a
                // slash, then label.
                writer.write("<li>"
                        + "<a href='" + entry.path + "/" + entry.label + "'>"
                        + entry.label
                        + "</a>"
                        + "</li>");
            }
            writer.write("</ul>");
            writer.write("</body>");
            writer.write("</html>");
        } catch (IOException ioe) {
            logger.error(
                    "Probl\u00e8me d'E/S lors de l'\u00e9criture du r\u00e9captitulatif des justificatifs d'une FSE : {}",
                    ioe.getMessage());
            // An I/O failure becomes FatalError after logging.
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
                    // A close failure raises FatalError, replacing any exception already thrown
                    // from the try block.
                    throw new FatalError(
                            "Probl\u00e8me d'E/S lors de la fermeture du fichier r\u00e9captitulatif des justificatifs d'une FSE", ioe);
                }
            }
        }
    }

    /**
     * @return La variable regime
     */
    private String getRegimeValue() {
        return this.regime;
    }


    /**
     * @return La variable dir
     */
    public final File getDir() {
        return this.dir;
    }

    /**
     * @param dir La valeur &agrave; donner dir
     */
    private void setDir(final File dir) {
        this.dir = dir;
    }

    /**
     * @return La variable emetteur
     */
    private String getEmetteur() {
        return this.emetteur;
    }

    /**
     * @param emetteur La valeur &agrave; donner emetteur
     */
    private void setEmetteur(final String emetteur) {
        this.emetteur = emetteur;
    }

    /**
     * @return La variable regime
     */
    private String getRegime() {
        return this.regime;
    }

    /**
     * @param regime La valeur &agrave; donner regime
     */
    private void setRegime(final String regime) {
        this.regime = regime;
    }

    /**
     * @return La variable entries
     */
    private List getEntries() {
        return this.entries;
    }

    /**
     * @param entries La valeur &agrave; donner entries
     */
    private void setEntries(final List entries) {
        this.entries = entries;
    }
}
