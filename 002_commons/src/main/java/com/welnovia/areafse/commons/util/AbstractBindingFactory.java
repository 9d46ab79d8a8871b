package com.welnovia.areafse.commons.util;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.impl.BindingFactoryBase;

/**
 * <p>
 * Base des fabriques de binding JiBX (JiBX_&lt;binding&gt;Factory), que BindingDirectory charge par
 * leur méthode statique getInstance().
 * </p>
 * <p>
 * Chaque mapping du binding est décrit par une ligne { classe mappée, classe d'unmarshalling, classe
 * de marshalling, élément racine } (null si absent ; pas d'élément pour un mapping abstrait). Les
 * éléments racine sont dans l'espace de nom du binding s'il en a un (index 3), sans espace de nom
 * sinon. Pas d'identifiant, de mapping abstrait détaillé ni de binding de base.
 * </p>
 */
public abstract class AbstractBindingFactory extends BindingFactoryBase {

	/** Espaces de nom toujours définis (index 0 à 2) */
	private static final String[] URIS_BASE = { "", "http://www.w3.org/XML/1998/namespace",
			"http://www.w3.org/2001/XMLSchema-instance" };

	/** Préfixes des espaces de nom toujours définis */
	private static final String[] PREFIXES_BASE = { "", "xml", "xsi" };

	/**
	 * Constructeur d'un binding sans espace de nom.
	 * 
	 * @param nomBinding Nom du binding
	 * @param mappings Lignes des mappings
	 */
	protected AbstractBindingFactory(String nomBinding, String[][] mappings) {
		this(nomBinding, mappings, null, null);
	}

	/**
	 * Constructeur d'un binding dont les éléments racine sont dans un espace de nom.
	 * 
	 * @param nomBinding Nom du binding
	 * @param mappings Lignes des mappings
	 * @param uri Espace de nom du binding (index 3), null si aucun
	 * @param prefixe Préfixe de l'espace de nom
	 */
	protected AbstractBindingFactory(String nomBinding, String[][] mappings, String uri, String prefixe) {
		super(nomBinding, 0, 0, "", colonne(mappings, 0), colonne(mappings, 1), colonne(mappings, 2),
				ajouter(URIS_BASE, uri), ajouter(PREFIXES_BASE, prefixe), colonne(mappings, 3),
				espacesElements(mappings, uri != null), null, "", "", "", "", "", new String[0]);
	}

	/** {@inheritDoc} */
	@Override
	public int getCompilerVersion() {
		return IBindingFactory.CURRENT_VERSION_NUMBER;
	}

	/** {@inheritDoc} */
	@Override
	public String getCompilerDistribution() {
		return IBindingFactory.CURRENT_VERSION_NAME;
	}

	/** {@inheritDoc} */
	@Override
	public int getTypeIndex(String type) {
		return -1;
	}

	/**
	 * Une colonne de la table des mappings, au format attendu par BindingFactoryBase (valeurs
	 * séparées par '|', vide pour null).
	 */
	private static String colonne(String[][] mappings, int index) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mappings.length; i++) {
			if (i > 0) {
				sb.append('|');
			}
			if (mappings[i][index] != null) {
				sb.append(mappings[i][index]);
			}
		}
		return sb.toString();
	}

	/**
	 * Espace de nom de chaque élément racine, un caractère par mapping : index de l'espace de nom + 2
	 * (1 : aucun).
	 */
	private static String espacesElements(String[][] mappings, boolean avecEspace) {
		StringBuilder sb = new StringBuilder();
		for (String[] mapping : mappings) {
			sb.append(mapping[3] != null && avecEspace ? '\u0005' : '\u0001');
		}
		return sb.toString();
	}

	private static String[] ajouter(String[] base, String valeur) {
		if (valeur == null) {
			return base;
		}
		String[] resultat = new String[base.length + 1];
		System.arraycopy(base, 0, resultat, 0, base.length);
		resultat[base.length] = valeur;
		return resultat;
	}
}
