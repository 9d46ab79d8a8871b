/*
 * Holds one text value, contenu, and moves it in two ways: Java serialization and JiBX
 * marshalling. writeExternal writes a version int followed by contenu, and readExternal reads both
 * back in that order. The class can only be marshalled by JiBX, not unmarshalled. marshal looks up
 * the marshaller registered under the class's fully qualified name and hands itself to it.
 */
package com.welnovia.areafse.commons.dto.cnda;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Extraction CNDA
 */
public final class ExtractionCnda implements Externalizable, IMarshallable {

	private static final long serialVersionUID = 1L;

	/**
	 * Séparateur <code>CSV</code>.
	 */
	public static final String SEPARATEUR = ";"; //$NON-NLS-1$

	/**
	 * En tête CSV
	 */
	public static final String EN_TETE_CSV = "idFact" + SEPARATEUR + "dateFichier" //$NON-NLS-1$ //$NON-NLS-2$
			+ SEPARATEUR + "nomFichier" + SEPARATEUR + "typeEmet" + SEPARATEUR + "numEmet" + SEPARATEUR + "typeDest" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			+ SEPARATEUR + "numDest" + SEPARATEUR + "application" + SEPARATEUR + "balDest" + SEPARATEUR + "objet" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			+ SEPARATEUR + "dateLot" + SEPARATEUR + "refLot" + SEPARATEUR + "dateFact" + SEPARATEUR + "numFact" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			+ SEPARATEUR + "typeFse"; //$NON-NLS-1$

	/**
	 * Written first by writeExternal. readExternal reads it back but ignores its value.
	 */
	private int __version = 1;

	private String contenu;

	@Override
	public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
		// Consumes and discards the version int so that the next read lines up on contenu.
		arg0.readInt( );
		this.contenu = (String)arg0.readObject( );
	}

	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		// Must stay in the same order as readExternal (int, then contenu), or deserialization
		// reads the wrong types.
		arg0.writeInt(this.__version);
		arg0.writeObject(this.contenu);
	}

	/**
	 * Contenu du fichier
	 *
	 * @return contenu
	 */
	public String getContenu( )
	{
		return contenu;
	}

	/**
	 * Contenu du fichier
	 *
	 * @param value
	 */
	public void setContenu(String value)
	{
		contenu = value;
	}

	/**
	 * Pipe-delimited names of JiBX binding factory classes, with every entry framed by '|'.
	 */
	public static final String JiBX_bindingList = 
			"|com.welnovia.areafse.commons.dto.cnda.JiBX_ExtractionCndaFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";

	/**
	 * JiBX load accessor. It returns the field directly, without going through getContenu.
	 */
	public String JiBX_access_load_contenu_1_0( )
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
		// Looked up by the same fully qualified name that JiBX_getName returns.
		m = context.getMarshaller("com.welnovia.areafse.commons.dto.cnda.ExtractionCnda");
		m.marshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.cnda.ExtractionCnda";
	}

}
