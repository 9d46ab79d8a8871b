/*
 * Validates the parameters of a batching request (mise en lot) and returns a BatchTask bound to
 * the card reader they name. The checks run in a fixed order: billing identifier, reader name,
 * agreement number, situation number, then the optional carrier code. The first failure is logged
 * and thrown. The reader is then looked up in the GalssConfig singleton by name and slot. The task
 * is built only when an entry is found; otherwise LecteurIntrouvableException is thrown.
 */
package com.welnovia.areafse.connect.filing;

import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.GalssConfig;
import com.welnovia.areafse.connect.util.ReaderEntry;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchServlet extends SessionServlet {

	private static final long SERIAL_VERSION_UID = -8168398567187785497L;

	static Logger LOG = LoggerFactory.getLogger(BatchServlet.class.getName());

	/**
	 * nomRessLect, numIdentFact, numAgrement and numSituation are required, while codePorteurPS
	 * and slotCPS may be absent.
	 */
	private static final String NOM_RESS_LECT_PARAM = "nomRessLect";
	private static final String CODE_PORTEUR_PS_PARAM = "codePorteurPS";
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String NUM_AGREMENT_PARAM = "numAgrement";
	private static final String NUM_SITUATION_PARAM = "numSituation";
	private static final String SLOT_CPS_PARAM = "slotCPS";

	/**
	 * Constructeur par défaut.
	 */
	public BatchServlet() {
	}

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		String nomRessLect = request.getParameter(NOM_RESS_LECT_PARAM);
		String codePorteurPs = request.getParameter(CODE_PORTEUR_PS_PARAM);
		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String numAgrement = request.getParameter(NUM_AGREMENT_PARAM);
		String numSituation = request.getParameter(NUM_SITUATION_PARAM);
		String slotCps = request.getParameter(SLOT_CPS_PARAM);

		// Le code porteur et le numéro d'agrément sont masqués dans la trace
		LOG.debug(
				"MettreEnLotServlet.processRequest(idSession=[{}], numIdentFact=[{}], nomRessLect=[{}], codePorteurPS=[{}], numAgrement=[{}], slotCPS=[{}]))",
				session.getSessionId(), numIdentFact, nomRessLect, codePorteurPs == null ? "[null]"
						: codePorteurPs.trim().isEmpty() ? "[vide]" : "****", "************", slotCps);

		// The identifier's length of nine is checked on its raw value. A malformed identifier
		// raises StructureIncorrecteException, and a missing one raises
		// ParametreInvalideException.
		if ((numIdentFact != null) && !numIdentFact.trim().isEmpty()) {
			if ((numIdentFact.length() == 9) && StringUtil.estNumerique(numIdentFact)) {
				if ((nomRessLect != null) && !nomRessLect.trim().isEmpty()) {
					// identFact is just another reference to the numIdentFact string, and both are
					// handed to the task.
					String identFact = numIdentFact;
					if ((numAgrement != null) && !numAgrement.trim().isEmpty()) {
						// Only the trimmed agreement number is checked and passed on. It must be
						// at most 12 characters after trimming: ' AB12 ' becomes 'AB12', of length
						// 4.
						String numAgrementTrim = numAgrement.trim();
						if (numAgrementTrim.length() <= 12) {
							if (StringUtil.estAlphaNumerique(numAgrementTrim)) {
								if ((numSituation != null) && !numSituation.trim().isEmpty()) {
									// The trimmed situation number must be numeric, but its length
									// is not bounded here. Byte.parseByte below throws
									// NumberFormatException for values outside -128..127, such as
									// '200'.
									String numSituationTrim = numSituation.trim();
									if (StringUtil.estNumerique(numSituationTrim)) {
										// The assignment inside the condition trims codePorteurPs
										// in place whenever it is non-null. So a blank value
										// reaches the task as an empty string, a null stays null,
										// and only a non-blank value is checked.
										if ((codePorteurPs != null) && !(codePorteurPs = codePorteurPs.trim())
												.isEmpty()) {
											// Digits are tested before length, so '12a' reports
											// the non-numeric error and '123' the four-digit one.
											if (!StringUtil.estNumerique(codePorteurPs)) {
												LOG.warn(
														"Code Porteur Ps doit être exclusivement numérique");
												throw new ParametreInvalideException(
														"Code Porteur Ps doit être exclusivement numérique");
											} else if (codePorteurPs.length() != 4) {
												LOG.warn("Code Porteur Ps doit être sur 4 chiffres");
												throw new ParametreInvalideException(
														"Code Porteur Ps doit être sur 4 chiffres");
											}
										}
										byte numSituationInt = Byte.parseByte(numSituationTrim);

										GalssConfig galssConfig = GalssConfig.getInstance();
										// The reader name is passed untrimmed, slotCps may be
										// null, and the third argument is always null here.
										ReaderEntry readerEntry = galssConfig.getReader(nomRessLect, slotCps, null);
										if (readerEntry != null) {
											return new BatchTask(this, session, numIdentFact, identFact, numSituationInt,
													numAgrementTrim, readerEntry, codePorteurPs);
										} else {
											// A missing reader entry is the last possible failure,
											// reported only after all parameter checks have
											// passed.
											LOG.warn("Lecteur [{}] introuvable", nomRessLect);
											throw new LecteurIntrouvableException(
													"Lecteur [" + nomRessLect + "] introuvable");
										}
									} else {
										LOG.warn("Numéro Logique Situation PS doit être numérique");
										throw new ParametreInvalideException(
												"Numéro Logique Situation PS doit être numérique");
									}
								} else {
									LOG.warn("Numéro Logique Situation PS obligatoire");
									throw new ParametreInvalideException("Numéro Logique Situation PS obligatoire");
								}
							} else {
								LOG.warn("Numéro Agrément doit être alphanumérique");
								throw new ParametreInvalideException("Numéro Agrément doit être alphanumérique");
							}
						} else {
							LOG.warn("Numéro Agrément ne peut excéder 12 positions alphanumériques");
							throw new ParametreInvalideException(
									"Numéro Agrément ne peut excéder 12 positions alphanumériques");
						}
					} else {
						LOG.warn("Numéro Agrément obligatoire");
						throw new ParametreInvalideException("Numéro Agrément obligatoire");
					}
				} else {
					LOG.warn("Nom de la Ressource Lecteur obligatoire");
					throw new ParametreInvalideException("Nom de la Ressource Lecteur obligatoire");
				}
			} else {
				LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
				throw new StructureIncorrecteException(
						"Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			}
		} else {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

	}

}
