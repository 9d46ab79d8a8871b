/*
 * Runs every command file with the exc extension in one directory, in sorted order, by handing
 * each to CommandParser, which parses its lines and then runs them. The directory is checked once,
 * at construction. A failure in any file is logged and rethrown as the unchecked FatalError, which
 * ends the loop, so files sorted after it never run.
 */
package com.welnovia.areafse.bootstrap.parser;

import com.welnovia.areafse.bootstrap.exception.ExecutorException;
import com.welnovia.areafse.bootstrap.exception.FatalError;
import com.welnovia.areafse.bootstrap.utils.ExtensionFilenameFilter;

import java.io.File;
import java.util.Arrays;
import java.util.logging.Logger;

public final class CommandExecutor {

	private static final Logger logger = Logger.getLogger(CommandExecutor.class.getName());

	private File parentDirectory;
	
	public CommandExecutor(File parentDirectory) {
		if(!parentDirectory.isDirectory()) {
			logger.severe("Le chemin ne correspond pas à un répertoire : " + parentDirectory.getAbsolutePath());
			throw new IllegalArgumentException("Le chemin ne correspond pas à un répertoire : " + parentDirectory.getAbsolutePath());
		}
		this.parentDirectory = parentDirectory;
	}
	
	public void executeAllFiles() {
		File[] files = this.parentDirectory.listFiles(new ExtensionFilenameFilter("exc"));
		// listFiles gives no fixed order, so sorting by path sets the run order, e.g. 01_init.exc
		// before 02_data.exc.
		Arrays.sort(files);
		for(File file : files) {
			try {
				CommandParser parser = new CommandParser(file);
				parser.execute();
			} catch (ExecutorException e) {
				logger.severe("Problème lors du traitement du fichier de commande [" + file.getAbsolutePath() + "] : " + e.getMessage());
				throw new FatalError("Problème lors du traitement du fichier de commande [" + file.getAbsolutePath() + "]", e);
			}
		}	
	}
	
	
}
