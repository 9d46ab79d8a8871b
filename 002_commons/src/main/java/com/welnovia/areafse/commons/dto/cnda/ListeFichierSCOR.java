package com.welnovia.areafse.commons.dto.cnda;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * <code>POJO Java</code> qui contient une liste de fichier <code>SCOR (FichierSCOR)</code>.
 * Il est un <code>IMarshallable</code>.
 *
 */
public final class ListeFichierSCOR implements Externalizable, IMarshallable {

	private static final long serialVersionUID = 1L;
	
	private int __version = 1;

	/**
	 * Liste des fichiers SCOR de l'objet <code>ListeFichierSCOR</code>
	 */
	private List<FichierSCOR> listeFichierScor = new LinkedList<>();

	/* Méthode pour fournir la liste complète
	 * des fichiers SCOR de l'objet <code>ListeFichierSCOR</code>. **/
	public List<FichierSCOR> getListeFichierScor() {
		// Returns the live list, not a copy. Changes made by callers affect what gets serialized
		// and marshalled.
		return listeFichierScor;
	}

	/**
	 * Permet de changer la liste des fichiers SCOR.
	 * 
	 * @param ficSCOR
	 */
	public void setListeFichierScor(List<FichierSCOR> ficSCOR) {
		this.listeFichierScor = ficSCOR;
	}

	@Override
	public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
		
		// The version int is skipped before the list so that the stream lines up with
		// writeExternal.
		arg0.readInt( );
		// An unchecked cast: element types are not checked here. A wrong element type fails only
		// when an element is used.
		listeFichierScor = (List<FichierSCOR>) arg0.readObject( );
	}

	/**
	 *
	 * @param arg0
	 * @throws IOException
	 */
	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		arg0.writeInt( this.__version);
		arg0.writeObject( this.listeFichierScor);	
	}

	public static final String JiBX_bindingList = 
			"|com.welnovia.areafse.commons.dto.cnda.JiBX_ListeFichierSCORFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";
	
	/**
	 * Raw List accessor used by JiBX to marshal each FichierSCOR through the binding listed above.
	 */
	public  List JiBX_access_load_listeFichierScor_1_0( )
	{
		return listeFichierScor;
	}

	/**
	 * Méthode qui permet de marshaller l'objet avec la factory.
	 *
	 * @param context
	 * @exception JiBXException
	 */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		IMarshaller m;
		// The marshaller key is the fully qualified class name. It must stay equal to
		// JiBX_getName().
		m = context.getMarshaller("com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR");
		m.marshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR";
	}

}
