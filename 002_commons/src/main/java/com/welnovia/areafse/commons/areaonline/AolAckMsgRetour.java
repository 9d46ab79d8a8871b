package com.welnovia.areafse.commons.areaonline;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Description d'un acquittement de réception d'un message
 *
 */
public final class AolAckMsgRetour implements IMarshallable {

	/**
	 * Identifier echoed back to the remote side to acknowledge one return message; JiBX reads it
	 * through JiBX_access_load_idMsgRetour_1_0, not the getter.
	 */
	private long idMsgRetour;
	private boolean topScor;

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.areaonline.JiBX_AolAckMsgRetourFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|";

	/**
	 * Constructeur complet
	 * 
	 * @param idMsgRetour
	 *        identifiant opaque unique du message retour en base de données
	 * @param topScor
	 *        true si utilisateur présent dans le PS et utilisateur sélectionné en tant que "récepteur principal des messages" par le
	 *        médecin, sinon false
	 */
	public AolAckMsgRetour(long idMsgRetour, boolean topScor) {
		// Fields are set directly with no check, so any long, including zero or negative, is sent
		// as given.
		this.idMsgRetour = idMsgRetour;
		this.topScor = topScor;
	}

	/**
	 * @return l'identifiant opaque unique du message retour en base de données
	 */
	public long getIdMsgRetour() {
		return this.idMsgRetour;
	}

	/**
	 * @param idMsgRetour
	 *        l'identifiant opaque unique du message retour en base de données
	 */
	public void setIdMsgRetour(long idMsgRetour) {
		this.idMsgRetour = idMsgRetour;
	}

	/**
	 * 
	 * @return true si utilisateur présent dans le PS et utilisateur sélectionné en tant que "récepteur principal des messages" par le
	 *         médecin, sinon false
	 */
	public boolean isTopScor() {
		return this.topScor;
	}

	public void setTopScor(boolean topScor) {
		this.topScor = topScor;
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// Delegates to the marshaller registered under this class name; the string must match
		// JiBX_getName or no marshaller is found.
		context.getMarshaller("com.welnovia.areafse.commons.areaonline.AolAckMsgRetour").marshal(this, context);
	}

	/**
	 * 
	 * @return l'identidiant opaque unique du message retour en base de données
	 */
	public long JiBX_access_load_idMsgRetour_1_0() {
		return this.idMsgRetour;
	}

	/**
	 * 
	 * @return true si utilisateur présent dans le PS et utilisateur sélectionné en tant que "récepteur principal des messages" par le médecin, sinon false
	 */
	public boolean JiBX_access_load_topScor_1_0() {
		return this.topScor;
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_getName() {
		// Lookup key for the JiBX binding; renaming or moving the class requires changing this
		// literal and the ones in marshal.
		return "com.welnovia.areafse.commons.areaonline.AolAckMsgRetour";
	}

}
