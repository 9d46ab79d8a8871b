/*
 * Declares remote EJB operations on OrgaDestDto entries. Each entry is addressed by organisation,
 * centre code, justification date and teletransmission recipient. Create and update take a DTO and
 * may throw MajTableException, StructureIncorrecteException or ValidationException.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.exception.ValidationException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface OrgaDestRemote {

	public OrgaDestDto recupererOrgaDest(String codeOrganisme, String codeCentre, String dateJustificatif, String destinataireTeleTrans);

	public void creerOrgaDest(OrgaDestDto orgaDest) throws MajTableException, StructureIncorrecteException, ValidationException;
	
	public void modifierOrgaDest(OrgaDestDto orgaDest) throws MajTableException, StructureIncorrecteException, ValidationException;
	
	public void supprimerOrgaDest(String codeOrganisme, String codeCentre, String dateJustificatif, String destinataireTeleTrans) throws MajTableException;
	
	public List<OrgaDestDto> listerOrgaDest(String codeOrganisme);
	
	/**
	 * ligneDepart and lignePage are primitive ints, while the sort field, sort direction and
	 * filters all travel as plain Strings whose format the implementation decides.
	 */
	public List<OrgaDestDto> listerOrgaDestLazyModel(String codeOrganisme, int ligneDepart, int lignePage, String tri, String typeDeTri, String filtres);
	
	/**
	 * Takes the raw content as a byte array and may throw ImportImpossibleException.
	 */
	public void ecraserOrgaDest(String codeOrganisme, byte[] contenu) throws ImportImpossibleException;
	
}
