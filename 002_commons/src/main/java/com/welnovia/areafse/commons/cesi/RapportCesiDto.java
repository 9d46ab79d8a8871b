/*
 * Holds a stored complaint report: its key, invoice number and date, creation time, identifier,
 * part, contact details, complaint type, subject, state with its timestamp and an anomaly text.
 * writeExternal and readExternal stream a version int followed by every field in one shared order.
 * The JiBX store and load accessors expose the same fields to XML binding code. The binding list
 * names four factories, so several JiBX bindings map this class, not just one.
 */
package com.welnovia.areafse.commons.cesi;

import com.welnovia.areafse.commons.enums.EtatCesiRapport;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class RapportCesiDto implements Externalizable, IUnmarshallable, IMarshallable {

	/**
	 * Sent first by writeExternal and skipped without being stored by readExternal, so
	 * set__version changes what is written but never what a read restores.
	 */
	private int				__version			= 1;

	/**
	 * Primitive int, so it is 0 until set and is streamed with writeInt rather than writeObject.
	 */
	private int				cleCesiRapport;
	private String			numFacture;
	/**
	 * Kept as text, unlike tsCreation and tsEtat, so serialization carries it as a string with no
	 * date conversion.
	 */
	private String			dateFact;
	private Date			tsCreation;
	private String			identifiant;
	private String			part;
	private String			telephone;
	private String			mail;
	private String			typeReclam;
	private String			objet;
	private EtatCesiRapport	etat;
	private Date			tsEtat;
	private String			anomalie;

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The order of the writes below is the stream layout: readExternal must read the same
		// fields in the same order, and a field added here must be added at the same position
		// there.
		out.writeInt(this.__version);

		// This writeInt pairs with the readInt in readExternal; reading this slot with readObject
		// instead would corrupt every following read.
		out.writeInt(this.cleCesiRapport);
		out.writeObject(this.numFacture);
		out.writeObject(this.dateFact);
		out.writeObject(this.tsCreation);
		out.writeObject(this.identifiant);
		out.writeObject(this.part);
		out.writeObject(this.telephone);
		out.writeObject(this.mail);
		out.writeObject(this.typeReclam);
		out.writeObject(this.objet);
		out.writeObject(this.etat);
		out.writeObject(this.tsEtat);
		out.writeObject(this.anomalie);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Skips the version int written first; its value is not compared with __version, so a
		// stream with any version number is read with this layout.
		in.readInt();

		this.cleCesiRapport = in.readInt();
		this.numFacture = (String) in.readObject();
		this.dateFact = (String) in.readObject();
		// The cast is to Date, the field type, so a Timestamp or a plain Date written by
		// writeExternal both read back.
		this.tsCreation = (Date) in.readObject();
		this.identifiant = (String) in.readObject();
		this.part = (String) in.readObject();
		// telephone, mail, typeReclam and objet are all Strings, so a misordered read among them
		// would not fail but would put values into the wrong fields.
		this.telephone = (String) in.readObject();
		this.mail = (String) in.readObject();
		this.typeReclam = (String) in.readObject();
		this.objet = (String) in.readObject();
		this.etat = (EtatCesiRapport) in.readObject();
		// The same Date cast applies to the state timestamp.
		this.tsEtat = (Date) in.readObject();
		this.anomalie = (String) in.readObject();
	}

	public int get__version() {
		return __version;
	}

	/**
	 * Only changes the number that writeExternal sends; the layout of the written fields stays the
	 * same.
	 */
	public void set__version(int __version) {
		this.__version = __version;
	}

	public int getCleCesiRapport() {
		return cleCesiRapport;
	}

	public void setCleCesiRapport(int cleCesiRapport) {
		this.cleCesiRapport = cleCesiRapport;
	}

	public String getNumFacture() {
		return numFacture;
	}

	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

	public String getDateFact() {
		return dateFact;
	}

	public void setDateFact(String dateFact) {
		this.dateFact = dateFact;
	}

	public Date getTsCreation() {
		return tsCreation;
	}

	public void setTsCreation(Date tsCreation) {
		this.tsCreation = tsCreation;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getTypeReclam() {
		return typeReclam;
	}

	public void setTypeReclam(String typeReclam) {
		this.typeReclam = typeReclam;
	}

	public String getObjet() {
		return objet;
	}

	public void setObjet(String objet) {
		this.objet = objet;
	}

	public EtatCesiRapport getEtat() {
		return etat;
	}

	public void setEtat(EtatCesiRapport etat) {
		this.etat = etat;
	}

	public Date getTsEtat() {
		return tsEtat;
	}

	public void setTsEtat(Date tsEtat) {
		this.tsEtat = tsEtat;
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getAnomalie() {
		return anomalie;
	}

	public void setAnomalie(String anomalie) {
		this.anomalie = anomalie;
	}

	/**
	 * Names four JiBX binding factories between '|' separators, one per binding that maps this
	 * class; the runtime reads this list to find them.
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.misc.JiBX_ListeRapportCesiFactory|com.welnovia.areafse.commons.cesi.JiBX_RapportCesiFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	/**
	 * Store accessors set fields directly for JiBX binding code, with no conversion or checks.
	 */
	public void JiBX_access_store_cleCesiRapport_1_0(int value) {
		this.cleCesiRapport = value;
	}

	public void JiBX_access_store_numFacture_1_0(String value) {
		this.numFacture = value;
	}

	public void JiBX_access_store_dateFact_1_0(String value) {
		this.dateFact = value;
	}

	public void JiBX_access_store_tsCreation_1_0(Date value) {
		this.tsCreation = value;
	}

	public void JiBX_access_store_identifiant_1_0(String value) {
		this.identifiant = value;
	}

	public void JiBX_access_store_part_1_0(String value) {
		this.part = value;
	}

	public void JiBX_access_store_telephone_1_0(String value) {
		this.telephone = value;
	}

	public void JiBX_access_store_mail_1_0(String value) {
		this.mail = value;
	}

	public void JiBX_access_store_typeReclam_1_0(String value) {
		this.typeReclam = value;
	}

	public void JiBX_access_store_etat_1_0(EtatCesiRapport value) {
		this.etat = value;
	}

	public void JiBX_access_store_objet_1_0(String value) {
		this.objet = value;
	}

	public void JiBX_access_store_tsEtat_1_0(Date value) {
		this.tsEtat = value;
	}

	public void JiBX_access_store_anomalie_1_0(String value) {
		this.anomalie = value;
	}

	/**
	 * Fetches the unmarshaller registered under this class name from the context and lets it
	 * populate this existing object rather than a new one.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.cesi.RapportCesiDto").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.cesi.RapportCesiDto";
	}

	/**
	 * Load accessors return the fields unchanged for the marshaller; an unset key is returned, and
	 * so marshalled, as 0.
	 */
	public int JiBX_access_load_cleCesiRapport_1_0() {
		return this.cleCesiRapport;
	}

	public String JiBX_access_load_numFacture_1_0() {
		return this.numFacture;
	}

	public String JiBX_access_load_dateFact_1_0() {
		return this.dateFact;
	}

	public Date JiBX_access_load_tsCreation_1_0() {
		return this.tsCreation;
	}

	public String JiBX_access_load_identifiant_1_0() {
		return this.identifiant;
	}

	public String JiBX_access_load_part_1_0() {
		return this.part;
	}

	public String JiBX_access_load_telephone_1_0() {
		return this.telephone;
	}

	public String JiBX_access_load_mail_1_0() {
		return this.mail;
	}

	public String JiBX_access_load_typeReclam_1_0() {
		return this.typeReclam;
	}

	public EtatCesiRapport JiBX_access_load_etat_1_0() {
		return this.etat;
	}

	public String JiBX_access_load_objet_1_0() {
		return this.objet;
	}

	public Date JiBX_access_load_tsEtat_1_0() {
		return this.tsEtat;
	}

	public String JiBX_access_load_anomalie_1_0() {
		return this.anomalie;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// Uses the same class name key as unmarshal, so both directions depend on one registered
		// binding name.
		ctx.getMarshaller("com.welnovia.areafse.commons.cesi.RapportCesiDto").marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.cesi.RapportCesiDto";
	}
}
