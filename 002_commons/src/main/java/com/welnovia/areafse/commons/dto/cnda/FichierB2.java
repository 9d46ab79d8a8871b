/*
 * Holds a file's raw bytes, contenu, for Java serialization and for JiBX in both directions.
 * writeExternal writes a version int then the byte array, and readExternal reads them back in the
 * same order, discarding the int. JiBX unmarshal fills contenu through the store accessor, and
 * marshal reads it through the load accessor. Both look up their handler by the class's fully
 * qualified name.
 */
package com.welnovia.areafse.commons.dto.cnda;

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
 * Fichier B2
 */
public final class FichierB2 implements Externalizable, IUnmarshallable, IMarshallable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fifteen column names joined by ';', with no separator after the last one (typeFse). It is
	 * built from literal semicolons rather than from SEPARATEUR.
	 */
	public static final String EN_TETE_CSV = "idFact;" //$NON-NLS-1$
			+ "dateFichier;" //$NON-NLS-1$
			+ "nomFichier;" //$NON-NLS-1$
			+ "typeEmet;" //$NON-NLS-1$
			+ "numEmet;" //$NON-NLS-1$
			+ "typeDest;" //$NON-NLS-1$
			+ "numDest;" //$NON-NLS-1$
			+ "application;" //$NON-NLS-1$
			+ "balDest;" //$NON-NLS-1$
			+ "objet;" //$NON-NLS-1$
			+ "dateLot;" //$NON-NLS-1$
			+ "refLot;" //$NON-NLS-1$
			+ "dateFact;" //$NON-NLS-1$
			+ "numFact;" //$NON-NLS-1$
			+ "typeFse"; //$NON-NLS-1$
	
	public static final String SEPARATEUR = ";"; //$NON-NLS-1$
	
	private int __version = 1;

	/**
	 * The getter and setter hand this array reference out and in without copying it, so callers
	 * share one buffer.
	 */
	private byte[] contenu;

	@Override
	public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
		
		// The version int is read and ignored, so the stream must start with it.
		arg0.readInt( );
		// A null array written by writeExternal is read back as null.
		this.contenu = (byte[])arg0.readObject( );
	}

	/**
	 *
	 * @param arg0
	 * @throws IOException
	 */
	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		// The order must match readExternal: int first, then the byte array.
		arg0.writeInt(this.__version);
		arg0.writeObject(this.contenu);	
	}

	/**
	 *
	 * @return byte[]
	 */
	public byte[] getContenu( )
	{
		return contenu;
	}

	/**
	 *
	 * @param value
	 */
	public void setContenu(byte[] value)
	{
		contenu = value;
	}

	public static final String JiBX_bindingList = 
			"|com.welnovia.areafse.commons.dto.cnda.JiBX_FichierB2Factory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";

	/**
	 * Used by JiBX during unmarshalling to set contenu directly.
	 */
	public void JiBX_access_store_contenu_1_0(byte[] value)
	{
		contenu = value;
	}

	/**
	 *
	 * @param context
	 * @exception JiBXException
	 */
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		IUnmarshaller um;
		// The lookup key is the same string returned by JiBX_getName and JiBX_className.
		um = context.getUnmarshaller("com.welnovia.areafse.commons.dto.cnda.FichierB2");
		um.unmarshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.cnda.FichierB2";
	}

	public byte[] JiBX_access_load_contenu_1_0()
	{
		return contenu;
	}

	/**
	 *
	 * @param context
	 * @exception JiBXException
	 */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		IMarshaller m;
		m = context.getMarshaller("com.welnovia.areafse.commons.dto.cnda.FichierB2");
		m.marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.cnda.FichierB2";
	}
}
