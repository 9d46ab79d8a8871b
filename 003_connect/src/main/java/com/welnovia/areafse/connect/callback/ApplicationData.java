/*
 * Holds an application's type, name and binary content, loaded from a file path or given directly
 * as bytes, and writes them into a native descriptor as one group of fields. sendMessage passes
 * the object with a message to SsvGateway.chargerAppli. transmit appends group 0x33 and then the
 * type bytes, the name and the data, in that order. createDisplay chooses the display for a
 * session: remote when the configurator enables deported display, silent when the session is in
 * silent mode, otherwise a Swing message box.
 */
package com.welnovia.areafse.connect.callback;

import com.welnovia.areafse.commons.enums.TypeApplication;
import com.welnovia.areafse.connect.fsvwriter.SgdNative;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.affichage.SilentAfficheur;
import com.welnovia.areafse.connect.interaction.deport.DeportDialogImpl;
import com.welnovia.areafse.connect.dialog.SwingMessageBox;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.FileLoader;

import java.io.File;

public class ApplicationData {
	private TypeApplication typeApplication;

	private String name;

	private byte[] data;

	public ApplicationData(TypeApplication type, String name, String path) {
		typeApplication = type;
		this.name = name;
		// The file is read once here, so later changes to the file are not seen by this object.
		data = FileLoader.readFile(new File(path));
	}

	public ApplicationData(TypeApplication type, String name, byte[] data) {
		typeApplication = type;
		this.name = name;
		this.data = data;
	}

	public final void sendMessage(String message) {
		SsvGateway.chargerAppli(message, this);
	}

	/**
	 * Fields land in the descriptor in call order, so the group must be opened before its fields
	 * are added; data must be non-null because its length is read.
	 */
	public final void transmit(int descHandler) {
		SgdNative.addGroup(descHandler, 0x33);
		SgdNative.addBinaryField(descHandler, typeApplication.getTypeAppli(),
				typeApplication.getTypeAppli().length);
		SgdNative.addField(descHandler, name);
		SgdNative.addBinaryFieldByLength(descHandler, data, data.length);
	}

	private TypeApplication getTypeApplication() {
		return typeApplication;
	}

	private void setTypeApplication(TypeApplication typeApplication) {
		this.typeApplication = typeApplication;
	}

	private String getName() {
		return name;
	}

	private void setName(String name) {
		this.name = name;
	}

	private byte[] getData() {
		return data;
	}

	private void setData(byte[] data) {
		this.data = data;
	}

	private ApplicationData() {
		super();
	}

	public static Afficheur createDisplay(InvoiceSession session) {
		Afficheur result = null;
		// Si l'affichage est déporté
		if (AreaFseConfigurator.getInstance().isDeportAffichage()) {
			// Gérer l'affichage à distance
			result = new DeportDialogImpl(session.getTaskQueue());
		} else if (session.isSilentMode()) {
			// Silent mode is only reached when deported display is off, because the deport check
			// comes first and wins when both apply.
			result = new SilentAfficheur();
		} else {
			// Gestion de l'affichage standard
			result = new SwingMessageBox();
		}
		return result;
	}

}
