/*
 * Modal dialog that lists SCOR dossiers in a six-column table above OK and Annuler buttons, and
 * reports only which button closed it. The constructor lays out the message label, the scrolled
 * table and the buttons. afficher then shows the dialog, blocks until actionPerformed hides it,
 * disposes it with its owner frame and returns result. No row selection is read back: result is 0
 * after OK and otherwise keeps its initial -1.
 */
package com.welnovia.areafse.connect.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Boîte de dialogue affichant une table de dossiers SCOR.<br>
 */
public final class ScorTableDialog extends AppDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	private static final String OK_LABEL = "OK";
	private static final String CANCEL_LABEL = "Annuler";
	private static final int DIALOG_WIDTH_MARGIN = 140;
	private static final int DIALOG_HEIGHT_MARGIN = 50;
	private static int defaultIndex = 0;
	private static int noSelectionIndex = -1;
	/**
	 * Stays -1 unless OK is pressed, so Annuler or closing the window returns -1 from
	 * afficher.
	 */
	private int result = noSelectionIndex;
	private final JPanel contentPanel = new JPanel();
	private JTable table;
	private int tableHeight;
	private int tableWidth;
	private List rows;

	/**
	 * The width and tableHeightDefaut parameters have no effect. The dialog is owned by a new
	 * FocusedFrame, which afficher disposes once the dialog closes.
	 */
	protected ScorTableDialog(String title, String message, int width, int tableHeightDefaut, List rows, Icon iconApp) {
		super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);
		// rows is stored before the table is built below, since the model is created from it.
		this.rows = rows;
		// Dimensions fixes, les paramètres width et tableHeightDefaut sont ignorés
		tableWidth = 650;
		tableHeight = 200;
		// Window size comes from the fixed table size: 650 + 50 = 700 pixels wide and 200 + 140 =
		// 340 pixels high.
		setSize(tableWidth + DIALOG_HEIGHT_MARGIN, tableHeight + DIALOG_WIDTH_MARGIN);
		// Centers on the screen using the size already set; pack is never called, so later layout
		// does not change that size.
		setLocationRelativeTo(null);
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
			contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			contentPanel.setLayout(new BorderLayout());
			getContentPane().add(contentPanel, BorderLayout.CENTER);
			{
				final JPanel tablePanel = contentPanel;
				final ScorTableDialog dialog = this;
				// The model reads the same rows list, so the table shows the caller's dossiers in
				// list order.
				dialog.table = new JTable(new ScorDossierTableModel(dialog.rows));
				// Attributs
				dialog.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				dialog.table.setFillsViewportHeight(true);
				JTableHeader tableHeader = dialog.table.getTableHeader();
				// Columns cannot be dragged, so the view column indexes used in configureTable
				// stay equal to the model columns.
				tableHeader.setReorderingAllowed(false);
				dialog.table.setShowGrid(true);
				dialog.table.setGridColor(SwingMessageBox.backgroundColor);
				// Options d'affichage de la table
				configureTable(dialog.table);
				// Panel pour wrapper table et header (sinon pas affiché)
				JScrollPane scrollPane = new JScrollPane(dialog.table);
				scrollPane.setPreferredSize(new Dimension(dialog.tableWidth, dialog.tableHeight));
				tablePanel.add(scrollPane, BorderLayout.CENTER);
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
				// Enter anywhere in the dialog triggers OK.
				getRootPane().setDefaultButton(okButton);
				buttonPane.add(cancelButton);
			}
		}
	}

	/**
	 * setVisible blocks here because the dialog is modal. Execution resumes once actionPerformed
	 * hides it, and then the dialog and its FocusedFrame owner are disposed.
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
		// Panel pour wrapper table et header (sinon pas affiché)
		JScrollPane scrollPane = new JScrollPane(this.table);
		scrollPane.setPreferredSize(new Dimension(this.tableWidth, this.tableHeight));
		return scrollPane;
	}

	private AbstractTableModel createTableModel() {
		return new ScorDossierTableModel(this.rows);
	}

	/**
	 * Every column starts at 70 pixels, then the reference column gets 200 and the diagnostic
	 * column 450. That gives 4 x 70 + 200 + 450 = 930 pixels, wider than the 650-pixel view, so
	 * with auto-resize off the table scrolls horizontally.
	 */
	private static void configureTable(JTable table) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		Enumeration enumeration = table.getColumnModel().getColumns();
		while (enumeration.hasMoreElements()) {
			TableColumn tableColumn = (TableColumn) enumeration.nextElement();
			final int width = 70;
			tableColumn.setPreferredWidth(width);
		}
		table.getColumnModel().getColumn(1).setPreferredWidth(200);
		table.getColumnModel().getColumn(5).setPreferredWidth(450);
	}

	/**
	 * Marks OK by setting result to 0 before hiding, since afficher returns the value once
	 * setVisible(true) returns.
	 */
	private void confirm() {
		this.result = 0;
		setVisible(false);
	}

	/**
	 * Any command other than OK, Annuler included, only hides the dialog and leaves result at -1.
	 */
	@Override
	public final void actionPerformed(ActionEvent ae) {
		if (OK_LABEL.equals(ae.getActionCommand())) {
			this.confirm();
		} else {
			this.setVisible(false);
		}
	}
}
