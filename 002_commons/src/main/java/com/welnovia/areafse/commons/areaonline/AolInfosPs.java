package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.util.Convert;

import java.util.HashMap;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Description de l'utilisateur connecté sur le poste client
 *
 */
public final class AolInfosPs extends HashMap<String, String> implements IMarshallable, IUnmarshallable {

	/**
	 * @serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These keys are the entry names written for the connected user; changing one changes what the
	 * other side receives.
	 */
	private static final String KEY_TOP_REMOTING = "topRemoting";
	private static final String KEY_TOP_SCOR = "topScor";
	private static final String KEY_NUM_VERSION = "numVersion";
	private static final String KEY_NB_FACTURES = "nbFactures";
	private static final String KEY_TOP_CHIFFREMENT = "topChiffrementPj";
	private static final String KEY_TOP_ADR = "topAdr";

	/**
	 * Liste des factories JiBX utilisant cette classe
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|";

	/**
	 * Constructeur
	 */
	public AolInfosPs() {
		super();
	}

	/**
	 * Constructeur complet
	 * 
	 * @param topRemoting
	 *        true si le PS est en remote, sinon false
	 * @param topAdr
	 *        true si le PS doit afficher l'onglet 'Annuaire DIAMM', sinon false
	 * @param topScor
	 *        true si utilisateur présent dans le PS et utilisateur sélectionné en tant que "récepteur principal des messages" par le
	 *        médecin, sinon false
	 * @param numVersion
	 *        la version de FSE en cours d'utilisation
	 * @param nbFactures
	 *        le nombre de factures que peut envoyer le client
	 * @param topChiffrementPj
	 *        indicateur déterminant le type d'activation des messages sécurisés
	 * 
	 */
	public AolInfosPs(boolean topRemoting, boolean topScor, String numVersion, Integer nbFactures, boolean topChiffrementPj, boolean topAdr) {
		super();
		// Booleans are stored as numeric strings produced by Convert, so every map value stays a
		// String.
		this.put(KEY_TOP_REMOTING, Convert.booleanToNumericSting(topRemoting));
		this.put(KEY_TOP_SCOR, Convert.booleanToNumericSting(topScor));
		// A null numVersion is stored as a null value under its key, since HashMap accepts null
		// values.
		this.put(KEY_NUM_VERSION, numVersion);
		// String.valueOf on a null Integer yields the text "null", not a missing entry, so the key
		// is always present.
		this.put(KEY_NB_FACTURES, String.valueOf(nbFactures));
		this.put(KEY_TOP_CHIFFREMENT, Convert.booleanToNumericSting(topChiffrementPj));
		this.put(KEY_TOP_ADR, Convert.booleanToNumericSting(topAdr));
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.areaonline.AolInfosPs").marshal(this, context);
	}

	/** {@inheritDoc} */
	@Override
	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.areaonline.AolInfosPs";
	}

	/** {@inheritDoc} */
	@Override
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Unmarshalling fills this same map in place; entries already present are kept unless a
		// read key overwrites them.
		context.getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolInfosPs").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.areaonline.AolInfosPs";
	}
}
