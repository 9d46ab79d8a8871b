/*
 * Validates an HTTP request to create a cancellation DRE for an existing invoice, then builds the
 * CreerDreAnnulationTask that sends it. No invoice body is parsed here; the task receives only the
 * identifying strings, the date, the reader entry, the optional PS holder code and the security
 * mode. The checks run in order: identification number, invoice number, date, reader name,
 * security mode (converted to ModeSecurisation), holder code, and reader lookup in GalssConfig.
 * The first failure throws, so no task is created for a request that is only partly valid.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreerDreAnnulationServlet extends SessionServlet {
		
	/**  Version. */
	private static final long serialVersionUID = -8168398567187785497L;

	/** Logger. */
	static Logger logger = LoggerFactory.getLogger(CreerDreAnnulationServlet.class.getName());
	
	/** Param Nom Ressource Lecteur. */  
	private static final String PARAM_NOM_RESS_LECT = "nomRessLect";
	
	/** Param Code Porteur Ps. */  
	private static final String PARAM_CODE_PORTEUR_PS = "codePorteurPS";
	
	/** Param Numero Identification de la facture. */  
	private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";
	
	/** Param Numero de la facture. */  
	private static final String PARAM_NUM_FACTURE = "numFacture";
	
	/** Param Date de la facture. */  
	private static final String PARAM_DATE_FACTURE = "dateFacture";
	
	/** Param Mode de securisation. */  
	private static final String PARAM_MODE_SECUR = "modeSecur";
	
	/** Param Slot Carte. */  
	private static final String PARAM_SLOT_CPS = "slotCPS";
	
	/** Param Slot Carte Vitale. */  
	private static final String PARAM_SLOT_VITALE = "slotVitale";
	
	/**
	 * Reads all eight parameters first. codePorteurPs is trimmed in place when its check runs, and
	 * the other strings go to the task as received.
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request,
			final InvoiceSession session) {
		
		/** Nom Ress Lect. */
		String nomRessLect = request.getParameter(PARAM_NOM_RESS_LECT);
		/** Code Porteur Ps. */
		String codePorteurPs = request.getParameter(PARAM_CODE_PORTEUR_PS);
		/** Num Ident Fact. */
		String numIdentFact = request.getParameter(PARAM_NUM_IDENT_FACT);
		/** Num Facture. */
		String numFacture = request.getParameter(PARAM_NUM_FACTURE);
		/** Date Facture. */
		String dateFacture = request.getParameter(PARAM_DATE_FACTURE);
		/** Mode Securisation. */
		String modeSecur = request.getParameter(PARAM_MODE_SECUR);
		/** Slot CPS. */
		String slotCps = request.getParameter(PARAM_SLOT_CPS);
		/** Slot Vitale. */
		String slotVitale = request.getParameter(PARAM_SLOT_VITALE);
		
		/* Contrôle les paramètres textuels pour loggage */
		String toLogCodePorteurPs = (codePorteurPs == null ?  
											"[null]"  
										:
											(codePorteurPs.trim().isEmpty() ? 
													"[vide]" 
												: "****") );
			
		// As in the other request logs, the holder code appears only as [null], [vide] or ****.
		logger.debug("CreerDREAnnulationServlet.processRequest(idSession=[{}], numIdentFact=[{}], numFacture=[{}], dateFacture=[{}], nomRessLect=[{}], codePorteurPS=[{}], modeSecur=[{}], slotCPS=[{}]), slotVitale=[{}])", session.getSessionId(), numIdentFact, numFacture, dateFacture, nomRessLect, toLogCodePorteurPs, modeSecur, slotCps, slotVitale);
		
		// Numero d'Identification de la facture
		if ( (numIdentFact == null) || numIdentFact.trim().isEmpty() ) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException ("Numéro d'Identification de Facturation obligatoire");
		}
		// The length is measured on the untrimmed value, so " 12345678" has length 9 but then
		// fails the digit check. Both format failures give the same message.
		if (numIdentFact.length() != 9) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException ("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		if (!StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException ("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		
		// Numero de la facture
		if ( (numFacture == null) || numFacture.trim().isEmpty() ) {
			logger.warn("Numéro de Facture obligatoire");
			throw new ParametreInvalideException ("Numéro de Facture obligatoire");
		}
		// A format failure here throws StructureIncorrecteException, while a missing invoice
		// number throws ParametreInvalideException, so callers that tell errors apart by type see
		// two kinds for this field.
		if (numFacture.length() != 9) {
			logger.warn("Numéro de Facture  doit être sur 9 positions numériques ");
			throw new StructureIncorrecteException ("Numéro de Facture  doit être sur 9 positions numériques ");
		}
		if (!StringUtil.estNumerique(numFacture)) {
			logger.warn("Numéro de Facture  doit être sur 9 positions numériques ");
			throw new StructureIncorrecteException ("Numéro de Facture  doit être sur 9 positions numériques ");
		}
		
		// Date Facturation
		try {
			// The parsed result is discarded; the call only checks the format, and the raw string
			// is what the task receives. Its exception message is appended to the
			// ParametreInvalideException.
			DateUtil.parserAAAAMMJJ(dateFacture);
		} catch (FormatDateInvalideException ex) {
			logger.warn("Date de facturation invalide : {}", ex.getMessage());
			throw new ParametreInvalideException("Date de facturation invalide : " + ex.getMessage());
		}
		
		// Nom Ressource Lecteur
		if ( (nomRessLect == null) || nomRessLect.trim().isEmpty() ) {
			logger.warn("Nom de la Ressource Lecteur obligatoire");
			throw new ParametreInvalideException ("Nom de la Ressource Lecteur obligatoire");
		}
		
		// Mode Securisation
		if ( (modeSecur == null) || modeSecur.trim().isEmpty() ) {
			logger.warn("Mode Sécurisation obligatoire");
			throw new ParametreInvalideException ("Mode Sécurisation obligatoire");
		}
		
		// Conversion du mode de securisation
		ModeSecurisation modeSecurisation;
		try {
			// The trimmed value is converted, but the message for an unknown value quotes the raw
			// parameter. The task gets the enum, not the string.
			modeSecurisation = ModeSecurisation.getFromName(modeSecur.trim());
		} catch (ValeurChampInterditeException e) {
			logger.warn("Mode Sécurisation ne peut prendre la valeur {}", modeSecur);
			throw new ParametreInvalideException ("Mode Sécurisation ne peut prendre la valeur " + modeSecur);
		}
		
		// Code Porteur Ps
		if ((codePorteurPs != null) && !(codePorteurPs = codePorteurPs.trim()).isEmpty()) {
			// Same holder-code rule as the STS request: if not blank, it must be four digits after
			// trimming, for example " 0042" becomes "0042". Digits are checked first, then length.
			if (!StringUtil.estNumerique(codePorteurPs)) {
				logger.warn("Code Porteur Ps doit être exclusivement numérique");
				throw new ParametreInvalideException(
						"Code Porteur Ps doit être exclusivement numérique");
			}
			if (codePorteurPs.length() != 4) {
				logger.warn("Code Porteur Ps doit être sur 4 chiffres");
				throw new ParametreInvalideException(
						"Code Porteur Ps doit être sur 4 chiffres");
			}
		}
		
		// Verifier que le lecteur existe dans la config et le recuperer
		GalssConfig config = GalssConfig.getInstance();
		ReaderEntry lecteur;
		// The slots are passed to the lookup without any check. A null entry means the reader
		// name, with those slots, is not in the configuration.
		lecteur = config.getReader(nomRessLect, slotCps, slotVitale);
		if (lecteur == null) {
			logger.warn("Lecteur [{}] introuvable", nomRessLect);
			throw new LecteurIntrouvableException("Lecteur [" + nomRessLect + "] introuvable");
		}
				
		// The numbers and date are passed as validated strings, with the converted security mode
		// and the resolved reader.
		return new CreerDreAnnulationTask(this, session, numIdentFact, numFacture, dateFacture, lecteur, codePorteurPs, modeSecurisation);
	}
	
}
