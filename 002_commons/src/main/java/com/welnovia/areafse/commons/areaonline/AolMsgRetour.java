package com.welnovia.areafse.commons.areaonline;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Description d'un message reçu de FSE
 */
public final class AolMsgRetour implements AolAbstractPayload, IUnmarshallable, IMarshallable {

	/**
	 * Filled either by the JiBX_access_store methods during unmarshalling or by the plain setters;
	 * both write the same fields.
	 */
	private long idMsgRetour;
	private String dateEnvoi;
	private String adrEmet;
	private String adrDest;
	private String subject;
	private String msgId;
	private String inReplyTo;
	private String nature;
	private String norme;
	private boolean topCompression;
	/**
	 * Both the setter and the store method keep the array reference given, without copying.
	 */
	private byte[] contenu;

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.misc.JiBX_AolAbstractPayloadFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSResponseFactory|";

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

	public String getDateEnvoi() {
		return this.dateEnvoi;
	}

	public void setDateEnvoi(String dateEnvoi) {
		this.dateEnvoi = dateEnvoi;
	}

	public String getAdrEmet() {
		return this.adrEmet;
	}

	public void setAdrEmet(String adrEmet) {
		this.adrEmet = adrEmet;
	}

	public String getAdrDest() {
		return this.adrDest;
	}

	public void setAdrDest(String adrDest) {
		this.adrDest = adrDest;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return this.msgId;
	}

	/**
	 * @param msgId
	 *        the msgId to set
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * @return the inReplyTo
	 */
	public String getInReplyTo() {
		return this.inReplyTo;
	}

	/**
	 * @param inReplyTo
	 *        the inReplyTo to set
	 */
	public void setInReplyTo(String inReplyTo) {
		this.inReplyTo = inReplyTo;
	}

	public String getNature() {
		return this.nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getNorme() {
		return this.norme;
	}

	public void setNorme(String norme) {
		this.norme = norme;
	}

	public boolean isTopCompression() {
		return this.topCompression;
	}

	public void setTopCompression(boolean topCompression) {
		this.topCompression = topCompression;
	}

	public byte[] getContenu() {
		return this.contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	/** {@inheritDoc} */
	@Override
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Unmarshalling writes into this instance through the JiBX_access_store methods; fields
		// absent from the input keep their earlier values.
		context.getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolMsgRetour").unmarshal(this, context);
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.areaonline.AolMsgRetour";
	}

	/**
	 * 
	 * @param idMsgRetour
	 *        l'identidiant opaque unique du message retour en base de données
	 */
	public void JiBX_access_store_idMsgRetour_1_0(long idMsgRetour) {
		// Store and load accessor names must match the binding; renaming either breaks the JiBX
		// mapping of this field.
		this.idMsgRetour = idMsgRetour;
	}

	/**
	 * 
	 * @param dateEnvoi
	 *        la date d’envoi du message par la solution logicielle en heure française (HF)
	 */
	public void JiBX_access_store_dateEnvoi_1_0(String dateEnvoi) {
		this.dateEnvoi = dateEnvoi;
	}

	/**
	 * 
	 * @param adrEmet
	 *        l'adresse FSE du poste client (m@i)
	 */
	public void JiBX_access_store_adrEmet_1_0(String adrEmet) {
		this.adrEmet = adrEmet;
	}

	/**
	 * 
	 * @param adrDest
	 *        l'adresse FSE du poste de destination (m@i)
	 */
	public void JiBX_access_store_adrDest_1_0(String adrDest) {
		this.adrDest = adrDest;
	}

	/**
	 * 
	 * @param subject
	 *        le sujet du message à envoyer
	 */
	public void JiBX_access_store_subject_1_0(String subject) {
		this.subject = subject;
	}

	/**
	 * 
	 * @param msgId
	 *        l'identifiant du message
	 */
	public void JiBX_access_store_msgId_1_0(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * 
	 * @param inReplyTo
	 *        le in-reply-to
	 */
	public void JiBX_access_store_inReplyTo_1_0(String inReplyTo) {
		this.inReplyTo = inReplyTo;
	}

	/**
	 * 
	 * @param nature
	 *        la nature du message à envoyer
	 */
	public void JiBX_access_store_nature_1_0(String nature) {
		this.nature = nature;
	}

	/**
	 * 
	 * @param norme
	 *        la norme utilisée pour le contenu du message
	 */
	public void JiBX_access_store_norme_1_0(String norme) {
		this.norme = norme;
	}

	/**
	 * 
	 * @param topCompression
	 *        true si la pièce jointe est compressée, sinon false
	 */
	public void JiBX_access_store_topCompression_1_0(boolean topCompression) {
		this.topCompression = topCompression;
	}

	/**
	 * 
	 * @param contenu
	 *        le contenu du message
	 */
	public void JiBX_access_store_contenu_1_0(byte[] contenu) {
		this.contenu = contenu;
	}

	/**
	 * 
	 * @return l'identifiant opaque unique du message retour en base de données
	 */
	public long JiBX_access_load_idMsgRetour_1_0() {
		return this.idMsgRetour;
	}

	/**
	 * 
	 * @return la date d’envoi du message par la solution logicielle en heure française (HF)
	 */
	public String JiBX_access_load_dateEnvoi_1_0() {
		return this.dateEnvoi;
	}

	/**
	 * 
	 * @return l'adresse FSE du poste client (m@i)
	 */
	public String JiBX_access_load_adrEmet_1_0() {
		return this.adrEmet;
	}

	/**
	 * 
	 * @return l'adresse FSE du poste de destination (m@i)
	 */
	public String JiBX_access_load_adrDest_1_0() {
		return this.adrDest;
	}

	/**
	 * 
	 * @return le sujet du message à envoyer
	 */
	public String JiBX_access_load_subject_1_0() {
		return this.subject;
	}

	/**
	 * 
	 * @return l'identifiant du message
	 */
	public String JiBX_access_load_msgId_1_0() {
		return this.msgId;
	}

	/**
	 * 
	 * @return le in-reply-to
	 */
	public String JiBX_access_load_inReplyTo_1_0() {
		return this.inReplyTo;
	}

	/**
	 * 
	 * @return la nature du message à envoyer
	 */
	public String JiBX_access_load_nature_1_0() {
		return this.nature;
	}

	/**
	 * 
	 * @return la norme utilisée pour le contenu du message
	 */
	public String JiBX_access_load_norme_1_0() {
		return this.norme;
	}

	/**
	 * 
	 * @return true si la pièce jointe est compressée, sinon false
	 */
	public boolean JiBX_access_load_topCompression_1_0() {
		return this.topCompression;
	}

	/**
	 * 
	 * @return le contenu du message
	 */
	public byte[] JiBX_access_load_contenu_1_0() {
		return this.contenu;
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// Marshalling is also supported so the same object can be sent back, for example inside a
		// request payload.
		context.getMarshaller("com.welnovia.areafse.commons.areaonline.AolMsgRetour").marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.areaonline.AolMsgRetour";
	}
}
