/*
 * Turns a numeric error code into a readable message by querying erreur.csv as if it were a SQL
 * table through the CSV JDBC driver. One connection is opened when the class loads and shared by
 * every call. getErrorMessage filters rows by module, code range and function, keeps the row with
 * the lowest ordre, fills placeholders in its label from the code's offset within the range, and
 * prefixes the module and hexadecimal code. fileNameFor and stsModuleName map that offset to the
 * texts put into the placeholders.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.exception.FatalError;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ErrorLabels {

    private static final Logger logger = LoggerFactory.getLogger(ErrorLabels.class.getName());

	/**
	 * Built eagerly in the static initializer, so a FatalError from the constructor makes the
	 * initialization of the class itself fail.
	 */
	private static ErrorLabels instance = new ErrorLabels();

	/**
	 * Shared by every call; each call opens and closes its own Statement and ResultSet on it.
	 */
	private Connection connection = null;

	private ErrorLabels() {
	  try {
          Class.forName("org.relique.jdbc.csv.CsvDriver");

          Properties properties = new Properties();

          properties.put("separator", ";");
          // Tells the driver the file has no header row, so every line is data and the columns
          // take the names listed in headerline, in that order.
          properties.put("suppressHeaders", "true");
          properties.put("headerline", "module;code_min;code_max;ordre;fonction;libelle");
          // Typing the three code columns as Int makes the range comparisons in the queries
          // numeric rather than textual.
          properties.put("columnTypes", "String,Int,Int,Int,String,String");

          // The class: form of the URL makes the driver read its tables through
          // ErrorCsvTableReader instead of from a directory of files.
          connection = DriverManager.getConnection("jdbc:relique:csv:class:"+ErrorCsvTableReader.class.getName(), properties);
      }  catch (Exception e) {
          logger.error("Problème d'initialisation du module de gestion des codes erreurs : {}", e.getMessage());
          throw new FatalError("", e);
      }


	}

   public static ErrorLabels getInstance() {
	   return instance;
   }

   /**
    * Returns text shaped as " [MODULE-hhhh] label", with a leading space and the code as at least
    * four lowercase hex digits; an unmatched code still yields a message, and only SQL failures
    * throw FatalError.
    */
   public final String getErrorMessage(int errorCode, NomFonction fonction, Module module) {

	   String label = null;
	   String finalLabel;

	   Statement statement=null;
	   ResultSet resultSet=null;
	   try {

           StringBuilder sbStatement = new StringBuilder("SELECT module, code_min, code_max, ordre, fonction, libelle");
           // A row matches when errorCode lies within code_min..code_max inclusive for the given
           // module and its fonction is either TOUTES or the caller's function, so one row can
           // serve every function.
           sbStatement.append(" FROM erreur")
                      .append(" WHERE module='").append(module.name()).append("' AND code_min<=").append(errorCode)
                      .append(" AND code_max>=").append(errorCode).append(" AND ").append(" ( fonction='")
                      .append(NomFonction.TOUTES.name()).append("'")
                      .append("OR fonction='").append(fonction.name()).append("' )");

           statement = connection.createStatement();
           resultSet = statement.executeQuery(sbStatement.toString());

           int minOrder = Integer.MAX_VALUE;
           int currentMin = 0;
           int currentMax = 0;

           // Keeps the row with the smallest ordre, together with its bounds for the placeholder
           // step; because the comparison is strict, the first row read wins among rows of equal
           // ordre.
           while (resultSet.next()) {
        	   int current = resultSet.getInt("ordre");

        	   if (current < minOrder) {


        		   label = resultSet.getString("libelle");
        		   minOrder = current;

        		   currentMin = resultSet.getInt("code_min");
        		   currentMax = resultSet.getInt("code_max");

        	   }
           }

           // With no matching row the bounds stay 0 and 0, so the placeholder step below is
           // skipped for the default label.
           if (label == null) {
        	   logger.info ("Libellé erreur inconnu [{} : {}])", module.toString(), Integer.toHexString(errorCode) );
        	   label = "Erreur inconnue";
           }

           finalLabel = label;

           // Placeholders are filled only for rows covering a range. Example: a row with code_min
           // 0x10 and code_max 0x1F, with errorCode 0x13, gives offset 3, so $i$ becomes 3,
           // $i_moins$ becomes 4, $fic$ becomes script.ssv and $sts$ becomes STS-CTIP.
           if (currentMin != currentMax) {

        	   finalLabel = finalLabel.replaceAll("\\$i\\$", String.valueOf(errorCode-currentMin));
        	   finalLabel = finalLabel.replaceAll("\\$i_moins\\$", String.valueOf(errorCode-currentMin+1));
        	   finalLabel = finalLabel.replaceAll("\\$fic\\$", fileNameFor(errorCode-currentMin));
        	   finalLabel = finalLabel.replaceAll("\\$sts\\$", stsModuleName(errorCode-currentMin));

           }

       } catch (SQLException sqle) {
           // Any SQL failure is fatal; the message carries the module and the code in hexadecimal
           // for tracing.
           logger.error("Problème SQL lors de la récupération du libellé de l'erreur [{} : {}]) : {} ", module.toString(), Integer.toHexString(errorCode), sqle.getMessage());
           throw new FatalError("Problème SQL lors de la récupération du libellé de l'erreur ["+module.toString()+" : "+Integer.toHexString(errorCode)+"])", sqle);
       } finally {
           // The result set and the statement are closed in separate try blocks, so a failure
           // closing one still lets the other close; such failures are only logged.
           try {
               if (resultSet != null) {
                   resultSet.close();
               }
           } catch (SQLException sqle) {
               logger.warn("Problème SQL lors de la fermeture du Resultset : {}", sqle.getMessage());
           }
           try {
               if (statement != null) {
                   statement.close();
               }
           } catch (SQLException sqle) {
               logger.warn("Problème SQL lors de la fermeture du Statement : {}", sqle.getMessage());
           }
       }

	   StringBuilder sb = new StringBuilder(" [");
	   // Example: module X with errorCode 19 gives " [X-0013] " followed by the label, using the
	   // module's string form; codes above 0xFFFF print more digits.
	   sb.append(module).append("-").append(String.format("%04x", errorCode)).
	      append("] ").append(finalLabel);

	   return sb.toString();
   }

   @SuppressWarnings("unused")
   private String findLabel(int errorCode, NomFonction fonction, Module module) {

       String label = null;
       String finalLabel;

       Statement statement=null;
       ResultSet resultSet=null;
       try {

           StringBuilder sbStatement = new StringBuilder("SELECT module, code_min, code_max, ordre, fonction, libelle");
           sbStatement.append(" FROM erreur")
                      .append(" WHERE module='").append(module.name()).append("' AND code_min<=").append(errorCode)
                      .append(" AND code_max>=").append(errorCode).append(" AND ").append(" ( fonction='")
                      .append(NomFonction.TOUTES.name()).append("'")
                      .append("OR fonction='").append(fonction.name()).append("' )");

            statement = connection.createStatement();
            resultSet = statement.executeQuery(sbStatement.toString());

            int minOrder = Integer.MAX_VALUE;
            int currentMin = 0;
            int currentMax = 0;

            while (resultSet.next()) {
               int current = resultSet.getInt("ordre");

               if (current < minOrder) {


                   label = resultSet.getString("libelle");
                   minOrder = current;

                   currentMin = resultSet.getInt("code_min");
                   currentMax = resultSet.getInt("code_max");

               }
            }

            if (label == null) {
               logger.info ("Libellé erreur inconnu [{} : {}])", module.toString(), Integer.toHexString(errorCode) );
               label = "Erreur inconnue";
            }

            finalLabel = label;

            if (currentMin != currentMax) {

               finalLabel = finalLabel.replaceAll("\\$i\\$", String.valueOf(errorCode-currentMin));
               finalLabel = finalLabel.replaceAll("\\$i_moins\\$", String.valueOf(errorCode-currentMin+1));
               finalLabel = finalLabel.replaceAll("\\$fic\\$", fileNameFor(errorCode-currentMin));
               finalLabel = finalLabel.replaceAll("\\$sts\\$", stsModuleName(errorCode-currentMin));

            }

        } catch (SQLException sqle) {
            logger.error("Problème SQL lors de la récupération du libellé de l'erreur [{} : {}]) : {} ", module.toString(), Integer.toHexString(errorCode), sqle.getMessage());
            throw new FatalError("Problème SQL lors de la récupération du libellé de l'erreur ["+module.toString()+" : "+Integer.toHexString(errorCode)+"])", sqle);
        } finally {
            try {
                resultSet.close();
            } catch (SQLException sqle) {
                logger.warn("Problème SQL lors de la fermeture du Resultset : {}", sqle.getMessage());
            }
            try {
                statement.close();
            } catch (SQLException sqle) {
                logger.warn("Problème SQL lors de la fermeture du Statement : {}", sqle.getMessage());
            }
        }

        return finalLabel;
   }

   /**
    * Maps a range offset to the file name inserted for $fic$; offsets 4 to 7 and any other
    * unlisted value fall to the default text naming the offset, logged at debug level.
    */
   private static String fileNameFor(int i) {

	   String fileName="[Fichier identifié par n="+i+" inconnu]";

	   switch (i) {
	   case 0:
		   fileName="tablebin.smc";
		   break;
	   case 1:
		   fileName="script.sms";
		   break;
	   case 2:
		   fileName="tablebin.ssv";
		   break;
	   case 3:
		   fileName="script.ssv";
		   break;
	   case 8:
		   fileName="scriptsi.sts";
		   break;
	   case 9:
		   fileName="scriptsm.sts";
		   break;
	   default:
		   logger.debug("[Fichier identifié par n={} inconnu]",i);
		   break;
	   }

	   return fileName;
   }

   /**
    * Maps a range offset to the module name inserted for $sts$; only offsets 0 to 5 are known, and
    * any other value yields the default text naming the offset.
    */
   private static String stsModuleName(int i) {

	   String stsModuleName="[Module STS identifié par n="+i+" inconnu]";

	   switch (i) {
	   case 0:
		   stsModuleName="STS-Interface";
		   break;
	   case 1:
		   stsModuleName="STS-CMU";
		   break;
	   case 2:
		   stsModuleName="STS-FFSA";
		   break;
	   case 3:
		   stsModuleName="STS-CTIP";
		   break;
	   case 4:
		   stsModuleName="STS-FNMF/FMF";
		   break;
	   case 5:
		   stsModuleName="STS-A84";
		   break;
	   default:
		   logger.debug("[Module STS identifié par n={} inconnu]",i);
		   break;
	   }

	   return stsModuleName;
   }
}
