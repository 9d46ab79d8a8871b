package com.welnovia.areafse.launcher;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.ConsoleAppender;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import java.nio.charset.Charset;

import org.slf4j.LoggerFactory;

/**
 * Classe permettant de configurer les logs d'AreaFse<br>
 * Une instance de la classe contient des booléens permettant de paramètrer
 * les sorties dans les logs et la console
 *
 */
public class LogbackConfigurator {
	
	/** Indique si le mode debug est activé */
	private boolean modeDebug;
	
	/** Indique si les traces pour l'édition des flux sont activées */
	private boolean logFSV;
	
	/** Indique si les traces pour les flux eurêka est activés */
	private boolean logTeletrans;
	
	/** Indique si les traces ADR sont activées */
	private boolean logADR;
	
	/**
	 * Constructeur initialisant les quatre booléens modeDebug, logFSV, logTeletrans et logADR
	 * 
	 * @param modeDebug indique si le mode debug est activé
	 * @param logFSV indique si les traces pour l'édition des flux sont activées
	 * @param logTeletrans indique si les traces pour les flux eurêka sont activés
	 * @param logADR indique si les traces ADR sont activées
	 */
	public LogbackConfigurator(boolean modeDebug, boolean logFSV, boolean logTeletrans, boolean logADR) {
		// The flags only take effect when configurer is called. Changing them afterwards through
		// the setters does nothing until the next call.
		this.modeDebug = modeDebug;
		this.logFSV = logFSV;
		this.logTeletrans = logTeletrans;
		this.logADR = logADR;
	}
	
	/**
	 * Configurer les logs d'AreaFse à l'aide de logback<br>
	 * La méthode réinitialise le contexte avant la configuration
	 * 
	 * @param delaiGarde durée en jours du délai de garde des logs
	 */
	public void configurer(int delaiGarde){
		
		// Appenders utilisés
		ConsoleAppender<ILoggingEvent> defaultConsoleAppender 	= null;
		ConsoleAppender<ILoggingEvent> fsvConsoleAppender 		= null;
		ConsoleAppender<ILoggingEvent> teletransConsoleAppender = null;
		
		RollingFileAppender<ILoggingEvent> defaultFileAppender 		= null;
		RollingFileAppender<ILoggingEvent> fsvFileAppender 			= null;
		RollingFileAppender<ILoggingEvent> teletransFileAppender 	= null;
		RollingFileAppender<ILoggingEvent> adrReqFileAppender 			= null;
		RollingFileAppender<ILoggingEvent> adrFseFileAppender 			= null;
		
		Logger defaultLogger;
		Logger root;
		
		// Contexte du logger
		final LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		// reset removes every appender and level set earlier, including any from a previous call.
		// Without it, calling configurer again would attach each appender twice.
		lc.reset();
		
		// ***** Configuration des logs AreaFSE standards
		// On paramètre ici le level du logger associé à Areafse
		defaultLogger = (Logger) LoggerFactory.getLogger("com.welnovia");
		// In debug mode every com.welnovia level is written. Otherwise only WARN and above are
		// written.
		defaultLogger.setLevel(modeDebug ? Level.ALL : Level.WARN);
		// With additivity off, com.welnovia events are not passed up to root, which uses the same
		// appenders and would print each line twice.
		defaultLogger.setAdditive(false);
		
		// Appenders utilisés
		defaultConsoleAppender = configurerConsoleAppender(lc, "DefaultConsoleAppender", "%d{yyyy-MM-dd HH:mm:ss} [%p - %c] : %m%n");
		defaultFileAppender = configurerFileAppender(lc, "DefaultFileAppender", "%d{yyyy-MM-dd HH:mm:ss} [%p - %c] : %m%n", "logAreaFse", delaiGarde);
		
		// Ajout des appenders au logger
		defaultLogger.addAppender(defaultConsoleAppender);
		defaultLogger.addAppender(defaultFileAppender);
		
		
		// ***** Configuration des logs FSV
		if(logFSV) {
			// On paramètre ici le level du logger associé à FSV
			Logger fsvLogger = (Logger) LoggerFactory.getLogger("FSV");
			// The FSV logger gets all levels whenever it is enabled, independently of modeDebug.
			fsvLogger.setLevel(Level.ALL);
			fsvLogger.setAdditive(false);
			
			// Appenders utilisés
			fsvConsoleAppender = configurerConsoleAppender(lc, "FSVConsoleAppender", "%d{yyyy-MM-dd HH:mm:ss} [FSV] : %m%n");
			fsvFileAppender = configurerFileAppender(lc, "FSVFileAppender", "%d{yyyy-MM-dd HH:mm:ss} [FSV] : %m%n", "logFSV", delaiGarde);
			
			// Ajout des appenders au logger
			fsvLogger.addAppender(fsvConsoleAppender);
			fsvLogger.addAppender(fsvFileAppender);
		}
		
		
		// ***** Configuration des logs Eureka
		if(logTeletrans) {
			// On paramètre ici le level des loggers associés à la télétransmission
			Logger emissionLogger = (Logger) LoggerFactory.getLogger("EMISSION");
			emissionLogger.setLevel(Level.ALL);
			emissionLogger.setAdditive(false);
			
			Logger receptionLogger = (Logger) LoggerFactory.getLogger("RECEPTION");
			receptionLogger.setLevel(Level.ALL);
			receptionLogger.setAdditive(false);
			
			// Appenders utilisés
			teletransConsoleAppender = configurerConsoleAppender(lc, "TeletransConsoleAppender", "%d{yyyy-MM-dd HH:mm:ss} [ TELETRANSMISSION - %c] : %m%n");
			teletransFileAppender = configurerFileAppender(lc, "TeletransFileAppender", "%d{yyyy-MM-dd HH:mm:ss} [ TELETRANSMISSION - %c] : %m%n", "logTeletrans", delaiGarde);
			
			// Ajout des appenders aux loggers
			emissionLogger.addAppender(teletransConsoleAppender);
			emissionLogger.addAppender(teletransFileAppender);
			
			// EMISSION and RECEPTION share the same appender instances, so both write to one
			// logTeletrans.log. Their output is told apart by %c in the pattern.
			receptionLogger.addAppender(teletransConsoleAppender);
			receptionLogger.addAppender(teletransFileAppender);
		}
		
		
		// ***** Configuration des logs ADR
		if(logADR) {
			// On paramètre ici le level du logger pour les traces ADR_REQ
			Logger adrReqLogger = (Logger) LoggerFactory.getLogger("ADR_REQ");
			adrReqLogger.setLevel(Level.ALL);
			adrReqLogger.setAdditive(false);
			
			// Appender utilisé pour les traces ADR_REQ
			adrReqFileAppender = configurerFileAppender_ADR(lc, "ADRREQFileAppender", "%m%n", "ADR_Traces_WelnoVia", delaiGarde);
			
			// Ajout des appenders aux loggers
			adrReqLogger.addAppender(adrReqFileAppender);
			
			// On paramètre ici le level du logger pour les traces ADR_FSE
			Logger adrFseLogger = (Logger) LoggerFactory.getLogger("ADR_FSE");
			adrFseLogger.setLevel(Level.ALL);
			adrFseLogger.setAdditive(false);
			
			// Appender utilisé pour les traces ADR_FSE
			adrFseFileAppender = configurerFileAppender_ADR(lc, "ADRFSEFileAppender", "%m%n", "FSE_Traces_WelnoVia", delaiGarde);
			
			// Ajout des appenders aux loggers
			adrFseLogger.addAppender(adrFseFileAppender);
		}		
		
		// ***** Root logger
		root = (Logger) LoggerFactory.getLogger("ROOT");
		root.setLevel(Level.WARN);
		// Root reuses the default appenders, so WARN and above from other packages also end up in
		// logAreaFse.log.
		root.addAppender(defaultConsoleAppender);
		root.addAppender(defaultFileAppender);
		
	}
	
	/**
	 * Création d'un appender pointant vers la sortie console
	 * 
	 * @param lc contexte du logger
	 * @param name nom de l'appender
	 * @param pattern format des lignes de log
	 * @return l'objet {@link ConsoleAppender}
	 */
	private static ConsoleAppender<ILoggingEvent> configurerConsoleAppender(LoggerContext lc, String name, String pattern){
		ConsoleAppender<ILoggingEvent> retour = null;
		
		// Configuration de l'encoder de l'appender
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(lc);
		encoder.setPattern(pattern);
		// The encoder must be started before the appender uses it; otherwise the appender does not
		// start.
		encoder.start();
		
		// Création de l'appender
		retour = new ConsoleAppender<ILoggingEvent>();
		retour.setContext(lc);
		retour.setEncoder(encoder);
		retour.setName(name);
		retour.start();
		return retour;
	}
	
	/**
	 * Création d'un appender pointant vers un fichier.log
	 * Les fichiers créés seront journalier
	 * 
	 * @param lc contexte du logger
	 * @param name nom de l'appender
	 * @param pattern format des lignes de log
	 * @param prefixeFic prefixeFic des fichiers créés. Le préfixe doit être le même pour que la suppression soit cohérente lors
	 * de la mise en place du délai
	 * @param delaiGarde nombre de jours de durée de garde des logs
	 * @return l'objet {@link RollingFileAppender}
	 */
	@SuppressWarnings("unchecked")
	private static RollingFileAppender<ILoggingEvent> configurerFileAppender(LoggerContext lc, String name, String pattern, String prefixeFic, int delaiGarde) {
		RollingFileAppender<ILoggingEvent> retour = null;
		
		// Configuration de l'encoder de l'appender
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(lc);
		encoder.setPattern(pattern);
		encoder.start();
		
		// Création de l'appender
		retour = new RollingFileAppender<ILoggingEvent>();
		retour.setContext(lc);
		retour.setEncoder(encoder);
		retour.setName(name);
		// Relative path: the "log" folder is resolved against the working directory, the same
		// folder that the launcher cleans of .lck files.
		retour.setFile("log/"+prefixeFic+".log");
		
		// Configuration de la TimeBasedRollingPolicy
		TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
		// The policy needs its parent appender before start, so it knows the active file it rolls.
		rollingPolicy.setParent(retour);
		rollingPolicy.setContext(lc);
		// The day in the pattern makes the roll daily, for example logAreaFse.2024-01-31.log after
		// midnight.
		rollingPolicy.setFileNamePattern("log/" + prefixeFic + ".%d{yyyy-MM-dd}.log");
		// maxHistory counts rolled periods. With a daily pattern, delaiGarde = 30 keeps 30 days of
		// archives, and older files matching this prefix are deleted.
		rollingPolicy.setMaxHistory(delaiGarde);
		// Old archives are also deleted at startup, not only when a roll happens.
		rollingPolicy.setCleanHistoryOnStart(true);
		rollingPolicy.start();
		
		// Il faut set la rolling policy sur l'appender
		retour.setRollingPolicy(rollingPolicy);
		
		retour.start();
		
		return retour;
	}
	
	/**
	 * Création d'un appender pointant vers un fichier.csv pour les traces ADR
	 * Les fichiers créés seront journalier
	 * 
	 * @param lc contexte du logger
	 * @param name nom de l'appender
	 * @param pattern format des lignes de log
	 * @param prefixeFic préfixe des fichiers créés, pas le même que les fichiers de log FSE
	 * @param delaiGarde nombre de jours de durée de garde des logs
	 * @return l'objet {@link RollingFileAppender}
	 */
	@SuppressWarnings("unchecked")
	private static RollingFileAppender<ILoggingEvent> configurerFileAppender_ADR(LoggerContext lc, String name, String pattern, String prefixeFic, int delaiGarde) {
		RollingFileAppender<ILoggingEvent> retour = null;
		
		// Configuration de l'encoder de l'appender
		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(lc);
		encoder.setPattern(pattern);
		// Format UTF-8
		encoder.setCharset(Charset.forName("UTF-8"));
		encoder.start();
		
		// Création de l'appender
		retour = new RollingFileAppender<ILoggingEvent>();
		retour.setContext(lc);
		retour.setEncoder(encoder);
		retour.setName(name);
		// Fichier de traces ADR
		retour.setFile("log/" + prefixeFic + ".csv");
		
		// Configuration de la TimeBasedRollingPolicy
		TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
		rollingPolicy.setParent(retour);
		rollingPolicy.setContext(lc);
		// ADR archives use a compact date with an underscore, for example
		// ADR_Traces_WelnoVia_20240131.csv. Cleanup by maxHistory only finds files matching this
		// exact pattern.
		rollingPolicy.setFileNamePattern("log/" + prefixeFic + "_%d{yyyyMMdd}.csv");
		rollingPolicy.setMaxHistory(delaiGarde);
		rollingPolicy.setCleanHistoryOnStart(true);
		rollingPolicy.start();
		
		// Il faut set la rolling policy sur l'appender
		retour.setRollingPolicy(rollingPolicy);
		
		retour.start();
		
		return retour;
	}
	
	public boolean isModeDebug() {
		return modeDebug;
	}

	public void setModeDebug(boolean modeDebug) {
		this.modeDebug = modeDebug;
	}

	public boolean isLogFSV() {
		return logFSV;
	}

	public void setLogFSV(boolean logFSV) {
		this.logFSV = logFSV;
	}

	public boolean isLogTeletrans() {
		return logTeletrans;
	}

	public void setLogTeletrans(boolean logTeletrans) {
		this.logTeletrans = logTeletrans;
	}

	public boolean isLogADR() {
		return logADR;
	}

	public void setLogADR(boolean logADR) {
		this.logADR = logADR;
	}
}
