/*
 * Parses lines that start with EXECUTE or EXECUTE_IGNORE into argument arrays, then runs them one
 * after another as child processes. All lines are parsed in the constructor, so a malformed line
 * fails the whole set before anything runs; execute then walks the list in input order. The nested
 * Command holds the raw line, the split arguments and the ignore flag, which decides whether a
 * nonzero exit code or an I/O error stops the run or is only logged.
 */
package com.welnovia.areafse.bootstrap.parser;

import com.welnovia.areafse.bootstrap.exception.ExecutorException;
import com.welnovia.areafse.bootstrap.exception.FatalError;
import com.welnovia.areafse.bootstrap.utils.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandParser {

	private static final Logger logger = Logger.getLogger(CommandParser.class.getName());
	
	/**
	 * Filled once by the constructor, in input order, with blank lines left out.
	 */
	private List<Command> commands;

	public CommandParser(List<String> instructions) throws ExecutorException {
		this.commands = parserInstructions(instructions);
	}
	
	public CommandParser(File file) throws ExecutorException {
		try {
			this.commands = parserInstructions(IOUtils.fileToStringArray(file));
		} catch (FileNotFoundException e) {
			logger.severe("Le fichier de commande [" + file.getAbsolutePath() + "] est introuvable : " + e.getMessage());
			throw new ExecutorException("Le fichier de commande [" + file.getAbsolutePath() + "] est introuvable", e);
		}
	}
	
	/**
	 * Blank or whitespace-only lines are skipped; every other line must parse as a Command, or the
	 * whole list is rejected.
	 */
	private static List<Command> parserInstructions(List<String> instructions) throws ExecutorException{
		List<Command> retour = new LinkedList<Command>();
		for (String cli : instructions) {
			// Si la ligne de commande n'est pas vide
			if (!cli.trim().isEmpty()) {
				retour.add(new Command(cli));
			}
		}
		return retour;
	}

	
	/**
	 * Exécute toutes les commandes
	 * @throws ExecutorException
	 */
	public void execute() throws ExecutorException {
		// Commands run strictly in order, and the first one that throws stops the rest.
		for(Command cmd : this.commands) {
			executeCmd(cmd);
		}
	}
	
	/**
	 * Exécute une commande
	 * @param cmd
	 * @throws ExecutorException
	 */
	private void executeCmd(Command cmd) throws ExecutorException{
		try {
			logger.info(new StringBuilder("Exécution de la commande : ").append(cmd.cli).append(" [ignore = ").append(cmd.ignore).append("]").toString());
			// The array is handed over as is, so no shell reads pipes, redirects or variables; the
			// first token is the program.
			final Process p = Runtime.getRuntime().exec(cmd.cmdArray);
			// Stderr is read on a separate thread while stdout is read here, so neither pipe can
			// fill up and block the child.
			FutureTask<String> errTask = new FutureTask<String>(new Callable<String>() {
				public String call() throws Exception {
					return IOUtils.inputStreamToStringAndClose(p.getErrorStream());
				}
			});
			new Thread(errTask).start();
			String stdout = IOUtils.inputStreamToStringAndClose(p.getInputStream());
			String stderr;
			try {
				stderr = errTask.get();
			} catch (ExecutionException e) {
				// Turning the reader thread's failure into an IOException routes it through the
				// same ignore-aware handling as a failed exec.
				throw new IOException(e.getCause());
			}
			// Waiting only after both streams are drained means the exit code is read once the
			// child has closed its output.
			int retCode = p.waitFor();
			if(!stdout.trim().isEmpty()) {
				logger.info("[STDOUT] " +stdout);
			}
			if(!stderr.trim().isEmpty()) {
				logger.warning("[STDERR]" +stderr);
			}
			logger.info("Retour :" + retCode);
			// A nonzero exit is fatal only without the ignore flag; under EXECUTE_IGNORE it is
			// just logged and the next command runs.
			if(retCode != 0 && !cmd.ignore) {
				String msg = new StringBuilder("La commande [ ").append(cmd.cli).append(" ] a échouée : [return =").append(retCode).append("]").append(stderr).toString();
				logger.severe(msg);
				throw new ExecutorException(msg);
			}
		} catch (IOException e) {
			String msg = new StringBuilder("Problème d'E/S lors de l'exécution de la commande ").append(cmd.ignore?"(non bloquante) [":"(bloquante) [").append(cmd.cli).append(" ] : ").append(e.getMessage()).toString();
			if(cmd.ignore) {
				logger.warning(msg);
			} else {
				logger.severe(msg);
				throw new ExecutorException(msg);
			}
		} catch (InterruptedException e) {
			// Interruption ends the run with FatalError, even for EXECUTE_IGNORE lines.
			String msg = new StringBuilder("Interruption du Thread lors de l'exécution de la commande [ ").append(cmd.cli).append(" ] : ").append(e.getMessage()).toString();
			logger.severe(msg);
			throw new FatalError(msg);
		}
	}
	
	
	/**
	 * 
	 * Représente une commande à exécuter
	 *
	 */
	private static class Command {
		/**
		 * A token is a run of non-space, non-quote characters or a whole double- or single-quoted
		 * span; e.g. cp "a b" c yields cp, "a b" and c, with the quotes kept in the middle token
		 * because the matched group is stored unchanged.
		 */
		private static final String PATTERN_CMD = "[^\\s\"']+|\"[^\"]*\"|'[^']*'";
		private static final String EXECUTE = "EXECUTE";
		private static final String EXECUTE_IGNORE = "EXECUTE_IGNORE";
		String cli;
		String[] cmdArray;
		boolean ignore;
		
		/**
		 * The keyword test runs on the untrimmed line, so leading spaces make it malformed, and no
		 * space is needed after the keyword.
		 */
		Command(String cli) throws ExecutorException {
			this.cli = cli;
			String cmd = null;
			// EXECUTE_IGNORE is tested first because EXECUTE is its prefix; in the other order,
			// EXECUTE_IGNORE ls would run _IGNORE as the program with ls as its argument.
			if(cli.startsWith(EXECUTE_IGNORE)) {
				this.ignore = true;
				cmd = cli.substring(EXECUTE_IGNORE.length());
			} else if(cli.startsWith(EXECUTE)){
				this.ignore = false;
				cmd = cli.substring(EXECUTE.length());
			} else {
				logger.severe("Ligne de commande non conforme : " + cli);
				throw new ExecutorException("Ligne de commande non conforme : " + cli);
			}
			parseCmd(cmd);
		}
		
		private void parseCmd(String cmd) {
			ArrayList<String> matchList = new ArrayList<String>(); 
			Pattern regex = Pattern.compile(PATTERN_CMD);
			Matcher regexMatcher = regex.matcher(cmd);
			while (regexMatcher.find()) {
				matchList.add(regexMatcher.group());
			}
			this.cmdArray = new String[matchList.size()];
			this.cmdArray = matchList.toArray(this.cmdArray);
		}
	}	
}
