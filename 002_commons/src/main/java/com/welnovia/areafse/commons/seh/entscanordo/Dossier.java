/*
 * Groups one Mindex with two lists of links, internal and external, and forms one element of the
 * documentList in EntScanOrdo.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

import java.util.ArrayList;
import java.util.List;

public class Dossier {

	// Champs JIBX

	private Mindex mindex;

	/**
	 * Both lists start empty rather than null, so callers can add to them at once; the setters
	 * replace the list reference itself, and a null passed in stays null.
	 */
	private List<LienInterne> lienList = new ArrayList<LienInterne>();

	private List<LienExterne> lienExterneList = new ArrayList<LienExterne>();

	/**
	 * @return mindex
	 */
	public Mindex getMindex() {
		return mindex;
	}

	/**
	 * @param mindex
	 */
	public void setMindex(Mindex mindex) {
		this.mindex = mindex;
	}

	/**
	 * @return lienList
	 */
	public List<LienInterne> getLienList() {
		return lienList;
	}

	/**
	 * @param lienList
	 */
	public void setLienList(List<LienInterne> lienList) {
		this.lienList = lienList;
	}

	/**
	 * @return lienExterneList
	 */
	public List<LienExterne> getLienExterneList() {
		return lienExterneList;
	}

	/**
	 * @param lienExterneList
	 */
	public void setLienExterneList(List<LienExterne> lienExterneList) {
		this.lienExterneList = lienExterneList;
	}

}
