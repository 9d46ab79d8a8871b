/*
 * Builds and runs a modal dialog in which the user reviews an invoice (FactureDto) before signing
 * it. It shows header labels from a FactureDescriptor, beneficiary and prescription panels, a
 * table of prestations, read-only totals and three AMO/AMC check boxes. The constructor first
 * snapshots each prestation's theoretical AMC amount and then builds the panels; afficher shows
 * the dialog and blocks until it is hidden. Table edits reach tableChanged, which recomputes every
 * total from the prestations, while updateRemaining recomputes only the remaining amount from the
 * typed AMC total. Signing runs validateAmounts, which may show alerts or a yes/no prompt, then
 * applyAmcForcing writes forcing flags and the AMC total into the invoice, and afficher returns 0.
 */
package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageAmc;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.affichage.FactureDescriptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Dialogue "Signature de la facture".
 * Cette classe gère l'affichage et les traitements en relation avec la frame de type FocusedFrame créée en interne.
 */
public final class FactureSignDialog extends AppDialog implements ActionListener, TableModelListener {

    private static final long serialVersionUID = 1L;

    /**
     * The action command is also the button label; actionPerformed tests only for this value and
     * treats any other command as cancel.
     */
    private static final String SIGN_ACTION = "Signer";

    private static final String CANCEL_ACTION = "Annuler";

    private static int instanceCount = 0;
    private static int noSelection = -1;
    /**
     * Shared size for the four total fields, for the table row height (height plus 2) and for the
     * column 7 AmountCellEditor, so edited cells match the total fields.
     */
    private static final Dimension fieldSize = new Dimension(95, 20);

    /**
     * Stays -1 unless signAndClose passes validation and sets it to 0, so cancelling or closing
     * the window makes afficher return -1.
     */
    private int result = -1;

    private JButton signButton;
    private JTable prestationTable;
    private JTextField feeField;
    private JTextField amoAdvanceField;
    /**
     * These two fields and facture are package-private, unlike the other widgets; updateRemaining
     * reads the AMC field's text as the user's AMC total instead of summing the prestations.
     */
    JTextField amcAdvanceField;
    JTextField remainingField;

    /**
     * Mutated in place: the table model receives its prestation list, and applyAmcForcing writes
     * forcing flags and AMC totals back into it.
     */
    FactureDto facture;
    private FactureDescriptor labels;
    /**
     * Raw list of MtTheoAmc values, one per prestation and in the same order; null values are kept
     * so positions stay aligned with getPrestations() for applyAmcForcing.
     */
    private List theoreticalAmounts;

    /**
     * The order of steps matters: the descriptor and the snapshot need facture, and buildMainPanel
     * creates the table and total fields that later methods use, before pack sizes the dialog to
     * the result.
     */
    protected FactureSignDialog(String message, FactureDto facture) {
        // Modal dialog owned by its own FocusedFrame. afficher disposes both the dialog and
        // that frame.
        super(new FocusedFrame(message, SwingMessageBox.iconImage), message, true);
        // Together with pack below, this fixes the dialog at its preferred size, which for the
        // table comes from the 730x130 viewport.
        setResizable(false);

        this.facture = facture;
        this.labels = new FactureDescriptor(facture);
        // Taken before the table exists or the dialog is visible, so it records the amounts as
        // received, before any cell edit.
        this.captureTheoreticalAmounts();

        getContentPane().setLayout(new BorderLayout());
        Container content = getContentPane();

        // buildMainPanel also assigns prestationTable and the four total fields and fills them
        // once through updateTotals, so values are present on first display.
        JPanel mainPanel = buildMainPanel();
        // Ajout du contenu de la boîte via un layout de type GridBag
        content.add(mainPanel, BorderLayout.NORTH);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // -------------------------------------------------------------------------------------------------------------
        // Boutons d'action
        // -------------------------------------------------------------------------------------------------------------
        signButton = new JButton(SIGN_ACTION);
        signButton.setActionCommand(SIGN_ACTION);
        signButton.addActionListener(this);

        JButton cancelButton = new JButton(CANCEL_ACTION);
        cancelButton.setActionCommand(CANCEL_ACTION);
        cancelButton.addActionListener(this);

        // Le bouton de signature doit avoir les mêmes dimensions que le bouton d'annulation
        signButton.setPreferredSize(cancelButton.getPreferredSize());
        signButton.setMinimumSize(cancelButton.getMinimumSize());

        // Ajout des boutons
        buttonPanel.add(signButton);
        // Pressing Enter anywhere in the dialog triggers the same signAndClose path as clicking
        // the button.
        this.getRootPane().setDefaultButton(signButton);
        buttonPanel.add(cancelButton);

        // -------------------------------------------------------------------------------------------------------------
        this.pack();
        // A null argument centres the dialog on the screen, since its owner frame is not a visible
        // window to centre on.
        this.setLocationRelativeTo(null);
    }

    /**
     * Affichage de la boîte de dialogue.
     *
     * @return Le résultat dépend du bouton qui a été cliqué par l'utilisateur
     */
    public final int afficher() {
        // For this modal dialog, setVisible(true) blocks until actionPerformed or signAndClose
        // calls setVisible(false) or the window is closed; only then do the dispose calls run and
        // result is read.
        this.setAlwaysOnTop(true);
        this.setVisible(true);
        this.dispose();
        ((FocusedFrame) this.getParent()).dispose();
        return result;
    }

    /**
     * Builds the grid of the main panel. As a side effect it assigns prestationTable, feeField,
     * amoAdvanceField, amcAdvanceField and remainingField, and it must run before any call to
     * updateTotals or updateRemaining.
     */
    private JPanel buildMainPanel() {
        // -------------------------------------------------------------------------------------------------------------
        // Panneau principal
        // -------------------------------------------------------------------------------------------------------------
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());

        JLabel label1 = new JLabel(this.labels.describeFacture(), SwingConstants.LEFT);
        label1.setFont(new Font("Dialog", Font.BOLD, 14));

        JLabel label2 = new JLabel(this.labels.describeModeSecurisation(), SwingConstants.RIGHT);
        label2.setFont(new Font("Dialog", Font.ITALIC, 11));

        JLabel desactivStsLabel = new JLabel();
        // First warning when STS is deactivated for the invoice, the situation is not CMU_C, and
        // either the coordinated TP flag is not TRUE (null counts as not TRUE) or the situation is
        // none of ACS_A/B/C. Example: desactivSTS true, ACS_B and topTpCoordonne TRUE fails this
        // test and falls to the convention check.
        if (facture.isDesactivSTS() && facture.getSituationPartic() != SituationParticuliere.CMU_C &&
            ((!Boolean.TRUE.equals(facture.getTopTpCoordonne())) ||
            (facture.getSituationPartic() != SituationParticuliere.ACS_A &&
            facture.getSituationPartic() != SituationParticuliere.ACS_B &&
            facture.getSituationPartic() != SituationParticuliere.ACS_C))) {
            desactivStsLabel.setText("Attention, les montants de la part complémentaire proposés ne sont pas issus des " +
                    "moteurs de tarification SESAM-Vitale");
            desactivStsLabel.setHorizontalAlignment(SwingConstants.LEFT);
            desactivStsLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
            desactivStsLabel.setForeground(Color.RED);
        } else if (facture.getConventionAMC() != null && facture.getSituationPartic() != SituationParticuliere.CMU_C &&
            !"0".equals(facture.getConventionAMC().getDesactivSts())) {
            // Second warning when an AMC convention is set, the situation is not CMU_C and its
            // desactivSts value is anything but "0", null included; if neither branch applies the
            // label stays empty but still takes its grid row.
            desactivStsLabel.setText("L'utilisation des STS est désactivée pour la convention sélectionnée");
            desactivStsLabel.setHorizontalAlignment(SwingConstants.LEFT);
            desactivStsLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
            desactivStsLabel.setForeground(Color.RED);
        }

        // -------------------------------------------------------------------------------------------------------------
        // Panneau des caractéristiques du bénéficiaire
        // -------------------------------------------------------------------------------------------------------------
        JPanel beneficiaryPanel = new JPanel();
        beneficiaryPanel.setBorder(new TitledBorder("Bénéficiaire"));
        beneficiaryPanel.setLayout(new BoxLayout(beneficiaryPanel, BoxLayout.Y_AXIS));

        JLabel label3 = new JLabel(this.labels.describeBeneficiaire(), SwingConstants.LEFT);
        JLabel label4 = new JLabel(this.labels.describeNaissance(), SwingConstants.LEFT);
        JLabel label5 = new JLabel(this.labels.describeNir(), SwingConstants.LEFT);
        JLabel label6 = new JLabel(this.labels.describeAmo(), SwingConstants.LEFT);
        JLabel label7 = new JLabel(this.labels.describeAmc(), SwingConstants.LEFT);

        beneficiaryPanel.add(label3);
        beneficiaryPanel.add(label4);
        beneficiaryPanel.add(label5);
        beneficiaryPanel.add(label6);
        beneficiaryPanel.add(label7);

        // -------------------------------------------------------------------------------------------------------------
        // Panneau des informations de prescription
        // -------------------------------------------------------------------------------------------------------------
        JPanel prescriptionPanel = new JPanel();
        prescriptionPanel.setBorder(new TitledBorder("Prescription"));
        prescriptionPanel.setLayout(new BoxLayout(prescriptionPanel, BoxLayout.Y_AXIS));

        JLabel label8 = new JLabel(this.labels.describePrescriptionNumero(), SwingConstants.LEFT);
        JLabel label9 = new JLabel(this.labels.describePrescriptionDate(), SwingConstants.LEFT);
        JLabel label10 = new JLabel(this.labels.describePrescriptionRpps(), SwingConstants.LEFT);

        // Deux lignes vides
        JLabel label11 = new JLabel(" ", SwingConstants.LEFT);
        JLabel label12 = new JLabel(" ", SwingConstants.LEFT);

        prescriptionPanel.add(label8);
        prescriptionPanel.add(label9);
        prescriptionPanel.add(label10);
        prescriptionPanel.add(label11);
        prescriptionPanel.add(label12);

        // -------------------------------------------------------------------------------------------------------------
        // Panneau des produits et prestations
        // -------------------------------------------------------------------------------------------------------------
        JPanel prestationPanel = new JPanel();
        prestationPanel.setBorder(new TitledBorder("Produits et prestations délivrés"));
        prestationPanel.setLayout(new FlowLayout());

        // The model gets the prestation list and the same editable flag (AMC billing and AMC TP)
        // used for column 7 and the AMC field; createTableModel also registers this dialog as its
        // listener.
        prestationTable = new JTable(this.createTableModel());
        prestationTable.setFillsViewportHeight(true);
        prestationTable.setRowHeight(fieldSize.height + 2);
        prestationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column moving is disabled so view indices stay equal to model indices, which
        // configureColumns relies on when it picks renderers by position.
        prestationTable.getTableHeader().setReorderingAllowed(false);
        prestationTable.setShowGrid(true);
        prestationTable.setGridColor(SwingMessageBox.backgroundColor);
        prestationTable.setPreferredScrollableViewportSize(new Dimension(730, 130));
        // Terminer automatiquement l'éventuelle édition de cellule quand le focus se perd
        prestationTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        configureColumns(prestationTable);

        JScrollPane scrollPane = new JScrollPane(prestationTable);
        prestationPanel.add(scrollPane);

        // -------------------------------------------------------------------------------------------------------------
        // Champs des totaux
        // -------------------------------------------------------------------------------------------------------------
        JPanel totalsPanel = new JPanel();
        totalsPanel.setBorder(new TitledBorder("Totaux"));
        totalsPanel.setLayout(new GridBagLayout());

        JLabel label13 = new JLabel("Honoraires", SwingConstants.RIGHT);
        // Honoraires, Avance AMO and Restant dû are always display fields fitted with a
        // ConsumingKeyListener; only the AMC field can be editable.
        feeField = new JTextField();
        feeField.setPreferredSize(fieldSize);
        feeField.setMinimumSize(fieldSize);
        feeField.setHorizontalAlignment(SwingConstants.RIGHT);
        feeField.addKeyListener(new ConsumingKeyListener());

        JLabel label14 = new JLabel("Avance AMO", SwingConstants.RIGHT);
        amoAdvanceField = new JTextField();
        amoAdvanceField.setPreferredSize(fieldSize);
        amoAdvanceField.setMinimumSize(fieldSize);
        amoAdvanceField.setHorizontalAlignment(SwingConstants.RIGHT);
        amoAdvanceField.addKeyListener(new ConsumingKeyListener());

        JLabel label15 = new JLabel("Avance AMC", SwingConstants.RIGHT);
        // The AMC total is editable, as a DecimalTextField with a MontantFocusListener bound to
        // this dialog, only when both AMC billing and AMC TP are set when the dialog is built;
        // otherwise it is a plain field with the key consumer.
        if (facture.isFactAmc() && facture.isTpAmc()) {
            amcAdvanceField = new DecimalTextField();
            amcAdvanceField.addFocusListener(new MontantFocusListener(this));
        }
        else {
            amcAdvanceField = new JTextField();
            amcAdvanceField.addKeyListener(new ConsumingKeyListener());
        }
        amcAdvanceField.setPreferredSize(fieldSize);
        amcAdvanceField.setMinimumSize(fieldSize);
        amcAdvanceField.setHorizontalAlignment(SwingConstants.RIGHT);

        JLabel label16 = new JLabel("Restant dû", SwingConstants.RIGHT);
        remainingField = new JTextField();
        remainingField.setPreferredSize(fieldSize);
        remainingField.setMinimumSize(fieldSize);
        remainingField.setHorizontalAlignment(SwingConstants.RIGHT);
        remainingField.addKeyListener(new ConsumingKeyListener());

        // Called only once all four fields exist, because updateTotals writes into each of them.
        updateTotals();

        // The totals panel uses a single row: labels sit at even gridx values, anchored trailing,
        // and fields at odd gridx values, anchored leading; the last field takes gridwidth
        // REMAINDER to end the row.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        // Étiquette "Honoraires"
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 2);
        totalsPanel.add(label13, gridBagConstraints1);

        // Champ "Honoraires"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 5);
        totalsPanel.add(feeField, gridBagConstraints1);

        // Étiquette "Avance AMO"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 2);
        totalsPanel.add(label14, gridBagConstraints1);

        // Champ "Avance AMO"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 5);
        totalsPanel.add(amoAdvanceField, gridBagConstraints1);

        // Étiquette "Avance AMC"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 2);
        totalsPanel.add(label15, gridBagConstraints1);

        // Champ "Avance AMC"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 5);
        totalsPanel.add(amcAdvanceField, gridBagConstraints1);

        // Étiquette "Restant dû"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 2);
        totalsPanel.add(label16, gridBagConstraints1);

        // Champ "Restant dû"
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.fill = GridBagConstraints.NONE;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints1.insets = new Insets(0, 2, 5, 5);
        totalsPanel.add(remainingField, gridBagConstraints1);

        // Initial state comes from the invoice; the listener is attached after construction, so
        // setting that state fires no event.
        JCheckBox tpAmoCheckBox = new JCheckBox("Tiers Payant AMO",
                this.facture.isTpAmo());
        tpAmoCheckBox.addItemListener(new TpAmoCheckListener(this));

        JCheckBox factureAmcCheckBox = new JCheckBox("Facturation AMC");
        // This listener is attached before setSelected(true) below, so when AMC billing is already
        // on it receives a SELECTED item event while the dialog is still being built.
        factureAmcCheckBox.addItemListener(new FactAmcCheckListener(this));
        JCheckBox tpAmcCheckBox = new JCheckBox("Tiers Payant AMC");
        if (this.facture.isFactAmc()) {
            factureAmcCheckBox.setSelected(true);
            tpAmcCheckBox.setSelected(this.facture.isTpAmc());
            // The AMC TP listener is attached only when AMC billing is on at construction and
            // after its initial state is set; otherwise the box is left unchecked and disabled.
            tpAmcCheckBox.addItemListener(new TpAmcCheckListener(this));
        } else {
            factureAmcCheckBox.setSelected(false);
            tpAmcCheckBox.setSelected(false);
            tpAmcCheckBox.setEnabled(false);
        }

        // Grille de disposition
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Ligne 0 : titre en gras à gauche
        int gridy = 0;
        // gridy is advanced once for each full-width row, giving rows 0 to 4, and the three check
        // boxes all share row 5.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy++;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints.insets = new Insets(10, 15, 0, 0);
        mainPanel.add(label1, gridBagConstraints);

        // Ligne 0 : sous-titre en italique à droite
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints.insets = new Insets(10, 0, 0, 15);
        mainPanel.add(label2, gridBagConstraints);

        // Ligne 1 : information sur le recours ou non à la tarification SESAM-Vitale
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy++;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints.insets = new Insets(10, 15, 0, 15);
        mainPanel.add(desactivStsLabel, gridBagConstraints);

        // Ligne 2 : panneau des caractéristiques du bénéficiaire
        // 3 colonnes
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy++;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.weightx = 0.75;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints.insets = new Insets(10, 15, 0, 5);
        mainPanel.add(beneficiaryPanel, gridBagConstraints);

        // Ligne 2 : panneau des informations de prescription
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 0.25;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_TRAILING;
        gridBagConstraints.insets = new Insets(10, 5, 0, 15);
        mainPanel.add(prescriptionPanel, gridBagConstraints);

        // Ligne 3 : panneau des produits et prestations
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy++;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints.insets = new Insets(10, 15, 0, 15);
        mainPanel.add(prestationPanel, gridBagConstraints);

        // Ligne 4 : panneau des totaux
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy++;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE_LEADING;
        gridBagConstraints.insets = new Insets(10, 15, 0, 15);
        mainPanel.add(totalsPanel, gridBagConstraints);

        // Ligne 5 : case à cocher "Tiers-Payant AMO"
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        mainPanel.add(tpAmoCheckBox, gridBagConstraints);

        // Ligne 5 : case à cocher "Facturation AMC"
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        mainPanel.add(factureAmcCheckBox, gridBagConstraints);

        // Ligne 5 : case à cocher "Tiers-Payant AMC"
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.BASELINE;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        mainPanel.add(tpAmcCheckBox, gridBagConstraints);

        return mainPanel;
    }

    /**
     * Builds the prestation model with an editable flag of AMC billing and AMC TP, and subscribes
     * this dialog so every model change triggers tableChanged and then updateTotals.
     */
    private AbstractTableModel createTableModel() {
        AbstractTableModel tableModel = new PrestationTableModel(facture.getPrestations(),
                facture.isFactAmc() && facture.isTpAmc());
        tableModel.addTableModelListener(this);
        return tableModel;
    }

    /**
     * Walks the columns in view order, which equals model order since reordering is off, and gives
     * each a preferred width of 80 and a renderer chosen by index; indices above 7 get only the
     * width.
     */
    private void configureColumns(JTable prestationTable) {
        int columnNumber = 0;
        Enumeration enumeration = prestationTable.getColumnModel().getColumns();
        while (enumeration.hasMoreElements()) {
            TableColumn column = (TableColumn) enumeration.nextElement();
            column.setPreferredWidth(80);
            switch (columnNumber) {
                case 2:
                case 3:
                case 4:
                case 6:
                    column.setCellRenderer(new TextCellRenderer());
                    break;
                case 0:
                    column.setCellRenderer(new CenteredCellRenderer2());
                    break;
                case 1:
                case 5:
                    column.setCellRenderer(new CenteredCellRenderer());
                    break;
                // Column 7 holds the per-prestation AMC amount: it gets an AmountCellEditor only
                // in AMC billing with AMC TP, and keeps the text renderer in every case.
                case 7:
                    // Montants modifiables uniquement en facturation et tiers payant AMC
                    if (facture.isFactAmc() && facture.isTpAmc()) {
                        column.setCellEditor(new AmountCellEditor(prestationTable.getFont(), fieldSize));
                    }
                    column.setCellRenderer(new TextCellRenderer());
                    break;
            }
            ++columnNumber;
        }
    }

    /**
     * Rebuilds the snapshot from scratch, one entry per prestation in list order, null MtTheoAmc
     * values included.
     */
    private void captureTheoreticalAmounts() {
        theoreticalAmounts = new ArrayList();
        for (Iterator i = facture.getPrestations().iterator(); i.hasNext(); ) {
            Prestation prestation = (Prestation) i.next();
            theoreticalAmounts.add(prestation.getInfoPresta().getMtTheoAmc());
        }
    }

    /**
     * Recomputes all four totals from the invoice. AMO counts only with AMO TP and AMC only with
     * AMC TP. Example: invoice total 5000, AMO total 3000 with AMO TP, prestation AMC amounts 800
     * and null with AMC TP gives AMC 800 and remaining 5000-3000-800 = 1200. It overwrites any AMC
     * total typed by the user.
     */
    final void updateTotals() {
        int totalFacture = facture.getTotalFse().getTotalFacture();
        int totalRemboursableAmo = facture.isTpAmo() ?
                facture.getTotalFse().getTotalRemboursableAmo() : 0;
        int totalRemboursableAmc = 0;
        if (facture.isTpAmc()) {
            for (Iterator i = facture.getPrestations().iterator(); i.hasNext(); ) {
                Prestation p = (Prestation) i.next();
                // Prestations without a theoretical AMC amount add nothing, so an all-null list
                // gives an AMC total of 0.
                if (p.getInfoPresta().getMtTheoAmc() != null) {
                    totalRemboursableAmc += p.getInfoPresta()
                            .getMtTheoAmc().intValue();
                }
            }
        }

        feeField.setText(StringUtil.intVersMonetaire(totalFacture));
        amoAdvanceField.setText(StringUtil.intVersMonetaire(totalRemboursableAmo));
        amcAdvanceField.setText(StringUtil.intVersMonetaire(totalRemboursableAmc));
        remainingField.setText(StringUtil.intVersMonetaire(
                totalFacture - totalRemboursableAmo - totalRemboursableAmc));
    }

    /**
     * Same calculation as updateTotals for the invoice and AMO parts, but it takes the AMC part
     * from the text of the AMC field, so only the remaining amount changes and a typed AMC total
     * is kept.
     */
    void updateRemaining() {
        int totalFacture = facture.getTotalFse().getTotalFacture();
        int totalRemboursableAmo = facture.isTpAmo() ?
                facture.getTotalFse().getTotalRemboursableAmo() : 0;
        // The field text is parsed back to an integer amount with StringUtil, the inverse of the
        // intVersMonetaire formatting used when the fields are filled.
        int totalRemboursableAmc =
                StringUtil.stringMonetaireVersInt(this.amcAdvanceField.getText());

        remainingField.setText(StringUtil.intVersMonetaire(
                totalFacture - totalRemboursableAmo - totalRemboursableAmc));
    }

    /**
     * Called for both buttons and for the default-button Enter key; any command other than
     * SIGN_ACTION hides the dialog without changing result, so afficher returns -1.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Le bouton "Signer"
        if (SIGN_ACTION.equals(e.getActionCommand())) {
            signAndClose();
        }
        // Le bouton "Annuler"
        else {
            // Hides the dialog without touching result, so afficher returns -1.
            this.setVisible(false);
        }
    }

    /**
     * Validates the amounts and, only on success, marks the result, applies AMC forcing to the
     * invoice and hides the dialog, which lets afficher return.
     */
    private void signAndClose() {
        // Dispatch a FocusEvent for the "Sign" button
        this.dispatchEvent(new FocusEvent(this.signButton,
                FocusEvent.FOCUS_GAINED));

        // When false, the dialog stays open so the user can correct the amounts. An
        // AnnulerException from an alert or the prompt propagates out of actionPerformed with
        // result unchanged and the dialog still visible.
        if (validateAmounts()) {
            // Set before applyAmcForcing, so result is already 0 if forcing throws.
            result = 0;
            applyAmcForcing();
            this.setVisible(false);
        }
    }

    /**
     * Procède à des contrôles et interactions utilisateur relatives aux montants de la facture à signer.
     *
     * @return {@code true} si les montants sont considérés corrects,
     * {@code false} s'ils sont incorrects et que l'utilisateur veut corriger l'erreur,
     * @throws AnnulerException si l'utilisateur veut annuler l'opération.
     */
    private boolean validateAmounts() {
        // The first check is on size: text whose integer-part size, as computed by StringUtil, is
        // above 6 is rejected before any parsing, matching the 999999.99 upper bound in the
        // message.
        if (StringUtil.calculerTaillePartieEntiereMonetaireOuPourcentage(amcAdvanceField.getText()) > 6) {
            showAlert("Erreur Total Remboursable AMC",
                    "Le total remboursable par l'AMC est hors borne ([0.00\u0080;999999.99\u0080])",
                    SwingMessageBox.errorIcon);
            return false;
        }

        // Somme des montants remboursables par l'AMC calculée au niveau prestation
        int totalRemboursableAmc = 0;
        // One-based position used in the error message; it is incremented for every prestation,
        // including those with no AMC amount, so it matches the table row number.
        int prestationIndex = 0;
        for (Iterator i = this.facture.getPrestations().iterator(); i.hasNext(); ) {
            Prestation p = (Prestation) i.next();
            prestationIndex++;
            if (p.getInfoPresta().getMtTheoAmc() != null) {
                totalRemboursableAmc += p.getInfoPresta().getMtTheoAmc().intValue();
                // Per-prestation check: fee minus AMO reimbursement minus theoretical AMC must not
                // be negative. Example: MtHono 5000, MtRembAmo 3500, MtTheoAmc 2000 gives -500, so
                // the alert names that prestation's position and code.
                if (p.getInfoPresta().getMtHono() - p.getInfoPresta().getMtRembAmo().intValue() -
                        p.getInfoPresta().getMtTheoAmc().intValue() < 0) {
                    showAlert("Erreur Montants AMC",
                            "Le somme des remboursements AMO et AMC ne peut excéder la dépense réelle au niveau de la prestation "
                                    + prestationIndex + " " + p.getInfoPresta().getCodePresta(), SwingMessageBox.errorIcon);
                    return false;
                }
            }

        }

        // Contrôle réalisé au niveau facture
        if (facture.getTotalFse().getTotalFacture() - facture.getTotalFse().getTotalRemboursableAmo() -
                StringUtil.stringMonetaireVersInt(amcAdvanceField.getText()) < 0) {
            // Invoice-level check: invoice total minus the AMO reimbursable total, taken here
            // whether or not AMO TP is set, minus the typed AMC total must not be negative.
            // Example: 5000 - 3000 - 2500 = -500 fails.
            showAlert("Erreur Montants AMC",
                    "Le somme des remboursements AMO et AMC ne peut excéder la dépense réelle au niveau des totaux de la facture.",
                    SwingMessageBox.errorIcon);
            return false;
        }

        // The typed AMC total is compared with the sum of per-prestation amounts. Example: a sum
        // of 800 against a typed 900 prompts the user; Oui accepts at once and skips the
        // zero-total check below, Non keeps the dialog open.
        if (StringUtil.stringMonetaireVersInt(amcAdvanceField.getText()) != totalRemboursableAmc) {
            if (askYesNo("Avertissement Montants AMC", "Incohérence entre la somme des montants remboursables AMC " +
                    "pour chaque acte et le total remboursable AMC au niveau facture. Voulez-vous continuer?")) {
                return true;
            } else {
                return false;
            }
        }

        // Reached only when the typed total equals the prestation sum, so a zero sum here means
        // the typed total is also zero.
        if (this.facture.isFactAmc() && this.facture.isTpAmc() && totalRemboursableAmc == 0) {
            showAlert("Erreur Montants AMC",
                    "Vous avez sélectionné un Tiers-Payant AMC mais le total remboursable AMC est nul.",
                    SwingMessageBox.errorIcon);
            return false;
        }

        return true;
    }

    /**
     * Acts only when AMC billing is on. With AMC TP, every prestation is forced when the stored
     * AMC total is null or differs from the typed total. Otherwise a prestation is forced only
     * where its current MtTheoAmc differs from the snapshot at the same index. Example: stored 800
     * and typed 900 forces every prestation.
     */
    private void applyAmcForcing() {
        // On effectue le calcul de forçage si et seulement si on a coché "Facturation AMC"
        if (this.facture.isFactAmc()) {
            // Si on a coché la case "Tiers Payant AMC" (et donc
            // "Facturation AMC")
            if (this.facture.isTpAmc()) {
                // Si on a modifié le montant AMC total
                boolean tagAllPrestations =
                        facture.getTotalFse().getTotalRemboursableAmc() == null || !facture.getTotalFse()
                                .getTotalRemboursableAmc().equals(Integer.valueOf(StringUtil.stringMonetaireVersInt(amcAdvanceField.getText())));

                // On rapprochera chaque montant de la liste des montants
                // capturée au chargement de la dialog,
                // et, en cas de désaccord, on coche la case de forçage.
                // Si le montant AMC total a été modifié,
                // on coche toutes les cases de forçage
                for (int i = 0; i < this.theoreticalAmounts.size(); i++) {
                    // Index i reads the same position in getPrestations() and in the snapshot
                    // taken at construction. A prestation is forced when the AMC total was changed
                    // or when its own amount differs from the snapshot. A null current MtTheoAmc
                    // matches only a null snapshot value.
                    if (tagAllPrestations ||
                            !Objects.equals(((Prestation)facture.getPrestations().get(i)).getInfoPresta().getMtTheoAmc(), this.theoreticalAmounts.get(i))) {
                        // A ForcageAmc object is created on demand, so the flag can be set even on
                        // prestations that had none; existing objects are reused and only their
                        // indicator changes.
                        if (((Prestation) facture.getPrestations().get(i)).getForcageAMC() == null) {
                            ((Prestation) facture.getPrestations().get(i)).setForcageAMC(new ForcageAmc());
                        }
                        ((Prestation) facture.getPrestations().get(i)).getForcageAMC().setIndForcageAmc("1");
                    }
                }
            }

            // Propagation du montant AMC total
            facture.getTotalFse().setTotalTheoriqueRemboursableAmc(StringUtil.stringMonetaireVersInt(amcAdvanceField.getText()));
            // Both AMC totals receive the same parsed value, even without AMC TP, where the field
            // holds what updateTotals wrote there.
            facture.getTotalFse().setTotalRemboursableAmc(StringUtil.stringMonetaireVersInt(amcAdvanceField.getText()));
        }
    }

    /**
     * Any model change, whether an edit, insert or delete, triggers a full recompute from the
     * prestations, replacing a typed AMC total with the sum of per-prestation amounts.
     */
    @Override
    public final void tableChanged(TableModelEvent tableModelEvent) {
        updateTotals();
    }

    /**
     * Shows a blocking single-button message owned by this dialog. It returns normally only when
     * the OK button was chosen; when a validation rule fails, the validation therefore returns
     * false and the user goes back to the form.
     */
    private void showAlert(String title, String msg, Icon icon) {
        JOptionPane optionPane = new WrappingOptionPane(msg,
                JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);

        JDialog dialog = optionPane.createDialog(this, title);
        dialog.setIconImage(SwingMessageBox.iconImage);
        dialog.setLocationRelativeTo(this);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setAlwaysOnTop(true);
        dialog.setVisible(true);
        Object value = optionPane.getValue();
        dialog.dispose();
        // The value is compared with the boxed integer 0 (OK_OPTION); any other value, null
        // included, throws AnnulerException, which cancels the whole operation instead of going
        // back to the form.
        if (value == null || !value.equals(0)) {
            throw new AnnulerException("Opération annulée " +
                    "Confirm");
        }
    }

    /**
     * Yes/no prompt with French button labels, centred on the screen rather than on this dialog.
     * The option pane's value is the chosen label string, so the comparisons below use "Oui" and
     * "Non".
     */
    private boolean askYesNo(String title, String msg) {
        JOptionPane optionPane = new WrappingOptionPane(msg,
                JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
                SwingMessageBox.questionIcon, new String[]{"Oui", "Non"}, "Oui");

        JDialog dialog = optionPane.createDialog(this, "AreaFSE - " + title);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setIconImage(SwingMessageBox.iconImage);
        dialog.setLocationRelativeTo(null);
        dialog.setAlwaysOnTop(true);
        dialog.setVisible(true);

        Object value = optionPane.getValue();
        dialog.dispose();

        // A null value cancels the operation, and so does any value other than the two labels,
        // through the final throw.
        if (value == null) {
            throw new AnnulerException("Opération annulée");
        }
        else if ("Oui".equals(value)) {
            return true;
        }
        else if ("Non".equals(value)) {
            return false;
        }
        throw new AnnulerException("Opération annulée");
    }

}
