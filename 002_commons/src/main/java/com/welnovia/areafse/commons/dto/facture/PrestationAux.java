/*
 * Stands for the auxiliary service family but refuses all use. Its constructor throws right after
 * calling super with Famille.AUXILIAIRE, and both externalization methods throw
 * UnsupportedOperationException.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Famille;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Classe décrivant une prestation auxiliaire
 * <i>non supportée</i>
*/
public final class PrestationAux extends Prestation implements Externalizable {

	/** Version pour l'externalisation */
	private static final long serialVersionUID = 1L;
		
	/**
	 * Lanceur d'exception car non supportée
	 */
	protected PrestationAux(){
		super(Famille.AUXILIAIRE);
		// Because the exception follows the super call, no instance is ever returned from this
		// constructor.
		throw new UnsupportedOperationException("Presations AUXILIAIRES Non Supportées");
	}
					
	//-----------------------------------------------------------------------------------
	//
	// methodes EXTERNALIZATION
	//
	//-----------------------------------------------------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reading fails at once without consuming anything from the stream.
		throw new UnsupportedOperationException("Presations AUXILIAIRES Non Supportées");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Writing likewise fails before anything is written to the output.
		throw new UnsupportedOperationException("Presations AUXILIAIRES Non Supportées");
	}		

}
