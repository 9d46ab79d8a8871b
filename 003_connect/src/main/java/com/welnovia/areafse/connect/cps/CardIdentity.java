/*
 * Builds a card holder's identity from a TLV tree: the root must carry tag 0xFFFF and its first
 * child a tag whose low byte is E4, and that child's children fill the fields. Each child's low
 * tag byte picks civility, last name, birth name, a first name or usual name, with text decoded as
 * ISO-8859-1. First names pile up in order, the other fields keep the last value seen, and unknown
 * tags are skipped. toString joins civility label, last name, optional birth name and usual name
 * with spaces.
 */
package com.welnovia.areafse.connect.cps;

import com.welnovia.areafse.commons.exception.StructureCpsException;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Représentation de l'identité portée par une CPS.
 */
public final class CardIdentity {
	private static final int DATA_TAG = 0xe4;

	private static final String CHARSET_NAME = "ISO-8859-1";

	private Civility civility;

	private String lastName;

	private String birthName;

	private List firstNames = new LinkedList();

	private String usualName;

	public CardIdentity(TlvNode root) {
		// The root tag is compared in full, while the later checks mask to the low byte, so a
		// child tag of 0x1E4 still passes as E4.
		if (root.getTag() != 0xFFFF) {
			throw new StructureCpsException(
					"Tag racine de l'objet TLV incorrect : "
							+ Integer.toHexString(root.getTag()));
		}
		// Only the root's first child is read; any further children are ignored.
		TlvNode tlvData = (TlvNode) root.getChildren().get(0);

		if ((tlvData.getTag() & 0xff) != DATA_TAG) {
			throw new StructureCpsException(
					"Le premier Tag de la zone de données devrait être E4 : "
							+ Integer.toHexString(tlvData.getTag()));
		}

		try {
			// Remplissage des différents champs
			for (Iterator it = tlvData.getChildren().iterator(); it.hasNext();) {
				TlvNode node = (TlvNode) it.next();
				switch (node.getTag() & 0xff) {
				case 0x80:
					// Only the first value byte is used; a byte with no matching constant leaves
					// civility null.
					civility = Civility.fromCode(node.getValue()[0]);
					break;

				case 0x81:
					lastName = new String(node.getValue(), CHARSET_NAME);
					break;

				case 0x82:
					birthName = new String(node.getValue(), CHARSET_NAME);
					break;

				case 0x83:
					String firstName = new String(node.getValue(),
							CHARSET_NAME);
					firstNames.add(firstName);
					break;

				case 0x84:
					usualName = new String(node.getValue(), CHARSET_NAME);
					break;

				default:
				}
			}
		} catch (UnsupportedEncodingException ex) {
			throw new StructureCpsException("Problème d'encodage non supporté",
					ex);
		}
	}

	private Civility getCivility() {
		return civility;
	}

	private void setCivility(Civility civility) {
		this.civility = civility;
	}

	private String getLastName() {
		return lastName;
	}

	private void setLastName(String lastName) {
		this.lastName = lastName;
	}

	private String getBirthName() {
		return birthName;
	}

	private void setBirthName(String birthName) {
		this.birthName = birthName;
	}

	private List getFirstNames() {
		return firstNames;
	}

	private void setFirstNames(List firstNames) {
		this.firstNames = firstNames;
	}

	private String getUsualName() {
		return usualName;
	}

	private void setUsualName(String usualName) {
		this.usualName = usualName;
	}

	public final String toString() {
		StringBuilder result = new StringBuilder();
		// Génère le toString de l'identité CPS
		result.append(civility.getLabel());
		result.append(" ");
		result.append(lastName);
		result.append(" ");
		// When birth name is absent, neither it nor its space is written; last and usual names are
		// appended as the text "null" when unset.
		if (birthName != null) {
			result.append(birthName);
			result.append(" ");
		}
		result.append(usualName);
		return result.toString();
	}
}
