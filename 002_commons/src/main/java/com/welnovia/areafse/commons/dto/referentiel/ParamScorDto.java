/*
 * Holds SCOR settings: activation mode, ARL destination type, region code and two size limits, in
 * a mutable bean with no validation constraints. Values arrive through setters, JiBX load/store
 * accessors or Externalizable reading, and all of them touch the same five fields. readExternal
 * must read the fields in the order and types that writeExternal writes them.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.commons.enums.TypeDestinataireArlSCOR;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Being Externalizable, deserialization runs the implicit no-argument constructor and then
 * readExternal.
 */
public class ParamScorDto implements Externalizable
{
	private static final long serialVersionUID = 1L;

	// Version du format de serialisation, ecrite en tete du flux
	private int __version = 1;

	/** mode : le mode d'activation SCOR */
	private ModeActivationSCOR mode;

	/**
	 * typeDestArl: le type de destinataire de l'ARL
	 */
	private TypeDestinataireArlSCOR typeDestArl;

	/**
	 * codeRegion: le code region
	 */
	private CodeRegion2016 codeRegion;

	/** tailleMaxPdf: la taille maximale d'un pdf */
	private Integer tailleMaxPdf;

	/** tailleMaxLot: la taille maximale d'un lot */
	private Integer tailleMaxLot;

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		// Consumes the version int so later reads line up; the value is dropped and __version
		// keeps its initializer.
		in.readInt();
		// Enums travel by constant name, so renaming or removing a constant breaks reading stored
		// streams.
		mode = (ModeActivationSCOR) in.readObject();
		typeDestArl = (TypeDestinataireArlSCOR) in.readObject();
		codeRegion = (CodeRegion2016) in.readObject();
		// Size limits are read as Integer objects, so a null limit survives. No unit or range is
		// enforced by this class.
		tailleMaxPdf = (Integer) in.readObject();
		tailleMaxLot = (Integer) in.readObject();
	}

	/**
	 * The order here must match readExternal exactly: version, mode, typeDestArl, codeRegion,
	 * tailleMaxPdf, tailleMaxLot.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(__version);
		out.writeObject(mode);
		out.writeObject(typeDestArl);
		out.writeObject(codeRegion);
		out.writeObject(tailleMaxPdf);
		out.writeObject(tailleMaxLot);
	}

	public ModeActivationSCOR getMode()
	{
		return mode;
	}

	public void setMode(ModeActivationSCOR mode)
	{
		this.mode = mode;
	}

	public TypeDestinataireArlSCOR getTypeDestArl()
	{
		return typeDestArl;
	}

	public void setTypeDestArl(TypeDestinataireArlSCOR typeDestArl)
	{
		this.typeDestArl = typeDestArl;
	}

	public CodeRegion2016 getCodeRegion()
	{
		return codeRegion;
	}

	public void setCodeRegion(CodeRegion2016 codeRegion)
	{
		this.codeRegion = codeRegion;
	}

	public Integer getTailleMaxPdf()
	{
		return tailleMaxPdf;
	}

	public void setTailleMaxPdf(Integer tailleMaxPdf)
	{
		this.tailleMaxPdf = tailleMaxPdf;
	}

	public Integer getTailleMaxLot()
	{
		return tailleMaxLot;
	}

	public void setTailleMaxLot(Integer tailleMaxLot)
	{
		this.tailleMaxLot = tailleMaxLot;
	}

	// *************************************************************** 
	// toString
	// ***************************************************************
	public String toString()
	{
		// Nothing is masked here; null fields print as "null".
		return "ParamScorDto [__version="
				+ __version
				+ ", mode="
				+ mode
				+ ", typeDestArl="
				+ typeDestArl
				+ ", codeRegion="
				+ codeRegion
				+ ", tailleMaxPdf=" + tailleMaxPdf + ", tailleMaxLot=" + tailleMaxLot + "]";
	}

	/**
	 * *********************** Spécificite JiBX **************************
	 * Accesseurs utilises par JiBX pour les proprietes mappees :
	 * 
	 * JiBX_access_load_[propertyName]_1_0() retourne la valeur d'une
	 * proprieté
	 * 
	 * JiBX_access_store_[propertyName]_1_0 recoit la nouvelle valeur en
	 * parametre
	 */

	public ModeActivationSCOR JiBX_access_load_mode_1_0()
	{
		return mode;
	}

	public TypeDestinataireArlSCOR JiBX_access_load_typeDestArl_1_0()
	{
		return typeDestArl;
	}

	public CodeRegion2016 JiBX_access_load_codeRegion_1_0()
	{
		return codeRegion;
	}

	public Integer JiBX_access_load_tailleMaxPdf_1_0()
	{
		return tailleMaxPdf;
	}

	public Integer JiBX_access_load_tailleMaxLot_1_0()
	{
		return tailleMaxLot;
	}

	public void JiBX_access_store_mode_1_0(ModeActivationSCOR mode)
	{
		this.mode = mode;
	}

	public void JiBX_access_store_typeDestArl_1_0(
			TypeDestinataireArlSCOR typeDestArl)
	{
		this.typeDestArl = typeDestArl;
	}

	/**
	 * Assigns the codeRegion field read by getCodeRegion.
	 */
	public void JiBX_access_store_codeRegion_1_0(CodeRegion2016 codeRegion2016)
	{
		this.codeRegion = codeRegion2016;
	}

	public void JiBX_access_store_tailleMaxPdf_1_0(Integer tailleMaxPdf)
	{
		this.tailleMaxPdf = tailleMaxPdf;
	}

	public void JiBX_access_store_tailleMaxLot_1_0(Integer tailleMaxLot)
	{
		// Stores the value as given; null leaves the lot limit unset.
		this.tailleMaxLot = tailleMaxLot;
	}

}
