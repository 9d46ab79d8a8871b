/*
 * Holds five values given once to the constructor; the setters are private, so callers can only
 * read them, through getters whose names differ from the fields.
 */
package com.welnovia.areafse.server.util;

import java.util.Date;

public class NonSvMessage {

	private int sequence;
	private String label;
	private String reference;
	private String description;
	private Date date;

	/**
	 * Mapping as read back: getIdRetour gives sequence, getEmetteur label, getObjet reference,
	 * getMotif description and getDateTraitement date; the Date is stored as passed, not copied.
	 */
	public NonSvMessage(int sequence, String label, String reference, String description, Date date) {
		super();
		this.sequence = sequence;
		this.label = label;
		this.reference = reference;
		this.description = description;
		this.date = date;
	}

	public final int getIdRetour() {
		return sequence;
	}

	private void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public final String getEmetteur() {
		return label;
	}

	private void setLabel(String label) {
		this.label = label;
	}

	public final String getObjet() {
		return reference;
	}

	private void setReference(String reference) {
		this.reference = reference;
	}

	public final String getMotif() {
		return description;
	}

	private void setDescription(String description) {
		this.description = description;
	}

	public final Date getDateTraitement() {
		return date;
	}

	private void setDate(Date date) {
		this.date = date;
	}
}
