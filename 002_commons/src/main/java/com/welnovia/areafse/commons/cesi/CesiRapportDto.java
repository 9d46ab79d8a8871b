/*
 * Carries a complaint report request (part concerned, region, email, telephone and subject) and
 * moves it both through Java serialization and through JiBX XML binding. writeExternal and
 * readExternal stream a version int and then the five fields in one fixed order. The JiBX store
 * and load accessors give the binding code direct access to the same fields. verifierStructure is
 * the only method that checks or normalises values, so data set through setters, readExternal or
 * unmarshalling stays raw until it is called.
 */
package com.welnovia.areafse.commons.cesi;

import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class CesiRapportDto implements Externalizable, IUnmarshallable, IMarshallable {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Written first by writeExternal; readExternal reads this slot and discards it, so the field
	 * keeps its initial value of 1 on the receiving side.
	 */
	private int					__version			= 1;

	private PartConcerneeCESI	part;
	private CodeRegion2016		region;
	private String				mail;
	private String				telephone;
	private String				objet;

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads must follow writeExternal's order exactly: version, part, region, mail, telephone,
		// objet. Swapping two reads of different types throws ClassCastException, while swapping
		// mail and telephone, both Strings, silently exchanges them.
		in.readInt();
		this.part = (PartConcerneeCESI) in.readObject();
		this.region = (CodeRegion2016) in.readObject();
		this.mail = (String) in.readObject();
		this.telephone = (String) in.readObject();
		this.objet = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		out.writeObject(this.part);
		out.writeObject(this.region);
		out.writeObject(this.mail);
		out.writeObject(this.telephone);
		out.writeObject(this.objet);
	}

	/**
	 * Trims mail and telephone in place, turning blank values into null, then requires at least
	 * one of them and a non-blank objet. For example, mail "  " and telephone " 123 " leave mail
	 * null and telephone "123", and the check passes if objet has text. objet is tested after
	 * trimming but stored untrimmed, and part and region are not checked here.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// permettre à la struture de ne contenir qu'une seul information de contact
		// ou le mail ou le téléphone
		if (this.mail != null) {
			this.mail = this.mail.trim().isEmpty() ? null : this.mail.trim();
		}
		if (this.telephone != null) {
			this.telephone = this.telephone.trim().isEmpty() ? null : this.telephone.trim();
		}

		if (this.telephone == null && this.mail == null) {
			throw new StructureIncorrecteException("Le mail ou le téléphone doit être valorisé.");
		}
		if (this.objet == null || this.objet.trim().isEmpty()) {
			throw new StructureIncorrecteException("L'objet du rapport de réclamation doit être renseigné.");
		}
	}

	public PartConcerneeCESI getPart() {
		return this.part;
	}

	public void setPart(PartConcerneeCESI part) {
		this.part = part;
	}

	public CodeRegion2016 getRegion() {
		return this.region;
	}

	public void setRegion(CodeRegion2016 region) {
		this.region = region;
	}

	public String getMail() {
		return this.mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getObjet() {
		return this.objet;
	}

	public void setObjet(String objet) {
		this.objet = objet;
	}

	/**
	 * Lists, between '|' separators, the JiBX binding factory for this class; the JiBX runtime
	 * reads this field to find it.
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.cesi.JiBX_CesiRapportFactory|";

	public void JiBX_access_store_part_1_0(PartConcerneeCESI value) {
		this.part = value;
	}

	public void JiBX_access_store_region_1_0(CodeRegion2016 value) {
		this.region = value;
	}

	public void JiBX_access_store_mail_1_0(String value) {
		this.mail = value;
	}

	public void JiBX_access_store_telephone_1_0(String value) {
		this.telephone = value;
	}

	public void JiBX_access_store_objet_1_0(String value) {
		this.objet = value;
	}

	/**
	 * Looks up the unmarshaller registered under this class's full name and lets it fill this
	 * existing instance in place.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.cesi.CesiRapportDto").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.cesi.CesiRapportDto";
	}

	public PartConcerneeCESI JiBX_access_load_part_1_0() {
		return this.part;
	}

	public CodeRegion2016 JiBX_access_load_region_1_0() {
		return this.region;
	}

	public String JiBX_access_load_mail_1_0() {
		return this.mail;
	}

	public String JiBX_access_load_telephone_1_0() {
		return this.telephone;
	}

	public String JiBX_access_load_objet_1_0() {
		return this.objet;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.cesi.CesiRapportDto").marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.cesi.CesiRapportDto";
	}
}
