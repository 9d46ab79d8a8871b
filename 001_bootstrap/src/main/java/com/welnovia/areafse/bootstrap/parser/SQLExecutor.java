/*
 * Runs every file with the sql extension in one directory, in sorted path order, over a single
 * Connection from the caller; SQLParser parses and executes each file. The connection is only used
 * here, never opened or closed. The first file whose parsing or execution raises ExecutorException
 * is logged and turned into the unchecked FatalError, so later files are skipped.
 */
package com.welnovia.areafse.bootstrap.parser;

import com.welnovia.areafse.bootstrap.exception.ExecutorException;
import com.welnovia.areafse.bootstrap.exception.FatalError;
import com.welnovia.areafse.bootstrap.utils.ExtensionFilenameFilter;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;
import java.util.logging.Logger;

public final class SQLExecutor {

	private static final Logger logger = Logger.getLogger(SQLExecutor.class.getName());
	
	private File parentDirectory;
	
	public SQLExecutor(File parentDirectory) {
		if(!parentDirectory.isDirectory()) {
			logger.severe("Le chemin ne correspond pas à un répertoire : " + parentDirectory.getAbsolutePath());
			throw new IllegalArgumentException("Le chemin ne correspond pas à un répertoire : " + parentDirectory.getAbsolutePath());
		}
		this.parentDirectory = parentDirectory;
	}
	
	public void executeAllFiles(Connection c) {
		File[] files = this.parentDirectory.listFiles(new ExtensionFilenameFilter("sql"));
		// Sorting fixes the order, e.g. 01_schema.sql runs before 02_data.sql.
		Arrays.sort(files);
		for(File file : files) {
			try {
				SQLParser parser = new SQLParser(file);
				parser.execute(c);
			} catch (ExecutorException e) {
				logger.severe("Problème lors du traitement du fichier SQL [" + file.getAbsolutePath() + "] : " + e.getMessage());
				throw new FatalError("Problème lors du traitement du fichier SQL [" + file.getAbsolutePath() + "]", e);
			}
		}	
	}
	
}
