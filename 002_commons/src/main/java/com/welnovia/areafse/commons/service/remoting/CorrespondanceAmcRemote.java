/*
 * Declares one remote EJB call that lists CorrespondanceAmcDto entries and takes no filter.
 */
package com.welnovia.areafse.commons.service.remoting;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface CorrespondanceAmcRemote {
	
	public List<CorrespondanceAmcDto> listerCorrespondanceAmc();

}
