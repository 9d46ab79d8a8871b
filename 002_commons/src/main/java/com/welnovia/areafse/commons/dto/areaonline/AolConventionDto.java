package com.welnovia.areafse.commons.dto.areaonline;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Classe qui permet de modéliser une AolConvention pour l'échange
 * entre serveurs FSE.
 *
 */
public class AolConventionDto  implements Externalizable {
	
	/** UID pour la serialisation **/
	private static final long serialVersionUID = 1L;
	
	/** Version de l'objet transférable **/
	private int __version = 1;
	
	/** Numéro AMC de l'organisme conventionné (MO) **/
	private String numAmc;
	
	/** Libellé AMC de l'organisme conventionné (MO) **/
	private String libAmc;
	
	
	/**
	 * The leading int is the version stamp written by writeExternal. It is read and discarded, so
	 * fields must be read in exactly the order they were written.
	 */
	@Override
	public void readExternal(ObjectInput arg0) throws IOException,
			ClassNotFoundException
	{
		arg0.readInt();
		this.numAmc = (String) arg0.readObject();
		this.libAmc = (String) arg0.readObject();
	}
	
	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		arg0.writeInt(this.__version);
		arg0.writeObject(this.numAmc);
		arg0.writeObject(this.libAmc);	
	}
	
	/**
	 * Permet de générer le ID convention de l'objet <code>AolConvention</code>
	 * 
	 * @return id de la convention de type <code>int</code>
	 */
	public int generateIdConvention() {
		// Null fields become the text "null" here rather than throwing. Different pairs with the
		// same concatenation, such as ("AB","C") and ("A","BC"), give the same id.
		String str = this.numAmc + this.libAmc;
		// The result is never positive: for "ABC", hashCode 64578 gives -64578. For
		// Integer.MIN_VALUE, Math.abs stays negative and -1 times it overflows back to MIN_VALUE,
		// so it is still negative.
		return -1 * Math.abs(str.hashCode());
	}
	
	/**
	 * Permet de fournir le numéro AMC
	 * 
	 * @return numéro AMC de la convention
	 */
	public String getNumAmc() {
		return numAmc;
	}

	/**
	 * Permet de changer le numéro AMC
	 *  
	 * @param numAmc
	 */
	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}
	
	/**
	 * Permet de fournir le libellé AMC
	 * 
	 * @return libellé AMC de la convention
	 */
	public String getLibAmc() {
		return libAmc;
	}
	
	/**
	 * Permet de changer le libellé AMC
	 * 
	 * @param libAmc
	 */
	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}
}
