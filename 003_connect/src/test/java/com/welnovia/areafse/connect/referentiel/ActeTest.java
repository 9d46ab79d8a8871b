/*
 * Tests the forced-act (table 1) endpoints: creating, modifying, listing and deleting acts, and
 * refusing duplicates and unknown acts. The program and its database are started once for the
 * whole class, so rows created by one test stay visible to the others. Each test therefore uses
 * its own prestation codes (ZZ1, ZZ2, ZZ9), which keeps the results the same whatever order the
 * tests run in. Every request carries ID_FACT as numIdentFact. Acts are sent as XML built by xml
 * under the FORCAGE_ACTE binding.
 */
package com.welnovia.areafse.connect.referentiel;

import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.ID_FACT;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.appeler;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.verifierOk;
import static com.welnovia.areafse.connect.referentiel.ReferentielDeTest.xml;
import static org.junit.Assert.assertEquals;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.ProgrammeDeTest;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Actes forcés (table 1) : /creerActe, /modifierActe, /recupererListeActesForces, /supprimerActe.
 */
public class ActeTest {

	@BeforeClass
	public static void demarrer() throws Exception {
		// Starts the program on its own database name, so other test classes do not share these
		// tables.
		ReferentielDeTest.demarrer("areafse_test_referentiel_acte", new Properties(), true);
	}

	@AfterClass
	public static void arreter() throws Exception {
		ProgrammeDeTest.arreter();
	}

	/**
	 * Builds a complete act in which only the code and label vary. Both rates are 70, so the
	 * read-back check on tauxCrpcen can tell a stored value from a default.
	 */
	private static Table1ForcageDto acte(String codePresta, String libelle) {
		Table1ForcageDto a = new Table1ForcageDto();
		a.setCodePresta(codePresta);
		a.setLibelle(libelle);
		a.setDtFinVal("20991231");
		a.setGroupeFoncDetail(GroupeFonctionnelDetaille.FORFAITAIRE);
		a.setGroupeFoncGen(GroupeFonctionnelGeneral.MEDICAMENT);
		a.setTypeNomenclature(TypeNomenclature.NGAP);
		a.setTypePresta(TypePrestation.SUPPORT);
		a.setTaux(70);
		a.setTauxCrpcen(70);
		return a;
	}

	private static HTTPResponse creer(Table1ForcageDto a) throws Exception {
		return appeler("creerActe", "numIdentFact", ID_FACT, "acteForce", xml(a, BindingName.FORCAGE_ACTE));
	}

	/**
	 * Reads the whole list through the service and matches on the exact stored code. It returns
	 * null when no act has that code, and the tests use this to prove a deletion.
	 */
	private static Table1ForcageDto trouver(String codePresta) throws Exception {
		for (Table1ForcageDto a : ((ListeTable1ForcageDto) verifierOk(appeler("recupererListeActesForces", "numIdentFact", ID_FACT)).getData())
				.getForcages()) {
			if (codePresta.equals(a.getCodePresta())) {
				return a;
			}
		}
		return null;
	}

	/** Le code prestation est rangé en majuscules : la suppression le reprend sous cette forme. */
	@Test
	public void creerModifierListerSupprimer() throws Exception {
		// The code is sent padded and in lower case, yet the later modify, lookup and delete all
		// use "ZZ1". This shows the create call stores it trimmed as well as uppercased.
		verifierOk(creer(acte(" zz1 ", "ACTE FORCE")));
		verifierOk(appeler("modifierActe", "numIdentFact", ID_FACT, "acteForce", xml(acte("ZZ1", "ACTE MODIFIE"), BindingName.FORCAGE_ACTE)));
		Table1ForcageDto relu = trouver("ZZ1");
		assertEquals("ACTE MODIFIE", relu.getLibelle());
		// Modifying sends the same type, group and rates as the creation did. These checks confirm
		// that the update rewrote the label without losing the other columns.
		assertEquals(TypePrestation.SUPPORT, relu.getTypePresta());
		assertEquals(GroupeFonctionnelGeneral.MEDICAMENT, relu.getGroupeFoncGen());
		assertEquals(70, relu.getTauxCrpcen());

		verifierOk(appeler("supprimerActe", "numIdentFact", ID_FACT, "codePresta", "ZZ1"));
		assertEquals(null, trouver("ZZ1"));
	}

	@Test
	public void doublonEtActeInconnuRefuses() throws Exception {
		verifierOk(creer(acte("ZZ2", "ACTE")));
		// A second creation with the same code must be refused with MAJ_TABLE, not silently
		// ignored.
		HTTPResponse r = creer(acte("ZZ2", "ACTE"));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
		// ZZ9 is never created, so modifying it and deleting it both have to fail with the same
		// MAJ_TABLE code.
		r = appeler("modifierActe", "numIdentFact", ID_FACT, "acteForce", xml(acte("ZZ9", "ACTE"), BindingName.FORCAGE_ACTE));
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
		r = appeler("supprimerActe", "numIdentFact", ID_FACT, "codePresta", "ZZ9");
		assertEquals(r.getLibRetour(), CodeRetour.MAJ_TABLE, r.getCodeRetour());
	}
}
