/*
 * Gives the application a stable identifier. The first time the class loads, it writes a random
 * UUID to areaFse.instance in the user directory given by AreaFseConfigurator; on later runs it
 * reads the identifier back from that file. AreaFseConfigurator must therefore be usable before
 * this class is first touched.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.FatalError;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstanceId {

	private static final Logger logger = LoggerFactory.getLogger(InstanceId.class.getName());


	private static String INSTANCE_FILE_NAME="areaFse.instance";

	private static String ID_PROPERTY="idInstance";

	private String instanceId=null;


    private static InstanceId instance = new InstanceId();

    private InstanceId() {
		this.loadOrCreate();
    }

    public static InstanceId getInstance() {
    	return instance;
    }

	/**
	 * Whether the file exists decides between reading and creating; a file that is present but
	 * lacks idInstance leaves the identifier null.
	 */
	private void loadOrCreate() {

		File instanceFile = new File(AreaFseConfigurator.getInstance().getRepUser(),INSTANCE_FILE_NAME);

		if (instanceFile.exists()) {
			logger.debug("Lecture du fichier d'instance {}...",instanceFile.getAbsolutePath());
			this.readIdFile(instanceFile);
		}
		else {
			logger.debug("Cr\u00e9ation du fichier d'instance {}...",instanceFile.getAbsolutePath());
			this.writeNewId(instanceFile);
		}

		logger.debug("Identifiant de l'instance AreaFSE : {}",this.instanceId);
	}

	private void writeNewId(File instanceFile) {

		FileOutputStream fos=null;
        try {
        	UUID uuid = UUID.randomUUID();
        	// The identifier is set before the file is written, but a write failure still aborts
        	// construction with FatalError, so no instance ever holds an unsaved id.
        	this.instanceId=uuid.toString();
            Properties prop = new Properties();
            prop.put(ID_PROPERTY, this.instanceId);

            fos = new FileOutputStream(instanceFile);
            // Stored as a properties file under the single key idInstance, the same key readIdFile
            // looks up.
            prop.store(fos, null);

        } catch (IOException e) {
        	logger.error("Problème d'E/S lors de la création du fichier d'instance {} : {}",
        			instanceFile.getAbsolutePath(), e.getMessage());
        	throw new FatalError("Problème d'E/S lors de la création du fichier d'instance "+instanceFile.getAbsolutePath(), e);
        } finally {
        	IOUtils.closeQuietly(fos);
		}
	}

	private void readIdFile(File instanceFile) {

		BufferedInputStream inputStream = null;
		try {
			inputStream = new BufferedInputStream(new FileInputStream(instanceFile));
			Properties prop = new Properties();
	        prop.load(inputStream);
	        this.instanceId=prop.getProperty(ID_PROPERTY);
		} catch (IOException e) {
			logger.error("Problème d'E/S lors de l'interprétation du fichier d'instance {} : {}",
					instanceFile.getAbsolutePath(), e.getMessage());
			throw new FatalError("Problème d'E/S lors de l'interprétation du fichier d'instance "+instanceFile.getAbsolutePath(), e);
		} finally {
			// closeQuietly tolerates the null stream left when opening the file failed.
			IOUtils.closeQuietly(inputStream);
		}

	}

	public final String getInstanceId() {
		return this.instanceId;
	}
}
