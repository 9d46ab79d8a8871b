/*
 * Converts invoices between their transfer and persistent forms. fillFacture copies selected
 * FactureDto fields into a Facture's flat columns, and toExtractDto keeps only the number and
 * date. serialize and deserialize turn the whole FactureDto into a Java-serialization byte array
 * held in a FactureContenu, and back again. toDto, the only instance method, reads such a blob
 * through deserialize. I/O and class-resolution failures are logged and rethrown as FatalError.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.facture.FactureExtractDto;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FactureContenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FactureMapper {
	private final static Logger logger = LoggerFactory.getLogger(FactureMapper.class.getName());

	/**
	 * Transposition d'un contenu sérialisé de facture en son DTO associé.
	 * 
	 * @param contenu
	 *            Contenu binaire de la facture.
	 * @return Le {@link FactureDto} associé.
	 */
	public final FactureDto toDto(final FactureContenu contenu) {
		return deserialize(contenu.getContenu());
	}

	/**
	 * Transposition d'une {@link Facture} en {@link FactureExtractDto}.
	 * 
	 * @param facture
	 *            Donnée de la facture.
	 * @return L'extraction de la facture.
	 */
	public static FactureExtractDto toExtractDto(final Facture facture) {
		final FactureExtractDto extractDto = new FactureExtractDto();

		extractDto.setNumFacture(facture.getNumFacture());
		extractDto.setDateFact(facture.getDateFact());

		return extractDto;
	}

	/**
	 * Remplissage d'une facture avec les valeurs du {@link FactureDto}.
	 * 
	 * @param facture
	 *            Facture à remplir.
	 * @param fseDto
	 *            DTO de la facture.
	 */
	public static void fillFacture(final Facture facture, final FactureDto fseDto) {
		// identFse, ps, beneficiaire, orgaAmo, natureAssurance, totalFse and cadreRemboursement
		// are dereferenced without checks, so the DTO must carry them. Only structure, individu
		// and orgaAmc may be null.
		facture.setNumFacture(fseDto.getIdentFse().getNumFse());
		facture.setDateFact(fseDto.getIdentFse().getDateFse());
		facture.setCadreRemb(fseDto.getCadreRemboursement().getCodeCadreRemboursement());
		facture.setModeSec(fseDto.getModeSecur());
		facture.setNumLogSituation(fseDto.getIdentFse().getNumSituation());
		facture.setIdFact(fseDto.getPs().getNumIdentFactTitulaire());
		facture.setRpps(fseDto.getPs().getRppsTitulaire());
		// With a structure, nomPs holds the structure name and the structure type and id are
		// filled. Without one, nomPs takes the holder's name and the structure columns are left as
		// they were.
		if (fseDto.getStructure() != null) {
			facture.setNomPs(fseDto.getStructure().getNomStruct());
			facture.setTypeIdStruct((int) fseDto.getStructure().getTypeIdentStruct().getCode());
			facture.setIdStruct(fseDto.getStructure().getNumIdentStruct());
		} else {
			facture.setNomPs(fseDto.getPs().getNomTitulaire());
		}
		// Bénéficiaire
		facture.setNomBenef(fseDto.getBeneficiaire().getNomUsuel());
		facture.setPrenomBenef(fseDto.getBeneficiaire().getPrenom());
		facture.setNir(fseDto.getBeneficiaire().getNir());
		facture.setDateNaiss(fseDto.getBeneficiaire().getDateNaissBenef());
		facture.setRang((int) fseDto.getBeneficiaire().getRangNaiss());
		facture.setQualite((int) fseDto.getBeneficiaire().getQualite().getCode());
		// The method fills but never clears, so without an individu any nirCertif already on the
		// entity is kept.
		if (fseDto.getIndividu() != null) {
			facture.setNirCertif(fseDto.getIndividu().getNirIndividu());
		}
		// Organismes AMO / AMC
		facture.setRegime(fseDto.getOrgaAmo().getCodeRegime().getCode());
		facture.setCaisseGest(fseDto.getOrgaAmo().getCaisseGestionnaire());
		facture.setCentreGest(fseDto.getOrgaAmo().getCentreGestionnaire());
		facture.setRisque(fseDto.getNatureAssurance().getRisque());
		facture.setOrgaDest(fseDto.getOrgaAmo().getCodeOrgaDest());
		facture.setCentreInfo(fseDto.getOrgaAmo().getCodeCentreInfo());
		if (fseDto.getOrgaAmc() != null) {
			facture.setNumOc(fseDto.getOrgaAmc().getNumOC());
			facture.setCodeRoutage(fseDto.getOrgaAmc().getCodeRoutage());
		}
		// Montants numériques
		facture.setMtHono(fseDto.getTotalFse().getTotalFacture());
		facture.setMtAmo(fseDto.getTotalFse().getTotalRemboursableAmo());
		// A null AMC total is stored as 0. Otherwise it is narrowed with intValue(), so a value of
		// 12.7 would become 12.
		facture.setMtAmc(fseDto.getTotalFse().getTotalRemboursableAmc() != null
				? fseDto.getTotalFse().getTotalRemboursableAmc().intValue() : 0);

	}

	/**
	 * Retourne la sérialisation de la facture DTO sous forme d'un tableau de
	 * bytes.
	 * 
	 * @param fseDto
	 *            DTO de la facture.
	 * @return Le {@link FactureContenu} contenant le serialized-blob de la
	 *         facture.
	 */
	public static FactureContenu serialize(final FactureDto fseDto) {
		FactureContenu factureContenu = new FactureContenu();
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;

		try {
			// The whole FactureDto object graph must be Serializable. Otherwise writeObject throws
			// NotSerializableException, which is an IOException and ends as a FatalError.
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(fseDto);
		} catch (IOException ioe) {
			logger.error("Problème d'E/S lors de la sérialization de la facture : ", ioe);
			throw new FatalError("Problème d'E/S lors de la sérialization de la facture", ioe);
		} finally {
			if (oos != null) {
				try {
					// Closing the ObjectOutputStream flushes its internal buffer into baos. This
					// must happen before toByteArray below, or the blob could be truncated.
					oos.close();
				} catch (IOException ioe) {
					logger.warn("Problème d'E/S lors de la fermeture du OOS durant la sérialization de la facture : ",
							ioe);
				}
			}
			if (baos != null) {
				try {
					// Closing a ByteArrayOutputStream has no effect on its content, so toByteArray
					// still works afterwards.
					baos.close();
				} catch (IOException ioe) {
					logger.warn("Problème d'E/S lors de la fermeture du BAOS durant la sérialization de la facture : ",
							ioe);
				}
			}
		}

		// baos is non-null here because every failure path above throws before reaching this line.
		factureContenu.setContenu(baos.toByteArray());
		return factureContenu;
	}

	private static FactureDto deserialize(final byte[] contenu) {
		ObjectInputStream ois = null;
		FactureDto fseDto = null;

		try {
			ois = new ObjectInputStream(new ByteArrayInputStream(contenu));
			// The blob must hold a FactureDto as its first object. Any other type raises a
			// ClassCastException, which is not caught here.
			fseDto = (FactureDto) ois.readObject();
		} catch (IOException ioe) {
			logger.error("Problème d'E/S lors de déserialization du FactureContenu : ", ioe);
			throw new FatalError("Problème d'E/S lors de déserialization du FactureContenu", ioe);
		} catch (ClassNotFoundException cnfe) {
			logger.error("Classe introuvable lors de déserialization du FactureContenu : ", cnfe);
			throw new FatalError("Classe introuvable lors de déserialization du FactureContenu", cnfe);
		} finally {
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException ioe) {
					logger.error("Problème d'E/S lors de la fermeture du OIS :  ", ioe);
					// Unlike serialize, a close failure here throws FatalError even after a
					// successful read. If the read already failed, this exception replaces the
					// earlier one.
					throw new FatalError("Problème d'E/S lors de la fermeture du OIS", ioe);
				}
			}
		}

		return fseDto;
	}
}
