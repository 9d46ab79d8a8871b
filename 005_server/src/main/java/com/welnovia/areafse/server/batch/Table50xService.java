/*
 * Lists the labels of table 50_x for a given regime as DTOs that hold only a key and a label.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;
import com.welnovia.areafse.server.entity.Table50_x;
import com.welnovia.areafse.server.mapper.Table50xMapper;
import com.welnovia.areafse.server.repository.table.Table50xDao;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

public final class Table50xService
{
  @Inject
  private Table50xDao table50xDao;
  @Inject
  private Table50xMapper table50xMapper;
  
  public Table50xService() {}
  
  public Table50xService(EntityManager entityManager)
  {
    this.table50xDao = new Table50xDao(entityManager);
    this.table50xMapper = new Table50xMapper();
  }
  
  public final List<Table50xDto> listTable50x(String regime)
  {
    List<Table50xDto> resultats = new LinkedList();
    List<Table50_x> result;
  // A null result from the DAO is treated like an empty one, so callers always get a list,
  // possibly empty.
  if ((result = this.table50xDao.findByRegime(regime)) != null) {
      for (Table50_x entity : result)
      {
        Table50xDto dto = new Table50xDto();
        
        // Only the key and the label are copied onto the DTO.
        dto.setCleLibelle(entity.getCle());
        dto.setLibelle(entity.getLibelle());
        
        resultats.add(dto);
      }
    }
    return resultats;
  }
}
