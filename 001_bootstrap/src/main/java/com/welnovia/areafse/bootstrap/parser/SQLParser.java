/*
 * Reads a SQL script, strips comments and splits it into statements that are later run over a
 * caller's Connection. All parsing happens in the constructor, so a file that cannot be read fails
 * before any statement is sent; execute then works on the stored list. Statements are separated by
 * the literal marker <AF_SQL_QUERY_DELIMITER>, not by semicolons, and each chunk goes whole to
 * Statement.execute.
 */
package com.welnovia.areafse.bootstrap.parser;

import com.welnovia.areafse.bootstrap.exception.ExecutorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class SQLParser {

	private static final Logger logger = Logger.getLogger(SQLParser.class.getName());
	
	/**
	 * Trimmed, non-empty statement texts in file order, built by parserSqlFile.
	 */
	private List<String> requetes;
	
	private File sqlFile;
	
	public SQLParser(File sqlFile) throws ExecutorException {
		this.sqlFile = sqlFile;
		parserSqlFile();
	}
	
	private void parserSqlFile() throws ExecutorException {
		requetes = new LinkedList<String>();
		String queryLine = null;
		StringBuilder strBuilder = new StringBuilder();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader( new FileReader (sqlFile));
			logger.info("Extraction et analyse des requêtes du fichier " + sqlFile.getAbsolutePath() + " ...");
			
			// Kept text is joined into strBuilder with a space after each line, so a statement may
			// span lines: SELECT * then FROM t becomes SELECT * FROM t.
			while( ( queryLine = reader.readLine() ) != null ) {
				/* Traitements des commentaires mono-ligne '#Comment' ou '-- Comment' */
				int indexOfCommentSign = queryLine.indexOf('#');
				if(indexOfCommentSign != -1) {
					if ( !queryLine.startsWith("#") ) {
						// Cuts at the first '#' even inside a string literal: "a#b" becomes "a". A
						// '#' in the first column blanks the line.
						queryLine = new String(queryLine.substring(0, indexOfCommentSign));
					} else {
						queryLine = new String("");
					}
				}
				// A double dash is cut the same way, so SELECT 1 -- note keeps only SELECT 1.
				indexOfCommentSign = queryLine.indexOf("--");
				if(indexOfCommentSign != -1) {
					if ( !queryLine.startsWith("--")) {
						queryLine = new String(queryLine.substring(0, indexOfCommentSign));
					} else {
						queryLine = new String("");
					}
				}
				/* Traitements des commentaires multi-ligne '/ * comment * /' */
				indexOfCommentSign = queryLine.indexOf("/*");
				if(indexOfCommentSign != -1) {
					String finDeLigne = queryLine.substring(indexOfCommentSign + 2);
					if ( !queryLine.startsWith("/*")) {
						queryLine = new String(queryLine.substring(0, indexOfCommentSign));
					} else {
						queryLine = new String("");
					}
					strBuilder.append(queryLine +  " ");
					// On lit jusqu'à la fin du commentaire, sur la même ligne ou les suivantes
					if (finDeLigne.contains("*/")) {
						queryLine = finDeLigne;
					} else {
						while(( queryLine = reader.readLine() ) != null && !queryLine.contains("*/"));
					}
					// If the file ends inside a comment that is never closed, queryLine is null here
					// and this call throws NullPointerException.
					indexOfCommentSign = queryLine.indexOf("*/");
					if(indexOfCommentSign != -1) {
						// A line ending exactly at the closing marker leaves nothing; otherwise
						// only the text after the first closing marker is kept.
						if ( !queryLine.endsWith("*/")) {
							queryLine = new String(queryLine.substring(indexOfCommentSign + 2, queryLine.length()));
						} else {
							queryLine = new String("");
						}
					}
				}
				if(queryLine != null) {
					strBuilder.append(queryLine + " ");
				}
			}
			// splitte les instructions aux endroits spécifiés
			for(String s : strBuilder.toString().split("<AF_SQL_QUERY_DELIMITER>")) {
				// Si la ligne SQL n'est pas vide
				if(!s.trim().isEmpty()) {
					// Chunks holding only spaces, such as the one after the last marker or between
					// two adjacent markers, are dropped.
					requetes.add(s.trim());
				}
			}
			logger.info("Les requêtes du fichier " + sqlFile.getAbsolutePath() + " extraites avec succès.");
		} catch (FileNotFoundException e) {
			logger.severe("Le fichier de commande [" + sqlFile.getAbsolutePath() + "] est introuvable : " + e.getMessage());
			throw new ExecutorException("Le fichier de commande [" + sqlFile.getAbsolutePath() + "] est introuvable", e);
		} catch (IOException e) {
			logger.severe("Problème d'E/S lors de l'extraction des requêtes du fichier [" + sqlFile.getAbsolutePath() + "] : " + e.getMessage());
			throw new ExecutorException("Problème lors de l'extraction des requêtes du fichier [" + sqlFile.getAbsolutePath() + "] ", e);

		} finally {
			// Closing in finally releases the file whether parsing succeeded or not; a close
			// failure is reported as ExecutorException as well.
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.severe("Problème d'E/S lors de la fermeture du reader sur le fichier [" + sqlFile.getAbsolutePath() + "] : " + e.getMessage());
					throw new ExecutorException("Problème d'E/S lors de la fermeture du reader sur le fichier [" + sqlFile.getAbsolutePath() + "]", e);

				}
			}
		}
	}
	
	public void execute(Connection c) throws ExecutorException {
		Statement statement = null;
		try {
			// One Statement is reused for every query, in list order; the first SQLException stops
			// the loop, and statements already sent are not rolled back here, so their effect
			// depends on the connection's commit mode.
			statement = c.createStatement();
			for( String req : requetes ) {
				statement.execute(req);
			}
		} catch (SQLException e) {
			logger.severe("Problème SQL lors de l'exécution du batch [" + sqlFile.getAbsolutePath() + "] : " + formatSqlExceptions(e));
			throw new ExecutorException("Problème SQL lors de l'exécution du batch [" + sqlFile.getAbsolutePath() + "] : ", e);
		} finally {
			// statement is null only when createStatement itself failed, leaving nothing to close.
			if(statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					logger.severe("Problème SQL à la fermeture du Statement lors de l'exécution du batch [" + sqlFile.getAbsolutePath() + "] : " + formatSqlExceptions(e));
					throw new ExecutorException("Problème SQL à la fermeture du Statement lors de l'exécution du batch [" + sqlFile.getAbsolutePath() + "] ", e);
				}
			}
		}
	}
	
	
	/**
	 * Concatène les messages de la chaîne d'exceptions SQL, séparés par " // "
	 * @param e
	 * @return
	 */
	private static String formatSqlExceptions(SQLException e) {
		// Follows the getNextException chain to its end; two linked errors m1 and m2 give m1 // m2
		// // , ending with the separator.
		StringBuilder strBuilder = new StringBuilder();
		SQLException tmp = e;
		while(tmp != null) {
			strBuilder.append(tmp.getMessage());
			strBuilder.append(" // ");
		    tmp = tmp.getNextException();
		}
		return strBuilder.toString();
	}
	
}
