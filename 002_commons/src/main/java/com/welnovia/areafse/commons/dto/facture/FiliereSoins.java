/*
 * Holds the identifier of the care network (filière de soins), with a format check and two
 * serialization paths. The binary form is a version int followed by the identifier string, and the
 * int is read back and ignored. verifierStructure checks three things in order: it rejects a
 * missing identifier, then one that is not exactly 14 characters long, then one that
 * StringUtil.estNumerique refuses. The plain setter and the JiBX store accessor both assign the
 * value without any check.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FiliereSoins implements Externalizable{

	/**
	 * Serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Slf4J
	 */
	private static final Logger logger = LoggerFactory.getLogger(FiliereSoins.class.getName());
	/**
	 * Indicateur externalisation
	 */
	private int __version=1;

	/**
	 *Identifiant de la filière de soins  dans laquelle a été donné le soin
	 */
	private String idFiliereSoins;

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException {
		// Mirrors writeExternal: the version int is consumed and discarded before the identifier,
		// so the two reads must stay in this order.
		pIn.readInt();
		// A null written by writeExternal comes back as null, which verifierStructure later
		// reports as absent.
		this.idFiliereSoins = (String)pIn.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput pOut) throws IOException {
		pOut.writeInt(__version);
		pOut.writeObject(this.idFiliereSoins);
	}
	/**
	 * Verifie la coherence de l'identifiant de filière de soins : present, sur 14 positions, numerique
	 *
	 * @throws StructureIncorrecteException
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		// Null is handled first so length() is never called on a null value. A null identifier
		// falls through to the "absent" error below.
		if (this.idFiliereSoins!=null){
			// Length is tested before content. For example, "1234" fails here with the 14-position
			// message even though it is all digits, while any 14-character value moves on to the
			// numeric test.
			if (this.idFiliereSoins.length()!=14){
				logger.warn("Identifiiant Réseau ou  Filière de Soins doit être sur 14 positions numériques ");
				throw new StructureIncorrecteException("Identifiiant Réseau ou  Filière de Soins doit être sur 14 positions numériques ");
			}
			if (!StringUtil.estNumerique(this.idFiliereSoins)){
				logger.warn("Identifiiant Réseau ou  Filière de Soins non numérique");
				throw new StructureIncorrecteException("Identifiiant Réseau ou  Filière de Soins non numérique");
			}
		}
		else{
			logger.warn("Identifiiant Réseau ou  Filière de Soins absent");
			throw new StructureIncorrecteException("Identifiiant Réseau ou  Filière de Soins absent");
		}
	}

	/**
	 * @return the idFiliereSoins
	 */
	public String getIdFiliereSoins() {
		return idFiliereSoins;
	}

	/**
	 * @param idFiliereSoins the idFiliereSoins to set
	 */
	public void setIdFiliereSoins(String idFiliereSoins) {
		// No validation happens here. The format rules only apply when verifierStructure is
		// called.
		this.idFiliereSoins = idFiliereSoins;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		return "FiliereSoins [__version=" + __version + ", idFiliereSoins="
				+ idFiliereSoins + "]";
	}
	/**
	 * @see JiBX_FiliereSoinsFactory
	 */
	public void JiBX_access_store_idFiliereSoins_1_0(String pIdFiliereSoins) {
		// Used by the binding factory named in the @see tag. Like the setter, it assigns without
		// checking the format.
		this.idFiliereSoins = pIdFiliereSoins;
	}
	/**
	 * @see JiBX_FiliereSoinsFactory
	 */
	public String JiBX_access_load_idFiliereSoins_1_0(){
		return this.idFiliereSoins;
	}
	/**
	 * Factory JiBX
	 */
	public static final String JiBX_bindingList="|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.facture.JiBX_FiliereSoinsFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
}
