package com.welnovia.areafse.connect.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;

/**
 * Boîte de dialogue de saisie d'un mot de passe avec confirmation.
 */
public final class PasswordConfirmDialog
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
	
	private JPasswordField passwordField;
	
	private JPasswordField confirmField;
	
	private JButton okButton;
	
	/**
	 * Label d'erreur.
	 */
	private JLabel messageLabel;
	
	/**
	 * Le mot de passe validé.
	 */
	private char[] password;

	/**
	 * Méthode constructeur de l'objet.
	 * @param title Le texte de la barre de titre.
	 * @param message Le message d'information de la boîte de message.
	 * @param errorMessage le message d'erreur de la boîte de message.
	 */
	public PasswordConfirmDialog(String title, String message, String errorMessage) {
		
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		// TODO Gérer le redimensionnement / positionnement de la boîte de dialogue
		setSize(560, (errorMessage == null) ? 175 : 205);
		setLocationRelativeTo(null);
		
		// Petite boîte de message modale
		this.getContentPane().setLayout(new BorderLayout());
		
		// Ligne du milieu avec message, texte d'erreur éventuel et champs de saisie
		JPanel middleLine = new JPanel();
		middleLine.setBorder(new EmptyBorder(10, 10, 10, 10));
		middleLine.setLayout(new BoxLayout(middleLine, BoxLayout.Y_AXIS));
		this.getContentPane().add(middleLine, BorderLayout.CENTER);
		
		// Zone du message et champs de saisie
        
        JLabel messageTextLabel = new JLabel(String.format("<html>%s</html>", message), JLabel.LEFT);
        // Attention à ne pas faire de confusion ! Ici message désigne le texte d'information
        // L'autre message désigne le message d'erreur
        messageLabel = new JLabel(
        		(errorMessage == null) ? "" :
        			String.format("<html>%s</html>", errorMessage),
        		JLabel.LEFT
        );
        messageLabel.setForeground(Color.RED);
        
        middleLine.add(messageTextLabel);
        middleLine.add(messageLabel);
        
        middleLine.add(this.createFieldsPanel());
        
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
        okButton.setPreferredSize(cancelButton.getPreferredSize());
        okButton.setMinimumSize(cancelButton.getMinimumSize());
        buttonLine.add(okButton);
        this.getRootPane().setDefaultButton(okButton);
        buttonLine.add(cancelButton);
	}
	
	/**
	 * Méthode constructeur secondaire.
	 * @return Le panneau des champs de saisie du mot de passe, de la confirmation et leurs libellés respectifs.
	 */
	private JPanel createFieldsPanel() {
		
		JPanel fieldsPanel = new JPanel();
		SpringLayout sl = new SpringLayout();
		fieldsPanel.setLayout(sl);
		
		JLabel passwordLabel = new JLabel("Mot de passe : ");
		// Labels are 80 px wide and fields 420 px. With the 10 px gaps the row takes 10+80+10+420
		// = 520 px, inside the 560 px dialog.
		passwordLabel.setPreferredSize(new Dimension(80, 14));
		JLabel confirmLabel = new JLabel("Confirmation : ");
		confirmLabel.setPreferredSize(new Dimension(80, 14));
		
		fieldsPanel.add(passwordLabel);
		passwordField = new JPasswordField();
		passwordField.setPreferredSize(new Dimension(420, 20));
		passwordField.setEchoChar('*');
		passwordField.getDocument().addDocumentListener(new FirstPasswordListener(this));
		fieldsPanel.add(passwordField);
		fieldsPanel.add(confirmLabel);
		confirmField = new JPasswordField();
		confirmField.setPreferredSize(new Dimension(420, 20));
		confirmField.setEchoChar('*');
		confirmField.getDocument().addDocumentListener(new ConfirmPasswordListener(this));
		fieldsPanel.add(confirmField);
		
		sl.putConstraint(SpringLayout.WEST, passwordLabel, 10, SpringLayout.WEST, fieldsPanel);
		sl.putConstraint(SpringLayout.NORTH, passwordLabel, 10, SpringLayout.NORTH, fieldsPanel);
		sl.putConstraint(SpringLayout.WEST, passwordField, 10, SpringLayout.EAST, passwordLabel);
		sl.putConstraint(SpringLayout.NORTH, passwordField, 10, SpringLayout.NORTH, fieldsPanel);
		
		sl.putConstraint(SpringLayout.WEST, confirmLabel, 10, SpringLayout.WEST, fieldsPanel);
		// The confirmation row is placed under the password label: 10 + 14 + 10 = 34 px from the
		// top.
		sl.putConstraint(SpringLayout.NORTH, confirmLabel, 10, SpringLayout.SOUTH, passwordLabel);
		sl.putConstraint(SpringLayout.WEST, confirmField, 10, SpringLayout.EAST, confirmLabel);
		sl.putConstraint(SpringLayout.NORTH, confirmField, 10, SpringLayout.SOUTH, passwordLabel);
		
		return fieldsPanel;
	}
	
	/**
     * Méthode permettant d'afficher la boîte de dialogue.
     * @return Un code de confirmation de la saisie. 0 si la saisie est OK, -1 sinon.
     */
    public final int afficher() {
    	setAlwaysOnTop(true);
		// Sets the initial state so OK starts disabled while both fields are empty.
		updateOkButtonState();
        // Returns only when confirm succeeds or Annuler hides the modal dialog. Closing the window
        // keeps RESULT_CANCEL.
        setVisible(true);
        dispose();
        ((FocusedFrame) this.getParent()).dispose();
        return result;
    }
    
    /**
     * Méthode secondaire permettant de valider les données saisies.
     */
    private void confirm() {
    	
    	// An empty password or two different entries both keep the dialog open. Arrays.equals
    	// compares the characters one by one.
    	if ((passwordField.getPassword().length == 0) ||
    			!Arrays.equals(passwordField.getPassword(), confirmField.getPassword())) {
    		// Overwrites any error message given to the constructor.
    		messageLabel.setText("Les 2 saisies doivent correspondre.");
    		// Effacer le champ de confirmation
    		confirmField.setText("");
    		// Redimensionner pour afficher le message d'erreur
    		setSize(560, 195);
    	} else {
	    	// Reached only with two equal, non-empty entries. Only then is password set, so
	    	// getPassword returns null after a cancel.
	    	result = RESULT_OK;
			password = passwordField.getPassword();
	    	setVisible(false);
    	}
    }
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		
		if (OK_ACTION_COMMAND.equals(event.getActionCommand())) {
			// OK
			confirm();
		} else {
			// Dans tous les autres cas on quitte
			setVisible(false);
		}
	}
	
	/**
	 * Mettre à jour l'état du bouton OK. Le bouton OK est actif seulement quand les 2 champs sont remplis.
	 * Cette méthode n'est pas privée car elle est appelée par les écouteurs des champs de saisie.
	 */
	final void updateOkButtonState() {
		
		if (okButton != null ) {
			okButton.setEnabled(arePasswordsFilled());
		}
	}
	
	/**
	 * Indique si les deux champs de saisie sont remplis.
	 * @return Vrai si le mot de passe et sa confirmation ne sont pas vides.
	 */
	private boolean arePasswordsFilled() {
		
		// Only checks that both fields are non-empty. Equality is checked in confirm, so a
		// mismatch shows the red message instead of disabling OK.
		if ((passwordField.getPassword().length > 0) && (confirmField.getPassword().length > 0)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Obtenir le mot de passe saisi.
	 * @return le mot de passe saisi.
	 */
	public final char[] getPassword() {
		return password;
	}
}
