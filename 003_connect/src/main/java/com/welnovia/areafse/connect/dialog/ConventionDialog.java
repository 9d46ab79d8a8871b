package com.welnovia.areafse.connect.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/*
 * A modal dialog showing a message, a table of conventions with a selection column, and OK / Annuler buttons.
 * afficher() shows the dialog and returns JOptionPane.OK_OPTION if OK was chosen, -1 otherwise;
 * getSelectedRows() then gives the checked rows.
 *
 */
public final class ConventionDialog extends AppDialog implements ActionListener, ItemListener, TableModelListener
{
    private static final long serialVersionUID = 1L;

    private static final String
            OK_LABEL = "OK",
            CANCEL_LABEL = "Annuler";
    private static final int
    		EXTRA_HEIGHT = 140, EXTRA_WIDTH = 50;
    /**
     * Neither this field nor noIndex is read in this class.
     */
    private static int
            initialCount = 0,
            noIndex = -1;

    /**
     * The result stays -1 unless OK is chosen. Closing the window or clicking Annuler both leave
     * it at -1.
     */
    private int result = -1;
    private final JPanel tablePanel = new JPanel();
    private JTable table;

    // table selonnable
    private List selectedRows; // avec cellule de selection
    private int tableHeight;
	private int tableWidth;
	private CheckBoxHeaderRenderer headerRenderer;

	/**
	 * This holds the check-box state of each row. The table model and this dialog share the same
	 * instance, so both see every change.
	 */
	private SelectionState selectableRows; // tel que fourni en lecture

	/**
	 * tableChanged sets this flag before unchecking the header, so the ItemEvent that follows does
	 * not clear every row.
	 */
	private boolean ignoreItemChange = false;

    /**
     * Constructeur.
     *
     * @param title        Titre de l'application
     * @param body         Message
     * @param buttonHeight non utilisé
     * @param buttonWidth  non utilisé
     * @param rows		   Lignes de la Table résultat
     * @param icon		   icône du dialog
     */
    protected ConventionDialog(final String title, final String body, final int buttonHeight, final int buttonWidth, final List rows, final Icon icon)
    {
        // The owner is a new FocusedFrame. afficher disposes it once the dialog closes.
        super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);

        // The dialog is 700 x 340: the table size plus EXTRA_WIDTH and EXTRA_HEIGHT.
        this.selectableRows = new SelectionState(rows);
        this.tableWidth = 650;
		this.tableHeight = 200;
        // taille du dialog
        this.setSize(this.tableWidth + EXTRA_WIDTH, this.tableHeight + EXTRA_HEIGHT);
        this.setLocationRelativeTo(null);

        this.getContentPane().setLayout(new BorderLayout());

        // panel
        final JPanel mainPanel = new JPanel();
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        mainPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.getContentPane().add(mainPanel, BorderLayout.NORTH);

        // message
        final JLabel messageLabel = new JLabel(body, JLabel.LEFT);
        messageLabel.setIcon(icon);
        messageLabel.setIconTextGap(15);
        mainPanel.add(messageLabel);

        // Panel résultat
        this.tablePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        this.tablePanel.setLayout(new BorderLayout());
        this.getContentPane().add(this.tablePanel, BorderLayout.CENTER);

        // panneau de résultat
        final JPanel panel = this.tablePanel;

        // début ScrollPane résultat TAble des conventions
        // table résultat
		final ConventionDialog dialog = this;
		final ConventionTableModel2 cvnTMm = new ConventionTableModel2(dialog.selectableRows);
	    // The dialog listens to the model so that unchecking one row can also uncheck the header
	    // box.
	    cvnTMm.addTableModelListener(dialog);
        dialog.table = new JTable(cvnTMm);
        dialog.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dialog.table.setFillsViewportHeight(true);
		dialog.table.getTableHeader().setReorderingAllowed(false);
		dialog.table.setShowGrid(true);
		dialog.table.setGridColor(SwingMessageBox.backgroundColor);
        // This must run after the JTable is built, because it reads the columns that the model
        // created.
        dialog.configureColumns(dialog.table);
        final JScrollPane resultScrollPane = new JScrollPane(dialog.table);
        resultScrollPane.setPreferredSize(new Dimension(dialog.tableWidth, dialog.tableHeight));
        panel.add(resultScrollPane, BorderLayout.CENTER);
        // fin ScrollPane résultat = TAble des conventions

        // Boutons OK & Annuler
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // boutons
        final JButton set_ok = new JButton(OK_LABEL);
        set_ok.setActionCommand(OK_LABEL);
        set_ok.addActionListener(this);

        final JButton btnAnnuler = new JButton(CANCEL_LABEL);
        btnAnnuler.setActionCommand(CANCEL_LABEL);
        btnAnnuler.addActionListener(this);

        /* Uniformiser la taille des boutons */
        // set la taille du premier à celle du second
        set_ok.setPreferredSize(btnAnnuler.getPreferredSize());
        set_ok.setMinimumSize(btnAnnuler.getMinimumSize());

        // le bouton OK est le bouton des actions par défaut (Appuyer sur Entrée revient à cliquer sur OK etc..)
        buttonPanel.add(set_ok);
        // Pressing Enter fires OK, which confirms the current selection.
        this.getRootPane().setDefaultButton(set_ok);

        // Ajout du dernier bouton
        buttonPanel.add(btnAnnuler);

    }
    /*
     * Une seule méthode suffit à montrer ce dialogue.
     * Le dispose renvoie le controle au programme principal une fois que le dialogue a fini sa tache.
     *
     */
    public final int afficher()
    {
        setAlwaysOnTop(true);
        setVisible(true); // affichage modal
        dispose();
        // libérer la fenêtre ancestre
		((FocusedFrame) getParent()).dispose();
        return result;
    }

    private JScrollPane createScrollPane()
    {
        this.table = new JTable(this.createTableModel());
        this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.setFillsViewportHeight(true);
		this.table.getTableHeader().setReorderingAllowed(false);
		this.table.setShowGrid(true);
		this.table.setGridColor(SwingMessageBox.backgroundColor);
        configureColumns(this.table);
        final JScrollPane resultScrollPane = new JScrollPane(this.table);
        resultScrollPane.setPreferredSize(new Dimension(this.tableWidth, this.tableHeight));
        return resultScrollPane;
    }

    private AbstractTableModel createTableModel()
    {
    	ConventionTableModel2 cvnTMm = new ConventionTableModel2(this.selectableRows);
    	cvnTMm.addTableModelListener(this);
	    return cvnTMm;
    }

    /**
     * Column 0 is the check-box column. It is narrow and fixed, and its header renderer checks or
     * unchecks all rows. Every other column is 70 px wide and does not fill the view, so the table
     * scrolls horizontally.
     */
    private void configureColumns(final JTable table)
    {
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	final Enumeration<TableColumn> colEnum = table.getColumnModel().getColumns();
    	TableColumn col0 = colEnum.nextElement();
    	// première colonne (case à cocher) étroite
    	col0.setPreferredWidth(30);
    	col0.setResizable(false);
    	// The header renderer reports its check-box changes to this dialog through
    	// itemStateChanged.
    	this.headerRenderer = new CheckBoxHeaderRenderer(this);
    	col0.setHeaderRenderer(this.headerRenderer);
    	while (colEnum.hasMoreElements())
        {
    		final TableColumn col = colEnum.nextElement();
            col.setPreferredWidth(70);
        }
    }

    /**
     * finalise ce qui doit l'être avant de permettre d'aller lire ce qui est selectionné
     */
    private void confirmSelection()
    {
        this.result = JOptionPane.OK_OPTION;
        this.selectedRows = new LinkedList();
        int index = -1;
    	// Items and the selected flags are matched by position. The flags array must be as long as
    	// the item list.
    	for (final String[] item : (List<String[]>) this.selectableRows.getItems())
		{
    		index++;
            if (this.selectableRows.getSelected()[index])
	        {
    			this.selectedRows.add(item);
	        }
	    }
        this.setVisible(false);
    }
    public final void actionPerformed(final ActionEvent e)
    {
        // Any action command other than OK counts as a cancel.
        if (OK_LABEL.equals(e.getActionCommand()))
        {
        	final ConventionDialog dialog = this;
    		dialog.result = JOptionPane.OK_OPTION;
            dialog.selectedRows = new LinkedList(); // avec cellule de selection
            int index = -1;
        	// The checked rows are copied in table order before the dialog is hidden. After the
        	// modal call returns, the caller reads them through getSelectedRows.
        	for (final String[] item : (List<String[]>) dialog.selectableRows.getItems())
    		{
        		index++;
                if (dialog.selectableRows.getSelected()[index])
		        {
	    			dialog.selectedRows.add(item);
		        }
		    }
            dialog.setVisible(false);
        }
        else
        {
			this.setVisible(false);
		}
    }
    public final List getSelectedRows()
    {
		return this.selectedRows;
	}
    /**
     * A change to the header check box sets every row to the new state, unless the change was made
     * by tableChanged. The flag is cleared after each event, so it only suppresses one event.
     */
    public final void itemStateChanged(final ItemEvent e)
    {
    	final boolean select = (e.getStateChange() == ItemEvent.SELECTED);
    	if (!this.ignoreItemChange)
    	{
    		final boolean allSelected = select;
    		final ConventionDialog dialog = this;
    		// ce doit être un select de headerRenderer - sélection cascadée
    		for (int i = 0; i < dialog.selectableRows.getSelected().length; i++)
			{
				dialog.selectableRows.getSelected()[i] = allSelected;
			}
    	}
        // The flag is reset on every event, so a later change made by the user on the header
        // cascades again.
        this.ignoreItemChange = false;
    	this.repaint();
    }
    private void setAllSelected(final boolean select)
	{
        for (int i = 0; i < this.selectableRows.getSelected().length; i++)
		{
			this.selectableRows.getSelected()[i] = select;
		}
	}
	/**
	 * When a row is unchecked while the header is checked, the header is unchecked too, without
	 * clearing the other rows. Checking a row never checks the header.
	 */
	public final void tableChanged(final TableModelEvent e)
	{
		// cela vient forcément d'une table - check du type de source
		// juste assez pour le genre de boulot qu'on fait ici
		if (e.getSource() instanceof ConventionTableModel2)
		{
			final ConventionTableModel2 model = (ConventionTableModel2) e.getSource();
			// si c'est un déselectionnage d'une cellule
			if (!((Boolean) model.getValueAt(e.getFirstRow(), e.getColumn())).booleanValue())
			{
				// que la headerRenderer soit selectionnée
		    	if (this.headerRenderer.isSelected())
				{
		    		// prévenir le headerRenderer qu'il doit se déssélectionner
		    		this.ignoreItemChange = true;
		    		// le déssélectionner
			    	this.headerRenderer.setSelected(false);
				}
			}
		}
		this.repaint();
	}

}
