/*
 * Brings the PostgreSQL schema up to date by running a fixed, ordered list of classpath SQL
 * scripts over one JDBC connection inside a single transaction. migrate opens the connection from
 * the configured host, port, database and credentials, then turns auto-commit off. For each entry
 * it builds a SqlScript, which parses the file, and has it execute its statements. Any failure
 * rolls the whole transaction back, closes the connection and propagates; only a run where every
 * script succeeded is committed.
 */
package com.welnovia.areafse.connect.database;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DatabaseMigrator {

    private static final Logger LOG = LoggerFactory.getLogger(DatabaseMigrator.class.getName());

    /**
     * Classpath resource names, run strictly in array order; every call to migrate runs every
     * entry again, since nothing here records which scripts already ran.
     */
    private static String[] SCRIPTS = {
        "sql/001__1.01.1.3.sql",
        "sql/002__1.01.1.4.sql",
        "sql/003__2.0.0.1.sql",
        "sql/004__2.0.0.2.sql",
        "sql/005__2.1.0.0.sql",
        "sql/006__2.1.0.2.sql",
        "sql/007__2.1.0.7.sql",
        "sql/008__2.1.0.8.sql",
        "sql/009__2.2.0.0_01_ADD7.sql",
        "sql/010__2.2.0.0_02_ADR.sql",
        "sql/011__2.2.0.2.sql",
        "sql/012__2.3.0.1.sql",
        "sql/013__2.4.0.0.sql",
        "sql/014__2.6.0.0.sql",
        "sql/015__2.7.0.0.sql",
        "sql/016__2.8.0.0.sql",
        "sql/017__2.9.0.0.sql",
        "sql/999__Archivage_Blobs_Scor.sql",
        "sql/999__Optimisation_Suite_Archivage_Scor.sql"
    };

    public final void migrate() {
        Connection dbConn = null;
        try {
            try {
                dbConn = openConnection();
                // Without this each statement would commit on its own, and the rollback below
                // could not undo scripts that already ran.
                dbConn.setAutoCommit(false);
                // on joue tous les scripts à la suite dans la même transaction
                for (String scriptName : SCRIPTS) {
                    // Each script is parsed just before it runs, so a parse failure in a later
                    // file still rolls back the statements of earlier files.
                    SqlScript script = new SqlScript(scriptName);
                    script.executeAll(dbConn);

                }
            } catch (final SQLException sqlEx) {
                // Only setAutoCommit can raise SQLException here; openConnection and SqlScript
                // already turn theirs into FatalError, which passes straight to the outer catch.
                LOG.error("Problème SQL lors de la vérification de la structure de la base : {}", sqlEx.getMessage());
                throw new FatalError("Problème SQL lors de la vérification de la structure de la base", sqlEx);
            }
        } catch (final Throwable failure) {
            // dbConn stays null when openConnection itself failed, leaving nothing to roll back or
            // close.
            if (dbConn != null) {
                try {
                    dbConn.rollback();
                } catch (SQLException sqlEx1) {
                    LOG.error("Problème SQL lors de la fermeture de la transaction (commit={}) de vérification de la structure de la base : {}", false,
                              sqlEx1.getMessage());
                    // A failed rollback throws this FatalError in place of the original failure.
                    throw new FatalError("Problème SQL lors de la fermeture de la transaction (commit=" + false +
                                          ") de vérification de la structure de la base", sqlEx1);
                }
            }
            if (dbConn != null) {
                try {
                    dbConn.close();
                } catch (SQLException sqlEx2) {
                    // A close failure is only logged, so the original failure still propagates.
                    LOG.warn("Problème SQL lors de la fermeture de la connexion : " + sqlEx2.getMessage());
                }
            }
            throw failure;
        }

        // Reached only when every script ran without error; the commit makes all their changes
        // visible at once.
        try {
            dbConn.commit();
        } catch (SQLException sqlEx1) {
            LOG.error("Problème SQL lors de la fermeture de la transaction (commit={}) de vérification de la structure de la base : {}", true, sqlEx1.getMessage());
            throw new FatalError("Problème SQL lors de la fermeture de la transaction (commit=" + true +
                                 ") de vérification de la structure de la base", sqlEx1);
        }
        if (dbConn != null) {
            try {
                dbConn.close();
            } catch (SQLException sqlEx2) {
                LOG.warn("Problème SQL lors de la fermeture de la connexion : " + sqlEx2.getMessage());
            }
        }

    }

    private static Connection openConnection() {
        StringBuilder jdbc = new StringBuilder();
        jdbc.append("jdbc").append(":postgresql://");
        jdbc.append(AreaFseConfigurator.getInstance().getHoteBDD());
        jdbc.append(":").append(AreaFseConfigurator.getInstance().getPortBDD());
        jdbc.append("/").append(AreaFseConfigurator.getInstance().getDbName());
        jdbc.append("?jdbcCompliantTruncation=false");

        Connection connection = null;
        try {
            connection = DriverManager.getConnection(jdbc.toString(), AreaFseConfigurator.getInstance().getDbUser(), AreaFseConfigurator.getInstance().getDbPass());
        } catch (final SQLException sqlEx) {
            LOG.error("Problème SQL lors de la création de la connexion à la BDD : {}", sqlEx.getMessage());
            throw new FatalError("Problème SQL lors de la création de la connexion à la BDD", sqlEx);
        }
        return connection;
    }
}
