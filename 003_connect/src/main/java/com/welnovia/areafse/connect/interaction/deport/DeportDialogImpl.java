/*
 * Drives a remote input and display station through an InteractionChannel: each interactive method
 * builds a screen description (message, yes/no question, selection table, input form or invoice
 * preview), sends it, then blocks on attendreReponse for the matching reply. Across those methods,
 * a cancel reply becomes AnnulerException, an interrupted wait becomes
 * OperationConcurrenteException, and a reply of the wrong type becomes ParametreInvalideException.
 * Input forms and tables are then decoded and validated by private helpers such as
 * mapSaisiesToFormules, parsePeriode and applyForcage. The channel is the only state the class
 * holds, and every exchange assumes the next reply read from it answers the screen just sent.
 */
package com.welnovia.areafse.connect.interaction.deport;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageAmc;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.NiveauMessage;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.enums.TypeParamSaisie;
import com.welnovia.areafse.commons.enums.TypeSelection;
import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.OperationConcurrenteException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.ConventionCsvEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.ConventionEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.DescriptionFormuleAmcEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.DescriptionParamSaisie;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranApercuFacture;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranMessage;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranOuiNon;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranSaisies;
import com.welnovia.areafse.commons.interaction.deport.descriptions.EcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.LecteurCpsEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.RegroupementCsvEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.ScorDossierEcranTable;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ValeurParamSaisie;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;
import com.welnovia.areafse.commons.sts.DescriptionParamFormule;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.util.InteractionChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeportDialogImpl
  implements Afficheur
{
  private static final Logger LOG = LoggerFactory.getLogger(DeportDialogImpl.class.getName());
  private static final int TYPE_SIMPLE = 1;
  private static final int TYPE_MULTI = 2;
  /**
   * Only shared state. Methods use it in strict send-then-wait pairs, so a reply left unread by
   * one call would be taken as the answer to the next screen.
   */
  private InteractionChannel channel;
  
  /**
   * Stores the channel as given; nothing is sent until an interactive method is called.
   */
  public DeportDialogImpl(InteractionChannel channel)
  {
    this.channel = channel;
  }
  
  @Override
  public final void fermer() {}
  
  /**
   * Shows an INFO-level message and blocks until the station acknowledges it. Only a
   * MessageDeporteReponse counts as the acknowledgement; the call returns nothing once it arrives.
   */
  @Override
  public final void afficherInfo(String poste, String message)
  {
    this.channel.envoyer(new EcranMessage(poste, message, NiveauMessage.INFO));
    Object retour;
    try
    {
      // The cancel test sits inside the try but is not caught by it, because the catch clause only
      // handles InterruptedException, so AnnulerException reaches the caller unchanged.
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      // An interrupted wait is turned into an unchecked OperationConcurrenteException. The
      // interrupt itself is not re-raised on the thread, so callers see only the exception.
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    // Checked after the try: reaching this line means retour was assigned and is not a cancel
    // reply, so any other unexpected reply type is rejected here.
    if (!(retour instanceof MessageDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
  }
  
  /**
   * Same exchange as afficherInfo at WARNING level. afficherCaractere uses it for type '2', and
   * afficherContenuFichier uses it to show file contents.
   */
  @Override
  public final void afficherMessage(String poste, String message)
  {
    this.channel.envoyer(new EcranMessage(poste, message, NiveauMessage.WARNING));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof MessageDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
  }
  
  /**
   * Same exchange at ERROR level. afficherCaractere falls back to it for every type other than '1'
   * and '2'.
   */
  @Override
  public final void afficherErreur(String poste, String message)
  {
    this.channel.envoyer(new EcranMessage(poste, message, NiveauMessage.ERROR));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof MessageDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
  }
  
  /**
   * Asks a plain yes/no question. It differs from saisirOuiNonTous only by passing false as the
   * third EcranOuiNon argument, and it ignores the memorise flag of the reply.
   */
  @Override
  public final boolean saisirBooleen(String poste, String message)
  {
    boolean toutStr = false;
    this.channel.envoyer(new EcranOuiNon(poste, message, toutStr));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof OuiNonDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    OuiNonDeporteReponse reponse;
    // The answer is the reply's top flag: true for yes, false for no.
    return (reponse = (OuiNonDeporteReponse)retour).isTopReponse();
  }
  
  /**
   * Asks a yes/no question with the third EcranOuiNon argument set to true. The reply's two flags
   * are folded into one of the four TypeOuiNonTous values.
   */
  @Override
  public final TypeOuiNonTous saisirOuiNonTous(String poste, String libelle)
  {
    boolean toutStr = true;
    this.channel.envoyer(new EcranOuiNon(poste, libelle, toutStr));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof OuiNonDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    OuiNonDeporteReponse reponse;
    TypeOuiNonTous tous;
    // Mapping: answer yes with memorise gives OUI_TOUS, yes alone gives OUI, no with memorise
    // gives NON_TOUS, and no alone gives NON.
    if ((reponse = (OuiNonDeporteReponse)retour).isTopReponse()) {
      if (reponse.isTopMemoriser()) {
        tous = TypeOuiNonTous.OUI_TOUS;
      } else {
        tous = TypeOuiNonTous.OUI;
      }
    } else if (reponse.isTopMemoriser()) {
      tous = TypeOuiNonTous.NON_TOUS;
    } else {
      tous = TypeOuiNonTous.NON;
    }
    return tous;
  }
  
  /**
   * Single-choice table of ConventionAmcDto rows. Returns the chosen element, or null when the
   * list is null or empty or when the station sends back no id.
   */
  @Override
  public final ConventionAmcDto saisirConventionAmc(String poste, String message, List reponses)
  {
    ConventionAmcDto retour = null;
    // With nothing to choose from, no screen is sent and the channel is left untouched.
    if ((reponses == null) || (reponses.isEmpty())) {
      return null;
    }
    // The table object is kept after sending because it turns the returned ids back into list
    // elements through recupererSelection.
    ConventionEcranTable ecranTable = new ConventionEcranTable(reponses);
    this.channel.envoyer(new EcranTable(poste, message, TypeSelection.SIMPLE, ecranTable));
    Object retour1;
    try
    {
      if ((retour1 = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    int[] reponseRetour;
    if (!(retour1 instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour1.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour1.getClass());
    }
    TableDeporteReponse tableDeporteReponse;
    // SIMPLE selection: only the first returned id is used. For example, ids [2, 5] would resolve
    // through id 2 alone.
    if (((reponseRetour = (tableDeporteReponse = (TableDeporteReponse)retour1).getIds()) != null) && (reponseRetour.length != 0)) {
      retour = (ConventionAmcDto)ecranTable.recupererSelection(reponseRetour[0]);
    }
    return retour;
  }
  
  /**
   * Same single-choice table flow as saisirConventionAmc, applied to formula descriptions; the
   * result is cast to DescriptionFormuleAmc.
   */
  @Override
  public final DescriptionFormuleAmc saisirDescriptionFormuleAmc(String poste, String message, List reponses, FormuleAMC formule)
  {
    DescriptionFormuleAmc retour = null;
    if ((reponses == null) || (reponses.isEmpty())) {
      return null;
    }
    DescriptionFormuleAmcEcranTable ecranTable = new DescriptionFormuleAmcEcranTable(reponses);
    this.channel.envoyer(new EcranTable(poste, message, TypeSelection.SIMPLE, ecranTable));
    Object retour1;
    try
    {
      if ((retour1 = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    int[] reponseRetour;
    if (!(retour1 instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour1.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour1.getClass());
    }
    TableDeporteReponse tableDeporteReponse;
    if (((reponseRetour = (tableDeporteReponse = (TableDeporteReponse)retour1).getIds()) != null) && (reponseRetour.length != 0)) {
      retour = (DescriptionFormuleAmc)ecranTable.recupererSelection(reponseRetour[0]);
    }
    return retour;
  }
  
  @Override
  public final List afficherImportConventions(String poste, String message, List reponses)
  {
    List retour = new LinkedList();
    // A fresh empty LinkedList is returned for null or empty input, so callers never receive null
    // from this method.
    if ((reponses == null) || (reponses.isEmpty())) {
      return retour;
    }
    // The CSV table wrapper holds the rows and resolves the ids sent back by the station.
    ConventionCsvEcranTable ecranTable = new ConventionCsvEcranTable(reponses);
    // MULTI selection returns every chosen row. An empty list is returned when the station returns no id.
    this.channel.envoyer(new EcranTable(poste, message, TypeSelection.MULTI, ecranTable));
    Object retour1;
    try
    {
      if ((retour1 = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    int[] reponseRetour;
    if (!(retour1 instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour1.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour1.getClass());
    }
    TableDeporteReponse tableDeporteReponse;
    if (((reponseRetour = (tableDeporteReponse = (TableDeporteReponse)retour1).getIds()) != null) && (reponseRetour.length != 0)) {
      // Every returned id is resolved at once through recupererSelections, in the order the
      // station sent them.
      retour = ecranTable.recupererSelections(reponseRetour);
    }
    return retour;
  }
  
  /**
   * Shows regroupement rows as a read-only table and waits for the station to close it. Nothing is
   * returned.
   */
  @Override
  public final void afficherImportRegroupements(String poste, String message, List reponses)
  {
    if ((reponses == null) || (reponses.isEmpty())) {
      return;
    }
    RegroupementCsvEcranTable ecranTable = new RegroupementCsvEcranTable(reponses);
    // TypeSelection.SANS offers no selection, so the table reply is only an acknowledgement.
    this.channel.envoyer(new EcranTable(poste, message, TypeSelection.SANS, ecranTable));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    // Only the reply type is checked; any ids it carries are ignored.
    if (!(retour instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
  }
  
  /**
   * Chooses the message level from a type character and shows both texts joined by StringUtil.EOL.
   * For example, type '2' with "A" and "B" shows "A", EOL, "B" as a warning.
   */
  @Override
  public final void afficherCaractere(String poste, String message1, String message2, char type)
  {
    switch (type)
    {
    case '1': 
      afficherInfo(poste, message1 + StringUtil.EOL + message2);
      break;
    case '2': 
      afficherMessage(poste, message1 + StringUtil.EOL + message2);
      break;
    // Every character other than '1' and '2', including digits such as '3', is shown as an error.
    default: 
      afficherErreur(poste, message1 + StringUtil.EOL + message2);
    }
  }
  
  /**
   * Turns formula parameter descriptions into an input form, sends it, and returns one
   * ParamFormule per requested parameter, built from the numbers typed at the station.
   */
  @Override
  public final List saisirParametresFormuleAmc(String poste, List parametresFormule)
  {
    List sortie = null;
    if (parametresFormule != null)
    {
      sortie = new LinkedList();
      Iterator entreeParcourt = parametresFormule.iterator();
      while (entreeParcourt.hasNext())
      {
        DescriptionParamFormule paramEntree;
        paramEntree = (DescriptionParamFormule)entreeParcourt.next();
        DescriptionParamSaisie paramSortie;
        // Conversion happens before anything is sent, so an unsupported parameter type raises
        // FatalError without any screen appearing.
        switch (paramEntree.getTypeParam())
        {
        case MONTANT: 
          // MONTANT and POURCENTAGE fields get identical bounds and differ only by their
          // TypeParamSaisie. The current value, when present, becomes the prefilled text.
          paramSortie = new DescriptionParamSaisie(paramEntree.getIdParam(), TypeParamSaisie.MONTANT, paramEntree.getLibParam(), paramEntree.getValeur() == null ? null : paramEntree.getValeur().toString(), Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999));
          break;
        case POURCENTAGE: 
          paramSortie = new DescriptionParamSaisie(paramEntree.getIdParam(), TypeParamSaisie.POURCENTAGE, paramEntree.getLibParam(), paramEntree.getValeur() == null ? null : paramEntree.getValeur().toString(), Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999));
          break;
        // Any parameter type other than MONTANT or POURCENTAGE ends the whole input with
        // FatalError.
        default: 
          LOG.error("Type de Paramètre pas pris en charge : {}", paramEntree.getTypeParam());
          throw new FatalError("Type de Paramètre pas pris en charge : " + paramEntree.getTypeParam());
        }
        sortie.add(paramSortie);
      }
    }
    // The form has an empty title; each field carries its own label taken from getLibParam.
    this.channel.envoyer(new EcranSaisies(poste, "", sortie));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse;
    // Answers are matched back to the fields that were sent, so the result follows the order of
    // parametresFormule rather than the order of the reply.
    List paramRetour = mapSaisiesToFormules(reponse = ((SaisiesDeporteReponse)retour).getSaisies(), sortie);
    return paramRetour;
  }
  
  /**
   * Asks for a card holder code in a single masked field and returns it as a char array once it is
   * exactly four characters that StringUtil.estNumerique accepts.
   */
  @Override
  public final char[] saisirCodePorteur(String poste)
  {
    // Field id 1 of type MDP; the two 4 values match the exact four-character length enforced on
    // the answer below.
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "Code Porteur", null, Integer.valueOf(4), Integer.valueOf(4), null, null) };
    
    this.channel.envoyer(new EcranSaisies(poste, "", Collections.singletonList(saisies[0])));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse = ((SaisiesDeporteReponse)retour).getSaisies();
    List reponseCopie = reponse;
    List reponseCopie2 = reponse;
    // The reply must hold exactly one value: an absent or empty list and a list of two or more
    // values are rejected with different messages.
    if (reponse == null || reponseCopie2.isEmpty())
    {
      LOG.warn("Retour de saisie du code porteur absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du code porteur absent ou vide");
    }
    if (reponseCopie2.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du code porteur");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du code porteur");
    }
    String sortie;
    // The value is trimmed before its length is counted, so " 1234 " passes as "1234", while "123"
    // or "12345" is rejected.
    if ((sortie = ((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim()).length() != 4)
    {
      LOG.warn("Le code porteur doit contenir exactement 4 chiffres");
      throw new ParametreInvalideException("Le code porteur doit contenir exactement 4 chiffres");
    }
    // A four-character value that is not numeric, such as "12a4", is rejected with the same
    // message as a wrong length.
    if (!StringUtil.estNumerique(sortie))
    {
      LOG.warn("Le code porteur doit contenir exactement 4 chiffres");
      throw new ParametreInvalideException("Le code porteur doit contenir exactement 4 chiffres");
    }
    String codePorteur = sortie;
    
    // Returned as a char array built from the trimmed string.
    return codePorteur.toCharArray();
  }
  
  /**
   * Asks for a whole amount in one MONTANT field and returns it as an int after checking its
   * length and digits.
   */
  @Override
  public final int saisirEntier(String poste, String montantStr)
  {
    // The caller's text is the field label; the field is prefilled with "0", and the 1 and 8
    // length values match the check made on the answer.
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MONTANT, montantStr, "0", Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999)) };

    this.channel.envoyer(new EcranSaisies(poste, "", Collections.singletonList(saisies[0])));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse = ((SaisiesDeporteReponse)retour).getSaisies();
    List reponseCopie = reponse;
    List reponseCopie2 = reponse;
    if (reponse == null || reponseCopie2.isEmpty())
    {
      LOG.warn("Retour de saisie du montant absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du montant absent ou vide");
    }
    if (reponseCopie2.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du montant");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du montant");
    }
    String sortie;
    // After trimming, the text must be 1 to 8 characters long and accepted by
    // StringUtil.estNumerique. For example, " 00420 " passes and gives 420, while an empty entry
    // or "123456789" is rejected.
    if (((sortie = ((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim()).length() <= 0) || (sortie.length() > 8) || (!StringUtil.estNumerique(sortie)))
    {
      LOG.warn("Le montant doit être un numérique compris entre 0 et 99999999");
      throw new ParametreInvalideException("Le montant doit être un numérique compris entre 0 et 99999999");
    }
    // With at most eight characters Integer.parseInt cannot overflow, since 99999999 is well below
    // the int maximum.
    int montant = Integer.parseInt(sortie);
    
    return montant;
  }
  
  /**
   * Asks for a start and end date, prefilled with the given dates, and returns them as a
   * two-element array, start first.
   */
  @Override
  public final Date[] saisirPeriode(String poste, String periodeStr, Date dateDebut, Date dateFin)
  {
    // Field ids 1 and 2 are the ones parsePeriode expects; any other id in the reply is rejected
    // there.
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.DATE, "Début :", DateUtil.formaterAAAAMMJJ(dateDebut), null, null, null, null), new DescriptionParamSaisie(Integer.valueOf(2), TypeParamSaisie.MDP, "Fin :", DateUtil.formaterAAAAMMJJ(dateFin), null, null, null, null) };

    // The caller's period text becomes the form title, while the fields carry the labels "Début :"
    // and "Fin :".
    this.channel.envoyer(new EcranSaisies(poste, periodeStr, Arrays.asList(saisies)));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List saisie;
    Date[] sortie = parsePeriode(saisie = ((SaisiesDeporteReponse)retour).getSaisies());

    return sortie;
  }
  
  /**
   * Sends an invoice preview with an optional warning, waits for the station, and, when the
   * invoice is both AMC-invoiced and AMC third-party, copies the edited AMC amounts back onto the
   * given FactureDto.
   */
  @Override
  public final void verifierFacture(String poste, FactureDto facture)
  {
    String warning = "";
    // First warning: the STS flag is disabled, the situation is not CMU_C, and either the
    // coordinated third-party flag is not TRUE or the situation is not one of ACS_A, ACS_B or
    // ACS_C. For example, flag disabled with situation ACS_B and topTpCoordonne TRUE skips this
    // branch, while the same case with topTpCoordonne null takes it.
    if ((facture.isDesactivSTS()) && (facture.getSituationPartic() != SituationParticuliere.CMU_C) && ((!Boolean.TRUE.equals(facture.getTopTpCoordonne())) || ((facture.getSituationPartic() != SituationParticuliere.ACS_A) && (facture.getSituationPartic() != SituationParticuliere.ACS_B) && (facture.getSituationPartic() != SituationParticuliere.ACS_C)))) {
      warning = "Attention, les montants de la part complémentaire proposés ne sont pas issus des moteurs de tarification SESAM-Vitale";
    } else if ((facture.getConventionAMC() != null) && (facture.getSituationPartic() != SituationParticuliere.CMU_C) && (!"0".equals(facture.getConventionAMC().getDesactivSts()))) {
      // Second warning, tested only when the first does not apply: a convention is set, the
      // situation is not CMU_C, and the convention's own STS field is anything other than "0". If
      // neither case holds, the warning stays empty.
      warning = "L'utilisation des STS est désactivée pour la convention sélectionnée";
    }
    // The boolean sent with the preview is true only when the invoice is both isFactAmc and
    // isTpAmc, the same condition that later decides whether the reply's invoice is applied.
    this.channel.envoyer(new EcranApercuFacture(poste, warning, (facture.isFactAmc()) && (facture.isTpAmc()), facture));
    
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof ApercuFactureDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    // The invoice in the reply is used only in this case; otherwise the reply serves just as an
    // acknowledgement and any edits in it are ignored.
    if ((facture.isFactAmc()) && (facture.isTpAmc()))
    {
      FactureDto factureForcee;
      applyForcage(facture, factureForcee = ((ApercuFactureDeporteReponse)retour).getFacture());
    }
    // Tested after applyForcage, so the AMC total checked here is the one copied from the edited
    // invoice. A zero total rejects the invoice even though its lines have already been updated.
    if ((facture.isFactAmc()) && (facture.isTpAmc()) && (facture.getTotalFse().getTotalRemboursableAmc().intValue() == 0))
    {
      LOG.warn("Vous avez sélectionné un Tiers-Payant AMC mais le total remboursable AMC est nul.");
      throw new ParametreInvalideException("Vous avez sélectionné un Tiers-Payant AMC mais le total remboursable AMC est nul.");
    }
  }
  
  /**
   * Decodes the bytes with the platform default charset through new String(byte[]) and shows them
   * under the title as a warning-level message.
   */
  @Override
  public final void afficherContenuFichier(String poste, String titre, byte[] contenu)
  {
    afficherMessage(poste, titre + StringUtil.EOL + new String(contenu));
  }
  
  @Override
  public final void afficherDossiersScorATraiter(String poste, String entete, List dossiers)
  {
    // Null or empty input returns without sending any screen.
    if ((dossiers == null) || (dossiers.isEmpty())) {
      return;
    }
    ScorDossierEcranTable ecranTable = new ScorDossierEcranTable(dossiers);
    // A display-only table (TypeSelection.SANS); the reply is awaited only to know the station
    // closed it.
    this.channel.envoyer(new EcranTable(poste, entete, TypeSelection.SANS, ecranTable));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
  }
  
  /**
   * Asks for one password in a masked field and returns it trimmed as a char array.
   */
  @Override
  public final char[] saisirMotDePasse(String poste, String helpStr, String identifiant)
  {
    String complementhelpStr = helpStr;
    // The identifier is appended in brackets to the help text. For example, "Mot de passe" with
    // identifiant "u1" gives "Mot de passe [u1]"; a null identifier leaves the text unchanged.
    if (identifiant != null) {
      complementhelpStr = helpStr + " [" + identifiant + "]";
    }
    // One MDP field with id 1, an empty label and no prefilled value; the screen title carries the
    // help text instead.
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null) };
    
    this.channel.envoyer(new EcranSaisies(poste, complementhelpStr, Collections.singletonList(saisies[0])));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse = ((SaisiesDeporteReponse)retour).getSaisies();
    List reponseCopie = reponse;
    List reponseCopie2 = reponse;
    if (reponse == null || reponseCopie2.isEmpty())
    {
      LOG.warn("Retour de saisie du mot de passe AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du mot de passe AreaFSE absent ou vide");
    }
    if (reponseCopie2.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du mot de passe AreaFSE");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du mot de passe AreaFSE");
    }
    // Apart from requiring exactly one value, the content is not checked here: the trimmed text is
    // returned as it is.
    String sortie = ((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim();

    return sortie.toCharArray();
  }
  
  @Override
  public final String saisirMailAreaFse(String poste, String message, String identifiant)
  {
    // Free text of at least one character, prefilled with the current mail (identifiant).
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.TEXTE, "", identifiant, Integer.valueOf(1), null, null, null) };
    
    // The caller's message is the form title.
    this.channel.envoyer(new EcranSaisies(poste, message, Collections.singletonList(saisies[0])));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse = ((SaisiesDeporteReponse)retour).getSaisies();
    List reponseCopie = reponse;
    List reponseCopie2 = reponse;
    if (reponse == null || reponseCopie2.isEmpty())
    {
      LOG.warn("Retour de saisie du mail référencée au près d'AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du mail référencée au près d'AreaFSE absent ou vide");
    }
    if (reponseCopie2.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du mail référencée au près d'AreaFSE");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du mail référencée au près d'AreaFSE");
    }
    // Exactly one value is required, and it is returned trimmed without any format check.
    String sortie = ((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim();

    return sortie;
  }
  
  /**
   * Asks for a new password twice in two masked fields and returns it once both trimmed entries
   * are equal.
   */
  @Override
  public final char[] renouvelerMotDePasse(String poste, String helpStr, String identifiant)
  {
    String complementhelpStr = helpStr;
    if (identifiant != null) {
      complementhelpStr = helpStr + " [" + identifiant + "]";
    }
    // Two MDP fields with ids 1 and 2, both with empty labels; the help text and optional
    // bracketed identifier form the title, as in saisirMotDePasse.
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null), new DescriptionParamSaisie(Integer.valueOf(2), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null) };

    this.channel.envoyer(new EcranSaisies(poste, complementhelpStr, Arrays.asList(saisies)));
    Object retour;
    try
    {
      if ((retour = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    if (!(retour instanceof SaisiesDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour.getClass());
    }
    List reponse = ((SaisiesDeporteReponse)retour).getSaisies();
    List reponseCopie = reponse;
    List reponseCopie2 = reponse;
    if (reponse == null || reponseCopie2.isEmpty())
    {
      LOG.warn("Retour de saisie du renouvellement du mot de passe AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du renouvellement du mot de passe AreaFSE absent ou vide");
    }
    // Exactly two values are required; one or three values are both rejected here.
    if (reponseCopie2.size() != 2)
    {
      LOG.warn("La saisie du renouvellement du mot de passe AreaFSE ne peut contenir que 2 éléments");
      throw new ParametreInvalideException("La saisie du renouvellement du mot de passe AreaFSE ne peut contenir que 2 éléments");
    }
    // The comparison is made on trimmed values, so " abc" and "abc " count as matching, and the
    // trimmed first value is the one returned.
    if (!((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim()
      .equals(((ValeurParamSaisie)reponseCopie2.get(1)).getValeur().trim()))
    {
      LOG.warn("Les 2 saisies doivent correspondre.");
      throw new ParametreInvalideException("Les 2 saisies doivent correspondre.");
    }
    String sortie = ((ValeurParamSaisie)reponseCopie2.get(0)).getValeur().trim();

    return sortie.toCharArray();
  }
  
  /**
   * Single-choice table of card reader rows, with the same flow as saisirConventionAmc: null for
   * empty input or for no returned id, otherwise the first chosen element cast to InfosLecteurDto.
   */
  @Override
  public final InfosLecteurDto saisirInfosLecteur(String poste, String message, List reponses)
  {
    InfosLecteurDto retour = null;
    if ((reponses == null) || (reponses.isEmpty())) {
      return null;
    }
    LecteurCpsEcranTable ecranTable = new LecteurCpsEcranTable(reponses);
    this.channel.envoyer(new EcranTable(poste, message, TypeSelection.SIMPLE, ecranTable));
    Object retour1;
    try
    {
      if ((retour1 = this.channel.attendreReponse()) instanceof AnnulerDeporteReponse) {
        throw new AnnulerException("Opération annulée");
      }
    }
    catch (InterruptedException e)
    {
      LOG.warn("Opération interrompue par une autre tentative de démarrage");
      throw new OperationConcurrenteException("Opération interrompue par une autre tentative de démarrage");
    }
    int[] reponseRetour;
    if (!(retour1 instanceof TableDeporteReponse))
    {
      LOG.warn("Type d'interaction non conforme : {}", retour1.getClass());
      throw new ParametreInvalideException("Type d'interaction non conforme : " + retour1.getClass());
    }
    TableDeporteReponse tableDeporteReponse;
    if (((reponseRetour = (tableDeporteReponse = (TableDeporteReponse)retour1).getIds()) != null) && (reponseRetour.length != 0)) {
      retour = (InfosLecteurDto)ecranTable.recupererSelection(reponseRetour[0]);
    }
    return retour;
  }
  
  // Reports the AMC amounts of the edited invoice onto the original one, flagging changed lines as forced.
  private static void applyForcage(FactureDto facture, FactureDto factureForcee)
  {
    // Each original line is paired with the edited line at the same position, so both lists must
    // keep the same order.
    List prestationsForcees = factureForcee.getPrestations();
    
    // Line counts must match before anything is touched; a mismatch leaves the original invoice
    // unchanged.
    if (facture.getPrestations().size() != prestationsForcees.size())
    {
      LOG.warn("Nombre de prestations de la facture forcée différent de celui de la facture d'origine");
      throw new ParametreInvalideException("Nombre de prestations de la facture forcée différent de celui de la facture d'origine");
    }
    int index = 1;
    Iterator prestationOriginelleIter = facture.getPrestations().iterator();
    Iterator prestationForceeIter = prestationsForcees.iterator();
    while ((prestationOriginelleIter.hasNext()) && (prestationForceeIter.hasNext()))
    {
      Prestation prestationOriginelle = (Prestation)prestationOriginelleIter.next();
      Prestation prestationForcee;
      // Each edited line's theoretical AMC amount is validated before it is written to the
      // matching original line. A failure on a later line leaves earlier lines already updated.
      Integer mtTheoAmc = (prestationForcee = (Prestation)prestationForceeIter.next()).getInfoPresta().getMtTheoAmc();
      if (mtTheoAmc == null)
      {
        LOG.warn("Montants AMC de la prestation {} absent", Integer.valueOf(index));
        throw new ParametreInvalideException("Montants AMC de la prestation " + index + " absent");
      }
      if (mtTheoAmc.intValue() < 0)
      {
        LOG.warn("Montants AMC ne peut être négatif pour la prestation {}", Integer.valueOf(index));
        throw new ParametreInvalideException("Montants AMC ne peut être négatif pour la prestation " + index);
      }
      // Upper bound is the original fee minus the AMO refund. For example, a fee of 2500 and an
      // AMO refund of 1750 allow at most 750, so 800 is rejected and 750 passes.
      if (mtTheoAmc.intValue() > prestationOriginelle.getInfoPresta().getMtHono() - prestationOriginelle.getInfoPresta().getMtRembAmo().intValue())
      {
        LOG.warn("Somme des montants AMC et AMO ne peut excéder la dépense réelle pour la prestation {}", Integer.valueOf(index));
        throw new ParametreInvalideException("Somme des montants AMC et AMO ne peut excéder la dépense réelle pour la prestation " + index);
      }
      // Depends only on the two invoice totals, so it is the same on every pass: when the original
      // total is null or differs from the edited one, every line is flagged as forced.
      int forceWasApplied = 0;
      if (facture.getTotalFse().getTotalRemboursableAmc() == null) {
        forceWasApplied = 1;
      } else if (!facture.getTotalFse().getTotalRemboursableAmc().equals(factureForcee
        .getTotalFse().getTotalRemboursableAmc())) {
        forceWasApplied = 1;
      }
      // When the totals match, only lines whose amount actually changed are overwritten and
      // flagged.
      if ((forceWasApplied != 0) || (!prestationOriginelle.getInfoPresta().getMtTheoAmc().equals(mtTheoAmc)))
      {
        prestationOriginelle.getInfoPresta().setMtTheoAmc(mtTheoAmc);
        // A ForcageAmc holder is created only when the line lacks one, so any existing holder is
        // kept and only its indicator is set.
        if (prestationOriginelle.getForcageAMC() == null) {
          prestationOriginelle.setForcageAMC(new ForcageAmc());
        }
        prestationOriginelle.getForcageAMC().setIndForcageAmc("1");
      }
      index++;
    }
    // Both the theoretical and the payable AMC totals take the edited invoice's total, after all
    // lines have passed validation.
    facture.getTotalFse().setTotalTheoriqueRemboursableAmc(factureForcee.getTotalFse().getTotalRemboursableAmc());

    facture.getTotalFse().setTotalRemboursableAmc(factureForcee.getTotalFse().getTotalRemboursableAmc());
  }
  
  /**
   * Builds one ParamFormule per field that was sent, looking up each field's id in the station's
   * answers. For example, fields 3 and 5 with answers [5:"200", 3:"10"] give [(3,10), (5,200)].
   */
  private static List mapSaisiesToFormules(List saisies, List formules)
  {
    List result = new LinkedList();
    Iterator itParam = formules.iterator();
    while (itParam.hasNext())
    {
      DescriptionParamSaisie paramSaisie = (DescriptionParamSaisie)itParam.next();
      // The answers are scanned again for each field, so answers whose id matches no field are
      // silently ignored.
      Iterator itSaisies = saisies.iterator();
      boolean okParam = false;
      while (itSaisies.hasNext())
      {
        ValeurParamSaisie valParamSaisie;
        // The first answer with a matching id wins; a later duplicate with the same id is never
        // read.
        if ((valParamSaisie = (ValeurParamSaisie)itSaisies.next()).getId() == paramSaisie.getId())
        {
          okParam = true;
          try
          {
            // Integer.parseInt does not trim, so " 10" or "12.5" fails and is reported as a
            // non-numeric parameter naming the field label.
            result.add(new ParamFormule((short)valParamSaisie.getId(), Integer.parseInt(valParamSaisie.getValeur())));
          }
          catch (NumberFormatException e)
          {
            LOG.warn("Paramètre [{}] non numérique : ", paramSaisie.getLabel(), e.getMessage());
            throw new ParametreInvalideException("Paramètre [" + paramSaisie.getLabel() + "] non numérique");
          }
          break;
        }
      }
      // A field sent to the station with no answer carrying its id stops the whole mapping with an
      // error naming that field's label.
      if (!okParam)
      {
        LOG.warn("Paramètre [{}] non renseigné", paramSaisie.getLabel());
        throw new ParametreInvalideException("Paramètre [" + paramSaisie.getLabel() + "] non renseigné");
      }
    }
    return result;
  }
  
  private static DescriptionParamSaisie toSaisie(DescriptionParamFormule param)
  {
    DescriptionParamSaisie saisie = null;
    switch (param.getTypeParam())
    {
    case MONTANT: 
      saisie = new DescriptionParamSaisie(param.getIdParam(), TypeParamSaisie.MONTANT, param.getLibParam(), param.getValeur() == null ? null : param.getValeur().toString(), Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999));
      break;
    case POURCENTAGE: 
      saisie = new DescriptionParamSaisie(param.getIdParam(), TypeParamSaisie.POURCENTAGE, param.getLibParam(), param.getValeur() == null ? null : param.getValeur().toString(), Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999));
      break;
    default: 
      LOG.error("Type de Paramètre pas pris en charge : {}", param.getTypeParam());
      throw new FatalError("Type de Paramètre pas pris en charge : " + param.getTypeParam());
    }
    return saisie;
  }
  
  private static List toSaisies(List params)
  {
    if (params == null) {
      return null;
    }
    List saisies = new LinkedList();
    Iterator itParam = params.iterator();
    while (itParam.hasNext()) {
      saisies.add(toSaisie((DescriptionParamFormule)itParam.next()));
    }
    return saisies;
  }

  private static DescriptionParamSaisie codePorteurSaisie()
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "Code Porteur", null, Integer.valueOf(4), Integer.valueOf(4), null, null) };

    return saisies[0];
  }
  
  private static DescriptionParamSaisie montantSaisie(String montantStr)
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MONTANT, montantStr, "0", Integer.valueOf(1), Integer.valueOf(8), Integer.valueOf(0), Integer.valueOf(99999999)) };

    return saisies[0];
  }
  
  private static List periodeSaisies(Date dateDebut, Date dateFin)
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.DATE, "Début :", 
      DateUtil.formaterAAAAMMJJ(dateDebut), null, null, null, null), 
      new DescriptionParamSaisie(Integer.valueOf(2), TypeParamSaisie.MDP, "Fin :", 
      DateUtil.formaterAAAAMMJJ(dateFin), null, null, null, null) };

    return Arrays.asList(saisies);
  }
  
  private static DescriptionParamSaisie emptyMdpSaisie()
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null) };

    return saisies[0];
  }
  
  private static DescriptionParamSaisie texteSaisie()
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.TEXTE, "", null, Integer.valueOf(1), null, null, null) };

    return saisies[0];
  }
  
  private static List renouvellementSaisies()
  {
    DescriptionParamSaisie[] saisies = { new DescriptionParamSaisie(Integer.valueOf(1), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null), new DescriptionParamSaisie(Integer.valueOf(2), TypeParamSaisie.MDP, "", null, Integer.valueOf(1), null, null, null) };

    return Arrays.asList(saisies);
  }
  
  private static String parseCodePorteur(List reponse)
  {
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie du code porteur absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du code porteur absent ou vide");
    }
    if (reponse.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du code porteur");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du code porteur");
    }
    String sortie;
    if ((sortie = ((ValeurParamSaisie)reponse.get(0)).getValeur().trim()).length() != 4)
    {
      LOG.warn("Le code porteur doit contenir exactement 4 chiffres");
      throw new ParametreInvalideException("Le code porteur doit contenir exactement 4 chiffres");
    }
    if (!StringUtil.estNumerique(sortie))
    {
      LOG.warn("Le code porteur doit contenir exactement 4 chiffres");
      throw new ParametreInvalideException("Le code porteur doit contenir exactement 4 chiffres");
    }
    return sortie;
  }
  
  private static String parsePassword(List reponse)
  {
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie du mot de passe AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du mot de passe AreaFSE absent ou vide");
    }
    if (reponse.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du mot de passe AreaFSE");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du mot de passe AreaFSE");
    }
    String sortie = ((ValeurParamSaisie)reponse.get(0)).getValeur().trim();
    return sortie;
  }
  
  private static String parseMail(List reponse)
  {
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie du mail référencée au près d'AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du mail référencée au près d'AreaFSE absent ou vide");
    }
    if (reponse.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du mail référencée au près d'AreaFSE");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du mail référencée au près d'AreaFSE");
    }
    String sortie = ((ValeurParamSaisie)reponse.get(0)).getValeur().trim();
    return sortie;
  }
  
  private static String parseRenouvellement(List reponse)
  {
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie du renouvellement du mot de passe AreaFSE absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du renouvellement du mot de passe AreaFSE absent ou vide");
    }
    if (reponse.size() != 2)
    {
      LOG.warn("La saisie du renouvellement du mot de passe AreaFSE ne peut contenir que 2 éléments");
      throw new ParametreInvalideException("La saisie du renouvellement du mot de passe AreaFSE ne peut contenir que 2 éléments");
    }
    if (!((ValeurParamSaisie)reponse.get(0)).getValeur().trim()
      .equals(((ValeurParamSaisie)reponse.get(1)).getValeur().trim()))
    {
      LOG.warn("Les 2 saisies doivent correspondre.");
      throw new ParametreInvalideException("Les 2 saisies doivent correspondre.");
    }
    String sortie = ((ValeurParamSaisie)reponse.get(0)).getValeur().trim();
    return sortie;
  }
  
  /**
   * Decodes the two period fields into a start and end date, identified by id rather than
   * position.
   */
  private static Date[] parsePeriode(List reponse)
  {
    Date dateDebut = null;
    Date dateFin = null;
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie de la période absent ou vide");
      throw new ParametreInvalideException("Retour de saisie de la période absent ou vide");
    }
    // Exactly two values are required before ids are examined.
    if (reponse.size() != 2)
    {
      LOG.warn("La saisie de la période ne peut contenir que 2 éléments");
      throw new ParametreInvalideException("La saisie de la période ne peut contenir que 2 éléments");
    }
    Iterator it = reponse.iterator();
    while (it.hasNext()) {
      ValeurParamSaisie saisie;
      // The start date gets " 00:00:00" appended before parsing, so it covers the whole first day;
      // text that DateUtil.parserHorodatageHomme rejects is reported as an invalid start date.
      if ((saisie = (ValeurParamSaisie)it.next()).getId() == 1) {
        try
        {
          dateDebut = DateUtil.parserHorodatageHomme(saisie.getValeur() + " 00:00:00");
        }
        catch (FormatDateInvalideException e)
        {
          LOG.warn("Date de début de période non valide : {}", saisie.getValeur());
          throw new ParametreInvalideException("Date de début de période non valide : " + saisie.getValeur());
        }
      } else if (saisie.getId() == 2) {
        try
        {
          // The end date gets " 23:59:59", so the period includes every moment of the last day.
          dateFin = DateUtil.parserHorodatageHomme(saisie.getValeur() + " 23:59:59");
        }
        catch (FormatDateInvalideException e)
        {
          LOG.warn("Date de fin de période non valide : {}", saisie.getValeur());
          throw new ParametreInvalideException("Date de fin de période non valide : " + saisie.getValeur());
        }
      } else {
        // Any id other than 1 or 2 rejects the whole reply.
        LOG.warn("Identifiant du paramètre invalide : {}", Integer.valueOf(saisie.getId()));
        throw new ParametreInvalideException("Identifiant du paramètre invalide : " + saisie.getId());
      }
    }
    // Two values sharing one id pass the count check but leave the other date null. For example,
    // two id-1 values end with "Date de fin de période absente".
    if (dateDebut == null)
    {
      LOG.warn("Date de début de période absente");
      throw new ParametreInvalideException("Date de début de période absente");
    }
    if (dateFin == null)
    {
      LOG.warn("Date de fin de période absente");
      throw new ParametreInvalideException("Date de fin de période absente");
    }
    // The array order is fixed: index 0 is the start and index 1 is the end.
    return new Date[] { dateDebut, dateFin };
  }
  
  private static int parseMontant(List reponse)
  {
    if ((reponse == null) || (reponse.isEmpty()))
    {
      LOG.warn("Retour de saisie du montant absent ou vide");
      throw new ParametreInvalideException("Retour de saisie du montant absent ou vide");
    }
    if (reponse.size() != 1)
    {
      LOG.warn("Trop d'informations dans le retour de saisie du montant");
      throw new ParametreInvalideException("Trop d'informations dans le retour de saisie du montant");
    }
    String sortie;
    if (((sortie = ((ValeurParamSaisie)reponse.get(0)).getValeur().trim()).length() <= 0) || (sortie.length() > 8) || (!StringUtil.estNumerique(sortie)))
    {
      LOG.warn("Le montant doit être un numérique compris entre 0 et 99999999");
      throw new ParametreInvalideException("Le montant doit être un numérique compris entre 0 et 99999999");
    }
    int i = Integer.parseInt(sortie);
    return i;
  }
}
