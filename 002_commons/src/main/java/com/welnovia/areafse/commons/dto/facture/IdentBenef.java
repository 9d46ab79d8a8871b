/*
 * Holds the identification of the beneficiary of an invoice and moves it through two channels:
 * Java serialization through readExternal and writeExternal, and XML binding through the
 * JiBX_access_store and JiBX_access_load methods, which read and write the fields directly.
 * verifierStructure is meant to run after either channel has filled the object. It trims nomUsuel,
 * prenom and nir and stores the trimmed values back, and it clears dateFinMaterTheo when no forced
 * end date is set. At the first rule broken it logs a warning and throws
 * StructureIncorrecteException with the same text. Setters do no checking, so a value changed
 * after validation is not checked again.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.TypeIdentificationBeneficiaire;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * L'assuré bénéficiaire
 */
public final class IdentBenef implements Externalizable {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(IdentBenef.class.getName());

	// Version 1 : Version initiale
	// Version 2 : Ajout topVictimeAttentat
	private int __version = 2;
	/**
	 * verifierStructure never checks typeIdentBenef, qualite, cleLibelleTaux, codeServiceAmo or
	 * topVictimeAttentat; they are only carried.
	 */
	private TypeIdentificationBeneficiaire typeIdentBenef;
	private String nir;
	private String dateNaissBenef;
	private short rangNaiss;
	private Qualite qualite;
	private String codeALD;
	private String codeSituation;
	private String nomUsuel;
	private String prenom;
	private Integer cleLibelleTaux;
	private CodeServiceAmoBenef codeServiceAmo;
	private String dateFinMaterTheo;
	private String dateFinMaterForcee;
	/**
	 * When read from a version 1 stream this stays null, because that stream never contains it; as
	 * a Boolean, null is distinct from false.
	 */
	protected Boolean topVictimeAttentat;

	/**
	 * Lists the JiBX binding factories that cover this class, separated by '|' with a leading and
	 * a trailing '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_BeneficiaireFactory|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version comes first because writeExternal writes it first. Every read below must
		// keep the exact order and kind of the writes (readObject against writeObject, readShort
		// against writeShort), or the remaining values are read from the wrong bytes.
		int curVersion = in.readInt();
		this.typeIdentBenef = (TypeIdentificationBeneficiaire) in.readObject();
		this.nir = (String) in.readObject();
		this.dateNaissBenef = (String) in.readObject();
		this.rangNaiss = in.readShort();
		this.qualite = (Qualite) in.readObject();
		this.codeALD = (String) in.readObject();
		this.codeSituation = (String) in.readObject();
		this.nomUsuel = (String) in.readObject();
		this.prenom = (String) in.readObject();
		this.cleLibelleTaux = (Integer) in.readObject();
		this.codeServiceAmo = (CodeServiceAmoBenef) in.readObject();
		this.dateFinMaterTheo = (String) in.readObject();
		this.dateFinMaterForcee = (String) in.readObject();
		// Fields added after version 1 are read only when the writer's version says they are
		// there. A version 1 stream ends after dateFinMaterForcee.
		if (curVersion >= 2) {
			this.topVictimeAttentat = (Boolean) in.readObject();
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Always writes the current version and every field, including null ones, so each
		// unconditional read in readExternal finds a value.
		out.writeInt(__version);
		out.writeObject(this.typeIdentBenef);
		out.writeObject(this.nir);
		out.writeObject(this.dateNaissBenef);
		// rangNaiss is a primitive and must stay paired with readShort, not with readObject.
		out.writeShort(this.rangNaiss);
		out.writeObject(this.qualite);
		out.writeObject(this.codeALD);
		out.writeObject(this.codeSituation);
		out.writeObject(this.nomUsuel);
		out.writeObject(this.prenom);
		out.writeObject(this.cleLibelleTaux);
		out.writeObject(this.codeServiceAmo);
		out.writeObject(this.dateFinMaterTheo);
		out.writeObject(this.dateFinMaterForcee);
		out.writeObject(this.topVictimeAttentat);
	}


	/**
	 * Effectue les contrôles sur la structure d'un objet IdentBenef
	 * @throws StructureIncorrecteException
	 */
	public void verifierStructure()  throws StructureIncorrecteException {
		
		// Le nom d'un bénéficiaire est facultatif.
		
		if (this.nomUsuel != null) {
			// The trimmed value replaces the field, so validation also normalises it: "  ABC "
			// becomes "ABC", and the limit of 27 characters applies to the trimmed length.
			this.nomUsuel = this.nomUsuel.trim();
			// Only null means the name is absent. A name made only of spaces trims to "" and is
			// rejected.
			if (this.nomUsuel.isEmpty()) {
				logger.warn("Nom Bénéficiaire vide");
				throw new StructureIncorrecteException("Nom Bénéficiaire vide");
			}
			// don't move ! Le contrôle ci-dessus teste que notre chaîne n'est pas vide.
			else if (this.nomUsuel.length() > 27) {
				logger.warn("Nom Bénéficiaire ne peut excéder 27 caractères");
				throw new StructureIncorrecteException("Nom Bénéficiaire ne peut excéder 27 caractères");
			}
		}
		
		// La prénom d'un bénéficiaire est facultatif.
		
		if (this.prenom != null) {
			// Same rules as nomUsuel: trimmed in place, blank is rejected, and at most 27
			// characters after trimming.
			this.prenom = this.prenom.trim();
			if (this.prenom.isEmpty()) {
				logger.warn("Prénom Bénéficiaire vide");
				throw new StructureIncorrecteException("Prénom Bénéficiaire vide");
			}
			// don't move ! Le contrôle ci-dessus teste que notre chaîne n'est pas vide.
			else if (this.prenom.length() > 27) {
				logger.warn("Prénom Bénéficiaire ne peut excéder 27 caractères");
				throw new StructureIncorrecteException("Prénom Bénéficiaire ne peut excéder 27 caractères");
			}
		}
		
		// Le nir est obligatoire
		if (this.nir == null) {
			// Unlike the names, a null NIR is rejected. This test must stay ahead of the trim that
			// follows, which would fail on null.
			logger.warn("NIR Assuré absent");
			throw new StructureIncorrecteException("NIR Assuré absent");
		}
		// Reformater le NIR (suppression des espaces s'il y a lieu)
		this.nir = this.nir.trim();
		
		// On teste le format
		if (!StringUtil.verifierFormatNir(this.nir)) {
			// The format is checked on the trimmed value, so surrounding spaces alone do not make
			// a NIR fail.
			logger.warn("NIR Assuré non conforme");
			throw new StructureIncorrecteException("NIR Assuré non conforme");
		}
		// Vérifier que la date n'est pas erronée
		try {
			// Unlike the maternity dates, the birth date is passed on without a null test, so null
			// is handled however DateUtil.verifierFormatAAAAMMJJ handles it. Only
			// FormatDateInvalideException is turned into a structure error.
			DateUtil.verifierFormatAAAAMMJJ(this.dateNaissBenef);
		}
		catch (FormatDateInvalideException e) {
			logger.warn("Date Naissance Bénéficiaire invalide : {}", e.getMessage());
			throw new StructureIncorrecteException("Date Naissance Bénéficiaire invalide : " + e.getMessage());
		}
		
		// The range is 1 to 9 inclusive. A new object has rangNaiss 0, so a rank that was never
		// set fails here.
		if (this.rangNaiss <= 0 || this.rangNaiss > 9) {
			logger.warn("Rang Naissance Bénéficiaire doit être compris dans [1;9]");
			throw new StructureIncorrecteException("Rang Naissance Bénéficiaire doit être compris dans [1;9]");
		}
		// Code Maladie Longue durée sur une position entre 0 et 3 (la maladie ne doit pas être obligatoirement renseignée).
		if (this.codeALD != null) {
			// The length test comes first so that the comparison below works on a single
			// character.
			if (this.codeALD.length() != 1)  {
				logger.warn("Code ALD doit être sur 1 position numérique");
				throw new StructureIncorrecteException("Code ALD doit être sur 1 position numérique");
			}
			if (!StringUtil.estNumerique(this.codeALD)) {
				logger.warn("Code ALD non numérique");
				throw new StructureIncorrecteException("Code ALD non numérique");
			}
			// For one-character strings, compareTo returns the difference of the char codes. For
			// "2": "0" minus "2" is -2 (not above 0) and "3" minus "2" is 1 (not below 0), so it
			// is accepted. For "5": "3" minus "5" is -2, which is below 0, so it is rejected.
			if ("0".compareTo(this.codeALD) > 0 || "3".compareTo(this.codeALD) < 0) {
				logger.warn("Code ALD doit être compris dans [0;3]");
				throw new StructureIncorrecteException("Code ALD doit être compris dans [0;3]");
			}
		}
		// Code Situation sur 4 positions numériques (facultatif)
		if (this.codeSituation != null)   {
			// Exactly four characters are required, so leading zeros must be kept: "0123" passes,
			// while "123" fails even though it is numeric.
			if (this.codeSituation.length() != 4)  {
				logger.warn("Code Situation doit être sur 4 positions numériques");
				throw new StructureIncorrecteException("Code Situation doit être sur 4 positions numériques");
			}
			if (!StringUtil.estNumerique(this.codeSituation)) {
				logger.warn("Code Situation non numérique");
		        throw new StructureIncorrecteException("Code Situation non numérique");
	        }
		}
		
		// The forced end of maternity is optional. When it is present it must parse, and a
		// theoretical end date must also be present and parse.
		if (this.dateFinMaterForcee != null) {
			try {
				DateUtil.parserAAAAMMJJ(this.dateFinMaterForcee);
			}
			catch (FormatDateInvalideException e) {
				logger.warn("Date Fin Maternité Forcée invalide : {}", e.getMessage());
				throw new StructureIncorrecteException("Date Fin Maternité Forcée invalide : " + e.getMessage());
			}
			if (this.dateFinMaterTheo == null) {
				logger.warn("Date Fin Maternité Théorique absente (forçage fin de droits Maternité)");
				throw new StructureIncorrecteException("Date Fin Maternité Théorique absente (forçage fin de droits Maternité)");
			}
			else {
				try {
					DateUtil.parserAAAAMMJJ(this.dateFinMaterTheo);
				}
				catch (FormatDateInvalideException e) {
					logger.warn("Date Fin Maternité Théorique invalide : {}", e.getMessage());
					throw new StructureIncorrecteException("Date Fin Théorique invalide : " + e.getMessage());
				}
			}
		}
		else {
			// Without a forced end date the theoretical date is dropped. After a successful
			// validation, dateFinMaterTheo is non-null only when dateFinMaterForcee is set and
			// both dates parse.
			this.dateFinMaterTheo = null;
		}
	}
	
	/**
	 * The accessors below store and return values unchanged. None of them trims or validates, so
	 * verifierStructure must be run again after a change.
	 */
	public TypeIdentificationBeneficiaire getTypeIdentBenef() {
		return typeIdentBenef;
	}

	public void setTypeIdentBenef(TypeIdentificationBeneficiaire typeIdentBenef) {
		this.typeIdentBenef = typeIdentBenef;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getDateNaissBenef() {
		return dateNaissBenef;
	}

	public void setDateNaissBenef(String dateNaissBenef) {
		this.dateNaissBenef = dateNaissBenef;
	}

	public short getRangNaiss() {
		return rangNaiss;
	}

	public void setRangNaiss(short rangNaiss) {
		this.rangNaiss = rangNaiss;
	}

	public Qualite getQualite() {
		return qualite;
	}

	public void setQualite(Qualite qualite) {
		this.qualite = qualite;
	}

	public String getCodeALD() {
		return codeALD;
	}

	public void setCodeALD(String codeALD) {
		this.codeALD = codeALD;
	}

	public String getCodeSituation() {
		return codeSituation;
	}

	public void setCodeSituation(String codeSituation) {
		this.codeSituation = codeSituation;
	}

	public String getNomUsuel() {
		return nomUsuel;
	}

	public void setNomUsuel(String nomUsuel) {
		this.nomUsuel = nomUsuel;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public Integer getCleLibelleTaux() {
		return cleLibelleTaux;
	}

	public void setCleLibelleTaux(Integer cleLibelleTaux) {
		this.cleLibelleTaux = cleLibelleTaux;
	}

	public CodeServiceAmoBenef getCodeServiceAmo() {
		return codeServiceAmo;
	}

	public void setCodeServiceAmo(CodeServiceAmoBenef codeServiceAmo) {
		this.codeServiceAmo = codeServiceAmo;
	}

	public String getDateFinMaterTheo() {
		return dateFinMaterTheo;
	}

	public void setDateFinMaterTheo(String dateFinMaterTheo) {
		this.dateFinMaterTheo = dateFinMaterTheo;
	}

	public String getDateFinMaterForcee() {
		return dateFinMaterForcee;
	}

	public void setDateFinMaterForcee(String dateFinMaterForcee) {
		this.dateFinMaterForcee = dateFinMaterForcee;
	}

	public Boolean getTopVictimeAttentat() {
		return topVictimeAttentat;
	}

	public void setTopVictimeAttentat(Boolean topVictimeAttentat) {
		this.topVictimeAttentat = topVictimeAttentat;
	}

	@Override
	public String toString() {
		// Lists __version and every field; a null field is shown as "null".
		return "IdentBenef [__version=" + __version + ", typeIdentBenef=" + typeIdentBenef + ", nir=" + nir + ", dateNaissBenef=" + dateNaissBenef + ", rangNaiss=" + rangNaiss + ", qualite=" + qualite + ", codeALD=" + codeALD + ", codeSituation=" + codeSituation
				+ ", nomUsuel=" + nomUsuel + ", prenom=" + prenom + ", cleLibelleTaux=" + cleLibelleTaux + ", codeServiceAmo=" + codeServiceAmo + ", dateFinMaterTheo=" + dateFinMaterTheo + ", dateFinMaterForcee=" + dateFinMaterForcee + ", topVictimeAttentat=" + topVictimeAttentat
				+ "]";
	}

	/**
	 * The JiBX store methods assign fields directly, like the setters. An object filled from XML
	 * stays untrimmed and unchecked until verifierStructure runs.
	 */
	public void JiBX_access_store_typeIdentBenef_1_0(
			TypeIdentificationBeneficiaire arg0) {
		typeIdentBenef = arg0;
	}

	public void JiBX_access_store_nomUsuel_1_0(String arg0) {
		nomUsuel = arg0;
	}

	public void JiBX_access_store_prenom_1_0(String arg0) {
		prenom = arg0;
	}

	public void JiBX_access_store_nir_1_0(String arg0) {
		nir = arg0;
	}

	public void JiBX_access_store_dateNaissBenef_1_0(String arg0) {
		dateNaissBenef = arg0;
	}

	public void JiBX_access_store_rangNaiss_1_0(short arg0) {
		rangNaiss = arg0;
	}

	public void JiBX_access_store_qualite_1_0(Qualite arg0) {
		qualite = arg0;
	}

	public void JiBX_access_store_codeServiceAmo_1_0(
			CodeServiceAmoBenef arg0) {
		codeServiceAmo = arg0;
	}
	
	public void JiBX_access_store_codeALD_1_0(String arg0) {
		codeALD = arg0;
	}

	public void JiBX_access_store_codeSituation_1_0(String arg0) {
		codeSituation = arg0;
	}

	public void JiBX_access_store_cleLibelleTaux_1_0(Integer arg0) {
		cleLibelleTaux = arg0;
	}

	public void JiBX_access_store_dateFinMaterTheo_1_0(String arg0) {
		dateFinMaterTheo  = arg0;
	}

	public void JiBX_access_store_dateFinMaterForcee_1_0(String arg0) {
		dateFinMaterForcee  = arg0;
	}

	public void JiBX_access_store_topVictimeAttentat_1_0(Boolean arg0) {
		topVictimeAttentat = arg0;
	}

	/**
	 * The load methods return the raw field. After verifierStructure has run, the trimmed values
	 * and the cleared dateFinMaterTheo are what gets written out.
	 */
	public TypeIdentificationBeneficiaire JiBX_access_load_typeIdentBenef_1_0() {
		return typeIdentBenef;
	}

	public String JiBX_access_load_nomUsuel_1_0() {
		return nomUsuel;
	}

	public String JiBX_access_load_prenom_1_0() {
		return prenom;
	}

	public String JiBX_access_load_nir_1_0() {
		return nir;
	}

	public String JiBX_access_load_dateNaissBenef_1_0() {
		return dateNaissBenef;
	}

	public short JiBX_access_load_rangNaiss_1_0() {
		return rangNaiss;
	}

	public Qualite JiBX_access_load_qualite_1_0() {
		return qualite;
	}

	public CodeServiceAmoBenef JiBX_access_load_codeServiceAmo_1_0() {
		return codeServiceAmo;
	}

	public String JiBX_access_load_codeALD_1_0() {
		return codeALD;
	}

	public String JiBX_access_load_codeSituation_1_0() {
		return codeSituation;
	}

	public Integer JiBX_access_load_cleLibelleTaux_1_0() {
		return cleLibelleTaux;
	}

	public String JiBX_access_load_dateFinMaterTheo_1_0() {
		return dateFinMaterTheo;
	}

	public String JiBX_access_load_dateFinMaterForcee_1_0() {
		return dateFinMaterForcee;
	}

	public Boolean JiBX_access_load_topVictimeAttentat_1_0() {
		return topVictimeAttentat;
	}
}
