/*
 * Maps operation outcomes to int return codes. Zero and positive values cover success, warning,
 * interaction or a busy session, and negative values cover failures grouped in bands such as
 * -1000, -4000 or -6000. getFromCode scans the constants for an equal code, and serializer and
 * deserializer go through its decimal text.
 */
package com.welnovia.areafse.commons.enums;

import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;

public enum CodeRetour
{
	OK(0),
	WARNING(1),
	INTERACTION(2),
	SESSION_OCCUPEE(3),

	FATAL(-1),
	ABORT(-2),
	INFO_MANQUANTE(-3),
	PARAMETRE_APPEL(-4),
	SESSION_INTROUVABLE(-5),
	PS_INCONNU(-6),
	LECTEUR_INTROUVABLE(-7),
	FICHIER_INTROUVABLE(-8),
	STRUCTURE_INCORRECTE(-9),
	OPERATION_CONCURRENTE(-10),
	VERSION_INCOMPATIBLE(-11),
	CPX_INCONNUE(-12),
	SSV(-1000),
	ZONE_MEMOIRE_SSV(-1001),
	STS(-1002),
	ZONE_MEMOIRE_STS(-1003),
	ADR(-1100),
	CESI(-1200),
	MAJ_TABLE(-2000),
	SECURISATION(-2001),
	ELEMENT_INTROUVABLE(-2002),
	TRAITEMENT_ANOMALIE(-2003),
	IMPORT_CSV(-2004),
	SUPPRESSION(-2005),
	DRE_ANNULATION(-2006),
	DOUBLON_FACTURE(-2007),
	ERREUR_TEMPORAIRE(-2008),
	AJOUT_PJ(-2100),
	SUPPRESSION_PJ(-2101),
	VERIFICATION_PDF(-2102),
	CREATION_CD_SCOR(-2104),
	INCOHERENCE_CARTES(-4000),
	PRESTATION_INCONNUE(-4001),
	INCOMPATIBILITE_ATTRIBUT(-4002),
	CONTEXTE_TP(-4003),
	FSE_MATERNITE(-4004),
	FSE_AT(-4005),
	FSE_ACCIDENT(-4006),
	FSE_NON_ATTENDUE(-4007),
	FACTURATION_AMO(-4008),
	MODE_SECURISATION(-4009),
	CLE_INVALIDE(-4010),
	TAILLE_FACTURE(-4011),
	DEPASSEMENT_PLAFOND(-4012),
	FACTURATION_AMC(-5001),
	TARIFICATION_AMC(-5002),
	ASSISTANCE_STS(-5003),

	SIGNATURE_DEMANDE_DLOI(-6000),
	LOI_CORROMPUE(-6001),
	LOI_ACTIVE_INTROUVABLE(-6002),
	APPLICATION_DLOI(-6003),
	HABILITATION_LOI(-6004),
	LOI_DESACTIVE(-6005),
	LOI_ANCIENNE(-6006),

	IMPORT_CERTIFICAT_AC(-7000),
	RECEPTION_MESSAGES(-8000),
	EMISSION_MESSAGES(-8001),
	COMMUNICATION_AREA(-8003),
	SERVICE_AREA(-8004),

	ERREUR_IMPREVUE(-9999);


	/**
	 * Signed int; unlike the short codes of the other enums here, codes can be negative.
	 */
	private final int code;

	CodeRetour(int c)
	{
   		this.code = c;
	}

    public int getCode()
    {
    	return code;
    }

    /**
     * Codes are unique, so the first match is the only one. A code such as -13 throws
     * ValeurChampInterditeException.
     */
    public static CodeRetour getFromCode(int c) throws ValeurChampInterditeException
    {
    	for(CodeRetour q : values())
    	{
    		if(c == q.code)
       			return q;
    	}

   		throw new ValeurChampInterditeException("Qualité bénéficiaire ne peut prendre la valeur : "+c);
    }

    public static String serializer(CodeRetour cs)
    {
    	return String.valueOf(cs.getCode());
    }

    /**
     * Integer.parseInt is not wrapped here, so non-numeric text escapes as NumberFormatException
     * rather than ValeurChampInterditeException. "-4" gives PARAMETRE_APPEL, and serializer writes
     * it back as "-4".
     */
    public static CodeRetour deserializer(String strCode) throws ValeurChampInterditeException
    {
    		return getFromCode(Integer.parseInt(strCode));
    }
}
