package com.welnovia.areafse.connect.database;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlScript {

    private static final Logger LOG = LoggerFactory.getLogger(SqlScript.class.getName());

    /**
     * Only this marker ends a statement, so text holding semicolons is sent as one statement.
     * split treats the marker as a regex, but it contains no special characters.
     */
    private static String QUERY_DELIMITER = "<AF_SQL_QUERY_DELIMITER>";

    /**
     * Filled once by loadQueries from the constructor; holds trimmed SQL strings in file order.
     */
    private List statements;
    private String fileName;

    /**
     * Parsing happens eagerly, so a missing or unreadable file makes the constructor throw
     * FatalError.
     */
    public SqlScript(final String fileName) {
        super();
        this.fileName = fileName;
        loadQueries();
    }

    private void loadQueries() {
        statements = new LinkedList<String>();
        StringBuilder sqlFull = new StringBuilder();

        String line;
        BufferedReader reader = null;
        try {
            URL scriptUrl = SqlScript.class.getClassLoader().getResource(fileName);
            reader = new BufferedReader(new StringReader(IOUtils.toString(scriptUrl)));

            LOG.info("Extraction et analyse des requêtes du fichier {} ...", fileName);
            int cmtPos;
            while ((line = reader.readLine()) != null) {
                // on supprime les eventuels commentaires (--ligne, #ligne, /*bloc*/)
                // ligne commentée avec #
                if ((cmtPos = line.indexOf('#')) != -1) {
                    line = (line.startsWith("#")) ? new String("") : new String(line.substring(0, cmtPos - 1));
                }
                // ligne commentée avec --
                if ((cmtPos = line.indexOf("--")) != -1) {
                    line = (line.startsWith("--")) ? new String("") : new String(line.substring(0, cmtPos - 1));
                }
                // ligne commentée avec /**/
                if ((cmtPos = line.indexOf("/*")) != -1) {
                    final String afterOpen = line.substring(cmtPos + 2);
                    line = (line.startsWith("/*")) ? new String("") : new String(line.substring(0, cmtPos));
                    sqlFull.append(line + " ");
                    // lecture des prochaines lignes jusqu'au prochain */
                    line = afterOpen;
                    // Skips whole lines until one contains the closing marker; at end of input
                    // line becomes null.
                    while (!line.contains("*/") && (line = reader.readLine()) != null) {
                        if (line.contains("*/")) {
                            break;
                        }
                    }
                    if ((cmtPos = line.indexOf("*/")) != -1) {
                        line = (line.endsWith("*/")) ? new String("") : new String(line.substring(cmtPos + 2));
                    }
                }
                // line is null only when a block comment ran to the end of input.
                if (line != null) {
                    sqlFull.append(line + " ");
                }
            }

            // For example, A <marker> <marker> B splits into A, a blank and B, and the blank piece
            // is dropped below.
            final String[] queriesTmp = sqlFull.toString().split(QUERY_DELIMITER);
            for (String sql : queriesTmp) {
                // vire les lignes vides et blanches
                if (!sql.trim().isEmpty()) {
                    statements.add(sql.trim());
                }
            }
            LOG.info("Les requêtes du fichier {} extraites avec succès.", fileName);
        } catch (final FileNotFoundException fileNotFoundEx) {
            LOG.error("Le fichier de commande [{}] est introuvable : {}", fileName, fileNotFoundEx.getMessage());
            throw new FatalError("Le fichier de commande [" + fileName + "] est introuvable", fileNotFoundEx);
        } catch (final IOException ioEx) {
            LOG.error("Problème d'E/S lors de l'extraction des requêtes du fichier [{}] : {}", fileName, ioEx.getMessage());
            throw new FatalError("Problème lors de l'extraction des requêtes du fichier [" + fileName + "] ", ioEx);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException ioEx) {
                    LOG.error("Problème d'E/S lors de la fermeture du reader sur le fichier [{}] : {}", fileName, ioEx.getMessage());
                    throw new FatalError("Problème d'E/S lors de la fermeture du reader sur le fichier [" + fileName + "]", ioEx);
                }
            }
        }
    }

    /**
     * Sends each statement in order on one Statement. The first failure skips the rest and throws
     * FatalError. No commit happens here, so the caller's transaction decides whether the work
     * stays.
     */
    public final void executeAll(final Connection dbConn) {
        Statement statement = null;
        try {
            statement = dbConn.createStatement();
            for (String sqlStatement : (List<String>) statements) {
                statement.execute(sqlStatement);
            }
        } catch (final SQLException sqlEx) {
            LOG.error("Problème SQL lors de l'exécution du batch [{}] : {}", fileName, collectMessages(sqlEx));
            throw new FatalError("Problème SQL lors de l'exécution du batch [" + fileName + "] : ", sqlEx);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (final SQLException sqlEx) {
                    LOG.error("Problème SQL à la fermeture du Statement lors de l'exécution du batch [{}] : {}", fileName, collectMessages(sqlEx));
                    throw new FatalError("Problème SQL à la fermeture du Statement lors de l'exécution du batch [" + fileName + "] ", sqlEx);
                }
            }
        }
    }

    /**
     * Walks the getNextException chain so every chained message is logged; for example, messages a
     * then b give a // b // .
     */
    private static String collectMessages(final SQLException sqlEx) {
        SQLException lastEx = sqlEx;
        StringBuilder errMsg = new StringBuilder();
        while (lastEx != null) {
            errMsg.append(lastEx.getMessage());
            errMsg.append(" // ");
            lastEx = lastEx.getNextException();
        }
        return errMsg.toString();
    }
}
