/*
 * Validates the HTTP parameters of a request for STS assistance on an invoice, then builds the
 * AssistanceStsTask that will carry it out. The checks run in a fixed order, and the first one
 * that fails throws before any task exists. The order is: invoice, reader name, prestation number,
 * optional PS holder code, XML deserialization into FactureDto, prestation range, ADR software
 * fields, and reader lookup in GalssConfig. Only values that passed every check reach the task:
 * the trimmed holder code, the parsed prestation number and the deserialized invoice.
 */
package com.welnovia.areafse.connect.facture;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssistanceStsServlet extends SessionServlet {
		
	private static final long serialVersionUID = 4432354306239832889L;

	/** Logger. */
	static Logger logger = LoggerFactory.getLogger(AssistanceStsServlet.class.getName());
	
	/** Param Nom Ressource Lecteur. */  
	private static final String PARAM_NOM_RESS_LECT = "nomRessLect";
	
	/** Param Code Porteur Ps. */  
	private static final String PARAM_CODE_PORTEUR_PS = "codePorteurPS";
	
	/** Param Numero de Prestation. */  
	private static final String PARAM_NUM_PRESTA = "numPresta";
	
	/** Param Facture. */
	private static final String PARAM_FACTURE = "facture";
	
	/** Param Nom du Logiciel. */  
	private static final String PARAM_NOM_LOGICIEL = "nomLogiciel";
	
	/** Param Version du Logiciel. */  
	private static final String PARAM_VERSION_LOGICIEL = "versionLogiciel";
	
	/** Param Numero d'autorisation. */  
	private static final String PARAM_NUM_AUTORISATION = "numAutorisation";
	
	/** Param Slot Carte. */  
	private static final String PARAM_SLOT_CPS = "slotCPS";
	
	/** Param Slot Carte Vitale. */  
	private static final String PARAM_SLOT_VITALE = "slotVitale";
	
	/**
	 * Reads all nine parameters up front. Each later check uses these local copies, and
	 * codePorteurPs is replaced by its trimmed form once the holder-code check runs.
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request,
			final InvoiceSession session) {
		
		/** Nom Ress Lect. */
		String nomRessLect = request.getParameter(PARAM_NOM_RESS_LECT);
		/** Facture. */
		String facture = request.getParameter(PARAM_FACTURE);
		/** Code Porteur Ps. */
		String codePorteurPs = request.getParameter(PARAM_CODE_PORTEUR_PS);
		/** Numero de Prestation. */
		String numPresta = request.getParameter(PARAM_NUM_PRESTA);
		/** Nom du Logiciel. */
		String nomLogiciel = request.getParameter(PARAM_NOM_LOGICIEL);
		/** Version du Logiciel. */
		String versionLogiciel = request.getParameter(PARAM_VERSION_LOGICIEL);
		/** Numero d'Autorisation. */
		String numAutorisation = request.getParameter(PARAM_NUM_AUTORISATION);
		/** Slot CPS. */
		String slotCps = request.getParameter(PARAM_SLOT_CPS);
		/** Slot Vitale. */
		String slotVitale = request.getParameter(PARAM_SLOT_VITALE);
		
		// Contrôle les paramètres textuels pour loggage
		String toLogCodePorteurPs = (codePorteurPs == null ?  
											"[null]"  
										:
											(codePorteurPs.trim().isEmpty() ? 
													"[vide]" 
												: "****") );
			
		// The holder code is logged only as a marker: null gives [null], a blank value gives
		// [vide], and anything else gives ****. For example, "1234" is logged as ****, so the code
		// itself never appears in the log.
		logger.debug("AssistanceSTSServlet.processRequest(idSession=[{}], nomRessLect=[{}], codePorteurPS=[{}], slotCPS=[{}]), slotVitale=[{}])", session.getSessionId(), nomRessLect, toLogCodePorteurPs, slotCps, slotVitale);
			
		// Facture
		if ( (facture == null) || facture.trim().isEmpty() ) { 
			// A value made only of spaces counts as missing here, the same as null.
			logger.warn("Facture obligatoire");
			throw new ParametreInvalideException("Facture obligatoire");
		}
		
		// Nom Ressource Lecteur
		if ( (nomRessLect == null) || nomRessLect.trim().isEmpty() ) {
			logger.warn("Nom de la Ressource Lecteur obligatoire");
			throw new ParametreInvalideException ("Nom de la Ressource Lecteur obligatoire");
		}
		
		// Numero de Prestation
		if ( (numPresta == null) || numPresta.trim().isEmpty() ) {
			// The message marks 0 as the invoice-level value, so 0 is accepted and only the later
			// range checks bound the number.
			logger.warn("Numéro de Prestation obligatoire (0 si niveau Facture)");
			throw new ParametreInvalideException ("Numéro de Prestation obligatoire (0 si niveau Facture)");
		}
		int numPrestaInt ;
		try {
			// The raw, untrimmed string is parsed. " 2" and values beyond the int range both throw
			// NumberFormatException and are reported as non-numeric.
			numPrestaInt = Integer.valueOf(numPresta);
		} catch (NumberFormatException nfe) {
			logger.warn("Numéro de Prestation non numérique");
			throw new ParametreInvalideException ("Numéro de Prestation non numérique");
		}
					
		// Code Porteur Ps
		if ((codePorteurPs != null) && !(codePorteurPs = codePorteurPs.trim()).isEmpty()) {
			// Digits are checked before length, so "12a" gets the numeric message rather than the
			// length one. A blank or null holder code skips both checks and is passed on
			// unchanged.
			if (!StringUtil.estNumerique(codePorteurPs)) {
				logger.warn("Code Porteur Ps doit être exclusivement numérique");
				throw new ParametreInvalideException(
						"Code Porteur Ps doit être exclusivement numérique");
			}
			// After trimming, exactly four digits are required. " 1234 " passes as "1234", and
			// "123" is rejected.
			if (codePorteurPs.length() != 4) {
				logger.warn("Code Porteur Ps doit être sur 4 chiffres");
				throw new ParametreInvalideException(
						"Code Porteur Ps doit être sur 4 chiffres");
			}
		}
				
		// Deserialisation de la facture du format XML vers l'objet
		FactureDto factureDto = (FactureDto) XMLFormatter.XmlToObject(
					new StringReader(facture),BindingName.FACTURE.getBindingName(),
					FactureDto.class);
		
		// test numero de prestation non negatif
		if ( numPrestaInt < 0 ) {
			// Negative values such as -1 parse without error at the integer step, so they are
			// rejected only here, after the invoice has been deserialized.
			logger.warn("Numéro de Prestation ne peut être négatif");
			throw new ParametreInvalideException (
					"Numéro de Prestation ne peut être négatif");
		}
		// test numero de prestation <= nombre de prestations
		if ( numPrestaInt > factureDto.getPrestations().size()) {
			// The accepted range is 0 to the number of prestations. With 3 prestations, 0 to 3
			// pass and 4 is rejected.
			logger.warn("Numéro de Prestation ne peut être supérieur au nombre de prestations de la facture");
			throw new ParametreInvalideException (
					"Numéro de Prestation ne peut être supérieur au nombre de prestations de la facture");
		}
		
		// ADR
		if (factureDto.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
			
			// verifier la presence du nom du logiciel
			if ( (nomLogiciel == null) || nomLogiciel.trim().isEmpty() ) { 
				// The three software fields are required only when the deserialized invoice's AMO
				// justification nature is ADR. For any other nature they may stay null and are
				// passed through as they are.
				logger.warn("Nom du logiciel autorisé pour ADR obligatoire");
				throw new ParametreInvalideException(
						"Nom du logiciel autorisé pour ADR obligatoire");
			}
			// verifier la presence de la version du logiciel
			if ( (versionLogiciel == null) || versionLogiciel.trim().isEmpty() ) { 
				logger.warn("Version du logiciel autorisé pour ADR obligatoire");
				throw new ParametreInvalideException(
						"Version du logiciel autorisé pour ADR obligatoire");
			}
			// verifier la presence du numero d'autorisation
			if ( (numAutorisation == null) || numAutorisation.trim().isEmpty() ) { 
				logger.warn("Numéro d'autorisation du logiciel autorisé pour ADR obligatoire");
				throw new ParametreInvalideException(
						"Numéro d'autorisation du logiciel autorisé pour ADR obligatoire");
			}
		}
				
		// Verifier que le lecteur existe dans la config et le recuperer
		GalssConfig config = GalssConfig.getInstance();
		ReaderEntry lecteur;
		// The slot parameters are not validated here and go to the lookup raw. Any null result,
		// whatever its cause, ends the request below.
		lecteur = config.getReader(nomRessLect, slotCps, slotVitale);
		if (lecteur == null) {
			logger.warn("Lecteur [{}] introuvable", nomRessLect);
			throw new LecteurIntrouvableException("Lecteur [" + nomRessLect + "] introuvable");
		}
		
		// The task receives the session, the validated values and this servlet.
		return new AssistanceStsTask(this, session, factureDto, lecteur, codePorteurPs, numPrestaInt, nomLogiciel, versionLogiciel, numAutorisation);
	}
	
}
