/*
 * Describes one attached piece of a SCOR dossier: its nature, its type, an optional external
 * identifier, a constitution date, a responsible identification number and the raw content bytes.
 * verifierStructure checks these fields against the rules for the piece's type and throws
 * StructureIncorrecteException at the first rule broken. The object is exchanged through Java
 * externalization, as a version int followed by the six fields in a fixed order. It is also
 * exchanged through JiBX, where marshal and unmarshal delegate to the handler registered under the
 * class's full name and the load and store methods give direct field access.
 */
package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.enums.NaturePieceSCOR;
import com.welnovia.areafse.commons.enums.TypePieceSCOR;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * DTO d'une pièce jointe SCOR.
 *
 */
public class ScorPjDto implements Externalizable, IMarshallable, IUnmarshallable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private NaturePieceSCOR nature;
	private TypePieceSCOR type;
	private String identifiant;
	private String dateConstitution;
	private String idFactResponsable;
	/**
	 * Raw bytes of the piece. For type PDF, verifierStructure requires at least one byte.
	 */
	private byte[] contenu;

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();
		this.nature = (NaturePieceSCOR)in.readObject();
		this.type = (TypePieceSCOR)in.readObject();
		this.identifiant = (String)in.readObject();
		this.dateConstitution = (String)in.readObject();
		this.idFactResponsable = (String)in.readObject();
		this.contenu = (byte[])in.readObject();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.nature);
		out.writeObject(this.type);
		out.writeObject(this.identifiant);
		out.writeObject(this.dateConstitution);
		out.writeObject(this.idFactResponsable);
		out.writeObject(this.contenu);
	}

	/**
	 * Vérifie que la structure de la pièce jointe est correcte.
	 * @throws StructureIncorrecteException dans le cas où la structure est incorrecte.
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Checks run in order and stop at the first failure: identifier, then constitution date,
		// then responsible number, then content. For example, a PDF piece with a non-null
		// identifier fails on the identifier rule here even if its content is also empty.
		if (TypePieceSCOR.REF_EXTERNE.equals(type)) {
			// For an external reference the identifier must be present and not blank. trim() makes
			// a value made only of spaces count as missing.
			if (identifiant == null || identifiant.trim().isEmpty()) {
				throw new StructureIncorrecteException("L'identifiant de la PJ est obligatoire pour une r\u00e9f\u00e9rence externe.");
			}
		} else {
			// For any other type, including a null type, the identifier must be null. Even an
			// empty string is rejected, because only null passes.
			if (identifiant != null) {
				throw new StructureIncorrecteException("L'identifiant de la PJ est possible uniquement pour les r\u00e9f\u00e9rences externes.");
			}
		}
		// The date format check lives in DateUtil. Its FormatDateInvalideException is wrapped as
		// the cause, so the caller sees a single exception type.
		try {
			DateUtil.verifierFormatAAAAMMJJHHmmss(dateConstitution);
		} catch (FormatDateInvalideException e) {
			throw new StructureIncorrecteException("Date de la constitution de la PJ invalide.", e);
		}
		
		// The responsible number is required for every type and must be exactly 9 characters, with
		// length checked before digits. "12345678" fails on length, and a 9-character value
		// containing a letter fails the numeric test.
		if(null!=idFactResponsable) {
			if(idFactResponsable.length()!=9)
				throw new StructureIncorrecteException("Num\u00e9ro Identification Responsable PJ doit \u00eatre sur 9 positions num\u00e9riques");
			if(!StringUtil.estNumerique(idFactResponsable))
				throw new StructureIncorrecteException("Num\u00e9ro Identification Responsable PJ  non num\u00e9rique");	
		}
		else {
			throw new StructureIncorrecteException("Num\u00e9ro Identification Responsable PJ absent");	
		}
		
		// Only PDF pieces need content. A null array and a zero-length array are both refused, and
		// the null check comes first so length is never read on null.
		if(TypePieceSCOR.PDF.equals(type)
				&& (null==contenu || contenu.length==0)) {
				throw new StructureIncorrecteException("Le contenu de la PJ est absent ou vide");
		}
			
	}

	/**
	 * Retourne le nature.
	 *
	 */
	public NaturePieceSCOR getNature() {
		return nature;
	}

	/**
	 * Définit le nature.
	 *
	 */
	public void setNature(NaturePieceSCOR nature) {
		this.nature = nature;
	}

	/**
	 * Retourne le type.
	 *
	 */
	public TypePieceSCOR getType() {
		return type;
	}

	/**
	 * Définit le type.
	 *
	 */
	public void setType(TypePieceSCOR type) {
		this.type = type;
	}

	/**
	 * Retourne le identifiant.
	 *
	 */
	public String getIdentifiant() {
		return identifiant;
	}

	/**
	 * Définit le identifiant.
	 *
	 */
	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	/**
	 * Retourne le dateConstitution.
	 *
	 */
	public String getDateConstitution() {
		return dateConstitution;
	}

	/**
	 * Définit le dateConstitution.
	 *
	 */
	public void setDateConstitution(String dateConstitution) {
		this.dateConstitution = dateConstitution;
	}

	/**
	 * Retourne le idFactResponsable.
	 *
	 */
	public String getIdFactResponsable() {
		return idFactResponsable;
	}

	/**
	 * Définit le idFactResponsable.
	 *
	 */
	public void setIdFactResponsable(String idFactResponsable) {
		this.idFactResponsable = idFactResponsable;
	}

	/**
	 * Retourne le contenu.
	 *
	 */
	public byte[] getContenu() {
		return contenu;
	}

	/**
	 * Définit le contenu.
	 *
	 */
	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public NaturePieceSCOR JiBX_access_load_nature_1_0() {
		return this.nature;
	}


	public String JiBX_access_load_idFactResponsable_1_0() {
		return this.idFactResponsable;
	}

	public String JiBX_access_load_dateConstitution_1_0() {
		return this.dateConstitution;
	}

	public TypePieceSCOR JiBX_access_load_type_1_0() {
		return this.type;
	}

	public String JiBX_access_load_identifiant_1_0() {
		return this.identifiant;
	}

	public byte[] JiBX_access_load_contenu_1_0() {
		return this.contenu;
	}

	/**
	 * Binding factory class names separated by '|'. Compared with the dossier DTO, this list adds
	 * the two piece factories.
	 */
	public static final String JiBX_bindingList =
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScor_JSFFactory"+
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossier_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorPj_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScorFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossierFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorPjFactory"+
		    "|";

	/**
	 * Fetches from the context the marshaller registered under this class's full name and passes
	 * it this object and the context. The literal must stay equal to the one in JiBX_getName and
	 * unmarshal.
	 */
	public void marshal(IMarshallingContext context) throws JiBXException {
		IMarshaller marshaller = context.getMarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto");
		marshaller.marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.scor.ScorPjDto";
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_nature_1_0(NaturePieceSCOR value) {
		this.nature = value;
	}


	/**
	 * @param value
	 */
	public void JiBX_access_store_idFactResponsable_1_0(String value) {
		this.idFactResponsable = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_dateConstitution_1_0(String value) {
		this.dateConstitution = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_type_1_0(TypePieceSCOR value) {
		this.type = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_identifiant_1_0(String value) {
		this.identifiant = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_contenu_1_0(byte[] value) {
		this.contenu = value;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		IUnmarshaller unmarshaller = context.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ScorPjDto");
		unmarshaller.unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.scor.ScorPjDto";
	}
}
