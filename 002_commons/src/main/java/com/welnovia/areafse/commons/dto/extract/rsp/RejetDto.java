/*
 * Holds one rejection record as ten text fields and lets it move two ways: through Java
 * serialization via the Externalizable methods, and through JiBX XML binding via the store and
 * load accessors at the end. writeExternal writes an int version and then the ten strings in a
 * fixed order, and readExternal has to read them back in exactly that order. The getters, setters
 * and binding accessors all read or write the same private fields, so any of them can fill a
 * record that the others then read.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalizable means the class itself controls the stream format, and deserialization requires
 * the public no-arg constructor below.
 */
public final class RejetDto implements Externalizable
{
	
	/**
	 * Java serialization still compares this value for Externalizable classes, so changing it
	 * makes streams written earlier fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID=1L;

	/**
	 * Written first by writeExternal, but readExternal throws the stream value away, so a
	 * deserialized record always keeps the initializer value 1.
	 */
	private int version=1;
	private String code;
	private String libelle;
	private String niveau;
	private String partConcernee;
	private String naturePresta;
	private String dateExec;
	private String numExec;
	private String numLigne;
	private String rangRejet;
	private String infoCompl;

	/**
	 * Deserialization calls this constructor before readExternal, so it must stay public and take
	 * no arguments or reading fails with InvalidClassException.
	 */
	public RejetDto()
	{
	
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// version number, currently not used
		in.readInt();
		
		// These reads must follow the same order as the writes in writeExternal; swapping two
		// lines silently moves values between fields. A null that was written reads back as null,
		// while any non-String object in the stream throws ClassCastException.
		code=(String)in.readObject();
		libelle=(String)in.readObject();
		niveau=(String)in.readObject();
		partConcernee=(String)in.readObject();
		naturePresta=(String)in.readObject();
		dateExec=(String)in.readObject();
		numExec=(String)in.readObject();
		numLigne=(String)in.readObject();
		rangRejet=(String)in.readObject();
		infoCompl=(String)in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// The int goes out first so that the reader can consume it before the ten objects,
		// matching the in.readInt() call in readExternal.
		out.writeInt(version);
		
		out.writeObject(code);
		out.writeObject(libelle);
		out.writeObject(niveau);
		out.writeObject(partConcernee);
		out.writeObject(naturePresta);
		out.writeObject(dateExec);
		out.writeObject(numExec);
		out.writeObject(numLigne);
		out.writeObject(rangRejet);
		out.writeObject(infoCompl);
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code=code;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setLibelle(String libelle)
	{
		this.libelle=libelle;
	}

	public String getNiveau()
	{
		return niveau;
	}

	public void setNiveau(String niveau)
	{
		this.niveau=niveau;
	}

	public String getPartConcernee()
	{
		return partConcernee;
	}

	public void setPartConcernee(String partConcernee)
	{
		this.partConcernee=partConcernee;
	}

	public String getNaturePresta()
	{
		return naturePresta;
	}

	public void setNaturePresta(String naturePresta)
	{
		this.naturePresta=naturePresta;
	}

	public String getDateExec()
	{
		return dateExec;
	}

	public void setDateExec(String dateExec)
	{
		this.dateExec=dateExec;
	}

	public String getNumExec()
	{
		return numExec;
	}

	public void setNumExec(String numExec)
	{
		this.numExec=numExec;
	}

	public String getNumLigne()
	{
		return numLigne;
	}

	public void setNumLigne(String numLigne)
	{
		this.numLigne=numLigne;
	}

	public String getRangRejet()
	{
		return rangRejet;
	}

	public void setRangRejet(String rangRejet)
	{
		this.rangRejet=rangRejet;
	}

	public String getInfoCompl()
	{
		return infoCompl;
	}

	public void setInfoCompl(String infoCompl)
	{
		this.infoCompl=infoCompl;
	}

	@Override
	public String toString()
	{
		// StringBuilder.append writes a null field as the text "null", so unset fields remain
		// visible in the output rather than being dropped.
		StringBuilder builder=new StringBuilder();
		builder.append("Rejet [");
		builder.append("__version=").append(version);
		builder.append(", code=").append(code);
		builder.append(", libelle=").append(libelle);
		builder.append(", niveau=").append(niveau);
		builder.append(", partConcernee=").append(partConcernee);
		builder.append(", naturePresta=").append(naturePresta);
		builder.append(", dateExec=").append(dateExec);
		builder.append(", numExec=").append(numExec);
		builder.append(", numLigne=").append(numLigne);
		builder.append(", rangRejet=").append(rangRejet);
		builder.append(", infoCompl=").append(infoCompl);
		builder.append("]");
		return builder.toString();
	}

// ----------------------------------------------------------------------
// Utilities used by binding code
// ----------------------------------------------------------------------
	
	public void JiBX_access_store_code_1_0(String v) { code=v; }
	/**
	 * Like the code store method above it, each store method lets the binding code assign a
	 * private field directly, doing the same work as the matching setter.
	 */
	public void JiBX_access_store_libelle_1_0(String v) { libelle=v; }
	public void JiBX_access_store_niveau_1_0(String v) { niveau=v; }
	public void JiBX_access_store_partConcernee_1_0(String v) { partConcernee=v; }
	public void JiBX_access_store_naturePresta_1_0(String v) { naturePresta=v; }
	public void JiBX_access_store_dateExec_1_0(String v) { dateExec=v; }
	public void JiBX_access_store_numExec_1_0(String v) { numExec=v; }
	public void JiBX_access_store_numLigne_1_0(String v) { numLigne=v; }
	public void JiBX_access_store_rangRejet_1_0(String v) { rangRejet=v; }
	public void JiBX_access_store_infoCompl_1_0(String v) { infoCompl=v; }
	/**
	 * The load methods give the binding code read access to each field when it builds XML,
	 * returning the same values as the getters.
	 */
	public String JiBX_access_load_code_1_0() { return code; }
	public String JiBX_access_load_libelle_1_0() { return libelle; }
	public String JiBX_access_load_niveau_1_0() { return niveau; }
	public String JiBX_access_load_partConcernee_1_0() { return partConcernee; }
	public String JiBX_access_load_naturePresta_1_0() { return naturePresta; }
	public String JiBX_access_load_dateExec_1_0() { return dateExec; }
	public String JiBX_access_load_numExec_1_0() { return numExec; }
	public String JiBX_access_load_numLigne_1_0() { return numLigne; }
	public String JiBX_access_load_rangRejet_1_0() { return rangRejet; }
	/**
	 * The JiBX_bindingList constant below names, between '|' separators, the factory classes that
	 * bind this class, so it has to list every binding that uses these accessors.
	 */
	public String JiBX_access_load_infoCompl_1_0() { return infoCompl; }

	//
	// List of the JiBX binding factories this class is bound with.
	//
	public final static String JiBX_bindingList = 
		"|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RejetFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";
}
