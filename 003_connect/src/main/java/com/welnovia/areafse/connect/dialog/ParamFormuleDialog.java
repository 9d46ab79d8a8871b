package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.sts.ParamFormule;
import com.welnovia.areafse.commons.enums.TypeParamFormule;
import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.sts.DescriptionParamFormule;
import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpringLayout;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

/**
 * Boîte de dialogue affichée afin de saisir les paramètres
 * de la formule sélectionnée.
 * 
 * Elle s'appuie sur une {@link FocusedFrame} comme parent. Il suffit d'appeler
 * {@link #afficher()} pour récupérer la sélection effectuée par l'utilisateur
 * (le code {@link #ACCEPTED} est retourné si la saisie est validée, les valeurs saisies sont
 * ensuite accessibles via {@link #getParamValues()}).
 * 
 * La description des paramètres et les valeurs saisies sont représentées
 * via une liste de {@link DescriptionParamFormule} et de {@link ParamFormule}.
 * 
 * Chaque paramètre est représenté via un champ de saisie avec une étiquette
 * correspondant à son libellé (cf. {@link DescriptionParamFormule#getLibParam()}).
 * Tant que l'utilisateur ne les a pas remplis il est impossible de valider la boîte
 * de dialogue.
 */
public final class ParamFormuleDialog extends AppDialog implements ActionListener {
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

    /** Panneau contenant les champs de saisie, chaque champ est précédé par une étiquette
     * décrivant le sens du paramètre.
     */ 
    private JPanel fieldsPanel;
    
    /** Liste de champs de saisie. */
    private List fields;

    
    /** 
     * Liste de description des paramètres à saisir. Chaque élément
     * de la liste contient les informations lui permettant de générer un libellé
     * et une valeur attendue.
     * 	
     * @see DescriptionParamFormule
     */
    private List formules = null;
    
    
    /** 
     * Liste de valeurs des paramètres saisies.
     * 	
     * @see ParamFormule
     */
    private List paramValues =null;
    
    
    /** Hauteur minimale d'une ligne. */
    private static int MIN_ROW_HEIGHT = 30;
    
    /**
     * Construit une boîte de dialogue pour la saisie des paramètres.
     * 
     * Le titre sert à la fois pour la frame parente et pour la boîte de dialogue.
     * 
     * Le pop-up aura une taille adaptée à la liste de paramètres transmis.
     * 
     * 
     * @param title titre de la frame
     * 
     * @param formules liste de description des formules
     *     
     */
    public ParamFormuleDialog(final String title, final List formules) {
        // The parent frame is created here and only disposed in afficher, so a dialog built
        // but never shown through that method leaves the frame allocated.
        super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
        int rowHeight;
        Dimension preferredSize;
        
        // Evaluation de la hauteur d'une ligne
        rowHeight = (int) new JTextField("a").getPreferredSize().getHeight();
        // A non-positive preferred height falls back to MIN_ROW_HEIGHT; otherwise 10 pixels are
        // added, e.g. a 20-pixel field gives 30-pixel rows.
        if(rowHeight > 0) {
        	rowHeight += 10; // Veillons à ce qu'il reste une marge.
        } else {
        	rowHeight = MIN_ROW_HEIGHT;
        }
        
        setResizable(true); // On autorise le redimensionnement manuel de la fenêtre
        this.formules = formules;
        // Height is capped at 10 rows so long lists scroll instead of growing the window: with 25
        // parameters and 30-pixel rows the height is 85 + 300 = 385.
        setSize(300, 75 + 10 + rowHeight * Math.min(formules.size(), 10));
        setLocationRelativeTo(null);

        getContentPane().setLayout(new BorderLayout());
        
        // Création puis construction des champs
        fieldsPanel = new JPanel();
        // buildFields casts the panel layout to SpringLayout, so this must be set before it is
        // called.
        fieldsPanel.setLayout(new SpringLayout());
        buildFields();
        
        // Pour avoir une scrollbar, il faut retailler la zone des champs
        preferredSize = new Dimension(250, 10 + rowHeight * formules.size());
        fieldsPanel.setPreferredSize(preferredSize);

        JScrollPane scrollPane = new JScrollPane(fieldsPanel);
        getContentPane().add(scrollPane, BorderLayout.CENTER);

        
        // Panneau des boutons OK et Annuler
        JPanel buttonPanel;
        JButton cancelButton;
        
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Boutons alignés et identiques
        okButton = new JButton(COMMAND_OK); 
        okButton.setActionCommand(COMMAND_OK);
        okButton.addActionListener(this);
        cancelButton = new JButton(COMMAND_CANCEL);
        cancelButton.setActionCommand(COMMAND_CANCEL);
        cancelButton.addActionListener(this);
        // OK takes the size of Annuler so both buttons look the same width.
        okButton.setPreferredSize(cancelButton.getPreferredSize());
        okButton.setMinimumSize(cancelButton.getMinimumSize());
        buttonPanel.add(okButton);
        getRootPane().setDefaultButton(okButton);// La touche entrée peut valider
        buttonPanel.add(cancelButton);
        
        // État initial du bouton OK selon le remplissage des champs
        updateOkButton();
        
    }
    
    /**
     * Construit les champs de saisie représentant les paramètres à saisir par
     * l'utilisateur.
     */
    private void buildFields() {
    	
    	// Spécification du positionnement relatif des champs
    	SpringLayout springLayout;
    	
        // Fields are kept in the same order as formules; confirm, actionPerformed and
        // validateFields pair them by index.
        fields = new LinkedList();
        
     // Le premier champs n' a rien au dessus
        Component north = fieldsPanel;
        // La première étiquette n'a rien à sa gauche
        Component west = fieldsPanel;
        
        JLabel label;
        JTextField tf;
        
        springLayout = (SpringLayout) fieldsPanel.getLayout();

    	for(Iterator i = formules.iterator(); i.hasNext();) {
    		DescriptionParamFormule description = (DescriptionParamFormule) i.next();
            label = new JLabel(description.getLibParam(), JLabel.LEFT);
            label.setToolTipText(description.getLibParam());
            label.setPreferredSize(new Dimension(120, 14));
     
            // The same focus handler rewrites the text on focus gain and loss, so what is shown
            // differs from what is typed while the field has focus.
            tf = new DecimalTextField(9);
            
            // Formatage et filtrage
            if(TypeParamFormule.MONTANT.equals(description.getTypeParam())) {
            	tf.addFocusListener(new MonetaryFocusHandler2(this));
            } else {
            	tf.addFocusListener(new PercentFocusHandler(this));
            }
            tf.addKeyListener(new NumericKeyFilter(this));
     	            
            // On déconnecte les raccourcis couper, copier et coller
	        JTextComponent.KeyBinding[] bindings = {
	                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C,
	                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction),
	                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V,
	                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction),
	                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X,
	                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction)
	        };
	        Keymap k = JTextComponent.addKeymap(null, tf.getKeymap());
	        // Ctrl+C, Ctrl+V and Ctrl+X are rebound to a beep in the field keymap, so pasted text
	        // cannot bypass NumericKeyFilter, which only sees typed keys.
	        JTextComponent.loadKeymap(k, bindings, tf.getActions());
	        tf.setKeymap(k);
	        
	        // On exécute la méthode updateOkButton
	        tf.getDocument().addDocumentListener(new FieldChangeListener(this));

	        fieldsPanel.add(label);
	        // Valeur initiale éventuelle
	        if(description.getValeur() != null)  {
	            if(TypeParamFormule.MONTANT.equals(description.getTypeParam())) {
	            	tf.setText(StringUtil.intVersMonetaire(description.getValeur()));
	            } else {
	            	tf.setText(StringUtil.intVersPourcentage(description.getValeur()));
	            }
	        }

	        fieldsPanel.add(tf);

	        // Contraintes fixes
	        
			// Distance de l'étiquette au bord gauche de la zone à 10
	        springLayout.putConstraint(SpringLayout.WEST, label, 10,
					 (west == fieldsPanel ? SpringLayout.WEST : SpringLayout.EAST), west);
			
			// Constraintes verticales (séparateur à 10)
			springLayout.putConstraint(SpringLayout.NORTH, label, 10,
						(north ==   fieldsPanel ? SpringLayout.NORTH : SpringLayout.SOUTH), north);
		
			// Le champ s'aligne horizontalement à la fin de l'étiquette
	        springLayout.putConstraint(SpringLayout.WEST, tf, 10,
						 SpringLayout.EAST, label);
			
			// Les champs et les étiquettes sont alignées verticalement.
			springLayout.putConstraint(SpringLayout.NORTH, tf, 10,
						(north ==   fieldsPanel ? SpringLayout.NORTH : SpringLayout.SOUTH), north);
			
			// La prochaine composition se fera sous celle-ci
			north = tf;
			// west is always reset to the panel, so every label is anchored to the left edge and
			// rows stack vertically only.
			west = fieldsPanel;


	        fields.add(tf);
    	}

    	
    }

    
    
	/**
	 * Duplicate of the per-row body of buildFields; it also appends to fields, so calling it in
	 * addition to buildFields would break the index pairing with formules.
	 */
	private Component createFieldRow(final JPanel fieldsPanel, final SpringLayout springLayout, DescriptionParamFormule description, 
								Component north, Component west) {
		
		JLabel label;
		JTextField tf;
		
		// Créons une étiquette de description et un champ de saisie
        label = new JLabel(description.getLibParam(), JLabel.LEFT);
        label.setToolTipText(description.getLibParam());
        label.setPreferredSize(new Dimension(120, 14));
 
        tf = new DecimalTextField(9);
        
        // Formatage et filtrage
        if(TypeParamFormule.MONTANT.equals(description.getTypeParam())) {
        	tf.addFocusListener(new MonetaryFocusHandler2(this));
        } else {
        	tf.addFocusListener(new PercentFocusHandler(this));
        }
        tf.addKeyListener(new NumericKeyFilter(this));
        
        // On déconnecte les raccourcis couper, copier et coller
        JTextComponent.KeyBinding[] bindings = {
                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C,
                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction),
                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V,
                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction),
                new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X,
                        InputEvent.CTRL_MASK), DefaultEditorKit.beepAction)
        };
        Keymap k = tf.getKeymap();
        JTextComponent.loadKeymap(k, bindings, tf.getActions());
        
        // On exécute la méthode updateOkButton
        tf.getDocument().addDocumentListener(new FieldChangeListener(this));

        fieldsPanel.add(label);
        // Valeur initiale éventuelle
        if(description.getValeur() != null)  {
            if(TypeParamFormule.MONTANT.equals(description.getTypeParam())) {
            	tf.setText(StringUtil.intVersMonetaire(description.getValeur()));
            } else {
            	tf.setText(StringUtil.intVersPourcentage(description.getValeur()));
            }
        }
        
        fieldsPanel.add(tf);

		// Distance de l'étiquette au bord gauche de la zone à 10
		springLayout.putConstraint(SpringLayout.WEST, label, 10, 
							 (west == fieldsPanel ? SpringLayout.WEST : SpringLayout.EAST), west);
		
		// Constraintes verticales (séparateur à 10)
		springLayout.putConstraint(SpringLayout.NORTH, label, 10,
					(north ==   fieldsPanel ? SpringLayout.NORTH : SpringLayout.SOUTH), north);
	
		// Le champ s'aligne horizontalement à la fin de l'étiquette
		springLayout.putConstraint(SpringLayout.WEST, tf, 10,
					 SpringLayout.EAST, label);
		
		// Les champs et les étiquettes sont alignées verticalement.
		springLayout.putConstraint(SpringLayout.NORTH, tf, 10,
					(north ==   fieldsPanel ? SpringLayout.NORTH : SpringLayout.SOUTH), north);
		
		// Champ à ajouter
        fields.add(tf);
		return tf;
	}
	

	/**
     * Affiche la boîte de dialogue de façon modale, puis la libère ainsi
     * que sa frame parente.
     * 
     * Elle retourne la valeur {@link #ACCEPTED} si la saisie a été validée
     * par l'utilisateur, {@link #UNSET} sinon.
     */
    public final int afficher() {
        // setVisible blocks until the modal dialog is hidden by OK or Annuler; result is read only
        // after that.
        setAlwaysOnTop(true);
        setVisible(true);
        dispose();
        ((FocusedFrame) getParent()).dispose();
        
        return result;
    }

    /**
     * Valide les valeurs saisies, mémorise les valeurs converties puis
     * masque la boîte de dialogue.
     */
    private void confirm() {
    	
        // Simule le gain de focus du bouton OK
        dispatchEvent(new java.awt.event.FocusEvent(this.okButton, FocusEvent.FOCUS_GAINED)); 
        
        if(validateFields()) {    
            result = ACCEPTED;
            
            // Conversion des valeurs en taux ou en montant,en euros
            paramValues = new LinkedList();
	    	// Values are converted using the index shared by formules and fields; both lists must
	    	// keep the same size and order.
	    	for(int i = 0; i < formules.size(); i++) {
	    		paramValues.add(new ParamFormule(((DescriptionParamFormule) formules.get(i)).getIdParam(),
	    				StringUtil.stringMonetaireOuPourcentageVersInt(((JTextField)fields.get(i)).getText())));
	    	}
	    	
            setVisible(false);
        }
    }


	@Override
	public final void actionPerformed(ActionEvent evt) {
		
        // Any command other than OK, including Annuler, just hides the dialog and leaves result at
        // UNSET and paramValues null.
        if (COMMAND_OK.equals(evt.getActionCommand())) {
	        // Simule le gain de focus du bouton OK
	        dispatchEvent(new java.awt.event.FocusEvent(this.okButton, FocusEvent.FOCUS_GAINED)); 
	        
	        if(validateFields()) {    
	            result = ACCEPTED;
		    	// Conversion des valeurs en taux ou en montant,en euros
		    	paramValues = new LinkedList();
		    	for(int i = 0; i < formules.size(); i++) {
		    		paramValues.add(new ParamFormule(((DescriptionParamFormule) formules.get(i)).getIdParam(),
		    				StringUtil.stringMonetaireOuPourcentageVersInt(((JTextField)fields.get(i)).getText())));
		    	}
		    	
	            setVisible(false);
	        }
        } else {
        	 setVisible(false);
        }
		
	}
	
    /**
     * Active le bouton OK uniquement si tous les champs sont remplis.
     */
    final void updateOkButton() {
        String str;
        JTextField field;
        
        // Guards calls that arrive from document listeners before the constructor has created
        // okButton.
        if(okButton != null) {
	        boolean enableOkButton = true;
	        
	        for(Iterator i = fields.iterator(); i.hasNext(); ) {
	        	field = (JTextField) i.next();
	            str = field.getText();
	            // Whitespace-only text counts as empty; one empty field is enough to disable OK.
	            if (str.trim().isEmpty()) {
	                enableOkButton = false;
	                break;
	            } 
	        }
	        
	        okButton.setEnabled(enableOkButton);
        }
    }

    
    /**
     * Vérifie que tous les champs ont bien été initialisés et que leurs valeurs
     * restent dans les bornes. En cas de problème un message d'avertissement s'affiche.
     * 
     * @return <code>true</code> si tout est rempli et valide
     */
    private boolean validateFields() {
        String str;
        JTextField field;
        // compteur tracks the position in fields to fetch the matching description label for the
        // message.
        int compteur = 0; // Pour afficher le libellé du champ en erreur
        
        for(Iterator i = fields.iterator(); i.hasNext(); ) {
        	field = (JTextField) i.next();
            str = field.getText();
            if (str.trim().isEmpty()) { // On vérifie l'initialisation
                
				showError("Erreur Param\u00e8tre Absent",
						"Le param\u00e8tre \"" + ((DescriptionParamFormule) formules.get(compteur)).getLibParam()
								+ "\" ne peut \u00eatre laiss\u00e9 vide.", SwingMessageBox.errorIcon);
				return false;
            } else if(StringUtil.calculerTaillePartieEntiereMonetaireOuPourcentage(field.getText()) > 6) {
            	showError("Erreur Valeur Hors Bornes",
						"La valeur du param\u00e8tre \"" + ((DescriptionParamFormule) formules.get(compteur)).getLibParam()
								+ "\" doit \u00eatre contenu dans l'intervalle [0;999999.99].", SwingMessageBox.errorIcon);
				return false;
            }
            
    		compteur++;
        }


    	return true;
    }
    
    
    /**
     * Retourne la liste des valeurs entrées pour chaque description.
     * 
	 * @return la liste des valeurs
	 */
	public final List getParamValues() {
		return paramValues;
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
        
        // Closing the error popup without pressing OK leaves a non-OK value, which throws
        // AnnulerException and aborts the whole dialog flow rather than returning false.
        Object selectedValue = pane.getValue();
        dlg.dispose();
        if(selectedValue != null && selectedValue.equals(JOptionPane.OK_OPTION)){
            return;
        } else {
            throw new AnnulerException("Opération annulée");
        }
    }
    
}
