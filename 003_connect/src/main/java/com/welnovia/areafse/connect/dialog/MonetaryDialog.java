package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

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
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

/**
 * Boîte de dialogue <strong>Alert Dialog</strong>.
 * 
 * Utilisée pour permettre à l'utilisateur de saisir un montant sous forme
 * pointée.
 * 
 */
public final class MonetaryDialog extends AppDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Repère l'action boutons <strong>Ok</strong>.
	 */
	private final static String OK_ACTION = "OK";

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
	 * Le montant entré par l'utilisateur.
	 */
	private int amount = 0;

	/**
	 * Le bouton <strong>Ok</strong>.
	 */
	private JButton okButton;

	/**
	 * Le panel contenant les éléments de la boîte de dialogue.
	 */
	private JPanel contentPanel;

	/**
	 * Le champ de saisie du montant.
	 */
	private JTextField amountField;

	/**
	 * Le libellé de saisie.
	 */
	private String label;

	private static int MIN_FIELD_HEIGHT = 30;

	/**
	 * Crée une nouvelle instance de <strong>Alert Dialog</strong>.
	 * 
	 * @param frameTitle
	 *            le titre de la fenêtre hôte et de la boîte de dialogue
	 * 
	 * @param label
	 *            le libellé du champ de saisie
	 * 
	 */
	public MonetaryDialog(String frameTitle, String label) {
		// The host frame is created per dialog so it gets its own icon and taskbar entry;
		// afficher disposes it once the dialog closes.
		super(new FocusedFrame(frameTitle, SwingMessageBox.iconImage), frameTitle, true);

		// The field height is measured from a throwaway one-character text field, so the dialog
		// follows the current look and feel; if that reports 0, the fixed MIN_FIELD_HEIGHT is used
		// instead.
		int launchButtonOrTextFieldDim = (int)(new JTextField("a")).getPreferredSize().getHeight();
		int alertDialogHeight = launchButtonOrTextFieldDim > 0 ?	launchButtonOrTextFieldDim + 10
								: MonetaryDialog.MIN_FIELD_HEIGHT;
		// The 55 and 30 pixels leave room for the button row and the window decorations above the
		// field row.
		int dimY = alertDialogHeight + 55 + 30;

		this.setResizable(true);
		this.setSize(300, dimY);
		this.setLocationRelativeTo(null);

		this.getContentPane().setLayout(new BorderLayout());

		// Construction du panel.
		this.contentPanel = new JPanel();

		// On prendra un SpringLayout.
		this.contentPanel.setLayout(new SpringLayout());

		// The label must be stored before createAmountField runs, because that method reads
		// this.label.
		this.label = label;

		// On ajoute le champ de saisie et son libellé.
		this.amountField = this.createAmountField();

		// Positionnement.
		this.contentPanel.setPreferredSize(
												new Dimension(250,
												alertDialogHeight + 10));

		// On ajoute le panel dans un scroller.
		JScrollPane scroller = new JScrollPane(this.contentPanel);
		this.getContentPane().add(scroller, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// Création du bouton Ok.
		this.okButton = new JButton("OK");
		this.okButton.setActionCommand(MonetaryDialog.OK_ACTION);
		this.okButton.addActionListener(this);

		// Création du bouton Annuler.
		JButton cancelButton = new JButton("Annuler");
		cancelButton.setActionCommand(MonetaryDialog.CANCEL_ACTION);
		cancelButton.addActionListener(this);

		// On ajuste les dimensions.
		this.okButton.setPreferredSize(cancelButton.getPreferredSize());
		this.okButton.setMinimumSize(cancelButton.getMinimumSize());

		// On les place sur le panel des boutons.
		buttonPanel.add(this.okButton);
		// Enter triggers OK through the default button, which takes the same validation path as a
		// click.
		this.getRootPane().setDefaultButton(this.okButton);
		buttonPanel.add(cancelButton);

		// The button is created after the field, so document events fired during construction
		// found okButton null; this call brings the enabled state in line with the initial text.
		this.updateOkButton();
	}

	/**
	 * Crée le <strong>champ de saisie de montant</strong> ainsi que son libellé.
	 * Ces deux composants sont placés dans une rangée (le champs de saisie est
	 * situé à droite du label).
	 * 
	 * @return le champs de texte pour paraméter le montant
	 */
	private JTextField createAmountField() {
		// Libellé.
		JLabel labelField = new JLabel(this.label, JLabel.LEFT);
		labelField.setToolTipText(this.label);
		labelField.setPreferredSize(new Dimension(120, 14));

		// Champs de saisie de la quantité.
		JTextField field = new DecimalTextField(9);

		// Prise en compte du focus.
		field.addFocusListener(new MonetaryFocusHandler(this));

		// Validation du champs lors de la frappe.
		KeyListener keyListener = new MonetaryKeyFilter(this);
		field.addKeyListener(keyListener);

		// On ignore certaines saisies.
		Keymap k = JTextComponent.addKeymap(null, field.getKeymap());
		// Copy, cut and paste are rebound to a beep, so text can only come in through keyTyped and
		// MonetaryKeyFilter.
		KeyStroke defaultPasteStroke = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK), defaultCutStroke = KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK), defaultCopyStroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK);

		// Changes the command associated with the actions above.
		JTextComponent.KeyBinding[] binding = {

		new JTextComponent.KeyBinding(defaultCopyStroke,
				DefaultEditorKit.beepAction),

		new JTextComponent.KeyBinding(defaultPasteStroke,
				DefaultEditorKit.beepAction),

		new JTextComponent.KeyBinding(defaultCutStroke,
				DefaultEditorKit.beepAction) };
		// Loading the bindings into the field's own keymap changes only this field's behaviour.
		JTextComponent.loadKeymap(k, binding, field.getActions());
		field.setKeymap(k);

		// On active le bouton Ok si le champs contient une valeur.
		DialogChangeListener docListener = new DialogChangeListener(this);

		Document doc = field.getDocument();
		doc.addDocumentListener(docListener);

		// On positionne les composants à la suite l'un l'autre.
		this.contentPanel.add(labelField);
		// The text is set after the document listener is added, so updateOkButton runs here, while
		// okButton is still null.
		field.setText(StringUtil.intVersMonetaire(0));
		this.contentPanel.add(field);

		SpringLayout layout = (SpringLayout) this.contentPanel.getLayout();
		layout.putConstraint(SpringLayout.WEST, labelField, 10, SpringLayout.WEST, this.contentPanel);
		layout.putConstraint(SpringLayout.NORTH, labelField, 10, SpringLayout.NORTH, this.contentPanel);

		// The field is anchored to the label's east edge, so it always sits 10 px to the right of
		// the 120 px label.
		layout.putConstraint(SpringLayout.WEST, field, 10, SpringLayout.EAST, labelField);
		layout.putConstraint(SpringLayout.NORTH, field, 10, SpringLayout.NORTH, this.contentPanel);

		return field;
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
		// Always-on-top keeps the modal dialog above other windows, since its host frame was just
		// created.
		this.setAlwaysOnTop(true);

		// On affiche la boîte de dialogue.
		this.setVisible(true);

		// Fin de la boite de dialogue.
		this.dispose();

		// On supprime le frame.
		final FocusedFrame frame = (FocusedFrame) this.getParent();
		// The cast holds because the constructor always passes a FocusedFrame as parent.
		frame.dispose();

		// Retourne la réponse.
		return this.result;
	}

	/**
	 * Met à jour l'attribut <strong>result</strong> selon la saisie de
	 * l'utilisateur.
	 */
	private void validateAndAccept() {
		// On peut fermer la vue.
		boolean canClose = true;

		// On commence par le dispatch d'un évènement de gain de focus
		// provenant du bouton Ok.
		this.dispatchEvent(new FocusEvent(this.okButton, FocusEvent.FOCUS_GAINED));

			// La saisie ne peut pas être vide.
		if (this.amountField.getText().trim().isEmpty()) {

			// On n'a pas entré de valeur.
			this.showAlert("Erreur Paramètre Absent", "Le paramètre \"" + this.label
					+ "\" ne peut être laissé vide.", SwingMessageBox.errorIcon);
			// showAlert throws AnnulerException unless its OK is chosen, so reaching here means
			// the user acknowledged the error and the dialog stays open.
			canClose = false;
		}
			// On valide la valeur saisie.
		else if (StringUtil
					.calculerTaillePartieEntiereMonetaireOuPourcentage(this.amountField.getText()) > 6) {
			// Only the integer part is limited, to 6 digits, hence the bound 999999.99; the
			// decimal part is left to the parsing below.
			this
				.showAlert("Erreur Valeur Hors Bornes", "La valeur du paramètre \""
						+ this.label + "\" doit être contenu dans l'intervalle [0;999999.99].", SwingMessageBox.errorIcon);
			canClose = false;
		}

		if (canClose) {
			this.result = MonetaryDialog.RESULT_OK;
			// The amount is read only on success; after a cancel, getAmount keeps returning 0.
			this.amount = StringUtil.stringMonetaireOuPourcentageVersInt(this.amountField.getText());
			this.setVisible(false);
		}
	}

	/**
	 * Any command other than OK, including Annuler, closes the dialog and leaves result at
	 * RESULT_CANCEL.
	 */
	@Override
	public final void actionPerformed(ActionEvent ae) {
		// On agit selon la commande effectuée.
		if (MonetaryDialog.OK_ACTION.equals(ae.getActionCommand())) {
			this.validateAndAccept();
		}
		else {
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
			// Whitespace-only text counts as empty and disables OK.
			this.okButton.setEnabled(!this.amountField.getText().trim().isEmpty());
		}
	}

	/**
	 * Indique si les valeurs saisies sont correctes.
	 * 
	 * @return vrai si les valeurs sont valides.
	 */
	private boolean isInputValid() {
			// La saisie ne peut pas être vide.
		if (this.amountField.getText().trim().isEmpty()) {

			// On n'a pas entré de valeur.
			this.showAlert("Erreur Paramètre Absent", "Le paramètre \"" + this.label
					+ "\" ne peut être laissé vide.", SwingMessageBox.errorIcon);
			return false;
		}
			// On valide la valeur saisie.
		else if (StringUtil
				.calculerTaillePartieEntiereMonetaireOuPourcentage(this.amountField.getText()) > 6) {
				this
					.showAlert("Erreur Valeur Hors Bornes", "La valeur du paramètre \""
						+ this.label + "\" doit être contenu dans l'intervalle [0;999999.99].", SwingMessageBox.errorIcon);
				return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Retourne le montant numérique saisi.
	 * 
	 * @return un entier
	 */
	public final int getAmount() {
		return this.amount;
	}

	/**
	 * Fait surgir une boîte de dialogue affichant le message passé en paramètre
	 * 
	 * @param alert
	 *            le message à afficher
	 */
	private void showAlert(String alertTitle, String alert, Icon icon) {
		// On crée une boîte de dialogue.
		final JOptionPane optionPane = new WrappingOptionPane(alert,
				JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);
		final JDialog dialog = optionPane.createDialog(this, alertTitle);
		dialog.setIconImage(SwingMessageBox.iconImage);
		dialog.setLocationRelativeTo(this);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		dialog.setAlwaysOnTop(true);
		// On affiche la boîte de dialogue.
		dialog.setVisible(true);

		// The value is the index of the chosen option; it stays null when the alert is closed with
		// its window cross.
		final Object v = optionPane.getValue();

		dialog.dispose();

		// S'il n'y a pas de choix, l'utilisateur a fermé la fenêtre :
		// l'opération est annulée.
		if (v == null || !v.equals(0)) {
			// Closing the alert without choosing OK aborts the whole operation, not only this
			// alert.
			throw new AnnulerException("Opération annulée");
		}
	}
}
