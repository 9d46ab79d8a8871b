package com.welnovia.areafse.connect.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.JDialog;

/**
 * Boite de dialogue modale de base, qui deplace avec elle sa frame parente FocusedFrame
 * 
 */
public abstract class AppDialog extends JDialog {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur (la boite de dialogue est toujours modale)
	 * @param parent
	 * @param titre
	 * @param stable
	 */
	public AppDialog(final Frame parent, final String titre, final boolean stable) {
		// Always modal, so showing it blocks the caller until it closes; the stable flag is not
		// used.
		super(parent, titre, true);
		this.setIconImage(SwingMessageBox.iconImage);
	}
	
	/**
	 * Teste si la boite de dialogue est contenue dans une frame FocusedFrame
	 */
	private boolean isInsideFrame() {
		Container cont;
		if ((cont = this.getParent()) == null) {
			return false;
		} else {
			if (cont instanceof FocusedFrame) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	// redefinition des 3 operations qui deplacent la boite de dialogue
	
	/* (non-Javadoc)
	 * @see java.awt.Window#setLocation(java.awt.Point)
	 */
	@Override
	public void setLocation(final Point p) {
		super.setLocation(p);
		// The hidden FocusedFrame parent follows each move so it stays at the dialog's place.
		if (this.isInsideFrame()) {
			((FocusedFrame) this.getParent()).setLocation(this.getLocation());
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Window#setLocation(int, int)
	 */
	@Override
	public void setLocation(final int x, final int y) {
		super.setLocation(x, y);
		if (this.isInsideFrame()) {
			((FocusedFrame) this.getParent()).setLocation(this.getLocation());
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Window#setLocationRelativeTo(java.awt.Component)
	 */
	@Override
	public void setLocationRelativeTo(final Component c) {
		super.setLocationRelativeTo(c);
		if (this.isInsideFrame()) {
			((FocusedFrame) this.getParent()).setLocation(this.getLocation());
		}
	}
	

} // FIN AppDialog
