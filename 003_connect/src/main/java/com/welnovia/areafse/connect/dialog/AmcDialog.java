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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/*
 * A modal dialog showing a message, a read-only table of AMC rows, and OK / Annuler buttons.
 * afficher() shows the dialog and returns JOptionPane.OK_OPTION if OK was chosen, -1 otherwise.
 *
 */
public final class AmcDialog extends AppDialog implements ActionListener {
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

    private int tableHeight;
	private int tableWidth;

	private List rows;

    /**
     * Constructeur.
     *
     * @param title        Titre de l'application
     * @param body         Message
     * @param buttonHeight non utilisé
     * @param buttonWidth  non utilisé
     * @param rows		   Lignes de la Table
     * @param icon		   icône du dialog
     */
    protected AmcDialog(final String title, final String body, final int buttonHeight, final int buttonWidth, final List rows, final Icon icon)
    {
        // The owner is a new FocusedFrame. afficher disposes it once the dialog closes.
        super(new FocusedFrame(title, SwingMessageBox.iconImage), title, true);

        this.rows = rows;
        this.tableWidth = 560;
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

        // début ScrollPane résultat TAble des AMC
        // table résultat
		final AmcDialog dialog = this;
        dialog.table = new JTable(new AmcTableModel(dialog.rows));
        dialog.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dialog.table.setFillsViewportHeight(true);
		dialog.table.getTableHeader().setReorderingAllowed(false);
		dialog.table.setShowGrid(true);
		dialog.table.setGridColor(SwingMessageBox.backgroundColor);
        // This must run after the JTable is built, because it reads the columns that the model
        // created.
        configureColumns(dialog.table);
        final JScrollPane resultScrollPane = new JScrollPane(dialog.table);
        resultScrollPane.setPreferredSize(new Dimension(dialog.tableWidth, dialog.tableHeight));
        panel.add(resultScrollPane, BorderLayout.CENTER);
        // fin ScrollPane résultat = TAble des AMC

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
        // Pressing Enter fires OK.
        this.getRootPane().setDefaultButton(set_ok);

        // Ajout du dernier bouton
        buttonPanel.add(btnAnnuler);

    }
    /*
     * Une seule méthode suffit à montrer ce dialogue.
     * Le dispose renvoie le controle au programme principal une fois que le dialogue a fini sa tache.
     *
     */
    public final int afficher() {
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
	    return new AmcTableModel(this.rows);
    }

    /**
     * Every column gets a fixed preferred width of 70 px and does not fill the view, so the table
     * scrolls horizontally.
     */
    private static void configureColumns(final JTable table)
    {
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	for (final Enumeration colEnum = table.getColumnModel().getColumns(); colEnum.hasMoreElements();)
        {
    		final TableColumn col = (TableColumn) colEnum.nextElement();
            col.setPreferredWidth(70);
        }
    }

    /**
     * finalise ce qui doit l'être avant de fermer le dialogue
     */
    private void confirmSelection()
    {
        this.result = JOptionPane.OK_OPTION;
        this.setVisible(false);
    }
    public final void actionPerformed(final ActionEvent e) {
        // Any action command other than OK counts as a cancel. This table has no selection to
        // collect.
        if (OK_LABEL.equals(e.getActionCommand()))
        {
			final AmcDialog dialog = this;
    		dialog.result = JOptionPane.OK_OPTION;
            dialog.setVisible(false);
        }
        else
        {
			this.setVisible(false);
		}

    }
}
