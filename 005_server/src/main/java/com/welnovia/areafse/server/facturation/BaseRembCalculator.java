/*
 * Computes the reimbursement base (BR) of one prestation and stores it both as the prestation's
 * baseRemb and in a new BaseRembTheoAmo. calculateBaseRemb accepts only PHARMACIEN and FOURNISSEUR
 * invoices and passes them to calculateBaseRembPS, which picks one of two rules. For an SMG
 * invoice with a non-zero total PEC and only SGS lines, the PEC amount is spread down the list.
 * Each prestation reads the remainder and the base of the previous one, so callers must process
 * indexes in ascending order from 0. In every other case the base is the rounded tariff amount
 * capped by the fees, except for free lines.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.BaseRembTheoAmo;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.server.entity.TableRegle;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BaseRembCalculator
{
	private static final Logger logger = LoggerFactory.getLogger(BaseRembCalculator.class.getName());
	
	@Inject
	private RegleMontantPlafond calculator;
	
	/**
	 * Constructeur pour l'injection de dépendances.
	 */
	public BaseRembCalculator()
	{
	}
	
	public BaseRembCalculator(final EntityManager entityManager)
	{
		this.calculator = new RegleMontantPlafond((byte) 0);
	}
	
	/**
	 * Entry point for one prestation; any other professional family is logged and rejected with
	 * FatalError before anything on the invoice changes.
	 */
	public final void calculateBaseRemb(final FactureDto facture, final int indexPrestation, final TableRegle tableRegle)
	{
		switch (facture.getFamille())
		{
			case PHARMACIEN:
			case FOURNISSEUR:
				calculateBaseRembPS(facture, indexPrestation, tableRegle);
				break;
			default:
				logger.error("Famille de PS {} pas prise en charge par le logiciel", facture.getFamille());
				throw new FatalError("Famille de PS " + facture.getFamille() + " pas prise en charge par le logiciel");
		}
	}

	/**
	 * Calcul de la base de remboursement d'une prestation de la facture.
	 * 
	 * @param pFacture
	 *            Dto de Facture à taguer
	 * @param pIndex
	 *            Index de la prestation à calculer
	 * @param pTableRegle
	 *            Table de règles du paramétrage du logiciel
	 */
	private void calculateBaseRembPS(final FactureDto pFacture, final int pIndex, final TableRegle pTableRegle)
	{
		// pIndex must be a valid position in the prestation list, otherwise List.get throws.
		final Prestation currentPresta = pFacture.getPrestations().get(pIndex);
		
		// The SMG branch needs an SMG risk, a non-null and non-zero total PEC, and only SGS lines;
		// short-circuit evaluation means the casts to NatureAssuranceSMG run only after the risk
		// test passes.
		final int resultatMin;
	    // Si SMG avec uniquement des SGS, calcul du reste à ventiler de la prestation.
        if (pFacture.getNatureAssurance().getRisque() == Risque.SMG && ((NatureAssuranceSMG) pFacture.getNatureAssurance()).getMtTotalPEC() != null
                && ((NatureAssuranceSMG) pFacture.getNatureAssurance()).getMtTotalPEC().intValue() != 0 && isUniquementSgs(pFacture))
        {
            Integer resteAVentilerPresta;
            Integer baseRembPresta;
            // The first prestation has no predecessor, so it starts from the full PEC amount
            // below.
            if (pIndex == 0)
            {
                resteAVentilerPresta = null;
                baseRembPresta = null;
            }
            else
            {
                // reste à ventiler et base de remboursement de la prestation précédente
                resteAVentilerPresta = pFacture.getPrestations().get(pIndex - 1).getResteAVentiler_S403();
                baseRembPresta = pFacture.getPrestations().get(pIndex - 1).getInfoPresta().getBaseRemb();
            }

            // Rule S403 or rule S2 must be enabled for this case; with both off the invoice is
            // rejected with FatalError.
            if (pTableRegle.getS403() || pTableRegle.getS2())
            {
            	final int mtSMGprestaTemp;
            	if(resteAVentilerPresta == null)
            	{
            		mtSMGprestaTemp = ((NatureAssuranceSMG) pFacture.getNatureAssurance()).getMtTotalPEC();
            	}
            	else
            	{
            		mtSMGprestaTemp = resteAVentilerPresta - baseRembPresta;
            	}
                
                // Stored on the prestation so the next index can read it as its starting
                // remainder.
                currentPresta.setResteAVentiler_S403(mtSMGprestaTemp);
                resultatMin = Math.min(mtSMGprestaTemp, currentPresta.getInfoPresta().getMtHono());
            }
            else
            {
                // Anomalie
                logger.error("Anomalie dans le calcul de la BR d'une facture SMG avec uniquement des SGS");
                throw new FatalError("Anomalie dans le calcul de la BR d'une facture SMG avec uniquement des SGS");
            }
        }
        else
        {
            final int byMontant;
            // Other lines use price × quantity × coefficient / 100 rounded half up, e.g. 1234 × 2
            // × 60 / 100 = 1480.8, plus 0.5 and floored gives 1481.
            if ((currentPresta.getInfoPresta().getQualDep() != QualificatifDepense.NON_REMBOURSABLE && !"SGS".equals(currentPresta.getInfoPresta().getCodePresta())))
            {
            	// Arrondi commercial du pourcentage : x,5 -> x+1
                byMontant = (int) Math.floor(currentPresta.getInfoPresta().getPrixUnit() * currentPresta.getInfoPresta().getQuantite() * currentPresta.getInfoPresta().getCoeff() / 100d + 0.5);
            }
            else
            {
                // Non-reimbursable lines and SGS lines contribute an amount of 0 before the cap.
                byMontant = 0;
            }
            
            // Règle du "MIN" entre le montant calculé et les honoraires
            resultatMin = computeBaseRemb(byMontant, currentPresta);
        }
		
        // The base and the theoretical AMO base start from the same value, and a new
        // BaseRembTheoAmo replaces any earlier one.
        currentPresta.getInfoPresta().setBaseRemb(resultatMin);
        final BaseRembTheoAmo baseRembTheoAMO = new BaseRembTheoAmo();
        baseRembTheoAMO.setBaseRembTheo(resultatMin);
        currentPresta.setBaseRembTheoAMO(baseRembTheoAMO);
	}
	
	// Une prestation gratuite n'est pas bornée par les honoraires
	private int computeBaseRemb(final int byMontant, final Prestation currentPresta)
	{
		int resultatMin;
		// A GRATUIT line keeps the computed amount; any other line keeps the smaller of that
		// amount and its fees, e.g. 1481 against fees of 1400 gives 1400.
		if(currentPresta.getInfoPresta().getQualDep() == QualificatifDepense.GRATUIT)
		{
			resultatMin = byMontant;
		}
		else
		{
			resultatMin = Math.min(byMontant, currentPresta.getInfoPresta().getMtHono());
		}
		return resultatMin;
	}
	
	/**
	 * Calcul de la BR des indemnités de déplacement (non implémenté).
	 */
	public static void calculateDeplacementBr()
	{
		throw new UnsupportedOperationException("Calcul de la BR des Indemnités de Déplacement non implémentée");
	}
	
    /**
     * Same rules as calculateBaseRembPS in another form: the general case takes
     * RegleMontantPlafond.computeMontantPrestation of the line, and the SMG case gets its
     * remainder from RegleMontantPlafond.difference applied to the PEC total and the previous
     * line's values.
     */
    private void computeBaseRemb(final FactureDto facture, final int indexPrestation, final TableRegle tableRegle)
    {
        final Prestation currentPresta = facture.getPrestations().get(indexPrestation);
        int baseRemb;
        if (facture.getNatureAssurance().getRisque() != Risque.SMG || ((NatureAssuranceSMG) facture.getNatureAssurance()).getMtTotalPEC() == null
                || ((NatureAssuranceSMG) facture.getNatureAssurance()).getMtTotalPEC().intValue() == 0
                || !isUniquementSgs(facture))
        {
            // Cas général
            baseRemb = RegleMontantPlafond.computeMontantPrestation(currentPresta.getInfoPresta());
        }
        else
        {
            // Si SMG avec uniquement des SGS, calcul du reste à ventiler de la prestation.
            final Integer resteAVentiler;
            final Integer baseRembPresta;
            if (indexPrestation == 0)
            {
                resteAVentiler = null;
                baseRembPresta = null;
            }
            else
            { // reste à ventiler et base de remboursement de la prestation précédente
                resteAVentiler = facture.getPrestations().get(indexPrestation - 1).getResteAVentiler_S403();
                baseRembPresta = facture.getPrestations().get(indexPrestation - 1).getInfoPresta().getBaseRemb();
            }
            if (tableRegle.getS403() || tableRegle.getS2())
            {
                final int mtSMGprestaTemp = RegleMontantPlafond.difference(((NatureAssuranceSMG) facture.getNatureAssurance()).getMtTotalPEC().intValue(), resteAVentiler, baseRembPresta);
                currentPresta.setResteAVentiler_S403(mtSMGprestaTemp);
                baseRemb = mtSMGprestaTemp;
                // Keeps the smaller of the fees and the remainder.
                baseRemb = currentPresta.getInfoPresta().getMtHono() > baseRemb ? baseRemb : currentPresta.getInfoPresta().getMtHono();
            }
            else
            {
                // Anomalie
                logger.error("Anomalie dans le calcul de la BR d'une facture SMG avec uniquement des SGS");
                throw new FatalError("Anomalie dans le calcul de la BR d'une facture SMG avec uniquement des SGS");
            }
        }
        currentPresta.getInfoPresta().setBaseRemb(baseRemb);
        // Dans tous les cas, on initialise la baseRembTheoAMO à baseRemb
        final BaseRembTheoAmo baseRembTheoAmo = new BaseRembTheoAmo();
        baseRembTheoAmo.setBaseRembTheo(baseRemb);
        currentPresta.setBaseRembTheoAMO(baseRembTheoAmo);
    }

    /**
     * Computes the only-SGS flag once and caches it on the invoice, so later calls return the
     * cached value even if lines were added since. Codes are trimmed before comparison, and an
     * empty list gives true.
     */
    private static boolean isUniquementSgs(final FactureDto facture)
    {
        if (facture.getUniquementSGS() == null)
        {
            boolean uniquementSGS = true;
            final List<Prestation> listPrestations = facture.getPrestations();
            for (final Prestation currentPresta : listPrestations)
            {
                if (!"SGS".equals(currentPresta.getInfoPresta().getCodePresta().trim()))
                {
                    uniquementSGS = false;
                    break;
                }
            }
            facture.setUniquementSGS(uniquementSGS);
        }
        return facture.getUniquementSGS();
    }
}
