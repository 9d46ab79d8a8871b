/*
 * Holds one individualised financial measure: a debt reference, date and nature, an operation
 * nature, and two integer amounts. The same six fields can be set and read in three ways. The
 * public getters and setters give direct access. The JiBX_access store and load pairs serve the
 * XML binding. Java serialization covers the rest: writeExternal writes a version int followed by
 * the fields in declaration order, and readExternal reads them back in that same order.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Mesure financière individualisée.
 */
public final class MfiDto implements Externalizable {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void readExternal(ObjectInput in) throws IOException,
		ClassNotFoundException {
		// The version is read and discarded, so streams are always decoded with the current
		// six-field layout.
		in.readInt();
		refDette = (String) in.readObject();
		dateDette = (String) in.readObject();
		natureDette = (String) in.readObject();
		natureOperation = (String) in.readObject();
		// mtMFI and mtSolde are read as Integer objects to match writeObject on the boxed fields;
		// a stream carrying any other type at this position fails with ClassCastException.
		mtMFI = (Integer) in.readObject();
		mtSolde = (Integer) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		out.writeObject(refDette);
		out.writeObject(dateDette);
		out.writeObject(natureDette);
		out.writeObject(natureOperation);
		// The two amounts are written last; a field added here must be added at the same position
		// in readExternal, or the reader and the writer fall out of step.
		out.writeObject(mtMFI);
		out.writeObject(mtSolde);
	}

	private int __version = 1;

	private String refDette;

	/**
	 * Dates are kept as strings and never parsed here, so their format is whatever the binding or
	 * the caller supplied.
	 */
	private String dateDette;

	private String natureDette;

	private String natureOperation;

	/**
	 * Amounts stay boxed and may be null; getMtMFI and getMtSolde return null, not zero, when no
	 * value was set.
	 */
	private Integer mtMFI;

	private Integer mtSolde;

	/**
	 * A constant holding class names separated by '|', with a '|' at each end; none of the code
	 * here reads it.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_MfiFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRetenuesPonctuellesFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|com.welnovia.areafse.commons.misc.JiBX_ListeVirementsFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_RetenuePonctuelleFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_VirementFactory|";

	public String getRefDette() {
		return refDette;
	}

	public void setRefDette(String refDette) {
		this.refDette = refDette;
	}

	public String getDateDette() {
		return dateDette;
	}

	public void setDateDette(String dateDette) {
		this.dateDette = dateDette;
	}

	public String getNatureDette() {
		return natureDette;
	}

	public void setNatureDette(String natureDette) {
		this.natureDette = natureDette;
	}

	public String getNatureOperation() {
		return natureOperation;
	}

	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}

	public Integer getMtMFI() {
		return mtMFI;
	}

	public void setMtMFI(Integer mtMFI) {
		this.mtMFI = mtMFI;
	}

	public Integer getMtSolde() {
		return mtSolde;
	}

	public void setMtSolde(Integer mtSolde) {
		this.mtSolde = mtSolde;
	}

	@Override
    public String toString() {
	    // The label is Mfi, without the Dto suffix; it also prints __version, which is 1 for every
	    // instance.
	    return "Mfi [__version=" + __version + ", refDette=" + refDette + ", dateDette=" + dateDette
		    + ", natureDette=" + natureDette + ", natureOperation=" + natureOperation + ", mtMFI=" + mtMFI
		    + ", mtSolde=" + mtSolde + "]";
    }

	/**
	 * Direct field writes that bypass the setters; any validation added to a setter does not cover
	 * values set through these.
	 */
	public void JiBX_access_store_refDette_1_0(String arg1) {
		refDette = arg1;
	}

	public void JiBX_access_store_dateDette_1_0(String arg1) {
		dateDette = arg1;
	}

	public void JiBX_access_store_natureDette_1_0(String arg1) {
		natureDette = arg1;
	}

	public void JiBX_access_store_natureOperation_1_0(String arg1) {
		natureOperation = arg1;
	}

	public void JiBX_access_store_mtMFI_1_0(Integer arg1) {
		mtMFI = arg1;
	}

	public void JiBX_access_store_mtSolde_1_0(Integer arg1) {
		mtSolde = arg1;
	}

	/**
	 * Read counterparts of the store methods; each returns the field itself.
	 */
	public String JiBX_access_load_refDette_1_0() {
		return refDette;
	}

	public String JiBX_access_load_dateDette_1_0() {
		return dateDette;
	}

	public String JiBX_access_load_natureDette_1_0() {
		return natureDette;
	}

	public String JiBX_access_load_natureOperation_1_0() {
		return natureOperation;
	}

	public Integer JiBX_access_load_mtMFI_1_0() {
		return mtMFI;
	}

	public Integer JiBX_access_load_mtSolde_1_0() {
		return mtSolde;
	}
}
