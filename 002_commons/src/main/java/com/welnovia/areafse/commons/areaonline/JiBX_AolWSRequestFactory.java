/*
 * Declares the JiBX binding factory for AolWSRequest as a lazily created singleton. The MAPPINGS
 * table and the binding name go to AbstractBindingFactory's constructor, and getInstance builds
 * the factory the first time it is asked for.
 */
package com.welnovia.areafse.commons.areaonline;

import com.welnovia.areafse.commons.util.AbstractBindingFactory;

/**
 * Fabrique JiBX du binding AolWSRequest : requêtes AreaOnLine.
 * Une ligne par mapping { classe, unmarshaller, marshaller, élément racine }, reprise des classes
 * JiBX_AolWSRequest*_access.
 */
public final class JiBX_AolWSRequestFactory extends AbstractBindingFactory {

	/**
	 * Every row here has a null unmarshaller, so this binding only writes. The AolAbstractPayload
	 * row also has no root element, and AolInfosPs is the one row whose marshaller is a Mapper
	 * class in this package rather than an _access class in dto.adr.
	 */
	private static final String[][] MAPPINGS = {
		{ "com.welnovia.areafse.commons.areaonline.AolAbstractPayload",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestAolAbstractPayload_access",
			null },
		{ "com.welnovia.areafse.commons.areaonline.AolAckMsgRetour",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestAolAckMsgRetour_access",
			"ackMsgRetour" },
		{ "com.welnovia.areafse.commons.areaonline.AolInfosPs",
			null,
			"com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestAolInfosPsMapper",
			"infosPs" },
		{ "com.welnovia.areafse.commons.areaonline.AolMsgAller",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestAolMsgAller_access",
			"msgAller" },
		{ "com.welnovia.areafse.commons.areaonline.AolMsgRetour",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestAolMsgRetour_access",
			"msgRetour" },
		{ "com.welnovia.areafse.commons.areaonline.AolWSRequest",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestAolWSRequest_access",
			"WSRequest" },
		{ "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto",
			null,
			"com.welnovia.areafse.commons.dto.adr.JiBX_AolWSRequestListeFichierReferentielDto_access",
			"referentiel" },
	};

	private static JiBX_AolWSRequestFactory instance;

	private JiBX_AolWSRequestFactory() {
		super("AolWSRequest", MAPPINGS);
	}

	/**
	 * Instance unique, chargée par BindingDirectory.getFactory.
	 * 
	 * @return la fabrique du binding
	 */
	public static synchronized JiBX_AolWSRequestFactory getInstance() {
		// synchronized stops two first callers from each building an instance.
		if (instance == null) {
			instance = new JiBX_AolWSRequestFactory();
		}
		return instance;
	}
}
