/*
 * Abstract modal dialog for picking one row of a table. Subclasses provide the table model and
 * column widths, while this class builds the label, the scrolled single-selection table and the OK
 * and Annuler buttons. OK and a double-click both go through confirmSelection, which stores the
 * chosen row from rows, or asks whether to go on with nothing selected, and then hides the dialog.
 * afficher blocks until the dialog is hidden, disposes it with its owner and returns result;
 * getSelectedItem then gives the chosen row.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

/**
 * Boîte de dialogue de sélection d'une ligne dans une table.<br>
 */
public abstract class SelectionTableDialog extends AppDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	private static final String OK_LABEL = "OK";
	private static final String CANCEL_LABEL = "Annuler";
	private static final int DIALOG_WIDTH_MARGIN = 140;
	private static final int DIALOG_HEIGHT_MARGIN = 50;
	private static int defaultIndex = 0;
	private static int noSelectionIndex = -1;
	/**
	 * Set to 0 at the start of confirmSelection, and back to -1 when the user refuses to continue
	 * with no selection; afficher returns it.
	 */
	private int result = noSelectionIndex;
	private final JPanel contentPanel = new JPanel();
	private JTable table;
	private int tableHeight;
	private int tableWidth;
	/**
	 * The confirmed row object; null until a selection is confirmed, or when the user accepts
	 * continuing with no row selected.
	 */
	private Object selectedItem = null;
	/**
	 * Read by subclasses in createTableModel. confirmSelection looks rows up by table row index,
	 * so the model must keep the same order.
	 */
	protected List rows;

	protected SelectionTableDialog(String title, String message, int width, int tableHeightDefaut, List rows, Integer preselected,
			Icon iconApp) {
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		this.rows = rows;
		this.tableWidth = width;
		this.tableHeight = tableHeightDefaut;
		// Window size is the table size plus margins: for 600 by 140, that is 600 + 50 = 650 wide
		// and 140 + 140 = 280 high.
		setSize(this.tableWidth + DIALOG_HEIGHT_MARGIN, this.tableHeight + DIALOG_WIDTH_MARGIN);
		getContentPane().setLayout(new BorderLayout());
		{
			// Panel du Label
			JPanel labelPanel = new JPanel();
			labelPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			labelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			getContentPane().add(labelPanel, BorderLayout.NORTH);
			// Label
			JLabel label = new JLabel(message, SwingConstants.LEFT);
			label.setIcon(iconApp);
			label.setIconTextGap(15);
			labelPanel.add(label);
		}
		{
			this.contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			this.contentPanel.setLayout(new BorderLayout());
			getContentPane().add(this.contentPanel, BorderLayout.CENTER);
			{
				final JPanel tablePanel = this.contentPanel;
				final SelectionTableDialog dialog = this;
				// createTableModel and configureTable run while this superclass constructor is
				// still executing, before any subclass field is initialized, so implementations
				// may only use rows, which is assigned above.
				dialog.table = new JTable(dialog.createTableModel());
				// Attributs
				dialog.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				dialog.table.setFillsViewportHeight(true);
				JTableHeader tableHeader = dialog.table.getTableHeader();
				tableHeader.setReorderingAllowed(false);
				dialog.table.setShowGrid(true);
				dialog.table.setGridColor(SwingMessageBox.backgroundColor);
				// Options d'affichage de la table
				dialog.configureTable(dialog.table);
				// Double-click to confirm selection
				dialog.table.addMouseListener(new SelectionDoubleClickListener(dialog));
				// Panel pour wrapper table et header (sinon pas affiché)
				JScrollPane scrollPane = new JScrollPane(dialog.table);
				scrollPane.setPreferredSize(new Dimension(dialog.tableWidth, dialog.tableHeight));
				tablePanel.add(scrollPane, BorderLayout.CENTER);

				// Preselection
				if (preselected != null) {
					// preselected is a row index and must lie between 0 and the row count minus
					// one, otherwise Swing throws IllegalArgumentException.
					table.setRowSelectionInterval(preselected, preselected);
				}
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
		setLocationRelativeTo(null);
	}

	/**
	 * The dialog is modal, so setVisible blocks until confirmSelection or Annuler hides it; only
	 * then are the dialog and its FocusedFrame owner disposed and result returned.
	 */
	public final int afficher() {
		setAlwaysOnTop(true);
		setVisible(true);
		dispose();
		((FocusedFrame) getParent()).dispose();
		return result;
	}

	private JScrollPane createTablePane() {
		this.table = new JTable(createTableModel());
		// Attributs
		this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.table.setFillsViewportHeight(true);
		JTableHeader tableHeader = this.table.getTableHeader();
		tableHeader.setReorderingAllowed(false);
		this.table.setShowGrid(true);
		this.table.setGridColor(SwingMessageBox.backgroundColor);
		// Options d'affichage de la table
		configureTable(this.table);
		// Double-click to confirm selection
		this.table.addMouseListener(new SelectionDoubleClickListener(this));
		// Panel pour wrapper table et header (sinon pas affiché)
		JScrollPane scrollPane = new JScrollPane(this.table);
		scrollPane.setPreferredSize(new Dimension(this.tableWidth, this.tableHeight));
		return scrollPane;
	}

	protected abstract AbstractTableModel createTableModel();

	protected abstract void configureTable(JTable table);

	final void confirmSelection() {
		this.result = 0;
		// Selection d'un item
		int selectedIndex = this.table.getSelectionModel().getMinSelectionIndex();
		if (selectedIndex == -1) {
			StringBuilder warningBuilder = new StringBuilder();
			warningBuilder.append("Vous n'avez s\u00e9lectionn\u00e9 aucun \u00e9l\u00e9ment.");
			warningBuilder.append(StringUtil.EOL);
			warningBuilder.append("Souhaitez-vous poursuivre?");
			final String dialogTitle = "Confirmation absence s\u00e9lection";
			// Refus de poursuivre : la boîte reste ouverte
			if (!this.askConfirmation(dialogTitle, warningBuilder.toString())) {
				this.result = -1;
				return;
			}
			// Accepted with no row: clear any item stored by an earlier confirmation.
			this.selectedItem = null;
		} else {
			// Sélectionné
			this.selectedItem = this.rows.get(selectedIndex);
		}
		setVisible(false);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Only the OK command confirms; any other, Annuler included, hides the dialog without
		// touching result or selectedItem.
		if (OK_LABEL.equals(ae.getActionCommand())) {
			this.confirmSelection();
		} else {
			this.setVisible(false);
		}
	}

	/**
	 * Demande d'une confirmation.<br>
	 *
	 * @param title
	 *            titre de la boîte de dialogue
	 * @param question
	 *            question posée
	 * @return true si demande est confirmée
	 */
	private boolean askConfirmation(String title, String question) {
		StringBuilder titleBuilder = new StringBuilder();
		titleBuilder.append("AreaFSE - ");
		titleBuilder.append(title);

		String[] yesNoOptions = new String[] { "Oui", "Non" };
		int messageType = JOptionPane.PLAIN_MESSAGE;
		int optionType = JOptionPane.YES_NO_OPTION;
		// Wrapping pane
		JOptionPane optionPane = new WrappingOptionPane(question, messageType, optionType, SwingMessageBox.questionIcon, yesNoOptions,
				"Oui");
		// Parented to this dialog and modal, so setVisible below blocks until the user answers or
		// closes the question.
		JDialog currentDialog = optionPane.createDialog(this, titleBuilder.toString());
		currentDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		currentDialog.setIconImage(SwingMessageBox.iconImage);
		// Positionnement centré
		currentDialog.setLocationRelativeTo(null);
		currentDialog.setAlwaysOnTop(true);
		currentDialog.setVisible(true);
		Object selectedValue = optionPane.getValue();
		currentDialog.dispose();
		// getValue is null when the question window was closed without a button. That case, and
		// any value other than Oui or Non, ends in AnnulerException.
		if (selectedValue == null) {
			throw new AnnulerException("Op\u00e9ration annul\u00e9e");
		} else if ("Oui".equals(selectedValue)) {
			return true;
		} else if ("Non".equals(selectedValue)) {
			return false;
		} else {
			throw new AnnulerException("Op\u00e9ration annul\u00e9e");
		}
	}

	/**
	 * Meaningful after afficher returns: the confirmed row, or null.
	 */
	public final Object getSelectedItem() {
		return this.selectedItem;
	}
}
