package com.welnovia.areafse.commons.dto.cnda;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Classe java correspond à l'objet <code>FichierSCOR</code> de la structure <code>JiBX</code>.
 * 
 * Elle représente le contenu d'un fichier appartenant au protocole d'échange CNDA SCOR.
 */
public final class FichierSCOR implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	/** Contenu clair du fichier **/
	private byte[] contenuClair;
	
	/** Contenu chiffré du fichier **/
	private byte[] contenuChiffre;

	@Override
	public void readExternal(ObjectInput arg0) throws IOException, ClassNotFoundException {
		
		// The version int is skipped. Then the clear content is read before the encrypted content,
		// mirroring writeExternal.
		arg0.readInt( );
		this.contenuClair = (byte[])arg0.readObject( );
		this.contenuChiffre = (byte[])arg0.readObject( );
	}

	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		arg0.writeInt(this.__version);
		// Clear before encrypted: this order is part of the serialized format, so swapping it
		// corrupts existing readers.
		arg0.writeObject(this.contenuClair);
		arg0.writeObject(this.contenuChiffre);	
	}
    
	/**
	 * Fournit le contenu clair du fichier.
	 * 
	 * @return contenu clair en <code>byte[]</code>
	 */
	public byte[] getContenuClair( )
	{
		return contenuClair;
	}

	/**
	 * Permet de changer le contenu clair du fichier.
	 *
	 * @param contenuClair
	 */
	public void setContenuClair(byte[] contenuClair)
	{
		this.contenuClair = contenuClair;
	}

	/**
	 * Fournit le contenu chiffré du fichier.
	 * 
	 * @return contenu chiffré en <code>byte[]</code>
	 */
	public byte[] getContenuChiffre( )
	{
		return contenuChiffre;
	}

	/**
	 * Permet de changer le contenu chiffré du fichier.
	 *
	 * @param contenuChiffre
	 */
	public void setContenuChiffre(byte[] contenuChiffre)
	{
		this.contenuChiffre = contenuChiffre;
	}

	/**
	 * This class is referenced by its own factory and by the ListeFichierSCOR factory, since it
	 * appears as a list element.
	 */
	public static final String JiBX_bindingList = 
			"|com.welnovia.areafse.commons.dto.cnda.JiBX_FichierSCORFactory|com.welnovia.areafse.commons.dto.cnda.JiBX_ListeFichierSCORFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";

	/**
	 * Read-only JiBX accessors: only load methods are defined, so this class is only marshalled,
	 * never filled by JiBX.
	 */
	public byte[] JiBX_access_load_contenuClair_1_0( )
	{
		return contenuClair;
	}

	public byte[] JiBX_access_load_contenuChiffre_1_0( )
	{
		return contenuChiffre;
	}

}
