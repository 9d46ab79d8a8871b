package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.enums.FonctionArea;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Requête standard d'AreaOnLine
 *
 */
public final class AolWSRequest implements IMarshallable {

	/**
	 * clé du binding dans la factory générée par JiBX
	 */
	public static final String BINDING_ECHANGE = "AolWSRequest";

	/**
	 * Every field is marshal-only; the request is never read back by this class.
	 */
	private FonctionArea fonction;
	private String idFac;
	/**
	 * The password is held as a plain String and written into the request as given.
	 */
	private String password;
	/**
	 * Payload is typed Object, so any object may be set; only types the request binding knows can
	 * actually be marshalled.
	 */
	private Object payload;

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|";

	/**
	 * Constructeur complet
	 * 
	 * @param fonction
	 *        la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 * @param idFac
	 *        l'identifiant en base
	 * @param password
	 *        le mot de passe en base
	 * @param payload
	 *        le contenu de la requête (cf énumération {@link FonctionArea} pour le type des charges utiles associées)
	 */
	public AolWSRequest(FonctionArea fonction, String idFac, String password, Object payload) {
		this.fonction = fonction;
		this.idFac = idFac;
		this.password = password;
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
	 * @return l'identifiant en base
	 */
	public String getIdFac() {
		return this.idFac;
	}

	/**
	 * @param idFac
	 *        l'identifiant en base
	 */
	public void setIdFac(String idFac) {
		this.idFac = idFac;
	}

	/**
	 * @return le mot de passe en base
	 */
	public String getPassword() {
		return this.password;
	}

	/**
	 * @param password
	 *        le mot de passe en base
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return le contenu de la requête (cf énumération {@link FonctionArea} pour le type des charges utiles associées)
	 */
	public Object getPayload() {
		return this.payload;
	}

	/**
	 * @param payload
	 *        le contenu de la requête (cf énumération {@link FonctionArea} pour le type des charges utiles associées)
	 */
	public void setPayload(Object payload) {
		this.payload = payload;
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// The marshaller is found by the fully qualified class name, which must match
		// JiBX_getName.
		context.getMarshaller("com.welnovia.areafse.commons.areaonline.AolWSRequest").marshal(this, context);
	}

	/**
	 * 
	 * @return la fonction appelée sur le poste distant (cf énumération {@link FonctionArea})
	 */
	public FonctionArea JiBX_access_load_fonction_1_0() {
		return this.fonction;
	}

	/**
	 * 
	 * @return l'identifiant en base
	 */
	public String JiBX_access_load_idFac_1_0() {
		return this.idFac;
	}

	/**
	 * 
	 * @return le mot de passe en base
	 */
	public String JiBX_access_load_password_1_0() {
		return this.password;
	}

	/**
	 * 
	 * @return le contenu de la requête (cf énumération {@link FonctionArea} pour le type des charges utiles associées)
	 */
	public Object JiBX_access_load_payload_1_0() {
		return this.payload;
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.areaonline.AolWSRequest";
	}

}
