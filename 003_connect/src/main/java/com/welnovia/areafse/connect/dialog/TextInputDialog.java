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
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Boîte de dialogue de saisie de texte d'une ligne.
 */
public final class TextInputDialog
	extends AppDialog
	implements ActionListener  {
	
	/**
	 * Version de sérialisation. 
	 */
	private static final long serialVersionUID = 1L;
	
	private static final String OK_ACTION_COMMAND = "OK";
	
	private static final String CANCEL_ACTION_COMMAND = "Annuler";
	
	/**
	 * Return codes of afficher: 0 for OK, -1 for cancel or close.
	 */
	private static int RESULT_OK = 0;
	
	private static int RESULT_CANCEL = -1;
	
	/**
	 * Indique si le résultat est OK ou CANCEL.
	 */
	private int result = RESULT_CANCEL;
	
	private JTextField inputField;
	
	private JButton okButton;
	
	private String inputText;

	/**
	 * Méthode constructeur de l'objet.
	 * @param title Le texte de la barre de titre.
	 * @param message Le message d'information de la boîte de message.
	 * @param errorMessage le message d'erreur de la boîte de message.
	 */
	public TextInputDialog(String title, String message, String errorMessage) {
		
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		// TODO Gérer le redimensionnement / positionnement de la boîte de dialogue
		setSize(560, (errorMessage == null) ? 135 : 155);
		// Called after setSize so the final size is centred on screen.
		setLocationRelativeTo(null);
		
		// Petite boîte de message modale
		this.getContentPane().setLayout(new BorderLayout());
		
		// Ligne du milieu avec message, texte d'erreur éventuel et champ de saisie
		JPanel middleLine = new JPanel();
		middleLine.setBorder(new EmptyBorder(10, 10, 10, 10));
		middleLine.setLayout(new BoxLayout(middleLine, BoxLayout.Y_AXIS));
		this.getContentPane().add(middleLine, BorderLayout.CENTER);
		
		// Zone du message et champ de texte
        
        JLabel messageLabel = new JLabel(String.format("<html>%s<html>", message), JLabel.LEFT);
        
        JLabel errorLabel = new JLabel((errorMessage == null) ? "" : String.format("<html>%s<html>", errorMessage),
        		JLabel.LEFT);
        errorLabel.setForeground(Color.RED);
        
        middleLine.add(messageLabel);
        middleLine.add(errorLabel);
        
        // The input field is built before okButton exists, so updateOkButtonState must tolerate a
        // null button.
        middleLine.add(this.createInputField());
        
        JPanel buttonLine = new JPanel();
		buttonLine.setBorder(new EmptyBorder(10, 10, 10, 10));
		buttonLine.setLayout(new FlowLayout(FlowLayout.CENTER));
		this.getContentPane().add(buttonLine, BorderLayout.SOUTH);
		
		// Les boutons
        okButton = new JButton("OK");
        okButton.setActionCommand(OK_ACTION_COMMAND);
        okButton.addActionListener(this);
        JButton cancelButton = new JButton("Annuler");
        cancelButton.setActionCommand(CANCEL_ACTION_COMMAND);
        cancelButton.addActionListener(this);
        // OK takes Annuler's size so both buttons are the same width.
        okButton.setPreferredSize(cancelButton.getPreferredSize());
        okButton.setMinimumSize(cancelButton.getMinimumSize());
        buttonLine.add(okButton);
        // Enter triggers OK only while OK is enabled, i.e. while the field is not empty.
        this.getRootPane().setDefaultButton(okButton);
        buttonLine.add(cancelButton);
	}
	
	/**
	 * Méthode constructeur secondaire.
	 * @return Le champ de saisie de texte.
	 */
	private JTextField createInputField() {
		
		inputField = new JTextField();
		inputField.setPreferredSize(new Dimension(50, 20));
		inputField.getDocument().addDocumentListener(new TextInputDocumentListener(this));
		
		return inputField;
	}

	/**
     * Méthode permettant d'afficher la boîte de dialogue.
     * @return Un code de confirmation de la saisie. 0 si la saisie est OK, -1 sinon.
     */
    public final int afficher() {
    	setAlwaysOnTop(true);
		// The document listener only reacts to changes, so the initial state is set here to start
		// with OK disabled on an empty field.
		updateOkButtonState();
        // The dialog is modal, so this returns only once OK or Annuler hides it. Closing the
        // window leaves result at RESULT_CANCEL.
        setVisible(true);
        // The dialog and its FocusedFrame parent are released after each showing, so an instance
        // is shown once.
        dispose();
        ((FocusedFrame) this.getParent()).dispose();
        return result;
    }
    
    /**
     * Valide une saisie syntaxiquement correcte.
     */
    private void accept() {
    	result = RESULT_OK;
		// inputText is set only here, so getInputText returns null after a cancel.
		inputText = new String(inputField.getText());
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
	 * Mettre à jour l'état du bouton OK. Le bouton OK est actif seulement quand la saisie commence.
	 * Cette méthode n'est pas privée car elle est appelée par l'écouteur du champ de saisie.
	 */
	final void updateOkButtonState() {
		if (okButton != null) {
			okButton.setEnabled(isInputValid());
		}
	}
	
	/**
	 * Le champ de saisie est valide s'il n'est pas vide.
	 * @return Vrai si la saisie est valide.
	 */
	private boolean isInputValid() {
		
		// Any character counts, including spaces. Only an empty field keeps OK disabled.
		if (inputField.getText().length() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Obtenir le texte saisi.
	 * @return le texte saisi.
	 */
	public final String getInputText() {
		return inputText;
	}

	/**
	 * Préremplir le champ de saisie.
	 * @param texte le texte initial.
	 */
	public final void setInputText(final String texte) {
		inputField.setText(texte);
	}
	
}
