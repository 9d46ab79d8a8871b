/*
 * Checks JiBX round trips through XMLFormatter: objects are written to UTF-8 bytes with one
 * binding and read back, sometimes with a different binding, and fields are compared one by one.
 * Each test builds its own data, except the invoice test, which reads the facture-fournisseur.xml
 * resource from the test classpath. The last test expects a malformed document to come out as
 * StructureIncorrecteException.
 */
package com.welnovia.areafse.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * Bindings JiBX chargés par XMLFormatter.
 */
public class XMLFormatterTest {

	/**
	 * Une réponse HTTP écrite avec le binding HTTPResponse (serveur) se relit avec HTTPResponse_JSF
	 * (interface web).
	 */
	@Test
	public void reponseHttpEcriteParLeServeurEtLueParLInterface() {
		// The two organisms differ in every string field, so a field swapped or shifted by the
		// bindings would fail a comparison in the loop below.
		OrgaDestDto o1 = new OrgaDestDto(null, "01", "751", "1234", "CPAM Paris", "123", "456");
		OrgaDestDto o2 = new OrgaDestDto(null, "02", "013", "0567", "MSA Sud", "789", "012");
		HTTPResponse envoi = new HTTPResponse(CodeRetour.OK, "OK", "S42",
				new ListeOrgaDestDto(Arrays.asList(o1, o2)));

		// Written with the server binding HTTP_REPONSE and read back with HTTP_REPONSE_JSF, so the
		// test passes only if both bindings agree on element names and on the payload type.
		byte[] xml = XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(envoi,
				BindingName.HTTP_REPONSE.getBindingName(), XMLFormatter.ENCODAGE_UTF_8);
		HTTPResponse lu = XMLFormatter.XmlToObject(new ByteArrayInputStream(xml),
				BindingName.HTTP_REPONSE_JSF.getBindingName(), HTTPResponse.class);

		assertEquals(CodeRetour.OK, lu.getCodeRetour());
		assertEquals("OK", lu.getLibRetour());
		assertEquals("S42", lu.getIdSession());
		// The payload is held under a general type, so the reading binding must rebuild the
		// concrete ListeOrgaDestDto from the XML, not just its fields.
		assertTrue(lu.getData() instanceof ListeOrgaDestDto);
		ListeOrgaDestDto liste = (ListeOrgaDestDto) lu.getData();
		assertEquals(2, liste.getOrganismes().size());
		// Element i of the read list is compared with o1 then o2, so the bindings must keep the
		// list order.
		for (int i = 0; i < 2; i++) {
			OrgaDestDto attendu = i == 0 ? o1 : o2;
			OrgaDestDto obtenu = liste.getOrganismes().get(i);
			assertEquals(attendu.getGrandRegime(), obtenu.getGrandRegime());
			assertEquals(attendu.getCaisseGestion(), obtenu.getCaisseGestion());
			assertEquals(attendu.getCentreGestion(), obtenu.getCentreGestion());
			assertEquals(attendu.getLibelle(), obtenu.getLibelle());
			assertEquals(attendu.getOrgaDest(), obtenu.getOrgaDest());
			assertEquals(attendu.getCentreInfo(), obtenu.getCentreInfo());
		}
	}

	/**
	 * Une facture XML (binding Facture, comme FacturerServlet) se lit en FactureDto, structure
	 * vérifiée.
	 */
	@Test
	public void factureXmlLueEnFactureDto() {
		// The resource must be on the test classpath, since getResourceAsStream returns null when
		// it is not found.
		FactureDto facture = XMLFormatter.XmlToObject(getClass().getResourceAsStream("/facture-fournisseur.xml"),
				BindingName.FACTURE.getBindingName(), FactureDto.class);

		// The test asks for FactureDto but expects FactureFR, so the binding must choose the
		// concrete subclass from the document.
		assertTrue(facture instanceof FactureFR);
		assertEquals(Famille.FOURNISSEUR, facture.getFamille());
		assertEquals(ModeSecurisation.SESAM_VITALE, facture.getModeSecur());
		assertEquals("000000001", facture.getIdentFse().getNumFse());
		assertEquals("180017512345678", facture.getBeneficiaire().getNir());
		assertEquals(1, facture.getPrestations().size());
		PrestationFR prestation = (PrestationFR) facture.getPrestations().get(0);
		assertEquals("C", prestation.getInfoPresta().getCodePresta());
		assertEquals(2500, prestation.getInfoPresta().getMtHono());
	}

	/**
	 * Un écran d'interaction part dans la réponse HTTP ; la réponse du poste (binding Interaction)
	 * se relit par la classe abstraite, comme dans InteragirServlet.
	 */
	@Test
	public void ecranInteractionEtSaReponse() {
		HTTPResponse ecran = new HTTPResponse(CodeRetour.INTERACTION, "AreaFSE en attente d'interaction", "S42",
				new EcranOuiNon("Confirmation", "Continuer ?", true));
		// Turned into a String to inspect the raw XML; the checks below look at element names, so
		// renaming ecranOuiNon, titre or message in the binding makes them fail.
		String xml = new String(XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(ecran,
				BindingName.HTTP_REPONSE.getBindingName(), XMLFormatter.ENCODAGE_UTF_8), StandardCharsets.UTF_8);
		// The whole document is passed as the assertion message so that a failure prints it.
		assertTrue(xml, xml.contains("<ecranOuiNon>"));
		assertTrue(xml, xml.contains("<titre>Confirmation</titre>"));
		assertTrue(xml, xml.contains("<message>Continuer ?</message>"));

		OuiNonDeporteReponse reponse = new OuiNonDeporteReponse();
		reponse.setTopReponse(true);
		reponse.setTopMemoriser(false);
		byte[] envoi = XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(reponse,
				BindingName.INTERACTION.getBindingName(), XMLFormatter.ENCODAGE_UTF_8);
		// Read through the abstract class, so the binding must pick OuiNonDeporteReponse from the
		// document itself.
		AbstractDeporteReponse lue = XMLFormatter.XmlToObject(new ByteArrayInputStream(envoi),
				BindingName.INTERACTION.getBindingName(), AbstractDeporteReponse.class);

		assertTrue(lue instanceof OuiNonDeporteReponse);
		// The two flags were set to opposite values, so an exchange of topReponse and topMemoriser
		// in the binding would be caught here.
		assertTrue(((OuiNonDeporteReponse) lue).isTopReponse());
		assertFalse(((OuiNonDeporteReponse) lue).isTopMemoriser());
	}

	/**
	 * Un document mal formé est refusé par StructureIncorrecteException.
	 */
	@Test(expected = StructureIncorrecteException.class)
	public void documentMalFormeRefuse() {
		// Neither caisseGest nor the root element is closed, so parsing reaches the end of input;
		// XMLFormatter must turn that into StructureIncorrecteException for the test to pass.
		XMLFormatter.XmlToObject(new StringReader("<organisme><regime>01</regime><caisseGest>751"),
				BindingName.ORGANISME.getBindingName(), OrgaDestDto.class);
	}
}
