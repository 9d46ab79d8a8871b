/*
 * Collects an invoice's diagnostics, split into global ones and one list per prestation, and turns
 * them into a single text for an Afficheur. The constructor sizes the per-prestation lists and
 * flags from a prestation count, so index i in each of them refers to the same prestation. Callers
 * fill the lists through the getters, which hand out the internal objects. They then call
 * writeReport with the prestation list in the same order, and it writes global entries first, then
 * each prestation's entries under a header, and passes on the highest code character it displayed.
 */
package com.welnovia.areafse.connect.diagnostic;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Diagnostics globaux et par prestation.
 */
public final class DiagnosticReport {
    private boolean dirty;
    private List globalDiagnostics;
    private ArrayList prestationDiagnostics;
    private boolean[] prestationFlags;
    private ArrayList prestationExtraDiagnostics;
    private List extraDiagnostics;

    /**
     * A negative count makes the ArrayList constructor throw; zero gives empty lists and no flags.
     */
    public DiagnosticReport(int prestaCount) {
        this.globalDiagnostics = new LinkedList();
        this.dirty = false;
        this.prestationDiagnostics = new ArrayList(prestaCount);
        this.prestationFlags = new boolean[prestaCount];
        this.extraDiagnostics = new LinkedList();
        this.prestationExtraDiagnostics = new ArrayList(prestaCount);
        // Each prestation gets its own empty list in both per-prestation collections, so a later
        // get(i) finds a list rather than an out-of-range index.
        for (int i = 0; i < prestaCount; ++i) {
            this.prestationDiagnostics.add(new LinkedList());
            this.prestationFlags[i] = false;
            this.prestationExtraDiagnostics.add(new LinkedList());
        }
    }

    /**
     * Construit le texte des diagnostics (les informations, codes en '1', seulement si demandé)
     * et le transmet à l'afficheur avec le code le plus élevé rencontré.
     */
    public final void writeReport(final Afficheur afficheur, final String connectStatus, final String title, final boolean withInformations, final List list) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Severity is the highest first character among displayed codes, compared as chars, so '0'
        // is the floor; with withInformations true, codes "1050" and "2015" end with severity '2'.
        char severity = '0';
        if (!this.globalDiagnostics.isEmpty()) {
            for (final Diagnostic diagnostic : (List<Diagnostic>) this.globalDiagnostics) {
                // Entries whose code starts with '1' are skipped unless withInformations is set; a
                // skipped entry neither adds text nor raises the severity.
                if (withInformations || diagnostic.getCode().charAt(0) != '1') {
                    if (severity < diagnostic.getCode().charAt(0)) {
                        severity = diagnostic.getCode().charAt(0);
                    }
                    // first is shared with the prestation loop, so separators go between any two
                    // written entries and never before the first one.
                    if (!first) {
                        sb.append(StringUtil.EOL);
                    }
                    sb.append(diagnostic.getLibelle());
                    // '2' gives a warning label, '1' an information label, and any other first
                    // character, including '0' and '3', an error label; code "2015" with label
                    // "Date" gives "Date (Avertissement 2015)".
                    switch (diagnostic.getCode().charAt(0)) {
                        case '2': {
                            sb.append(" (Avertissement ");
                            break;
                        }
                        case '1': {
                            sb.append(" (Information ");
                            break;
                        }
                        default: {
                            sb.append(" (Erreur ");
                            break;
                        }
                    }
                    sb.append(diagnostic.getCode());
                    sb.append(")");
                    first = false;
                }
            }
        }
        // index walks prestationDiagnostics in step with list, so list must hold a Prestation at
        // every index whose diagnostics are displayed.
        int index = 0;
        for (final List prestaDiagnostics : (ArrayList<List>) this.prestationDiagnostics) {
            // Reset for each prestation, so its header is written once, just before its first
            // displayed entry, and not at all when nothing of it is shown.
            boolean headerPending = true;
            if (!prestaDiagnostics.isEmpty()) {
                for (final Diagnostic prestaDiagnostic : (List<Diagnostic>) prestaDiagnostics) {
                    if (withInformations || prestaDiagnostic.getCode().charAt(0) != '1') {
                        if (!first) {
                            sb.append(StringUtil.EOL);
                        }
                        if (headerPending) {
                            headerPending = false;
                            // Numbering is 1-based: the third prestation gets "  Prestation 3 ",
                            // its code and a line break, then its entries indented by four spaces.
                            sb.append("  Prestation ").append(index + 1).append(" ").append(((Prestation)list.get(index)).getInfoPresta().getCodePresta()).append(" : ").append(StringUtil.EOL);
                        }
                        if (severity < prestaDiagnostic.getCode().charAt(0)) {
                            severity = prestaDiagnostic.getCode().charAt(0);
                        }
                        sb.append("    ");
                        sb.append(prestaDiagnostic.getLibelle());
                        switch (prestaDiagnostic.getCode().charAt(0)) {
                            case '2': {
                                sb.append(" (Avertissement ");
                                break;
                            }
                            case '1': {
                                sb.append(" (Information ");
                                break;
                            }
                            default: {
                                sb.append(" (Erreur ");
                                break;
                            }
                        }
                        sb.append(prestaDiagnostic.getCode());
                        sb.append(")");
                        first = false;
                    }
                }
            }
            ++index;
        }
        // Nothing is sent when no entry was displayed, for example when all entries are
        // information entries and withInformations is false.
        if (sb.length() != 0) {
            afficheur.afficherCaractere(connectStatus, title, sb.toString(), severity);
        }
    }

    /**
     * Scans every flag without stopping early; an empty array gives false.
     */
    public final boolean hasFlaggedPrestation() {
        boolean flagged = false;
        for (final boolean flag : this.prestationFlags) {
            if (flag) {
                flagged = true;
            }
        }
        return flagged;
    }

    /**
     * Returns the live list, not a copy, so entries added by callers are what writeReport prints;
     * the setters likewise store the reference they are given.
     */
    public final List getGlobalDiagnostics() {
        return this.globalDiagnostics;
    }

    public final void setGlobalDiagnostics(final List globalDiagnostics) {
        this.globalDiagnostics = globalDiagnostics;
    }

    public final ArrayList getPrestationDiagnostics() {
        return this.prestationDiagnostics;
    }

    public final void setPrestationDiagnostics(final ArrayList prestationDiagnostics) {
        this.prestationDiagnostics = prestationDiagnostics;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void setDirty(final boolean dirty) {
        this.dirty = true;
    }

    public final boolean[] getPrestationFlags() {
        return this.prestationFlags;
    }

    public final void setPrestationFlags(final boolean[] prestationFlags) {
        this.prestationFlags = prestationFlags;
    }

    public final List getExtraDiagnostics() {
        return this.extraDiagnostics;
    }

    public final void setExtraDiagnostics(final List extraDiagnostics) {
        this.extraDiagnostics = extraDiagnostics;
    }

    public final ArrayList getPrestationExtraDiagnostics() {
        return this.prestationExtraDiagnostics;
    }

    public final void setPrestationExtraDiagnostics(final ArrayList prestationExtraDiagnostics) {
        this.prestationExtraDiagnostics = prestationExtraDiagnostics;
    }
}
