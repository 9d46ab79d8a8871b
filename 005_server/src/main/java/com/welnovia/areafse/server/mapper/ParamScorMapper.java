package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.ParamScorDto;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.server.entity.ParamScor;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mappers pour la conversion des données entre les objets de la couche de persistance ({@link ParamScor}) et les
 * objets transportables aux autres composants (DTOs {@link ParamScorDto})
 */
public class ParamScorMapper {
	
	/**
	 * LOGGER de la classe : à utiliser pour les opérations de trace dans la classe
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ParamScorMapper.class.getName());

    /**
     * Correspondance des codes département (2 premiers caractères de l'idFact) et des codes région 2016 des
     * paramètres SCOR.
	 */
	private static final HashMap<String, String> REGION_BY_DEPARTMENT;
  static {
      // Keys are the first two characters of idFact, and values are region codes passed to
      // CodeRegion2016.getFromCode. Any prefix absent from this map makes resolveRegion throw.
      REGION_BY_DEPARTMENT = new HashMap<>();
      // Both key and value are two-character strings. For example, an idFact starting "13" gives
      // the code "93".
      REGION_BY_DEPARTMENT.put("00", "99");
      REGION_BY_DEPARTMENT.put("01", "84");
      REGION_BY_DEPARTMENT.put("02", "32");
      REGION_BY_DEPARTMENT.put("03", "84");
      REGION_BY_DEPARTMENT.put("04", "93");
      REGION_BY_DEPARTMENT.put("05", "93");
      REGION_BY_DEPARTMENT.put("06", "93");
      REGION_BY_DEPARTMENT.put("07", "84");
      REGION_BY_DEPARTMENT.put("08", "44");
      REGION_BY_DEPARTMENT.put("09", "76");
      REGION_BY_DEPARTMENT.put("10", "44");
      REGION_BY_DEPARTMENT.put("11", "76");
      REGION_BY_DEPARTMENT.put("12", "76");
      REGION_BY_DEPARTMENT.put("13", "93");
      REGION_BY_DEPARTMENT.put("14", "28");
      REGION_BY_DEPARTMENT.put("15", "84");
      REGION_BY_DEPARTMENT.put("16", "75");
      REGION_BY_DEPARTMENT.put("17", "75");
      REGION_BY_DEPARTMENT.put("18", "24");
      REGION_BY_DEPARTMENT.put("19", "75");
      REGION_BY_DEPARTMENT.put("20", "94");
      REGION_BY_DEPARTMENT.put("21", "27");
      REGION_BY_DEPARTMENT.put("22", "53");
      REGION_BY_DEPARTMENT.put("23", "75");
      REGION_BY_DEPARTMENT.put("24", "75");
      REGION_BY_DEPARTMENT.put("25", "27");
      REGION_BY_DEPARTMENT.put("26", "84");
      REGION_BY_DEPARTMENT.put("27", "28");
      REGION_BY_DEPARTMENT.put("28", "24");
      REGION_BY_DEPARTMENT.put("29", "53");
      
      REGION_BY_DEPARTMENT.put("30", "76");
      REGION_BY_DEPARTMENT.put("31", "76");
      REGION_BY_DEPARTMENT.put("32", "76");
      REGION_BY_DEPARTMENT.put("33", "75");
      REGION_BY_DEPARTMENT.put("34", "76");
      REGION_BY_DEPARTMENT.put("35", "53");
      REGION_BY_DEPARTMENT.put("36", "24");
      REGION_BY_DEPARTMENT.put("37", "24");
      REGION_BY_DEPARTMENT.put("38", "84");
      REGION_BY_DEPARTMENT.put("39", "27");
      REGION_BY_DEPARTMENT.put("40", "75");
      REGION_BY_DEPARTMENT.put("41", "24");
      REGION_BY_DEPARTMENT.put("42", "84");
      REGION_BY_DEPARTMENT.put("43", "84");
      REGION_BY_DEPARTMENT.put("44", "52");
      REGION_BY_DEPARTMENT.put("45", "24");
      REGION_BY_DEPARTMENT.put("46", "76");
      REGION_BY_DEPARTMENT.put("47", "75");
      REGION_BY_DEPARTMENT.put("48", "76");
      REGION_BY_DEPARTMENT.put("49", "52");
      
      REGION_BY_DEPARTMENT.put("50", "28");
      REGION_BY_DEPARTMENT.put("51", "44");
      REGION_BY_DEPARTMENT.put("52", "44");
      REGION_BY_DEPARTMENT.put("53", "52");
      REGION_BY_DEPARTMENT.put("54", "44");
      REGION_BY_DEPARTMENT.put("55", "44");
      REGION_BY_DEPARTMENT.put("56", "53");
      REGION_BY_DEPARTMENT.put("57", "44");
      REGION_BY_DEPARTMENT.put("58", "27");
      REGION_BY_DEPARTMENT.put("59", "32");
      REGION_BY_DEPARTMENT.put("60", "32");
      REGION_BY_DEPARTMENT.put("61", "28");
      REGION_BY_DEPARTMENT.put("62", "32");      
      REGION_BY_DEPARTMENT.put("63", "84");
      REGION_BY_DEPARTMENT.put("64", "75");
      REGION_BY_DEPARTMENT.put("65", "76");
      REGION_BY_DEPARTMENT.put("66", "76");
      REGION_BY_DEPARTMENT.put("67", "44");
      REGION_BY_DEPARTMENT.put("68", "44");
      REGION_BY_DEPARTMENT.put("69", "84");
      
      REGION_BY_DEPARTMENT.put("70", "27");
      REGION_BY_DEPARTMENT.put("71", "27");
      REGION_BY_DEPARTMENT.put("72", "52");
      REGION_BY_DEPARTMENT.put("73", "84");
      REGION_BY_DEPARTMENT.put("74", "84");
      // Several departments share one region code, so this map is many-to-one and cannot be
      // inverted to recover a department.
      REGION_BY_DEPARTMENT.put("75", "11");
      REGION_BY_DEPARTMENT.put("76", "28");
      REGION_BY_DEPARTMENT.put("77", "11");
      REGION_BY_DEPARTMENT.put("78", "11");
      REGION_BY_DEPARTMENT.put("79", "75");
      
      REGION_BY_DEPARTMENT.put("80", "32");
      REGION_BY_DEPARTMENT.put("81", "76");
      REGION_BY_DEPARTMENT.put("82", "76");
      REGION_BY_DEPARTMENT.put("83", "93");
      REGION_BY_DEPARTMENT.put("84", "93");
      REGION_BY_DEPARTMENT.put("85", "52");
      REGION_BY_DEPARTMENT.put("86", "75");
      REGION_BY_DEPARTMENT.put("87", "75");
      REGION_BY_DEPARTMENT.put("88", "44");
      REGION_BY_DEPARTMENT.put("89", "27");
      
      REGION_BY_DEPARTMENT.put("90", "27");
      REGION_BY_DEPARTMENT.put("91", "11");
      REGION_BY_DEPARTMENT.put("92", "11");
      REGION_BY_DEPARTMENT.put("93", "11");
      REGION_BY_DEPARTMENT.put("94", "11");
      REGION_BY_DEPARTMENT.put("95", "11");
      // HashMap.put replaces the value for an existing key, so this entry leaves "00" mapped to
      // "99".
      REGION_BY_DEPARTMENT.put("00", "99");
  }

	
  /**
	 * Renseignement des champs propres à {@link ParamScor} à partir du DTO {@link ParamScorDto}
	 * 
	 * @param pParamScor
	 *            Paramètre SCOR sur lequel reporter les valeurs transportées
	 * @param pParamScorDto
	 *            Paramètre SCOR transporté
	 **/
	public static void fillEntity(final ParamScor pParamScor, final ParamScorDto pParamScorDto) {
		// The DTO must hold a non-null code region. Its getCode() result is the form stored on the
		// entity and read back by toDto.
		pParamScor.setMode(pParamScorDto.getMode());
		pParamScor.setTypeDestArl(pParamScorDto.getTypeDestArl());
		// Only the code string is persisted. toDto rebuilds the enum from it and falls back to the
		// idFact prefix when the code is not recognised.
		pParamScor.setCodeRegion(pParamScorDto.getCodeRegion().getCode());
		pParamScor.setTailleMaxPdf(pParamScorDto.getTailleMaxPdf());
		pParamScor.setTailleMaxLot(pParamScorDto.getTailleMaxLot());
	}
	
	/**
	 * Mapping entité -> DTO
	 * 
	 * @param pParamScor
	 *            Paramètre SCOR
	 * @return le DTO associé au Paramètre SCOR transporté
	 */
	public final ParamScorDto toDto(final ParamScor pParamScor) {
		// Unlike the other mappers here, this is an instance method, so it is called on a
		// ParamScorMapper object.
		final ParamScorDto dto = new ParamScorDto();
		
		dto.setMode(pParamScor.getMode());
		dto.setTypeDestArl(pParamScor.getTypeDestArl());
		// An unrecognised stored code does not fail the mapping at first. The region is deduced
		// from the billing identifier instead.
		try {
			dto.setCodeRegion(CodeRegion2016.getFromCode(pParamScor.getCodeRegion()));
		} catch (final ValeurChampInterditeException e) {
			// This fallback can still throw UnsupportedOperationException, and that exception is
			// not caught here.
			dto.setCodeRegion(resolveRegion(pParamScor));
		}
		dto.setTailleMaxPdf(pParamScor.getTailleMaxPdf());
		dto.setTailleMaxLot(pParamScor.getTailleMaxLot());
		
		return dto;
	}
	
	/**
	 * Fonction qui, dans le cas où le code région paramétré n'est pas reconnu, retourne la valeur déduite de
	 * l'identifiant de facturation en relevant toutes les anomalies.
	 * 
	 * @param pParamScor
	 *            paramètre SCOR pour lequel déterminer le code région.
	 * @return le code région valide pour pParamScor
	 * @throws UnsupportedOperationException
	 *             si le code région est invalide ou son calcul impossible
	 */
	private static CodeRegion2016 resolveRegion(final ParamScor pParamScor) {
		// The region comes only from the map lookup. The stored code is used just in the error
		// messages.
		CodeRegion2016 region;
		// This requires a linked ParamPs and an idFact of at least two characters. A shorter
		// idFact throws StringIndexOutOfBoundsException before the lookup.
		final String codeDepartement = pParamScor.getParamPs().getIdFact().substring(0, 2);
		
		final String codeRegion = REGION_BY_DEPARTMENT.get(codeDepartement);
		// A prefix with no entry in the map stops the mapping instead of returning a default
		// region.
		if (codeRegion == null) {
			LOGGER.error("Code région non géré [{}] et impossible à déterminer depuis l'identifiant de facturation [{}]", pParamScor.getCodeRegion(), pParamScor.getParamPs().getIdFact());
			throw new UnsupportedOperationException("Code région non géré [" + pParamScor.getCodeRegion() + "] et impossible à déterminer depuis l'identifiant de facturation [" + pParamScor.getParamPs().getIdFact() + "]");
		}
		
		// A code found in the map can still be unknown to CodeRegion2016, so it is converted again
		// and checked.
		try {
			region = CodeRegion2016.getFromCode(codeRegion);
		} catch (final ValeurChampInterditeException e) {
			// The message reports the stored code, not the map value that failed conversion.
			LOGGER.error("Code région non géré : {}", pParamScor.getCodeRegion());
			throw new UnsupportedOperationException("Code région non géré : " + pParamScor.getCodeRegion());
		}
		
		return region;
	}
}
