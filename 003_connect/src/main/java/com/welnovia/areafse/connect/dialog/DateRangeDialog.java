package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DateFormatter;
import javax.swing.text.MaskFormatter;

/**
 * Boîte de dialogue modale affichée afin de saisir une période.
 * 
 * Une telle boîte de dialogue est associée à une frame avec titre ({@link FocusedFrame}).
 */
public final class DateRangeDialog extends AppDialog implements ActionListener {
    /**
     * Numéro de version.
     */
    private static final long serialVersionUID = 1L;
    
    /** Commande OK. */
    private static final String COMMAND_OK="OK";
    
    /** Commande Annuler. */
    private static final String COMMAND_CANCEL="Annuler";
    
    /** Code retour sélection acceptée. */
    private static int ACCEPTED = 0;
    
    /** Code retour sélection non définie. */
    private static int UNSET = -1;

    /** Code retour. */
    private int result = UNSET;
    
     /** Bouton OK. */
    private JButton okButton;

    /** Champ de saisie de la date de début. */ 
    private JFormattedTextField startField;
    
    /** Champ de saisie de la date de fin. */
    private JFormattedTextField endField;
    
    /**
     * Date de début saisie par l'utilisateur.
     */
    private Date startDate;
    
    /**
     * Date de fin saisie par l'utilisateur.
     */
    private Date endDate;

    
    /**
     * Construit une boîte de dialogue permettant la saisie d'une date de début et fin.
     * La période s'étend de 00:00:00 sur la date initiale au 23:59:59 sur la date
     * finale.
     * 
     * Le pop-up aura une taille de 450x200. Il apparaît au milieu de l'écran.
     * 
     * <B>Bloquant</b> : la boîte de dialogue est modale.
     * 
     * @param title titre de la frame
     * @param message le message expliquant la signification de la période
     * @param startDate date de début proposée par défaut
     * @param endDate date de fin proposée par défaut
     */
    public DateRangeDialog(final String title, final String message, final Date startDate, final Date endDate) {
        super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
        JPanel messagePanel, buttonPanel;
        
    	
        // Fixed 450x200 size, centred on the screen by the null relative location.
        setSize(450, 200);
        setLocationRelativeTo(null); // On centre

        getContentPane().setLayout(new BorderLayout());
        
        // Message d'avertissement
        messagePanel = new JPanel();
        messagePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        getContentPane().add(messagePanel, BorderLayout.NORTH);
        // Each line of the message, split on StringUtil.EOL, gets its own label, stacked
        // vertically.
        for (String line : message.split(StringUtil.EOL)) {
        	messagePanel.add(new JLabel(line, JLabel.LEFT));
        }
        
        // Panneau des champs
        GridBagConstraints c;
        JPanel fieldsPanel = new JPanel();
        fieldsPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        fieldsPanel.setLayout(new GridBagLayout());
        getContentPane().add(fieldsPanel, BorderLayout.CENTER);
        
        JLabel startLabel = new JLabel("Du : ", JLabel.RIGHT);
        startField = createDateField(startDate);
        
        JLabel endLabel = new JLabel("Au : ", JLabel.RIGHT);
        endField = createDateField(endDate);
       
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        // A gridheight of 0 makes this cell the last in its column.
        c.gridheight = 0;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.BASELINE_TRAILING;
        c.insets = new Insets(0, 0, 5, 2);
        fieldsPanel.add(startLabel, c);
        
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.BASELINE_LEADING;
        c.insets = new Insets(0, 2, 5, 5);
        fieldsPanel.add(startField, c);
        
        c = new GridBagConstraints();
        c.gridx = 2;
        c.gridy = 0;
        c.gridheight = 0;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.BASELINE_TRAILING;
        c.insets = new Insets(0, 5, 5, 2);
        fieldsPanel.add(endLabel, c);
        
        c = new GridBagConstraints();
        c.gridx = 3;
        c.gridy = 0;
        c.gridheight = 0;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.BASELINE_LEADING;
        c.insets = new Insets(0, 2, 5, 5);
        fieldsPanel.add(endField, c);

        
        // Panneau des boutons OK et Annuler
        JButton cancelButton;
        
        buttonPanel = new JPanel();
        buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Boutons alignés et identiques
        okButton = new JButton(COMMAND_OK); 
        okButton.setActionCommand(COMMAND_OK);
        okButton.addActionListener(this);
        cancelButton = new JButton(COMMAND_CANCEL);
        cancelButton.setActionCommand(COMMAND_CANCEL);
        cancelButton.addActionListener(this);
        okButton.setPreferredSize(cancelButton.getPreferredSize());
        okButton.setMinimumSize(cancelButton.getMinimumSize());
        buttonPanel.add(okButton);
        getRootPane().setDefaultButton(okButton);// La touche entrée peut valider
        buttonPanel.add(cancelButton);        
    }
    
   /**
    * Crée un champ de saisie de date au format jj/mm/aaaa.
    */
   private static JFormattedTextField createDateField(final Date date) {
	  JFormattedTextField field = new JFormattedTextField();
	  // The field from the mask formatter shows the date through DateUtil.formaterDateHomme; if
	  // the mask fails to parse, a DateFormatter over dd/MM/yyyy is used with the Date itself as
	  // value.
	  try {
		  MaskFormatter mf = new MaskFormatter("##'/##'/####");
		  field = new JFormattedTextField(mf);
		  field.setValue(DateUtil.formaterDateHomme(date));
	  } catch (ParseException e) {
		  DateFormatter df = new DateFormatter(new SimpleDateFormat("dd/MM/yyyy"));
		  field = new JFormattedTextField(df);
		  field.setValue(date);
	  }
	  
	  return field;
   }
    /**
     * Affiche la boîte de dialogue de façon modale, puis la libère ainsi
     * que sa frame parente.
     * 
     * Elle retourne la valeur {@link #ACCEPTED} si la saisie a été validée
     * par l'utilisateur, {@link #UNSET} sinon.
     */
    public final int afficher() {
        setAlwaysOnTop(true);
        setVisible(true);
        dispose();
        ((FocusedFrame) getParent()).dispose();
        
        return result;
    }

    /**
     * Valide les dates saisies puis masque la boîte de dialogue.
     */
    private void confirm() {
    	
        // Simule le gain de focus du bouton OK
        dispatchEvent(new java.awt.event.FocusEvent(this.okButton, FocusEvent.FOCUS_GAINED)); 
        
        if(validateDates()) {    
            result = ACCEPTED;
            
            setVisible(false);
        }
    }

    /**
     * Parses both bounds and checks their order; dates are kept even when a later check fails.
     */
    private boolean validateDates() {
    	
        try {
			// The start gets 00:00:00 and the end 23:59:59, so a one-day range with equal dates is
			// accepted and covers the whole day.
			startDate = DateUtil.parserHorodatageHomme(startField.getText() + " 00:00:00");
		} catch (FormatDateInvalideException e) {
			showError("Erreur Date D\u00e9but P\u00e9riode", "La date de d\u00e9but de la p\u00e9riode n'est pas valide.",
					SwingMessageBox.errorIcon);
			return false;
		}
        
        try {
			endDate = DateUtil.parserHorodatageHomme(endField.getText() + " 23:59:59");
		} catch (FormatDateInvalideException e) {
			showError("Erreur Date Fin P\u00e9riode", "La date de fin de la p\u00e9riode n'est pas valide.",
					SwingMessageBox.errorIcon);
			return false;
		}
        
    	// Only a start strictly after the end is rejected; equal dates pass.
    	if(startDate.after(endDate)) {
    		showError("Erreur Bornes P\u00e9riode", "La date de fin ne peut \u00eatre avant la date de d\u00e9but.",
    				SwingMessageBox.errorIcon);
    		return false;
		} 
    	
    	return true;
    }
    
	@Override
	public final void actionPerformed(ActionEvent evt) {
        // Any other command hides the dialog with result still UNSET; the dates may hold values
        // parsed during a failed validation.
        if (COMMAND_OK.equals(evt.getActionCommand())) {
        	// Simule le gain de focus du bouton OK
            dispatchEvent(new java.awt.event.FocusEvent(this.okButton, FocusEvent.FOCUS_GAINED)); 
            
            if(validateDates()) {    
                result = ACCEPTED;
                setVisible(false);
            }
        } else {
        	 setVisible(false);
        }
		
	}
	

    /**
     * Affiche un pop-up d'erreur avec un titre et un texte explicatif.
     * Si le pop-up n'est pas validé par OK, l'opération est annulée.
     * 
     * @param title
     *            titre de la boîte de dialogue
     * @param msgText
     *            texte explicatif du message
     * @param icon image du popup
     */
    private void showError(String title, String msgText, Icon icon) {
        JOptionPane pane = new WrappingOptionPane(msgText, 
        		JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);
        JDialog dlg = pane.createDialog(this, title);
        dlg.setIconImage(SwingMessageBox.iconImage);
        dlg.setLocationRelativeTo(this);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
 
	     dlg.setAlwaysOnTop(true);
	    
        dlg.setVisible(true);
        
        Object selectedValue = pane.getValue();
        dlg.dispose();
        // Closing the error popup without OK throws AnnulerException, which escapes the action
        // handler instead of returning to the form.
        if(selectedValue != null && selectedValue.equals(JOptionPane.OK_OPTION)){
        	return;
        } else {
            throw new AnnulerException("Opération annulée");
        }
        
    }

	/**
	 * Retourne la date de début saisie par l'utilisateur.
	 * 
	 * @return the date de début
	 */
	public final Date getStartDate() {
		return startDate;
	}

	/**
	 * Retourne la date de fin saisie par l'utilisateur.
	 * 
	 * @return the date de fin
	 */
	public final Date getEndDate() {
		return endDate;
	}
	
}
