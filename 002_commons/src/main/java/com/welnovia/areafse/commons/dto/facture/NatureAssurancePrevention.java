/*
 * Declares the prevention risk (Risque.SMG) as a NatureAssurance subtype whose constructor, stream
 * methods and verifierStructure each end by throwing UnsupportedOperationException. The
 * constructor throws right after the base constructor runs, so no instance can be obtained through
 * it.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Nature d'assurance prévention (SMG).
 * 
 */
public final class NatureAssurancePrevention extends NatureAssurance implements Externalizable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Written after the base data by writeExternal just before that method throws.
	 */
	private int __version = 1;

	public NatureAssurancePrevention()
	{
		super(Risque.SMG);
		// Throws after super has set the risk, so this constructor never returns normally.
		throw new UnsupportedOperationException("Nature Assurance Prévention non implémentée");
	}

	/* **************************************
	 * *** Externalization ***
	 * **************************************
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		// The base data and the version number are consumed from the stream before the exception
		// is thrown.
		in.readInt();
		throw new UnsupportedOperationException("Nature Assurance Prévention non implémentée");
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// The base data and the version are already in the stream when the exception is thrown.
		out.writeInt(this.__version);
		throw new UnsupportedOperationException("Nature Assurance Prévention non implémentée");
	}

	/* **************************************
	 * *** Méthodes métier ***
	 * **************************************
	 */
	/**
	 * Vérifie la structure de la nature d'assurance prévention (Cohérence, format ...).
	 * 
	 * @throws StructureIncorrecteException si la structure n'est pas correcte
	 */
	public void verifierStructure() throws StructureIncorrecteException
	{
		throw new UnsupportedOperationException("Nature Assurance Prévention non implémentée");
	}

}
