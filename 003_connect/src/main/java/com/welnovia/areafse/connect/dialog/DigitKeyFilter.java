package com.welnovia.areafse.connect.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/*
 *  KeyListener class to override the behavior of nondigit keystrokes
 *
 */
final class DigitKeyFilter extends KeyAdapter
{
	private DecimalTextField field;

	DigitKeyFilter(final DecimalTextField field)

    {
    	super();
		this.field = field;
    }
    @Override
	public final void keyTyped(final KeyEvent e)
    {
        /* is the character a digit */
        final char theChar = e.getKeyChar();
        boolean consomme = false;
        /* keystroke = digit ? */
        if (theChar >= '0' && theChar <= '9')
        {
            consomme = true;
        }
        /* keystroke = backspace selected? */
        else if (theChar == KeyEvent.VK_BACK_SPACE)
        {
            consomme = true;
        }
        /* keystroke = delete character selected? */
        else if (theChar == KeyEvent.VK_DELETE)
        {
            consomme = true;
        }
        /* un seul point */
        else if (theChar == '.')
        {
            // A dot is refused if the text already has one, wherever the caret is. For example,
            // "12.5" will not take a second dot.
            final JTextField textField = (JTextField)e.getComponent();
        	final String text = textField.getText();
        	if (!text.contains("."))
            {
			    consomme = true;
			}
        }

        if (!consomme)
        {
            e.consume(); // ingore event
        }
    }
}
