package com.welnovia.areafse.connect.dialog;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * consomme les évènements clavier, pour rendre un composant insensible au clavier
 *
 */
public final class ConsumingKeyListener implements KeyListener {

    public final void keyTyped(final KeyEvent e)
    {
        // Every key phase is consumed, so listeners added after this one see a consumed event. The
        // component ignores the keyboard.
        e.consume();
    }

    public final void keyPressed(final KeyEvent e)
    {
        e.consume();
    }

    public final void keyReleased(final KeyEvent e)
    {
        e.consume();
    }

}
