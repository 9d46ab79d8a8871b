/*
 * Remote EJB contract for the AMC grouping records of an establishment. Each record is addressed
 * by a five-part key of establishment, regime, caisse, centre and organisme, and there is also a
 * two-step bulk import by norm.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface RegroupementAmcRemote {

	RegroupementAmcDto recupererRegroupementAmc(String idEtablissement, String codeRegime, String codeCaisse, String codeCentre, String codeOrganisme);
	
	void creerRegroupementAmc(RegroupementAmcDto regroupementAmc) throws MajTableException;
	void modifierRegroupementAmc(RegroupementAmcDto regroupementAmc) throws MajTableException;
	void supprimerRegroupementAmc(String idEtablissement, String codeRegime, String codeCaisse, String codeCentre, String codeOrganisme) throws MajTableException;
	List<RegroupementAmcDto> listerRegroupementAmc(String idEtablissement);
	
	//	Importation en masse des normes pour les regroupements AMC.
	List<String[]> filterFichierRegroupementsNorme(String idEtablissement, String norme, byte[] fichier) throws ImportImpossibleException;
	/**
	 * Takes the same List<String[]> type that filterFichierRegroupementsNorme returns, so the
	 * filtered rows can be passed straight in. Unlike the filter step, it declares no checked
	 * exception.
	 */
	void integrerListeRegroupementsNorme(String idEtablissement, String norme, List<String[]> liste);	
	
}
