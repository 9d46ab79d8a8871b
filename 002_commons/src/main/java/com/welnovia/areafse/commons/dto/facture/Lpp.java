package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.TypePrestationLpp;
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
 * Description d'un article LPP d'une facture<br>
 * <br>
 * <u>HERITAGES</u> :
 * <ul>
 * <li>{@link Externalizable}</li>
 * </ul>
 *
 */
public final class Lpp implements Externalizable {

	/** serialVersionUID de la classe */
	private static final long serialVersionUID = 1L;

	/** Logger s'affichant dans le journal de log */
	private static final Logger logger = LoggerFactory.getLogger(Lpp.class.getName());

	/** Versionnage de la classe */
	@SuppressWarnings("unused")
	private int __version = 2;
	
	private String codeLpp;
	private TypePrestationLpp typePrestaLpp;
	private String siretFabricant;
	private String dateDebut;
	private String dateFin;
	private int tarifLpp;
	private short nbUnites;
	private int prixUnitairePublicLpp;
	private int mtTotalLpp;
	private int mtTotalTtc;
	private String idLpp;
	private Integer prixUnitaireReglemente;

	/**
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// The version written first decides which trailing fields follow; streams from version 1
		// end after idLpp, so prixUnitaireReglemente stays null for them.
		final int curVersion = in.readInt();
		// Fields are read in exactly the order writeExternal writes them; reordering or inserting
		// a field on one side only shifts every later read and breaks old and new streams alike.
		this.codeLpp = (String)in.readObject();
		this.typePrestaLpp = (TypePrestationLpp) in.readObject();
		this.siretFabricant = (String)in.readObject();
		this.dateDebut = (String) in.readObject();
		this.dateFin = (String) in.readObject();
		this.tarifLpp = in.readInt();
		// Read as a short to match writeShort; reading an int here would consume two bytes of the
		// next field.
		this.nbUnites = in.readShort();
		this.prixUnitairePublicLpp = in.readInt();
		this.mtTotalLpp = in.readInt();
		this.mtTotalTtc = in.readInt();
		this.idLpp = (String)in.readObject();
		// Guarded so version 1 streams, which never carried this field, still deserialize.
		if (curVersion >= 2) {
			this.prixUnitaireReglemente = (Integer) in.readObject();
		}
	}

	/**
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Always writes the current version (2), so prixUnitaireReglemente is always appended
		// below, even when null.
		out.writeInt(__version);
		out.writeObject(this.codeLpp);
		out.writeObject(this.typePrestaLpp);
		out.writeObject(this.siretFabricant);
		out.writeObject(this.dateDebut);
		out.writeObject(this.dateFin);
		out.writeInt(this.tarifLpp);
		out.writeShort(this.nbUnites);
		out.writeInt(this.prixUnitairePublicLpp);
		out.writeInt(this.mtTotalLpp);
		out.writeInt(this.mtTotalTtc);
		out.writeObject(this.idLpp);
		out.writeObject(this.prixUnitaireReglemente);
	}

	/**
	 * Vérification de la structure des donnees de cette classe
	 * @throws StructureIncorrecteException En cas de structure incorrecte
	 */
	public void verifierStructure() throws StructureIncorrecteException {
		
		// Code LPP
		if ((this.codeLpp != null) && !this.codeLpp.trim().isEmpty()) {
			// Trimming here changes the stored value, so a successful check leaves codeLpp
			// trimmed; a blank or null code skips all checks.
			this.codeLpp = this.codeLpp.trim();
			if ((this.codeLpp.length() < 7) || (this.codeLpp.length() > 13)) {
				Lpp.logger.warn("Code LPP doit être sur 7 à 13 positions");
				throw new StructureIncorrecteException("Code LPP doit être sur 7 à 13 positions");
			}
			// Length is checked before content, so a 5-character code reports a length error, not
			// a character error.
			if (!StringUtil.estAlphaNumerique(this.codeLpp)) {
				Lpp.logger.warn("Code LPP non alphanumérique");
				throw new StructureIncorrecteException("Code LPP non alphanumérique");
			}
		}
		
		// SIRET Fabricant
		if (this.siretFabricant != null) {
			// Unlike codeLpp, a blank SIRET is not skipped: after trimming it has length 0 and is
			// rejected.
			this.siretFabricant = this.siretFabricant.trim();
			if (!StringUtil.estAlphaNumerique(this.siretFabricant) || (this.siretFabricant.length() != 14)) {
				Lpp.logger.warn("SIRET Fabricant doit être sur 14 positions alphanumériques");
				throw new StructureIncorrecteException("SIRET Fabricant doit être sur 14 positions alphanumériques");
			}
		}
		
		// Date Debut Prestation Lpp
		try {
			// dateDebut is always parsed; whether a null value throws depends on DateUtil, and the
			// comparison with dateFin below relies on it not being null.
			DateUtil.parserAAAAMMJJ(this.dateDebut);
		} catch (FormatDateInvalideException e) {
			Lpp.logger.warn("Date Début Location, Achat ou Délivrance de l'article LPP invalide : "+e.getMessage());
			throw new StructureIncorrecteException("Date Début Location, Achat ou Délivrance de l'article LPP invalide : "+e.getMessage());
		}
		
		// Date de fin de prestation LPP
		if (this.dateFin != null) {
			try {
				DateUtil.parserAAAAMMJJ(this.dateFin);
			} catch (FormatDateInvalideException e) {
				Lpp.logger.warn("Date Fin Location invalide : "+e.getMessage());
				throw new StructureIncorrecteException("Date Fin Location invalide : "+e.getMessage());
			}
			// String comparison orders dates correctly only because both are in AAAAMMJJ form,
			// e.g. "20240105" < "20240110".
			if (this.dateFin.compareTo(this.dateDebut) < 0) {
				Lpp.logger.warn("Date de Fin de Location antérieure à la Date de Début de Location");
				throw new StructureIncorrecteException("Date de Fin de Location antérieure à la Date de Début de Location");
			}
		}
		else if ((this.typePrestaLpp == TypePrestationLpp.LOCATION) || (this.typePrestaLpp == TypePrestationLpp.SERVICE)) {
			Lpp.logger.warn("Date de Fin de Location absente");
			throw new StructureIncorrecteException("Date de Fin de Location absente");
		}
		
		// Tarif Lpp
		if ((this.tarifLpp <= 0) || (this.tarifLpp > 9999999)) {
			Lpp.logger.warn("Tarif Lpp doit être compris dans ]0;9999999]");
			throw new StructureIncorrecteException("Tarif Lpp doit être compris dans ]0;9999999]");
		}
		
		// Nb Unite
		if ((this.nbUnites <= 0) || (this.nbUnites > 99)) {
			Lpp.logger.warn("Nombre unités LPP doit être compris dans ]0;99]");
			throw new StructureIncorrecteException("Nombre unités LPP doit être compris dans ]0;99]");
		}
		
		// Prix Unitaire Public LPP
		if ((this.prixUnitairePublicLpp <= 0) || (this.prixUnitairePublicLpp > 9999999)) {
			Lpp.logger.warn("Prix unitaire public de l'article LPP doit être compris dans ]0;9999999]");
			throw new StructureIncorrecteException("Prix unitaire public de l'article LPP doit être compris dans ]0;9999999]");
		}
		
		// Montant Total LPP
		if ((this.mtTotalLpp <= 0) || (this.mtTotalLpp > 9999999)) {
			Lpp.logger.warn("Montant total LPP doit être compris dans ]0;9999999]");
			throw new StructureIncorrecteException("Montant total LPP doit être compris dans ]0;9999999]");
		}
		
		// Montant Total Lpp Controle
		if (this.mtTotalLpp != (this.tarifLpp * this.nbUnites)) {
			Lpp.logger.warn("Montant total LPP doit être égal à : [ Tarif LPP X Nb Unités ]");
			throw new StructureIncorrecteException("Montant total LPP doit être égal à : [ Tarif LPP X Nb Unités ]");
		}
		
		// Montant Total TTC
		if ((this.mtTotalTtc <= 0) || (this.mtTotalTtc > 9999999)) {
			Lpp.logger.warn("Montant total TTC doit être compris dans ]0;9999999]");
			throw new StructureIncorrecteException("Montant total TTC doit être compris dans ]0;9999999]");
		}
		
		// Montant Total TTC Controle
		if (this.mtTotalTtc != (this.prixUnitairePublicLpp * this.nbUnites)) {
			Lpp.logger.warn("Montant total TTC doit être égal à : [ Prix Unitaire Public LPP X Nb Unités ]");
			throw new StructureIncorrecteException("Montant total TTC doit être égal à : [ Prix Unitaire Public LPP X Nb Unités ]");
		}
		
		// Prix unitaire réglementé Lpp
		if ((this.prixUnitaireReglemente != null) && ((this.prixUnitaireReglemente <= 0) || (this.prixUnitaireReglemente > 9999999))) {
			Lpp.logger.warn("Prix unitaire règlementé de l'article LPP doit être compris dans ]0;9999999]");
			throw new StructureIncorrecteException("Prix unitaire règlementé de l'article LPP doit être compris dans ]0;9999999]");
		}
	}

	/**
	 * Accesseur sur l'attribut <b>codeLpp</b>
	 * @return Attribut <b>codeLpp</b>
	 */
	public String getCodeLpp() {
		return this.codeLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>codeLpp</b>
	 * @param codeLpp - Valeur à attribuer à l'attribut <b>codeLpp</b>
	 */
	public void setCodeLpp(final String codeLpp) {
		this.codeLpp = codeLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>typePrestaLpp</b>
	 * @return Attribut <b>typePrestaLpp</b>
	 */
	public TypePrestationLpp getTypePrestaLpp() {
		return this.typePrestaLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>typePrestaLpp</b>
	 * @param typePrestaLpp - Valeur à attribuer à l'attribut <b>typePrestaLpp</b>
	 */
	public void setTypePrestaLpp(final TypePrestationLpp typePrestaLpp) {
		this.typePrestaLpp = typePrestaLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>siretFabricant</b>
	 * @return Attribut <b>siretFabricant</b>
	 */
	public String getSiretFabricant() {
		return this.siretFabricant;
	}

	/**
	 * Accesseur sur l'attribut <b>siretFabricant</b>
	 * @param siretFabricant - Valeur à attribuer à l'attribut <b>siretFabricant</b>
	 */
	public void setSiretFabricant(final String siretFabricant) {
		this.siretFabricant = siretFabricant;
	}

	/**
	 * Accesseur sur l'attribut <b>dateDebut</b>
	 * @return Attribut <b>dateDebut</b>
	 */
	public String getDateDebut() {
		return this.dateDebut;
	}

	/**
	 * Accesseur sur l'attribut <b>dateDebut</b>
	 * @param dateDebut - Valeur à attribuer à l'attribut <b>dateDebut</b>
	 */
	public void setDateDebut(final String dateDebut) {
		this.dateDebut = dateDebut;
	}

	/**
	 * Accesseur sur l'attribut <b>dateFin</b>
	 * @return Attribut <b>dateFin</b>
	 */
	public String getDateFin() {
		return this.dateFin;
	}

	/**
	 * Accesseur sur l'attribut <b>dateFin</b>
	 * @param dateFin - Valeur à attribuer à l'attribut <b>dateFin</b>
	 */
	public void setDateFin(final String dateFin) {
		this.dateFin = dateFin;
	}

	/**
	 * Accesseur sur l'attribut <b>tarifLpp</b>
	 * @return Attribut <b>tarifLpp</b>
	 */
	public int getTarifLpp() {
		return this.tarifLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>tarifLpp</b>
	 * @param tarifLpp - Valeur à attribuer à l'attribut <b>tarifLpp</b>
	 */
	public void setTarifLpp(final int tarifLpp) {
		this.tarifLpp = tarifLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>nbUnites</b>
	 * @return Attribut <b>nbUnites</b>
	 */
	public short getNbUnites() {
		return this.nbUnites;
	}

	/**
	 * Accesseur sur l'attribut <b>nbUnites</b>
	 * @param nbUnites - Valeur à attribuer à l'attribut <b>nbUnites</b>
	 */
	public void setNbUnites(final short nbUnites) {
		this.nbUnites = nbUnites;
	}

	/**
	 * Accesseur sur l'attribut <b>prixUnitairePublicLpp</b>
	 * @return Attribut <b>prixUnitairePublicLpp</b>
	 */
	public int getPrixUnitairePublicLpp() {
		return this.prixUnitairePublicLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>prixUnitairePublicLpp</b>
	 * @param prixUnitairePublicLpp - Valeur à attribuer à l'attribut <b>prixUnitairePublicLpp</b>
	 */
	public void setPrixUnitairePublicLpp(final int prixUnitairePublicLpp) {
		this.prixUnitairePublicLpp = prixUnitairePublicLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>mtTotalLpp</b>
	 * @return Attribut <b>mtTotalLpp</b>
	 */
	public int getMtTotalLpp() {
		return this.mtTotalLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>mtTotalLpp</b>
	 * @param mtTotalLpp - Valeur à attribuer à l'attribut <b>mtTotalLpp</b>
	 */
	public void setMtTotalLpp(final int mtTotalLpp) {
		this.mtTotalLpp = mtTotalLpp;
	}

	/**
	 * @return L'attribut <b>mtTotalTtc</b>
	 */
	public int getMtTotalTtc() {
		return this.mtTotalTtc;
	}

	/**
	 * @param mtTotalTtc Valeur à attribuer à l'attribut <b>mtTotalTtc</b>
	 */
	public void setMtTotalTtc(final int mtTotalTtc) {
		this.mtTotalTtc = mtTotalTtc;
	}

	/**
	 * Accesseur sur l'attribut <b>idLpp</b>
	 * @return Attribut <b>idLpp</b>
	 */
	public String getIdLpp() {
		return this.idLpp;
	}

	/**
	 * Accesseur sur l'attribut <b>idLpp</b>
	 * @param idLpp - Valeur à attribuer à l'attribut <b>idLpp</b>
	 */
	public void setIdLpp(final String idLpp) {
		this.idLpp = idLpp;
	}

	/**
	 * @return L'attribut <b>prixUnitaireReglemente</b>
	 */
	public Integer getPrixUnitaireReglemente() {
		return this.prixUnitaireReglemente;
	}

	/**
	 * @param prixUnitaireReglemente Valeur à attribuer à l'attribut <b>prixUnitaireReglemente</b>
	 */
	public void setPrixUnitaireReglemente(final Integer prixUnitaireReglemente) {
		this.prixUnitaireReglemente = prixUnitaireReglemente;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return "Lpp [__version="+this.__version+", codeLpp="+this.codeLpp+", typePrestaLpp="+this.typePrestaLpp+", siretFabricant="+this.siretFabricant+", dateDebut="+this.dateDebut+", dateFin="+this.dateFin+", tarifLpp="+this.tarifLpp+", nbUnites="+this.nbUnites+", prixUnitairePublicLpp="+this.prixUnitairePublicLpp+", mtTotalLpp="+this.mtTotalLpp+", mtTotalTtc="+this.mtTotalTtc+", idLpp="+this.idLpp+", prixUnitaireReglemente="+this.prixUnitaireReglemente+"]";
	}

	// Accesseurs utilisés par le binding JiBX
	public String JiBX_access_load_idLpp_1_0() {
		return this.idLpp;
	}
	public void JiBX_access_store_idLpp_1_0(String value) {
		this.idLpp = value;
	}

	public String JiBX_access_load_codeLpp_1_0() {
		return this.codeLpp;
	}
	public void JiBX_access_store_codeLpp_1_0(String value) {
		this.codeLpp = value;
	}

	public String JiBX_access_load_siretFabricant_1_0() {
		return this.siretFabricant;
	}
	public void JiBX_access_store_siretFabricant_1_0(String value) {
		this.siretFabricant = value;
	}

	public String JiBX_access_load_dateDebut_1_0() {
		return this.dateDebut;
	}
	public void JiBX_access_store_dateDebut_1_0(String value) {
		this.dateDebut = value;
	}

	public String JiBX_access_load_dateFin_1_0() {
		return this.dateFin;
	}
	public void JiBX_access_store_dateFin_1_0(String value) {
		this.dateFin = value;
	}

	public TypePrestationLpp JiBX_access_load_typePrestaLpp_1_0() {
		return this.typePrestaLpp;
	}
	public void JiBX_access_store_typePrestaLpp_1_0(TypePrestationLpp value) {
		this.typePrestaLpp = value;
	}

	public int JiBX_access_load_tarifLpp_1_0() {
		return this.tarifLpp;
	}
	public void JiBX_access_store_tarifLpp_1_0(int value) {
		this.tarifLpp = value;
	}

	public int JiBX_access_load_prixUnitairePublicLpp_1_0() {
		return this.prixUnitairePublicLpp;
	}
	public void JiBX_access_store_prixUnitairePublicLpp_1_0(int value) {
		this.prixUnitairePublicLpp = value;
	}

	public int JiBX_access_load_mtTotalLpp_1_0() {
		return this.mtTotalLpp;
	}
	public void JiBX_access_store_mtTotalLpp_1_0(int value) {
		this.mtTotalLpp = value;
	}

	public int JiBX_access_load_mtTotalTtc_1_0() {
		return this.mtTotalTtc;
	}
	public void JiBX_access_store_mtTotalTtc_1_0(int value) {
		this.mtTotalTtc = value;
	}

	public short JiBX_access_load_nbUnites_1_0() {
		return this.nbUnites;
	}
	public void JiBX_access_store_nbUnites_1_0(short value) {
		this.nbUnites = value;
	}

	public Integer JiBX_access_load_prixUnitaireReglemente_1_0() {
		return this.prixUnitaireReglemente;
	}
	public void JiBX_access_store_prixUnitaireReglemente_1_0(Integer value) {
		this.prixUnitaireReglemente = value;
	}
}
