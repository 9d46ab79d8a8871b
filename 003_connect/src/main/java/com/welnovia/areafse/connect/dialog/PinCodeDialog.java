package com.welnovia.areafse.connect.dialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import net.miginfocom.swing.MigLayout;

/**
 * Boîte de dialogue pour la saisie d'un PIN de quatre chiffres, avec confirmation ou annulation.
 */
public final class PinCodeDialog
	extends AppDialog
	implements ActionListener {
	
	/**
	 * Version de sérialisation. 
	 */
	private static final long serialVersionUID = 1L;
	
	private static final String OK_ACTION_COMMAND = "OK";
	
	private static final String CANCEL_ACTION_COMMAND = "Annuler";
	
	private static int RESULT_OK = 0;
	
	private static int RESULT_CANCEL = -1;
	
	/**
	 * Indique si le résultat est OK ou CANCEL.
	 */
	private int result = RESULT_CANCEL;
	
	JPasswordField pinField;
	
	JButton okButton;
	
	private char[] password;

	/**
	 * Méthode constructeur de l'objet.
	 * @param title Le texte de la barre de titre.
	 */
	public PinCodeDialog(String title) {
		
		// The pin field is created inside createPinField, which also assigns the field itself.
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		
		this.getContentPane().setLayout(
				new MigLayout("fillx, insets 15"));
		
		JLabel lblPinCode = new JLabel("Code Porteur", JLabel.LEFT);
		this.pinField = createPinField();
		
        // Les boutons
        okButton = new JButton("OK");
        okButton.setActionCommand(OK_ACTION_COMMAND);
        okButton.addActionListener(this);
        updateOkButtonState();
        this.getRootPane().setDefaultButton(okButton);
        JButton cancelButton = new JButton("Annuler");
        cancelButton.setActionCommand(CANCEL_ACTION_COMMAND);
        cancelButton.addActionListener(this);
        
        this.getContentPane().add(lblPinCode, "align label");
        this.getContentPane().add(pinField, "wrap");
        // "tag ok" / "tag cancel" let MigLayout order the buttons. "span, split 2" puts both in
        // one cell of the last row, and "sizegroup bttn" gives them the same size.
        this.getContentPane().add(okButton, "tag ok, span, split 2, sizegroup bttn");
        this.getContentPane().add(cancelButton, "tag cancel, sizegroup bttn");
	}
	
	/**
	 * Méthode constructeur secondaire.
	 * @return Le champ de saisie du PIN.
	 */
	private JPasswordField createPinField() {
		
		pinField = new JPasswordField();
		pinField.setPreferredSize(new Dimension(50, 20));
		pinField.setEchoChar('*');
		pinField.addKeyListener(new DigitOnlyKeyListener(this));
		pinField.getDocument().addDocumentListener(new PinCodeDocumentListener(this));
		
		return pinField;
	}
	
	/**
     * Méthode permettant d'afficher la boîte de dialogue.
     * @return Un code de confirmation de la saisie. 0 si la saisie est OK, -1 sinon.
     */
    public final int afficher() {
		// pack sizes the dialog to its MigLayout content before centring. The reverse order would
		// centre the unpacked size.
		this.pack();
		this.setLocationRelativeTo(null);
    	setAlwaysOnTop(true);
		// Blocks until OK or Annuler hides the modal dialog. result is read only after that.
		setVisible(true);
		pinField.requestFocusInWindow();
        // The dialog and its FocusedFrame are disposed after one showing.
        dispose();
        ((FocusedFrame) this.getParent()).dispose();
        return result;
    }
    
    /**
     * Valider une saisie syntaxiquement correcte.
     */
    private void accept() {
    	result = RESULT_OK;
		// password stays null unless OK was accepted.
		password = pinField.getPassword();
    	setVisible(false);
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		
		if (OK_ACTION_COMMAND.equals(event.getActionCommand())) {
			// OK
			accept();
		} else {
			// Dans tous les autres cas on quitte
			setVisible(false);
		}
	}
	
	/**
	 * Mettre à jour l'état du bouton OK. Le bouton OK est actif seulement quand la saisie néessaire est complète.
	 */
	final void updateOkButtonState() {
		
		if (okButton != null ) {
			okButton.setEnabled(isPinValid());
		}
	}
	
	/**
	 * Le champ de saisie est valide syntaxiquement si le PIN saisi est composé de quatre chiffres.
	 * @return Vrai si la saisie est valide syntaxiquement.
	 */
	private boolean isPinValid() {
		
		// Exactly four characters, each from '0' to '9': "0123" passes, "123" and "12a4" fail.
		// Pasted text bypasses the key filter, so this check still matters.
		if (pinField.getPassword().length != 4) {
			return false;
		}
		
		for (char c : pinField.getPassword()) {
			if ((c < '0') || (c > '9')) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Obtenir le PIN saisi.
	 * @return le PIN saisi en tant que tableau de caractères.
	 */
	public final char[] getPassword() {
		// Null after a cancel. Otherwise the array read from the field when OK was pressed.
		return password;
	}
	
}
