package com.welnovia.areafse.connect.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentListener;

/**
 * Boîte de dialogue <strong>Alert Dialog</strong>.
 * 
 * Utilisée pour permettre à l'utilisateur de saisir un mot de passe.
 * 
 */
public final class PasswordDialog extends AppDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Repère l'action boutons <strong>Ok</strong>.
	 */
	private final static String OK_ACTION = "OK";

	/**
	 * Repère l'action boutons <strong>(Ré)Initialiser Mot de Passe</strong>.
	 */
	private final static String RESET_ACTION = "(Ré)Initiliaser Mot de Passe";

	/**
	 * Repère l'action boutons <strong>Annuler</strong>.
	 */
	private final static String CANCEL_ACTION = "Annuler";

	/**
	 * Enregistre la réponse de l'utilisateur : clique sur le bouton
	 * <em>OK</em>.
	 */
	private static int RESULT_OK = 0;

	/**
	 * Enregistre la réponse de l'utilisateur : clique sur le bouton
	 * <em>(Ré)initialiser le mot de passe</em>.
	 */
	private static int RESULT_RESET = -2;

	/**
	 * Enregistre la réponse de l'utilisateur : clique sur le bouton
	 * <em>Annuler</em>.
	 */
	private static int RESULT_CANCEL = -1;

	/**
	 * Enregistre la réponse de l'utilisateur. Initialement, la valeur est
	 * <code>RESULT_CANCEL</code> pour parer à l'éventualité où l'utilisateur
	 * clique sur la croix de la fenêtre.
	 */
	private int result = RESULT_CANCEL;

	/**
	 * Le mot de passe.
	 */
	private JPasswordField passwordField;

	/**
	 * Le bouton <strong>Ok</strong>.
	 */
	private JButton okButton;

	/**
	 * Le mot de passe entré par l'utilisateur.
	 */
	private char[] password;

	/**
	 * Crée une nouvelle instance de <strong>Alert Dialog</strong>.
	 * 
	 * @param frameTitle
	 *            le titre de la fenêtre hôte et de la boîte de dialogue
	 * 
	 * @param message
	 *            la description de l'action à réaliser
	 * 
	 * @param errorMessage
	 *            le message d'erreur à afficher, ou <code>null</code>
	 * 
	 */
	public PasswordDialog(String frameTitle, String message, String errorMessage) {
		super(new FocusedFrame(frameTitle, SwingMessageBox.iconImage), frameTitle, true);

		// Twenty extra pixels leave room for the red error line when one is given.
		final int dimY = errorMessage == null ? 135 : 155;

		this.setSize(560, dimY);
		this.setLocationRelativeTo(null);

		this.getContentPane().setLayout(new BorderLayout());

		// Construction du panel.
		JPanel contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		this.getContentPane().add(contentPanel, BorderLayout.CENTER);

		// Wrapping the text in html lets long messages span several lines inside the JLabel.
		JLabel label = new JLabel(String.format("<html>%s<html>", message), JLabel.LEFT);

		// An empty warning label is still added, so the layout stays the same whether or not there
		// is an error.
		JLabel warning = new JLabel(errorMessage == null ? "" : String
				.format("<html>%s<html>", errorMessage), JLabel.LEFT);
		warning.setForeground(Color.RED);

		contentPanel.add(label);
		contentPanel.add(warning);

		// Création du champ de saisie du mot de passe.
		this.passwordField = this.createPasswordField();
		// createPasswordField already assigns this.passwordField; the assignment here stores the
		// same object again.
		contentPanel.add(this.passwordField);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Création du bouton Ok.
		this.okButton = new JButton("OK");
		this.okButton.setActionCommand(PasswordDialog.OK_ACTION);
		this.okButton.addActionListener(this);

		// Création du bouton (Ré)initialiser le mot de passe.
		JButton resetButton = new JButton("(Ré)Initiliaser Mot de Passe");
		resetButton.setActionCommand(PasswordDialog.RESET_ACTION);
		resetButton.addActionListener(this);

		// Création du bouton Annuler.
		JButton cancelButton = new JButton("Annuler");
		cancelButton.setActionCommand(PasswordDialog.CANCEL_ACTION);
		cancelButton.addActionListener(this);

		// On ajuste les dimensions.
		this.okButton.setPreferredSize(resetButton.getPreferredSize());
		this.okButton.setMinimumSize(resetButton.getMinimumSize());
		cancelButton.setPreferredSize(resetButton.getPreferredSize());
		cancelButton.setMinimumSize(resetButton.getMinimumSize());

		// On les place sur le panel des boutons.
		buttonPanel.add(this.okButton);
		// Enter submits through OK, but only once updateOkButton has enabled it.
		this.getRootPane().setDefaultButton(this.okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(resetButton);
	}

	/**
	 * Crée le <strong>champ de saisie de mot de passe</strong>.
	 * 
	 * @return le champ de saisie du mot de passe
	 */
	private JPasswordField createPasswordField() {

		this.passwordField = new JPasswordField();
		this.passwordField.setPreferredSize(new Dimension(50, 20));
		this.passwordField.setEchoChar('*');
		DocumentListener docListener = new PasswordDocumentListener(this);

		javax.swing.text.Document doc = this.passwordField.getDocument();
		doc.addDocumentListener(docListener);

		return this.passwordField;
	}

	/**
	 * Affiche la boîte de dialogue insérée dans une Frame.
	 * 
	 * Quand l'utilisateur referme la boîte de dialogue, le frame hôte est
	 * fermé.
	 * 
	 * @return la réponse de l'utilisateur
	 */
	public final int afficher() {
		// The OK state is refreshed here because the listener was attached before okButton
		// existed, so earlier updates were skipped.
		this.setAlwaysOnTop(true);

		// On met à jour le bouton Ok selon qu'un mot de passe est saisi ou
		// pas.
		this.updateOkButton();

		// On affiche la boîte de dialogue.
		this.setVisible(true);

		// Fin de la boite de dialogue.
		this.dispose();

		// On supprime le frame.
		final FocusedFrame frame = (FocusedFrame) this.getParent();
		frame.dispose();

		// Retourne la réponse.
		return this.result;
	}

	/**
	 * Enregistre le mot de passe saisi.
	 */
	private void accept() {

		// result is set before hiding, because setVisible(false) releases the modal wait in
		// afficher, which then returns result.
		this.result = PasswordDialog.RESULT_OK;
		// getPassword returns a char array rather than a String, which lets the caller clear it
		// after use.
		this.password = this.passwordField.getPassword();

		this.setVisible(false);
	}

	/**
	 * Réinitialise le mot de passe.
	 */
	private void reset() {

		this.result = PasswordDialog.RESULT_RESET;
		// After a reset, getPassword returns null, so callers must test result before using the
		// password.
		this.password = null;

		this.setVisible(false);
	}

	/**
	 * Traite l'action d'un clique sur un bouton.
	 * 
	 * @param ae
	 *            l'évènement de clique
	 */
	@Override
	public final void actionPerformed(ActionEvent ae) {
		// On agit selon la commande effectuée.
		if (PasswordDialog.OK_ACTION.equals(ae.getActionCommand())) {
			this.accept();
		}
		else if (PasswordDialog.RESET_ACTION.equals(ae.getActionCommand())) {
			this.reset();
		}
		else {
			// Any other command, including Annuler, leaves result at RESULT_CANCEL and password at
			// null.
			this.setVisible(false);
		}
	}

	/**
	 * Active / désactive le bouton Ok selon que le champ de saisie contient ou
	 * pas une valeur.
	 */
	final void updateOkButton() {
		// On évite d'avoir pendant l'initialisation un null pointer exception
		// sur le bouton OK alors que le programmeur n'a pas eu le temps de le
		// créer encore.
		if (this.okButton != null) {
			this.okButton.setEnabled(this.hasPassword());
		}
	}

	/**
	 * Indique si l'utilisateur a entré un mot de passe.
	 * 
	 * @return vrai si un mot de passe est saisi.
	 */
	private boolean hasPassword() {
		// Only the length is checked, so a password made only of spaces still enables OK.
		if (this.passwordField.getPassword().length > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Retourne le mot de passe saisi ou <code>null</code>.
	 * 
	 * @return le mot de passe
	 */
	public final char[] getPassword() {
		return this.password;
	}
}
