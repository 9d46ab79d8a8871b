/*
 * Carries the maternity date of an invoice, with the NatureAssurance base tied to
 * Risque.MATERNITE. The date travels through Java externalization, as a version number followed by
 * the date, and through JiBX binding via the access hooks that the bound marshaller calls.
 * verifierStructure checks only the date format and turns a format error into
 * StructureIncorrecteException after logging a warning.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Nature d'assurance maternité.
 * 
 */
public final class NatureAssuranceMaternite extends NatureAssurance implements Externalizable, IUnmarshallable, IMarshallable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(NatureAssuranceMaternite.class.getName());

	/**
	 * Written before the date by writeExternal; readExternal skips it without checking it.
	 */
	private int __version = 1;

	private String dateMaternite;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public NatureAssuranceMaternite()
	{
		super(Risque.MATERNITE);
	}
	
	/* **************************************
	 * *** Externalization ***
	 * **************************************
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		// The version is consumed only to reach the date; all streams are read the same way.
		in.readInt();
		this.dateMaternite = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// Base class data first, matching the order that readExternal reads it back.
		super.writeExternal(out);
		out.writeInt(this.__version);
		out.writeObject(this.dateMaternite);
	}

	/* **************************************
	 * *** Méthodes métier ***
	 * **************************************
	 */
	/**
	 * Vérifie la structure de la nature d'assurance maternité (Cohérence, format ...).
	 * 
	 * @throws StructureIncorrecteException si la structure n'est pas correcte
	 */
	public void verifierStructure() throws StructureIncorrecteException
	{
		try
		{
			// There is no null branch here, unlike in NatureAssuranceMaladie, so what
			// parserAAAAMMJJ does with a null date decides the result.
			DateUtil.parserAAAAMMJJ(this.dateMaternite);
		}
		catch (FormatDateInvalideException e)
		{
			logger.warn("Date Maternité invalide : {}", e.getMessage());
			throw new StructureIncorrecteException("Date Maternité invalide : " + e.getMessage());
		}
	}

	/* **************************************
	 * *** Getters/Setters ***
	 * **************************************
	 */
	public String getDateMaternite()
	{
		return this.dateMaternite;
	}

	public void setDateMaternite(String dateMaternite)
	{
		this.dateMaternite = dateMaternite;
	}

	@Override
	public String toString()
	{
		// Shows only this class's fields, not those of the base class.
		return "NatureAssuranceMaternite [__version=" + this.__version + ", dateMaternite=" + this.dateMaternite + "]";
	}

	/* **************************************
	 * *** JIBX ***
	 * **************************************
	 */
	public void JiBX_access_store_dateMaternite_2_0(String value)
	{
		// Called by the JiBX unmarshaller to set the date while reading XML.
		dateMaternite = value;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException
	{
		// Looks up the unmarshaller registered under this class's full name and lets it fill this
		// instance.
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite").unmarshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite";
	}

	/**
	 * Read by the JiBX marshaller to get the date when writing XML.
	 */
	public String JiBX_access_load_dateMaternite_2_0()
	{
		return dateMaternite;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException
	{
		// Looks up the marshaller registered under this class's full name and lets it write this
		// instance.
		context.getMarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite").marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite";
	}
}
