package com.welnovia.areafse.connect.dialog;

import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JFrame;

/**
 * la frame dans laquelle s'insère le popup (messageBox et dialog)
 *
 */
public final class FocusedFrame extends JFrame
{
    private static final long serialVersionUID = 1L;
    // ne remonter la fenêtre que la première fois
    private static boolean focusPending = true;

    public FocusedFrame(final String title, final Image iconImage)
    {
        // Undecorated is set before the frame becomes visible, because Swing rejects that change
        // on a frame that is already displayable.
        super(title);
        this.setUndecorated(true);
        // Sized so that the simulated click below (100, 5) lands inside the frame, which the dialog
        // centred over it then covers.
        this.setSize(200, 10);
        this.setVisible(true);
        this.setLocationRelativeTo(null);
        this.setIconImage(iconImage);
        // mettre la fenêtre en premier plan
        if (focusPending)
        {
        	focusPending = false;
            this.toFront();
            this.requestFocus();

            // Always-on-top is kept only while the click is simulated, and the finally block
            // always turns it off again.
            this.setAlwaysOnTop(true);
            // La manip consiste à simuler un clic sur la barre de titre de la FocusedFrame
            // et on simule juste après un retour à la souris à sa position initiale
            try
            {
            	final Point curMousePos = MouseInfo.getPointerInfo().getLocation();
                Robot clickRobot = new Robot();
                // The point is 100 px right of and 5 px below the frame's top-left corner, so the
                // click lands inside the frame. For a frame at (200, 150) it clicks at (300, 155).
                int xf = getX() + 100;
                int yf = getY() + 5;
    			clickRobot.mouseMove(xf, yf);
    			clickRobot.mousePress(InputEvent.BUTTON1_MASK);
    			clickRobot.mouseRelease(InputEvent.BUTTON1_MASK);
    			// The pointer goes back to where it was before the click, so the user sees no
    			// lasting move.
    			clickRobot.mouseMove((int) curMousePos.getX(), (int) curMousePos.getY());
    		}
            catch (final Exception e)
    		{
            	// échec de la simulation du clic : on ignore
    		}
    		finally
    		{
    			this.setAlwaysOnTop(false);
    		}

        }
    }
}
