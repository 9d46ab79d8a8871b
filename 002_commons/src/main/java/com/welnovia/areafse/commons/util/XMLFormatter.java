package com.welnovia.areafse.commons.util;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Utilitaires XML
 * </p>
 * 
 */
public final class XMLFormatter {

  /**
   * Marshalling failures are logged and also rethrown.
   */
  private static final Logger logger = LoggerFactory.getLogger(XMLFormatter.class.getName());

  public static final String ENCODAGE_ISO_8859_1 = "ISO-8859-1";

  public static final String ENCODAGE_UTF_8 = "UTF-8";

  private XMLFormatter() {
    // Classe utilitaire : pas de constructeur public
  }

  /**
   * Écrit dans un flux le XML représentant un objet java
   * 
   * @param o
   *          l'objet dont il faut sortir le flux XML associé
   * @param os
   *          le flux de sortie du XML
   * @param nomBinding
   *          le nom du binding à utiliser pour l'opération OJ vers XML
   * @param encodage
   *          l'encodage à utiliser.
   */
  public static void ObjectToXmlAvecEncodage(Object o, OutputStream os, String nomBinding, String encodage) {
    IBindingFactory bfact = null;
    try {
      // The binding factory is looked up from the binding name and the runtime class of the
      // object, so a subclass that the binding does not map fails with a JiBXException.
      bfact = BindingDirectory.getFactory(nomBinding, o.getClass());
      final IMarshallingContext mctx = bfact.createMarshallingContext();
      // An indent of 2 spaces makes the output readable but larger. Any code that compares bytes
      // must allow for it.
      mctx.setIndent(2);
      // A null standalone flag leaves the standalone declaration out. The stream is written to but
      // is not closed here, so the caller keeps ownership of it.
      mctx.marshalDocument(o, encodage, null, os);
    }
    catch (final JiBXException e) {
      logger.warn("Problème JiBX lors du formatage de l'objet vers XML ({}) : {}", o.getClass().getName(),
          e.getMessage());
      // A binding problem is treated as fatal, unlike parsing, which throws
      // StructureIncorrecteException.
      throw new FatalError("Problème JiBX lors du formatage de l'objet vers XML (" + o.getClass().getName() + ")", e);
    }
  }

  /**
   * Retourne un tableau d'octets contenant le flux XML représentant un objet JAVA
   * 
   * @param o
   *          l'objet dont il faut sortir le flux XML associé
   * @param nomBinding
   *          le nom du binding à utiliser pour l'opération OJ vers XML
   * @param encodage
   *          l'encodage à utiliser.
   * @return les octets du flux XML
   */
  public static byte[] ObjectToXmlAvecEncodageAsByteArray(Object o, String nomBinding, String encodage) {
    ByteArrayOutputStream baos = null;

    // The XML is built entirely in memory before its bytes are returned.
    baos = new ByteArrayOutputStream();
    ObjectToXmlAvecEncodage(o, baos, nomBinding, encodage);
    return baos.toByteArray();
  }

  /**
   * Crée un objet JAVA à partir du flux XML passé en paramètre
   * 
   * @param is
   *          l'InputStream sur la ressource XML
   * @param nomBinding
   *          le nom du binding à utiliser pour l'opération XML vers OJ
   * @param classe
   *          le type à appliquer à l'objet java
   * @return l'objet java résultant de la conversion.
   * @throws StructureIncorrecteException
   *           si la structure est incorrecte
   */
  public static <T> T XmlToObject(InputStream is, String nomBinding, Class<T> classe)
      throws StructureIncorrecteException {
    Object retour = null;
    try {
      final IBindingFactory bfact = BindingDirectory.getFactory(nomBinding, classe);
      final IUnmarshallingContext uctx = bfact.createUnmarshallingContext();

      // A null encoding lets JiBX detect the encoding from the document. The stream is not closed
      // here.
      retour = uctx.unmarshalDocument(is, null);
    }
    catch (final JiBXException e) {
      // Soit la structure JiBX est "borkée" soit la structure XML est
      // incorrecte.
      logger.warn("Structure XML de l'objet incorrecte : {}", e.getMessage());
      // The message is empty, so the cause carries the JiBX detail.
      throw new StructureIncorrecteException("", e);
    }
    return classe.cast(retour);
  }

  /**
   * Crée un objet JAVA à partir du flux XML passé en paramètre
   * 
   * @param reader
   *          le flux en entrée
   * @param nomBinding
   *          le nom du binding à utiliser pour l'opération XML vers OJ
   * @param classe
   *          le type à appliquer à l'objet java
   * @return l'objet java résultant de la conversion.
   * @throws StructureIncorrecteException
   *           si la structure est incorrecte
   */
  public static <T> T XmlToObject(Reader reader, String nomBinding, Class<T> classe)
      throws StructureIncorrecteException {
    Object retour = null;
    try {
      final IBindingFactory bfact = BindingDirectory.getFactory(nomBinding, classe);
      final IUnmarshallingContext uctx = bfact.createUnmarshallingContext();

      // A Reader already supplies characters, so no encoding applies.
      retour = uctx.unmarshalDocument(reader, null);
    }
    catch (final JiBXException e) {
      // Soit la structure JiBX est "borkée" soit la structure XML est
      // incorrecte.
      logger.warn("Structure XML de l'objet incorrecte : {}", e.getMessage());
      throw new StructureIncorrecteException("", e);
    }
    return classe.cast(retour);
  }

  /**
   * Crée un objet JAVA à partir du flux XML passé en paramètre
   * 
   * @param ficIn
   *          le fichier XML d'entrée
   * @param nomBinding
   *          le nom du binding à utiliser pour l'opération XML vers OJ
   * @param classe
   *          le type à appliquer à l'objet java
   * @return l'objet java résultant de la conversion.
   * @throws StructureIncorrecteException
   *           si la structure est incorrecte
   * @throws FileNotFoundException
   *           si le fichier passé en paramètre est non trouvé ou si accès impossible
   */
  public static <T> T XmlToObject(File ficIn, String nomBinding, Class<T> classe)
      throws StructureIncorrecteException, FileNotFoundException {
    T retour = null;
    FileInputStream in = null;
    try {
      in = new FileInputStream(ficIn);
      retour = XmlToObject(in, nomBinding, classe);
    }
    finally {
      if (in != null) {
        try {
          // Closing in finally releases the file even when unmarshalling throws. A failure to
          // close is only logged, so it never masks the earlier result or exception.
          in.close();
        }
        catch (final IOException e) {
          // Une erreur de fermeture est seulement journalisée
          logger.warn("Problème d'E/S lors de la fermeture du FileInputStream");
        }
      }
    }
    return retour;
  }

}
