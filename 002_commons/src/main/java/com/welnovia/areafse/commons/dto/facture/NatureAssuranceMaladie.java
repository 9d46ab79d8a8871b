/*
 * Holds the common-law accident flag and date and an Alsace-Moselle flag for a sickness invoice,
 * with the NatureAssurance base tied to Risque.MALADIE. The object travels through Java
 * externalization, where a version number precedes the fields, and through JiBX binding via the
 * access_store/access_load hooks that the bound marshaller calls. verifierStructure ties the flag
 * to the date and checks the date format, logging a warning and throwing
 * StructureIncorrecteException on failure.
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
 * Nature d'assurance maladie.
 * 
 */
public final class NatureAssuranceMaladie extends NatureAssurance implements Externalizable, IUnmarshallable, IMarshallable
{
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(NatureAssuranceMaladie.class.getName());

	/**
	 * Written before the fields, but readExternal reads and ignores it, so any change to the field
	 * list must also change the read order by hand.
	 */
	private int __version = 1;

	private boolean topAccidentDroitCommun;
	private String dateAccidentDroitCommun;
	private Boolean topAlsaceMoselle;

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public NatureAssuranceMaladie()
	{
		super(Risque.MALADIE);
	}

	/* **************************************
	 * *** Externalization ***
	 * **************************************
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		// Read only to stay in step with the stream; every stream is read as if it held the same
		// three fields.
		in.readInt();
		// Must follow the order of writeExternal exactly: a primitive boolean, then two objects.
		this.topAccidentDroitCommun = in.readBoolean();
		this.dateAccidentDroitCommun = (String) in.readObject();
		// Read back as an object, so a null flag survives the round trip instead of turning into
		// false.
		this.topAlsaceMoselle = (Boolean) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		out.writeInt(this.__version);
		out.writeBoolean(this.topAccidentDroitCommun);
		out.writeObject(this.dateAccidentDroitCommun);
		out.writeObject(this.topAlsaceMoselle);
	}

	/* **************************************
	 * *** Méthodes métier ***
	 * **************************************
	 */
	/**
	 * Vérifie la structure de la nature d'assurance maladie (Cohérence, format ...).
	 * 
	 * @throws StructureIncorrecteException si la structure n'est pas correcte
	 */
	public void verifierStructure() throws StructureIncorrecteException
	{
		// Cases: a missing date with the flag false passes, and a missing date with the flag true
		// fails. Any date that is present is parsed whatever the flag, so a valid date with the
		// flag false is accepted.
		if (this.dateAccidentDroitCommun == null)
		{
			if (this.topAccidentDroitCommun)
			{
				logger.warn("Date Accident Droit Commun absente");
				throw new StructureIncorrecteException("Date Accident Droit Commun absente");
			}
		}
		else
		{
			try
			{
				// Only the format counts; the parsed value is discarded.
				DateUtil.parserAAAAMMJJ(this.dateAccidentDroitCommun);
			}
			catch (FormatDateInvalideException e)
			{
				logger.warn("Date Accident Droit Commun invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Accident Droit Commun invalide : " + e.getMessage());
			}
		}
	}

	/* **************************************
	 * *** Getters/Setters ***
	 * **************************************
	 */
	public boolean isTopAccidentDroitCommun()
	{
		return this.topAccidentDroitCommun;
	}

	public void setTopAccidentDroitCommun(boolean topAccidentDroitCommun)
	{
		this.topAccidentDroitCommun = topAccidentDroitCommun;
	}

	public String getDateAccidentDroitCommun()
	{
		return this.dateAccidentDroitCommun;
	}

	public void setDateAccidentDroitCommun(String dateAccidentDroitCommun)
	{
		this.dateAccidentDroitCommun = dateAccidentDroitCommun;
	}

	public Boolean getTopAlsaceMoselle()
	{
		return this.topAlsaceMoselle;
	}

	public void setTopAlsaceMoselle(Boolean topAlsaceMoselle)
	{
		this.topAlsaceMoselle = topAlsaceMoselle;
	}

	/* **************************************
	 * *** JIBX ***
	 * **************************************
	 */
	public void JiBX_access_store_topAccidentDroitCommun_2_0(boolean value)
	{
		// Called by the JiBX unmarshaller to set the field directly while reading XML.
		topAccidentDroitCommun = value;
	}

	public void JiBX_access_store_dateAccidentDroitCommun_2_0(String value)
	{
		dateAccidentDroitCommun = value;
	}

	public void JiBX_access_store_topAlsaceMoselle_2_0(Boolean value)
	{
		topAlsaceMoselle = value;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException
	{
		// Looks up the unmarshaller registered under this class's full name and lets it fill this
		// instance.
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie").unmarshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie";
	}

	/**
	 * Read by the JiBX marshaller to get the field value when writing XML.
	 */
	public boolean JiBX_access_load_topAccidentDroitCommun_2_0()
	{
		return topAccidentDroitCommun;
	}

	public String JiBX_access_load_dateAccidentDroitCommun_2_0()
	{
		return dateAccidentDroitCommun;
	}

	public Boolean JiBX_access_load_topAlsaceMoselle_2_0()
	{
		return topAlsaceMoselle;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException
	{
		// Looks up the marshaller registered under this class's full name and lets it write this
		// instance.
		context.getMarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie").marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie";
	}
}
