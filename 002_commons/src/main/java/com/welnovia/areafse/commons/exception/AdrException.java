package com.welnovia.areafse.commons.exception;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.util.StringUtil;

import java.util.Iterator;

import javax.ejb.ApplicationException;
import javax.xml.namespace.QName;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * Exception levée lors d'une interaction avec le service ADR.
 */
@ApplicationException(inherited = true, rollback = false)
public final class AdrException extends RuntimeException implements ExceptionExportable, AreaThrowable {

	/** Suffixe du sous-code du défaut ADR recherché. */
	private static final String SIRAM_80 = "siram_80";

	/** Code du détail d'erreur ADR recherché. */
	private static final String DESIR_530 = "desir_530";

	/** Message en cas de carte en opposition. */
	public static final String CARTE_OPPOSITION = "Carte Vitale en opposition.";

	private static final long serialVersionUID = 1L;

	@Override
	public CodeRetour getCode() {
		return CodeRetour.ADR;
	}

	/**
	 * Constructeur par défaut.
	 */
	public AdrException() {
		super();
	}

	/**
	 * Constructeur spécifiant le message.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 */
	public AdrException(final String message) {
		super(message);
	}

	/**
	 * Constructeur spécifiant la cause.
	 * 
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AdrException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructeur spécifiant le message et la cause.
	 * 
	 * @param message
	 *            Le message contenu dans l'exception.
	 * @param cause
	 *            La cause de l'exception.
	 */
	public AdrException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructeur à partir de l'exception SOAP.
	 * 
	 * @param sfe
	 *            L'exception SOAP.
	 */
	public AdrException(SOAPFaultException sfe) {
		// The message is computed once, when the object is built; the SOAP fault itself is not
		// kept as the cause.
		super(construireMessage(sfe));
	}

	/**
	 * Construit le message d'erreur à partir de l'exception SOAP.
	 * <p>
	 * Le message retourné contient une description détaillée du
	 * {@link SOAPFault} remonté par le service ADR : chaîne, code, sous-codes et
	 * détails. Si un sous-code se termine par "siram_80" et qu'un détail porte le
	 * code "desir_530", le message {@link #CARTE_OPPOSITION} est retourné à la
	 * place.
	 * 
	 * @param sfe
	 *            L'exception SOAP.
	 * @return Le message construit à partir de l'exception.
	 */
	private static String construireMessage(SOAPFaultException sfe) {
		// Récupération du message
		String retour = null;

		// Initialisations
		boolean topSiram80 = false;
		// The special message is used only when both flags are set, each flag coming from a
		// separate part of the fault.
		boolean topDesir530 = false;
		StringBuilder builder = new StringBuilder();

		// Récupération du défaut SOAP
		SOAPFault faute = sfe.getFault();

		// Ajout de la chaîne du défaut SOAP
		builder.append(faute.getFaultString());
		builder.append(StringUtil.EOL);
		builder.append(StringUtil.EOL);

		// Description supplémentaire
		builder.append("(Détail de l'erreur ADR :");
		builder.append(StringUtil.EOL);
		builder.append("Code = ");
		builder.append(faute.getFaultCode());

		// Ajout des sous-codes
		Iterator<?> subCodeList = faute.getFaultSubcodes();
		while (subCodeList.hasNext()) {
			// Each subcode is a QName whose toString includes any namespace, so the test uses
			// endsWith rather than equals.
			String subCodeText = ((QName) subCodeList.next()).toString();
			if (subCodeText != null) {
				builder.append(StringUtil.EOL);
				builder.append("Subcode = ");
				builder.append(subCodeText);

				// Contrôle si le défaut est de type "siram80".
				if (subCodeText.endsWith(SIRAM_80)) {
					topSiram80 = true;
				}
			}
		}

		// Ajout des détails
		if (faute.getDetail() != null && faute.getDetail().hasChildNodes()) {
			// Récupération de tous les détails
			Iterator<?> listeDetail = faute.getDetail().getDetailEntries();

			// Parcours des détails
			while (listeDetail.hasNext()) {
				DetailEntry d = (DetailEntry) listeDetail.next();

				// Ajout du nom de l'Entry
				builder.append(StringUtil.EOL);
				builder.append("DetailEntry = ");
				builder.append(d.getElementName().getLocalName());

				// Attributes are read only from entries whose local name is "Erreur"; other
				// entries contribute their name alone.
				if (d.getElementName().getLocalName().equals("Erreur")) {
					// Récupération des valeurs
					String code = d.getAttributeValue(new QName("code"));
					String messageID = d.getAttributeValue(new QName("messageID"));
					String severite = d.getAttributeValue(new QName("severite"));
					String value = d.getValue();

					// Ajout de la chaîne
					builder.append(" {");
					builder.append("value = ");
					builder.append(value);
					builder.append(", code = ");
					builder.append(code);
					builder.append(", messageID = ");
					builder.append(messageID);
					builder.append(", severite = ");
					builder.append(severite);
					builder.append("}");

					// Test pour défaut "desir".
					if (DESIR_530.equals(code)) {
						topDesir530 = true;
					}
				}
			}
		}
		builder.append(")");

		// Adaptation pour le cas d'un défaut "siram80" et "desir530".
		if (topSiram80 && topDesir530) {
			retour = CARTE_OPPOSITION;
		} else {
			retour = builder.toString();
		}

		return retour;
	}
}
