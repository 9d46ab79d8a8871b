/*
 * Caches ADR fingerprints (EmpreinteADR) in the database under a key made of billing identifier,
 * NIR, birth date, birth rank and reference date. Both loadEmpreinte and saveEmpreinte first call
 * deleteExpired with the billing identifier and payment date, then look the entry up through the
 * DAO. Saving stores the object as Java-serialized bytes, loading decodes them back, and I/O or
 * class errors are raised as FatalError.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.server.entity.AdrCache;
import com.welnovia.areafse.server.repository.adrcache.AdrCacheDao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdrCacheService
{
  private static final Logger logger = LoggerFactory.getLogger(AdrCacheService.class.getName());
  @Inject
  private AdrCacheDao adrCacheDao;
  
  public AdrCacheService() {}
  
  public AdrCacheService(EntityManager entityManager)
  {
    this.adrCacheDao = new AdrCacheDao(entityManager);
  }
  
  /**
   * Returns null on a cache miss. A hit is decoded from the stored bytes, so content that fails to
   * decode raises FatalError rather than counting as a miss.
   */
  public final EmpreinteADR loadEmpreinte(String idFact, String nir, String dateNaiss, int rang, String dateRef, String datePaiement)
  {
    EmpreinteADR res = null;
    
    // Runs before the lookup, so the search only sees the entries this purge keeps.
    this.adrCacheDao.deleteExpired(idFact, datePaiement);
    
    AdrCache entry;
    
    if ((entry = this.adrCacheDao.findAdrCache(idFact, nir, dateNaiss, rang, dateRef)) != null) {
      res = deserializeEmpreinte(entry.getContenu());
    }
    return res;
  }
  
  public final void saveEmpreinte(String idFact, String dateRef, String datePaiement, String version, EmpreinteADR empreinte)
  {
    // The rank is parsed from the beneficiary's birth rank text, for example "2" gives 2.
    // Non-numeric text throws NumberFormatException before anything is deleted or stored.
    int rang = Integer.parseInt(empreinte.getBeneficiaire().getRangNaissance());
    
    this.adrCacheDao.deleteExpired(idFact, datePaiement);
    
    AdrCache entry;
    
    // Uses the same five-part key as loadEmpreinte, so a later load with this NIR, birth date,
    // rank and reference date finds this entry.
    if ((entry = this.adrCacheDao.findAdrCache(idFact, empreinte.recupererNir(), empreinte.getBeneficiaire().getDateNaissance(), rang, dateRef)) == null)
    {
      entry = new AdrCache();
      
      entry.setIdFact(idFact);
      entry.setNir(empreinte.recupererNir());
      entry.setDateNaiss(empreinte.getBeneficiaire().getDateNaissance());
      entry.setRang(rang);
      entry.setDateRef(dateRef);
      entry.setDateReq(datePaiement);
      entry.setNumSerieCv(version);
      entry.setContenu(serializeEmpreinte(empreinte));
      this.adrCacheDao.persist(entry);
    }
    else
    {
      // An existing entry keeps its key fields. Only the request date, card serial number and
      // content are replaced, on the entry the DAO returned, with no further persist call.
      entry.setDateReq(datePaiement);
      entry.setNumSerieCv(version);
      entry.setContenu(serializeEmpreinte(empreinte));
    }
  }
  
  private static byte[] serializeEmpreinte(EmpreinteADR emp)
  {
    ByteArrayOutputStream baos = null;
    ObjectOutputStream oos = null;
    try
    {
      baos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(baos);
      
      // Serializes the whole object graph. Any non-serializable part throws an IOException, which
      // becomes a FatalError below.
      oos.writeObject(emp);
    }
    catch (IOException ioe)
    {
      logger.error("Problème d'E/S lors de la sérialization de la facture : {}", ioe.getMessage());
      throw new FatalError("Problème d'E/S lors de la sérialization de la facture", ioe);
    }
    finally
    {
      if (oos != null) {
        try
        {
          oos.close();
        }
        catch (IOException ioe)
        {
          logger.warn("Problème d'E/S lors de la fermeture du OOS durant la sérialization de la facture : {}", ioe.getMessage());
        }
      }
      if (baos != null) {
        try
        {
          baos.close();
        }
        catch (IOException ioe)
        {
          logger.warn("Problème d'E/S lors de la fermeture du BAOS durant la sérialization de la facture : {}", ioe.getMessage());
        }
      }
    }
    // Read after the finally block, once closing the object stream has flushed its buffered bytes
    // into baos. Closing a ByteArrayOutputStream has no effect, so its contents stay readable.
    return baos.toByteArray();
  }
  
  private static EmpreinteADR deserializeEmpreinte(byte[] data)
  {
    ObjectInputStream ois = null;
    
    try
    {
      ois = new ObjectInputStream(new ByteArrayInputStream(data));
      
      // The cast throws ClassCastException if the stored bytes hold another type.
      return (EmpreinteADR)ois.readObject();
    }
    catch (IOException ioe)
    {
      logger.error("Problème d'E/S lors de déserialization du FactureContenu : {}", ioe.getMessage());
      throw new FatalError("Problème d'E/S lors de déserialization du FactureContenu", ioe);
    }
    catch (ClassNotFoundException cnfe)
    {
      logger.error("Classe introuvable lors de déserialization du FactureContenu : {}", cnfe.getMessage());
      throw new FatalError("Classe introuvable lors de déserialization du FactureContenu", cnfe);
    }
    finally
    {
      if (ois != null) {
        try
        {
          // Unlike in serialization, a close failure here is raised as FatalError instead of only
          // being logged.
          ois.close();
        }
        catch (IOException ioe)
        {
          logger.error("Problème d'E/S lors de la fermeture du OIS : {}", ioe.getMessage());
          throw new FatalError("Problème d'E/S lors de la fermeture du OIS", ioe);
        }
      }
    }
  }
}
