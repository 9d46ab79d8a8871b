/*
 * Identifies kinds of piece by constant name, and each constant carries a human-readable label.
 * serializer writes name() and deserializer resolves through getFromName, so the label takes no
 * part in conversion. Changing a label therefore leaves stored values readable, whereas renaming a
 * constant stops previously serialized values from resolving.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum NaturePieceSCOR {
	
	PREV("Coupons de prévention"),
	GRIP("Coupon vaccin Grippe"),
	DSIP("Démarche de soins infirmiers prescription"),
	DAUD("Devis audioprothèses"),
	DAUT("Devis autre"),
	DLIT("Devis Lit"),
	DORT("Devis Orthèses"),
	DOPT("Devis Ortho prothèses"),
	DPOD("Devis podo-orthèses"),
	DPOF("Devis prothèses oculaires et faciales"),
	DVIS("Devis verres iséiconiques"),
	FAUT("Facture autre"),
	FDSC("Facture détaillée Forfait annuel sonde cutanée périnéale"),
	FDCL("Facture détaillée Maintenance curative lit"),
	FDPH("Facture détaillée Photothérapie"),
	FDRV("Facture détaillée Réparations VPH"),
	FDAU("Facture détaillée autre"),
	FFEP("Facture Expédition podo-orthèse"),
	FFRP("Facture Forfait réparation processeur implant cochléaire"),
	FPFA("Facture Prothèses faciales"),
	FRDE("Facture Renouvellement double emboîture bras/av-bras"),
	FRCS("Facture R 165-25 css"),
	FSNC("Feuille de soins papier"),
	FSEC("Feuille de soins papier d'exception"),
	ORBZ("Ordonnance bizone"),
	ORDE("Ordonnance Exception"),
	OGA("Ordonnance GAO"),
	ORDN("Ordonnance Normale"),
	AUTP("PJ non prévue dans ce tableau"),
	TKVT("Ticket Vitale (numérisé ou reconstitué)");
	
	/**
	 * Display text only. getFromName compares against name(), so passing a label such as
	 * "Ordonnance Normale" throws ValeurChampInterditeException.
	 */
	private final String libelle;
	
	private NaturePieceSCOR(String libelle) {
		this.libelle = libelle;
	}
	
	public String getLibelle() {
		return libelle;
	}
	
	/**
	 * Matches the constant name exactly and case-sensitively: for example, "ORDN" returns ORDN,
	 * while "ordn" throws.
	 */
	public static NaturePieceSCOR getFromName(String name) throws ValeurChampInterditeException {
		for (NaturePieceSCOR c : NaturePieceSCOR.values()) {
			if (name.equals(c.name())) {
				return c;
			}
		}
		throw new ValeurChampInterditeException("Nature Pièce SCOR ne peut prendre la valeur : " + name);
	}
	
	public static String serializer(NaturePieceSCOR cs) {
		return cs.name();
	}
	
	public static NaturePieceSCOR deserializer(String strName) throws ValeurChampInterditeException {
		return getFromName(strName);
	}
}
