/*
 * Supplier-family invoice (Famille.FOURNISSEUR) built on FactureDto, adding supplier-only
 * structure rules and two serialization paths. Binary serialization hands the inherited fields to
 * FactureDto and then appends a version int, which readExternal reads back and ignores.
 * verifierStructure runs the parent checks first. It then requires a CONVENTIONNE practitioner
 * code, tarif zone "00", and PrestationFR lines only. For XML, the JiBX_access_load/store pairs
 * let the factory named in their @see tags read and write the inherited fields directly. marshal
 * and unmarshal fetch the mapping registered under JiBX_getName().
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeConventionnel;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>DTO de la facture Fournisseurs</p>
 * <p>La serialisation binaire passe par <i>Externalizable</i>, le format XML par l'implementation JiBX.</p>
 */
public final class FactureFR extends FactureDto implements Externalizable, IUnmarshallable, IMarshallable{

	private static final long serialVersionUID = 1L;

	/**
	 * Logger
	 */
	private static final Logger logger = LoggerFactory.getLogger(FactureFR.class.getName());

	/**
	 * @see java.io.Externalizable
	 */
	private int __version=1;

	public FactureFR(){
		// Externalizable creates the instance through this public no-argument constructor before
		// readExternal fills it. The family is fixed here and this class offers no way to change
		// it.
		super(Famille.FOURNISSEUR);
	}

	/**
	 * @see java.io.Externalizable
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException {
		// Reads must follow writeExternal's order exactly: the parent's fields first, then the
		// version int. Reading the int anywhere else would shift every field that follows it in
		// the stream.
		super.readExternal(pIn);
		// The version value is discarded, so a stream carrying any version number is accepted as
		// it is.
		pIn.readInt();
	}

	/**
	 * @see java.io.Externalizable
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	public void writeExternal(ObjectOutput pOut) throws IOException {
		super.writeExternal(pOut);
		// Written after the parent data so that readExternal, which consumes the parent first,
		// finds it at the end. Its value is 1 unless the field is changed.
		pOut.writeInt(__version);
	}

	/* (non-Javadoc)
	 * @see com.welnovia.areafse.commons.dto.facture.FactureDto#verifierStructure()
	 */
	public void verifierStructure() throws StructureIncorrecteException{
		// Parent rules run first, so a general structure error is reported before any
		// supplier-specific one.
		super.verifierStructure();
		// Any code other than CONVENTIONNE, including a null code, rejects the invoice. The
		// warning is logged with the same text as the exception.
		if (ps.getCodeConventionnel()!=CodeConventionnel.CONVENTIONNE){
			logger.warn("Code Conventionnel doit prendre la valeur 1 (conventionn\u00e9) pour les Fournisseurs");
			throw new StructureIncorrecteException("Code Conventionnel doit prendre la valeur 1 (conventionn\u00e9) pour les Fournisseurs");
		}
		// The literal is the receiver of equals, so a null zone counts as a mismatch and is
		// rejected rather than raising NullPointerException. Values such as "0" or "000" are
		// rejected too.
		if(!"00".equals(ps.getZoneTarifaire())){
			logger.warn("Code Zone Tarifaire doit prendre la valeur 00 pour les Fournisseurs");
			throw new StructureIncorrecteException("Code Zone Tarifaire doit prendre la valeur 00 pour les Fournisseurs");
		}
		// Checks each line's runtime type. A single element that is not a PrestationFR rejects the
		// whole invoice, while an empty list passes this step.
		for(Prestation p : prestations){
			if ( !(p instanceof PrestationFR)){
				logger.warn("Type de balise prestation incompatible avec la facture Fournisseur");
				throw new StructureIncorrecteException("Type de balise prestation incompatible avec la facture Fournisseur");
			}
		}
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentFacture JiBX_access_load_identFse_2_0() {
		// Each load/store pair reads or replaces one inherited FactureDto field for the binding
		// factory. Store methods do no validation, so data set through them is only checked when
		// verifierStructure runs.
		return identFse;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_identFse_2_0(IdentFacture identFse) {
		this.identFse =  identFse;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentPs JiBX_access_load_ps_2_0() {
		return ps;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_ps_2_0(IdentPs ps) {
		this.ps =  ps;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentStruct JiBX_access_load_structure_2_0() {
		return structure;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_structure_2_0(IdentStruct structure) {
		this.structure =  structure;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentBenef JiBX_access_load_beneficiaire_2_0() {
		return beneficiaire;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_beneficiaire_2_0(IdentBenef beneficiaire) {
		this.beneficiaire =  beneficiaire;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentIndividu JiBX_access_load_individu_2_0() {
		return individu;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_individu_2_0(IdentIndividu individu) {
		this.individu =  individu;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public AttestationAmo JiBX_access_load_attestAmo_2_0() {
		return attestAmo;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_attestAmo_2_0(AttestationAmo attestAmo) {
		this.attestAmo =  attestAmo;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public IdentPieceJustifAmo JiBX_access_load_identPieceJustifAmo_2_0() {
		return identPieceJustifAmo;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_identPieceJustifAmo_2_0(IdentPieceJustifAmo identPieceJustifAmo) {
		this.identPieceJustifAmo =  identPieceJustifAmo;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public AttestationAmc JiBX_access_load_attestAmc_2_0() {
		return attestAmc;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public void JiBX_access_store_attestAmc_2_0(AttestationAmc attestAmc) {
		this.attestAmc =  attestAmc;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 */
	public Prescription JiBX_access_load_prescription_2_0() {
		return prescription;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory

	 */
	public void JiBX_access_store_prescription_2_0(Prescription prescription) {
		this.prescription =  prescription;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory

	 */
	public OriginePrescription JiBX_access_load_originePrescription_2_0() {
		return originePrescription;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory

	 */
	public void JiBX_access_store_originePrescription_2_0(OriginePrescription originePrescription) {
		this.originePrescription =  originePrescription;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory

	 */
	public NatureAssurance JiBX_access_load_natureAssurance_2_0() {
		return natureAssurance;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public void JiBX_access_store_natureAssurance_2_0(NatureAssurance natureAssurance) {
		this.natureAssurance =  natureAssurance;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public Pec JiBX_access_load_pec_2_0() {
		return pec;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public void JiBX_access_store_pec_2_0(Pec pec) {
		this.pec =  pec;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public List JiBX_access_load_prestations_2_0() {
		// Returns the list reference held by this invoice, so changes made through it affect the
		// invoice itself.
		return prestations;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public void JiBX_access_store_prestations_2_0(List prestations) {
		// Stores the given raw list reference as it is. Element types are not checked here, only
		// later in verifierStructure.
		this.prestations =  prestations;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public TotalFacture JiBX_access_load_totalFse_2_0() {
		return totalFse;
	}

	/**
	 * @see com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory
	 *
	 */
	public void JiBX_access_store_totalFse_2_0(TotalFacture totalFse) {
		this.totalFse =  totalFse;
	}

	/**
	 * Factory JiBX
	 */
	public static final String JiBX_bindingList="|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
	public void unmarshal (IUnmarshallingContext ctx) throws JiBXException{
		// The unmarshaller is looked up by the name from JiBX_getName(), so that string must match
		// the mapping name known to the factories listed in JiBX_bindingList.
		ctx.getUnmarshaller( JiBX_getName() ).unmarshal(this, ctx);
	}

	public String JiBX_getName( ){
		// Returns the fully qualified class name, the same value JiBX_className() returns.
		return "com.welnovia.areafse.commons.dto.facture.FactureFR";
	}

	public void marshal (IMarshallingContext ctx) throws JiBXException{
		// Uses the same lookup key as unmarshal, so reading and writing XML go through one
		// mapping.
		ctx.getMarshaller( JiBX_getName() ).marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.facture.FactureFR";
	}
}
