/*
 * Modal dialog showing a message label over a read-only scrolled text area, with OK and Annuler
 * buttons. The constructor builds the layout around a fixed 600 by 260 text area. afficher shows
 * it, blocks until a button hides it, disposes it with its owner frame and returns 0 after OK or
 * -1 otherwise.
 */
package com.welnovia.areafse.connect.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Boîte de dialogue affichant un texte non éditable.<br>
 */
public final class TextMessageDialog extends AppDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	private static final String OK_LABEL = "OK";
	private static final String CANCEL_LABEL = "Annuler";
	private static final int DIALOG_WIDTH_MARGIN = 140;
	private static final int DIALOG_HEIGHT_MARGIN = 50;
	private static int defaultIndex = 0;
	private static int noSelectionIndex = -1;
	private int result = noSelectionIndex;
	private final JPanel contentPanel = new JPanel();
	private int tableHeight;
	/**
	 * Text area width; with tableHeight it gives a window of 600 + 50 = 650 by 260 + 140 = 400
	 * pixels.
	 */
	private int tableWidth = 600;

	/**
	 * width and tableHeightDefaut are not used; the sizes are fixed.
	 */
	public TextMessageDialog(String title, String message, int width, int tableHeightDefaut, String texte, Icon iconApp) {
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		this.tableHeight = 260;
		this.setSize(this.tableWidth + DIALOG_HEIGHT_MARGIN, this.tableHeight + DIALOG_WIDTH_MARGIN);
		setLocationRelativeTo(null);
		getContentPane().setLayout(new BorderLayout());
		{
			// Panel du Label
			JPanel labelPanel = new JPanel();
			labelPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			labelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			getContentPane().add(labelPanel, BorderLayout.NORTH);
			// Label
			String html = String.format("<html>%s<html>", message);
			JLabel label = new JLabel(html, SwingConstants.LEFT);
			// Without an icon, the label shows the text alone.
			if (iconApp != null) {
				label.setIcon(iconApp);
			}
			labelPanel.add(label);
		}
		{
			this.contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			this.contentPanel.setLayout(new BorderLayout());
			getContentPane().add(this.contentPanel, BorderLayout.CENTER);
			{
				final JPanel tablePanel = this.contentPanel;
				tablePanel.add(createTextPane(texte), BorderLayout.CENTER);
			}
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBorder(new EmptyBorder(10, 10, 10, 10));
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new JButton(OK_LABEL);
				okButton.setActionCommand(OK_LABEL);
				okButton.addActionListener(this);
				JButton cancelButton = new JButton(CANCEL_LABEL);
				cancelButton.setActionCommand(CANCEL_LABEL);
				cancelButton.addActionListener(this);
				// Les deux boutons de la même taille
				okButton.setPreferredSize(cancelButton.getPreferredSize());
				okButton.setMinimumSize(cancelButton.getMinimumSize());
				buttonPane.add(okButton);
				getRootPane().setDefaultButton(okButton);
				buttonPane.add(cancelButton);
			}
		}
	}

	/**
	 * The text is shown as given and cannot be edited. It sits in a scroll pane whose preferred
	 * size is the 600 by 260 area, so longer text scrolls.
	 */
	private JScrollPane createTextPane(String texte) {
		// Zone de texte non éditable
		final JTextArea textArea = new JTextArea(texte);
		textArea.setEditable(false);
		// Zone de texte dans un panneau défilant
		JScrollPane scrollPane = new JScrollPane(textArea);
		scrollPane.setPreferredSize(new Dimension(this.tableWidth, this.tableHeight));
		return scrollPane;
	}

	/**
	 * The modal setVisible call blocks until actionPerformed hides the dialog; the dialog and its
	 * FocusedFrame owner are then disposed.
	 */
	public final int afficher() {
		setAlwaysOnTop(true);
		setVisible(true);
		dispose();
		((FocusedFrame) getParent()).dispose();
		return result;
	}

	private void confirm() {
		this.result = 0;
		setVisible(false);
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		// Only OK sets result to 0, through confirm; Annuler only hides the dialog.
		if (OK_LABEL.equals(ae.getActionCommand())) {
			this.confirm();
		} else {
			this.setVisible(false);
		}
	}
}
