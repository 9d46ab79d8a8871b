/*
 * Gives the CSV JDBC driver its only table. Whatever table or statement is asked for, getReader
 * opens erreur.csv from the classpath, and getTableNames reports the single name erreur, which is
 * the table ErrorLabels queries.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;

import org.relique.io.TableReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrorCsvTableReader implements TableReader {

    private static final Logger logger = LoggerFactory.getLogger(ErrorCsvTableReader.class.getName());

    @Override
    public Reader getReader(Statement statement, String tableName) {

        // The file is looked up at the classpath root; if it is absent, the call fails with
        // FatalError rather than giving the driver an empty table.
        InputStream stream = ErrorCsvTableReader.class.getClassLoader().getResourceAsStream("erreur.csv");
        if (stream == null) {
            logger.error("Le fichier erreur.csv n'est pas accessible");
            throw new FatalError("Le fichier erreur.csv n'est pas accessible");
        }

        InputStreamReader reader = new InputStreamReader(stream);

        return reader;
    }

    @Override
    @SuppressWarnings(value="rawtypes")
    public List getTableNames(Connection connection) {
        return Collections.singletonList("erreur");
    }

}
