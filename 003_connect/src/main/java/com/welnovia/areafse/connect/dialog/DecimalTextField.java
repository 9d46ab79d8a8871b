package com.welnovia.areafse.connect.dialog;

import java.awt.event.InputEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

public final class DecimalTextField extends JTextField {

    private static final long serialVersionUID = 1L;

    // Constructeurs
    public DecimalTextField() {
        super();
        /* Gestionnaire de touche */
        installListeners();
    }

    private DecimalTextField(final Document doc, final String text, final int columns) {
        super(doc, text, columns);
        /* Gestionnaire de touche */
        installListeners();
    }

    public DecimalTextField(final int columns) {
        // The columns argument is ignored, so the width is always 9 columns.
        super(9); // nombre de colonnes toujours fixé à 9
        /* Gestionnaire de touche */
        installListeners();
    }

    private DecimalTextField(final String text, final int columns) {
        super(text, columns);
        /* Gestionnaire de touche */
        installListeners();
    }

    private DecimalTextField(final String text) {
        super(text);
        /* Gestionnaire de touche */
        installListeners();
    }

    // Gestionnaire de touche =>
    // - se limite à des digit
    private void installListeners() {
        /* ajoute le KeyListener pour empêcher toute autre saisie que des digit */
        this.addKeyListener(new DigitKeyFilter(this));
        /* ajoute le FocusListener */
        this.addFocusListener(new DecimalTruncationListener(this));
        /* filtre les entrées clavier : désactive le CTRL+C|V|X */
        KeyBinding[] keys = new KeyBinding[] {
                new KeyBinding(KeyStroke.getKeyStroke('C', InputEvent.CTRL_MASK),
                        DefaultEditorKit.beepAction),
                new KeyBinding(KeyStroke.getKeyStroke('V', InputEvent.CTRL_MASK),
                        DefaultEditorKit.beepAction),
                new KeyBinding(KeyStroke.getKeyStroke('X', InputEvent.CTRL_MASK),
                        DefaultEditorKit.beepAction),
                };
        // Ctrl+C, Ctrl+V and Ctrl+X are rebound to a beep in this field's own keymap, so pasting
        // cannot get past the digit filter.
        final Keymap k = JTextComponent.addKeymap(null, this.getKeymap());
        JTextComponent.loadKeymap(k, keys, this.getActions());
        this.setKeymap(k);
    }
}
