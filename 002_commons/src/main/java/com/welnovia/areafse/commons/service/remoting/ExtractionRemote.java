/*
 * Declares the remote EJB extraction calls for one organisation code. Lots, RSPs and other returns
 * are extracted from a start Date. Other calls list lots in anomaly and invoices never put in a
 * lot, or fetch one return.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;
import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;
import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.ElementIntrouvableException;

import java.util.Date;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ExtractionRemote {

	public ExtractionLotsDto extraireLots(String codeOrganisme, Date dateDebut);

	public ExtractionRspsDto extraireRsps(String codeOrganisme, Date dateDebut);
	
	public ExtractionAutresRetoursDto extraireAutresRetours(String codeOrganisme, Date dateDebut);

	/**
	 * The return is addressed by an int id together with its TypeFichierRetour. This is the only
	 * method here that declares a checked exception, ElementIntrouvableException.
	 */
	public RecuperationRetourDto recupererRetour(String codeOrganisme, int idRetour, TypeFichierRetour typeFichierRetour)
			throws ElementIntrouvableException;

	public List<LotExtractDto> extraireLotsEnAnomalieATraiter(String codeOrganisme);

	public ExtractionFacturesDto extraireFacturesJamaisMisesEnLot(String codeOrganisme);

}
