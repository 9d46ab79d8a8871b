package com.welnovia.areafse.commons.areaonline;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Description d'un message à envoyer à FSE
 *
 */
public final class AolMsgAller implements IMarshallable {

	/**
	 * Every field is marshal-only: JiBX reads them through the JiBX_access_load methods, and no
	 * unmarshal exists for this class.
	 */
	private String dateEnvoi;
	private String adrEmet;
	private String adrDest;
	private String subject;
	private String nature;
	private String norme;
	private boolean topCompression;
	private String vCdc;
	private String tFic;
	private String marquage;
	/**
	 * The array is held by reference, so later changes to the caller's array show up in the
	 * marshalled content.
	 */
	private byte[] contenu;

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.areaonline.JiBX_AolMsgAllerFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|";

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

	public String getvCdc() {
		return this.vCdc;
	}

	public void setvCdc(String vCdc) {
		this.vCdc = vCdc;
	}

	public String gettFic() {
		return this.tFic;
	}

	public void settFic(String tFic) {
		this.tFic = tFic;
	}

	public String getMarquage() {
		return this.marquage;
	}

	public void setMarquage(String marquage) {
		this.marquage = marquage;
	}

	public byte[] getContenu() {
		return this.contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// The marshaller name must stay equal to the value returned by JiBX_getName.
		context.getMarshaller("com.welnovia.areafse.commons.areaonline.AolMsgAller").marshal(this, context);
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
	 * @return la nature du message à envoyer
	 */
	public String JiBX_access_load_nature_1_0() {
		return this.nature;
	}

	/**
	 * 
	 * @return la norme en vigueur pour le contenu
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
	 * @return le code du certificat de chiffrement
	 */
	public String JiBX_access_load_vCdc_1_0() {
		return this.vCdc;
	}

	/**
	 * 
	 * @return le type de fichier associé (Mime-Type)
	 */
	public String JiBX_access_load_tFic_1_0() {
		return this.tFic;
	}

	/**
	 * 
	 * @return une chaine de caractères permettant de marquer le message SCOR (identifiant unique)
	 */
	public String JiBX_access_load_marquage_1_0() {
		return this.marquage;
	}

	/**
	 * 
	 * @return le contenu de la pièce jointe à envoyer
	 */
	public byte[] JiBX_access_load_contenu_1_0() {
		// Returns the stored array itself, so the binding writes whatever bytes it holds at
		// marshal time.
		return this.contenu;
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.areaonline.AolMsgAller";
	}

}
