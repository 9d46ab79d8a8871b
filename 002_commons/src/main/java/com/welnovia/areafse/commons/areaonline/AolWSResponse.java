package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.enums.FonctionArea;

import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Réponse standard d'AreaOnLine
 *
 */
public final class AolWSResponse implements IUnmarshallable {

	/**
	 * Filled by unmarshalling through the JiBX_access_store methods; the class can only be read,
	 * not marshalled.
	 */
	private FonctionArea fonction;
	/**
	 * An int field defaults to zero when unmarshalling does not set it.
	 */
	private int codeRetour;
	private String libRetour;
	/**
	 * Payload is limited to AolAbstractPayload implementations, such as AolMsgRetour; it stays
	 * null when the response carries none.
	 */
	private AolAbstractPayload payload;

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.areaonline.JiBX_AolWSResponseFactory|";

	/**
	 * Constructeur
	 */
	public AolWSResponse() {
		//DO NOTHING
	}

	/**
	 * Constructeur complet
	 * 
	 * @param fonction
	 *        la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 * @param codeRetour
	 *        le code retour du traitement sur le poste distant (cf FonctionApplication)
	 * @param libRetour
	 *        le libellé associé au code retour du traitement sur le poste distant
	 * @param payload
	 *        le contenu de la réponse (cf énumération {@link FonctionArea} pour le type des charges utiles associées)
	 */
	public AolWSResponse(FonctionArea fonction, int codeRetour, String libRetour, AolAbstractPayload payload) {
		this.fonction = fonction;
		this.codeRetour = codeRetour;
		this.libRetour = libRetour;
		this.payload = payload;
	}

	/**
	 * @return la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 */
	public FonctionArea getFonction() {
		return this.fonction;
	}

	/**
	 * @param fonction
	 *        la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 */
	public void setFonction(FonctionArea fonction) {
		this.fonction = fonction;
	}

	/**
	 * @return le code retour du traitement sur le poste distant (cf FonctionApplication)
	 */
	public int getCodeRetour() {
		return this.codeRetour;
	}

	/**
	 * @param codeRetour
	 *        le code retour du traitement sur le poste distant (cf FonctionApplication)
	 */
	public void setCodeRetour(int codeRetour) {
		this.codeRetour = codeRetour;
	}

	/**
	 * @return le libellé associé au code retour du traitement sur le poste distant
	 */
	public String getLibRetour() {
		return this.libRetour;
	}

	/**
	 * @param libRetour
	 *        le libellé associé au code retour du traitement sur le poste distant
	 */
	public void setLibRetour(String libRetour) {
		this.libRetour = libRetour;
	}

	/**
	 * @return le contenu de la réponse
	 */
	public AolAbstractPayload getPayload() {
		return this.payload;
	}

	/**
	 * @param payload
	 *        le contenu de la réponse
	 */
	public void setPayload(AolAbstractPayload payload) {
		this.payload = payload;
	}

	/**
	 * 
	 * @param fonction
	 *        la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 */
	public void JiBX_access_store_fonction_1_0(FonctionArea fonction) {
		this.fonction = fonction;
	}

	/**
	 * 
	 * @param codeRetour
	 *        le code retour du traitement sur le poste distant (cf FonctionApplication)
	 */
	public void JiBX_access_store_codeRetour_1_0(int codeRetour) {
		this.codeRetour = codeRetour;
	}

	/**
	 * 
	 * @param libRetour
	 *        le libellé associé au code retour du traitement sur le poste distant
	 */
	public void JiBX_access_store_libRetour_1_0(String libRetour) {
		this.libRetour = libRetour;
	}

	/**
	 * 
	 * @return le contenu de la réponse
	 */
	public AolAbstractPayload JiBX_access_load_payload_1_0() {
		return this.payload;
	}

	/**
	 * 
	 * @param payload
	 *        le contenu de la réponse
	 */
	public void JiBX_access_store_payload_1_0(AolAbstractPayload payload) {
		this.payload = payload;
	}

	/** {@inheritDoc} */
	@Override
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The unmarshaller is found by the class name, which must match JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolWSResponse").unmarshal(this, context);
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.areaonline.AolWSResponse";
	}

}
