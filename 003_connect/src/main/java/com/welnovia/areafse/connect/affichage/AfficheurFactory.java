/*
 * Chooses which Afficheur implementation a session uses.
 */
package com.welnovia.areafse.connect.affichage;

import com.welnovia.areafse.connect.interaction.deport.DeportDialogImpl;
import com.welnovia.areafse.connect.dialog.SwingMessageBox;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

public final class AfficheurFactory {

    private AfficheurFactory() {
        super();
    }

    /**
     * The order of checks matters: the deported-display setting overrides silent mode, then silent
     * mode overrides Swing. Only the deported variant receives the session's task queue.
     */
    public static Afficheur create(InvoiceSession session) {
        Afficheur afficheur = null;
        if (AreaFseConfigurator.getInstance().isDeportAffichage()) {
            afficheur = new DeportDialogImpl(session.getTaskQueue());
        } else if (session.isSilentMode()) { 
            afficheur = new SilentAfficheur();
        } else {
            afficheur = new SwingMessageBox();
        }
        return afficheur;
    }

}
