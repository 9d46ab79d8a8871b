/*
 * Collects the outcome of one STS call for an invoice and turns it into operator output.
 * Diagnostics are kept globally and per prestation, along with an assistance-required flag,
 * per-prestation assistance flags and formula parameters, all indexed by prestation position.
 * StsCallProcessor reads the flags and parameters to decide whether to restore AMC amounts and
 * call assistance, and calls report to show the diagnostics as one text with the highest
 * criticality. createHandler maps an interaction exception type to the handler whose apply records
 * the operator's answer.
 */
package com.welnovia.areafse.connect.interaction;

import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.exception.AbstractInteractionException;
import com.welnovia.areafse.commons.exception.InteractionAbsenceFeuilletAtException;
import com.welnovia.areafse.commons.exception.InteractionForcageAtException;
import com.welnovia.areafse.commons.exception.InteractionForcageAttributPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageCodePrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageMroPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcagePlafondPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageTauxPrestationException;
import com.welnovia.areafse.commons.exception.InteractionGenerationAtlException;
import com.welnovia.areafse.commons.exception.InteractionPecApiasException;
import com.welnovia.areafse.commons.exception.InteractionPecArmateurException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.diagnostic.Diagnostic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InteractionResult {

    /**
     * Diagnostics for the whole invoice; report lists them first, without a prestation header,
     * casting each item to Diagnostic.
     */
    private List interactionsGlobales;
    /**
     * One diagnostic list per prestation: slot i belongs to prestation i, and report reads
     * prestas.get(i) for its header, so that list must be at least this long.
     */
    private ArrayList interactionsPrestations;

    /**
     * When true, StsCallProcessor treats the call as failed, restores the saved AMC amounts and
     * offers assistance for the whole invoice, index 0.
     */
    private boolean assistanceRequise;
    /**
     * Slot i set to true makes StsCallProcessor call assistance for prestation i, passing i + 1
     * because index 0 means the whole invoice.
     */
    private boolean[] appelsPrestations;

    /**
     * Formula parameters StsCallProcessor offers for every prestation after an index 0 assistance
     * call, or for prestation index - 1 otherwise; when empty, the per-prestation lists are used.
     */
    private List parametresGlobaux;
    /**
     * One parameter list per prestation; StsCallProcessor reads slot i for prestation i and skips
     * empty slots, so its size must match the prestation count.
     */
    private ArrayList parametresPrestations;

    /**
     * Leaves every field null, so report and hasAnyAppelPrestation need the setters to fill them
     * first.
     */
    private InteractionResult() {
        super();
    }

    /**
     * The exception's type selects the handler class, and the exception is cast to the matching
     * subclass and kept by that handler for its apply call.
     */
    public static InteractionHandler createHandler(final AbstractInteractionException exception) {

        InteractionHandler handler;

        // Type and class must agree: a FORCAGE_AT type carried by another exception class fails
        // here with ClassCastException.
        switch (exception.getType()) {
            case FORCAGE_CODE_PRESTATION:
                handler = new ForcageCodePrestationHandler((InteractionForcageCodePrestationException) exception);
                break;
            case FORCAGE_ATTRIBUT_PRESTATION:
                handler = new ForcageAttributPrestationHandler(
                        (InteractionForcageAttributPrestationException) exception);
                break;
            case FORCAGE_TAUX_PRESTATION:
                handler = new ForcageTauxPrestationHandler((InteractionForcageTauxPrestationException) exception);
                break;
            case FORCAGE_MRO_PRESTATION:
                handler = new ForcageMroPrestationHandler((InteractionForcageMroPrestationException) exception);
                break;
            case FORCAGE_PLAFOND_PRESTATION:
                handler = new ForcagePlafondPrestationHandler(
                        (InteractionForcagePlafondPrestationException) exception);
                break;
            case FORCAGE_AT:
                handler = new ForcageAtHandler((InteractionForcageAtException) exception);
                break;
            case PEC_ARMATEUR:
                handler = new PecArmateurUpdater((InteractionPecArmateurException) exception);
                break;
            case PEC_APIAS:
                handler = new PecApiasHandler((InteractionPecApiasException) exception);
                break;
            case ABSENCE_FAT:
                handler = new AbsenceFeuilletAtHandler((InteractionAbsenceFeuilletAtException) exception);
                break;
            case GENERATION_ATL:
                handler = new GenerationAtlHandler((InteractionGenerationAtlException) exception);
                break;
            // Any other type value stops here with UnsupportedOperationException naming that type.
            default:
                throw new UnsupportedOperationException(
                        "Type d'exception d'intéraction non gérée : " + exception.getType());
        }

        return handler;
    }

    /**
     * For a 3-prestation invoice this gives 3 empty diagnostic lists, 3 empty parameter lists and
     * appels [false, false, false]; callers index them directly by prestation position.
     */
    public InteractionResult(final int tailleFacture) {

        super();

        interactionsGlobales = new LinkedList();
        assistanceRequise = false;
        parametresGlobaux = new LinkedList();

        interactionsPrestations = new ArrayList(tailleFacture);
        appelsPrestations = new boolean[tailleFacture];
        parametresPrestations = new ArrayList(tailleFacture);

        // The lists are filled rather than only presized, since ArrayList capacity alone leaves
        // size 0 and get(i) would throw.
        for (int i = 0; i < tailleFacture; i++) {
            interactionsPrestations.add(new LinkedList());
            appelsPrestations[i] = false;
            parametresPrestations.add(new LinkedList());
        }
    }

    /**
     * The first character of each diagnostic code gives its level: '1' is information, '2' a
     * warning and any other character an error. outil and sousTitre are passed through unchanged
     * as the display titles.
     */
    public void report(final Afficheur afficheur, final String outil, final String sousTitre,
            final boolean afficherInformations, final List prestas) {

        StringBuilder builder = new StringBuilder();
        // '0' sorts below the digits '1' to '9' and levels are compared as chars, so shown codes
        // starting with '2' then '3' leave criticiteMax at '3'.
        char criticiteMax = '0';
        boolean first = true;

        // interactions globales
        if (!interactionsGlobales.isEmpty()) {
            Diagnostic diagnostic;
            for (Iterator it = interactionsGlobales.iterator(); it.hasNext();) {
                diagnostic = (Diagnostic) it.next();
                // With afficherInformations false, information-level entries are skipped before
                // they can raise criticiteMax or add text.
                if (!afficherInformations && diagnostic.getCode().charAt(0) == '1') {
                    continue;
                }

                if (criticiteMax < diagnostic.getCode().charAt(0)) {
                    criticiteMax = diagnostic.getCode().charAt(0);
                }

                // first is shared with the prestation loop, so a line break separates any two
                // entries but never precedes the first.
                if (!first) {
                    builder.append(StringUtil.EOL);
                }
                builder.append(diagnostic.getLibelle());
                switch (diagnostic.getCode().charAt(0)) {
                    case '1':
                        builder.append(" (Information ");
                        break;
                    case '2':
                        builder.append(" (Avertissement ");
                        break;
                    default:
                        builder.append(" (Erreur ");
                        break;
                }
                builder.append(diagnostic.getCode());
                builder.append(")");
                first = false;
            }
        }

        // interactions au niveau des prestations
        int indexPresta = 0;
        // indexPresta advances for every slot, empty or not, so it stays equal to the prestation's
        // position in prestas.
        for (Iterator<List> it = interactionsPrestations.iterator(); it.hasNext();) {
            // Reset per prestation so its header is written once, just before its first shown
            // diagnostic; a prestation whose entries are all skipped gets no header.
            boolean prestationAfficheePourLaPremiereFois = true;
            List maListe = (List) it.next();
            if (!maListe.isEmpty()) {
                Diagnostic diagnostic;
                for (Iterator it2 = maListe.iterator(); it2.hasNext();) {
                    diagnostic = (Diagnostic) it2.next();
                    if (!afficherInformations && diagnostic.getCode().charAt(0) == '1') {
                        continue;
                    }
                    if (!first) {
                        builder.append(StringUtil.EOL);
                    }
                    if (prestationAfficheePourLaPremiereFois) {
                        Prestation prestation = (Prestation) prestas.get(indexPresta);
                        builder.append("  Prestation ").append(indexPresta + 1).append(' ')
                                .append(prestation.getInfoPresta().getCodePresta()).append(" : ")
                                .append(StringUtil.EOL);
                        prestationAfficheePourLaPremiereFois = false;
                    }

                    if (criticiteMax < diagnostic.getCode().charAt(0)) {
                        criticiteMax = diagnostic.getCode().charAt(0);
                    }

                    builder.append("    ");
                    builder.append(diagnostic.getLibelle());
                    switch (diagnostic.getCode().charAt(0)) {
                        case '1':
                            builder.append(" (Information ");
                            break;
                        case '2':
                            builder.append(" (Avertissement ");
                            break;
                        default:
                            builder.append(" (Erreur ");
                            break;
                    }
                    builder.append(diagnostic.getCode());
                    builder.append(")");
                    first = false;
                }
            }
            indexPresta++;
        }

        // affichage du diagnostic en caractère
        if (builder.length() != 0) {
            afficheur.afficherCaractere(outil, sousTitre, builder.toString(), criticiteMax);
        }
    }

    /**
     * True when at least one slot is set; with no prestations the array is empty and the result is
     * false. Every slot is read, with no early exit.
     */
    public boolean hasAnyAppelPrestation() {
        boolean result = false;

        for (boolean aBoolean : appelsPrestations) {
            if (aBoolean) {
                result = true;
            }
        }

        return result;
    }

    public List getInteractionsGlobales() {
        return interactionsGlobales;
    }

    public void setInteractionsGlobales(final List interactionsGlobales) {
        this.interactionsGlobales = interactionsGlobales;
    }

    public ArrayList getInteractionsPrestations() {
        return interactionsPrestations;
    }

    /**
     * Setters replace the whole list or array, so keeping one slot per prestation is then up to
     * the caller.
     */
    public void setInteractionsPrestations(final ArrayList interactionsPrestations) {
        this.interactionsPrestations = interactionsPrestations;
    }

    public boolean isAssistanceRequise() {
        return assistanceRequise;
    }

    public void setAssistanceRequise(final boolean assistanceRequise) {
        this.assistanceRequise = assistanceRequise;
    }

    public boolean[] getAppelsPrestations() {
        return appelsPrestations;
    }

    public void setAppelsPrestations(final boolean[] appelsPrestations) {
        this.appelsPrestations = appelsPrestations;
    }

    public List getParametresGlobaux() {
        return parametresGlobaux;
    }

    public void setParametresGlobaux(final List parametresGlobaux) {
        this.parametresGlobaux = parametresGlobaux;
    }

    public ArrayList getParametresPrestations() {
        return parametresPrestations;
    }

    public void setParametresPrestations(final ArrayList parametresPrestations) {
        this.parametresPrestations = parametresPrestations;
    }

}
