package com.welnovia.areafse.connect.dialog;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.sts.FormuleAMC;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.AnnulerException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.MdpOublieException;
import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;
import com.welnovia.areafse.connect.affichage.Afficheur;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Une boîte de dialogue affichant des messages (ou renseignant de la donnée) à l'utilisateur.
 * utilise pour l'affichage une implementation graphique swing
 * 
 */
public class SwingMessageBox implements Afficheur {

	/**
	 * The option panes return the chosen label object, so the answer is mapped back by comparing
	 * against these same strings; changing a label changes both what is shown and what is matched.
	 */
	private static String yesLabel = "Oui";
	private static String noLabel = "Non";
	private static String yesAllLabel = "Oui Tous";
	private static String noAllLabel = "Non Tous";

	/** Image associee aux icones de frame */
	static BufferedImage iconImage;
	
	/** Icone d'interrogation */
	static ImageIcon questionIcon;

	/** Icone d'information */
	private static ImageIcon infoIcon;

	/** Icone d'avertissement */
	private static ImageIcon warningIcon;

	/** Icone d'erreur */
	static ImageIcon errorIcon;
	
	static Color backgroundColor = new Color(235, 235, 235);

	// etablir l'apparence commune
	static {
		// Any failure here, including a look-and-feel that cannot be set or an unreadable icon,
		// aborts class loading with FatalError, so no dialog can be shown afterwards.
		try {
			
			// Thème du système
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			
			// Charge l'icone depuis le classpath
			URL ressource;
			// A missing resource leaves the matching icon null and the dialogs show without it
			// instead of failing.
			if ((ressource = SwingMessageBox.class.getClassLoader().getResource("icone.png")) != null) {
				iconImage = ImageIO.read(ressource);
			}
			// Charge l'icone de questionnement depuis le classpath
			if ((ressource = SwingMessageBox.class.getClassLoader().getResource("question.png")) != null) {
				questionIcon = new ImageIcon(ressource);
			}
			// Charge l'icone d'information depuis le classpath
			if ((ressource = SwingMessageBox.class.getClassLoader().getResource("info.png")) != null) {
				infoIcon = new ImageIcon(ressource);
			} 
			// Charge l'icone d'avertissement depuis le classpath
			if ((ressource = SwingMessageBox.class.getClassLoader().getResource("warning.png")) != null) {
				warningIcon = new ImageIcon(ressource);
			} 
			// Charge l'icone d'erreur depuis le classpath
			if ((ressource = SwingMessageBox.class.getClassLoader().getResource("error.png")) != null) {
				errorIcon = new ImageIcon(ressource);
			} 
		} catch (Exception e) {
			// Thrown from a static initializer, this surfaces as an initialization error on first
			// use of the class.
			throw new FatalError("Erreur lors de l'initialisation de l'afficheur SWING", e);
		}
	}

	/**
	 * Each dialog disposes its own windows, so there is nothing left to release here.
	 */
	@Override
	public final void fermer() {
		// Aucune action
	}

	@Override
	public final void afficherMessage(final String titre, final String message) {
		// Afficher le message
		showMessageDialog("AreaFSE - " + titre, message, warningIcon);
	}

	@Override
	public final void afficherContenuFichier(final String titre,
			final String nomFichier, final byte[] contenuFichier) {
		// Creer la boite de dialogue a afficher
		TextMessageDialog dialog = new TextMessageDialog("AreaFSE - " + titre,
				nomFichier, 600, 260, new String(contenuFichier), warningIcon);
		// Every dialog reports acceptance as 0; any other result, including closing the window,
		// cancels the whole operation.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et verifier la reponse de l'utilisateur
		if (dialog.afficher() != 0) {
			throw new AnnulerException("Opération annulée");
		}
	}
	
	@Override
	public final void afficherCaractere(final String titre,
			final String nomFichier, final String caractere, final char ecran) {
		// Determiner l'icone de la boite de dialogue a afficher
		ImageIcon icon;
		// Screen '1' shows the info icon, '2' the warning icon, and any other value the error
		// icon.
		switch (ecran) {
		case '1':
			icon = infoIcon;
			break;
		case '2':
			icon = warningIcon;
			break;
		default:
			icon = errorIcon;
			break;
		}
		// Creer la boite de dialogue a afficher
		TextMessageDialog dialog = new TextMessageDialog("AreaFSE - " + titre,
				nomFichier, 600, 260, caractere, icon);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et verifier la reponse de l'utilisateur
		if (dialog.afficher() != 0) {
			throw new AnnulerException("Opération annulée");
		}
	}

	@Override
	public final void afficherErreur(final String titre, final String message) {
		// Affichage
		showMessageDialog("AreaFSE - " + titre, message, errorIcon);
	}

	@Override
	public final void verifierFacture(final String titre, final FactureDto facture) {
		// Creer la boite de dialogue a afficher
		FactureSignDialog dialog = new FactureSignDialog("AreaFSE - " + titre, facture);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et verifier la reponse de l'utilisateur
		if (dialog.afficher() != 0) {
			throw new AnnulerException("Opération annulée");
		}
	}

	@Override
	public final void afficherInfo(final String titre, final String message) {
		// Affichage
		showMessageDialog("AreaFSE - " + titre, message, infoIcon);
	}
	


	@Override
	public final boolean saisirBooleen(final String titre, final String message) {
		// Pane d'affichage d'un message
		JOptionPane optionPane = new WrappingOptionPane(message,
				JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
				questionIcon, new String[] { yesLabel, noLabel }, yesLabel);
		// Frame parente portant le titre et l'icone
		FocusedFrame focusedFrame = new FocusedFrame("AreaFSE - " + titre, iconImage);
		// Creation et affichage
		JDialog dialog = optionPane.createDialog(focusedFrame, "AreaFSE - " + titre);
		// The dialog is modal, so setVisible blocks until the user answers; the pane keeps its
		// value after dispose, which is why it can still be read afterwards.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setIconImage(iconImage);
		dialog.setLocationRelativeTo(null);
		// Kept on top and centred on screen because the parent frame may not be visible to bring
		// it forward.
		dialog.setAlwaysOnTop(true);
		dialog.setVisible(true);
		dialog.dispose();
		focusedFrame.dispose();
		// Recuperation de la reponse
		Object botonName = optionPane.getValue();
		// Interpretation de la reponse
		if (botonName == null) {
			throw new AnnulerException("Opération annulée");
		}
		if (yesLabel.equals(botonName)) {
			return true;
		}
		if (noLabel.equals(botonName)) {
			return false;
		}
		// Any value other than the two labels, such as a closed-option integer, is treated as a
		// cancellation.
		throw new AnnulerException("Opération annulée");
	}

	@Override
	public final TypeOuiNonTous saisirOuiNonTous(final String titre, final String message) {
		// Pane d'affichage d'un message
		JOptionPane optionPane = new WrappingOptionPane(message,
				JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION,
				questionIcon, new String[] { yesLabel, noLabel, yesAllLabel, noAllLabel }, yesLabel);
		// Frame parente portant le titre et l'icone
		FocusedFrame focusedFrame = new FocusedFrame("AreaFSE - " + titre, iconImage);
		// Creation et affichage
		JDialog dialog = optionPane.createDialog(focusedFrame, "AreaFSE - " + titre);
		dialog.setIconImage(iconImage);
		dialog.setLocationRelativeTo(null);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setAlwaysOnTop(true);
		dialog.setVisible(true);
		// Here the value is read before dispose; both orders work because the pane keeps it.
		Object retour = optionPane.getValue();
		dialog.dispose();
		focusedFrame.dispose();
		// Traite la reponse de l utilisateur
		if (retour == null) {
			throw new AnnulerException("Opération annulée");
		}
		if (yesLabel.equals(retour)) {
			return TypeOuiNonTous.OUI;
		}
		if (noLabel.equals(retour)) {
			return TypeOuiNonTous.NON;
		}
		if (yesAllLabel.equals(retour)) {
			return TypeOuiNonTous.OUI_TOUS;
		}
		if (noAllLabel.equals(retour)) {
			return TypeOuiNonTous.NON_TOUS;
		}
		throw new AnnulerException("Opération annulée");
	}

	@Override
	public final char[] saisirCodePorteur(final String titre) {
		// Creer la boite de dialogue a afficher
		PinCodeDialog dialog = new PinCodeDialog("AreaFSE - " + titre);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et retourner le code
		if (dialog.afficher() == 0) {
			return dialog.getPassword();
		} else {
			throw new AnnulerException("Opération annulée");
		}
	}

	@Override
	public final List saisirParametresFormuleAmc(final String titre, final List parametres) {
    	// Creer la boite de dialogue a afficher
    	ParamFormuleDialog dialog = new ParamFormuleDialog("AreaFSE - " + titre, parametres);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner la liste de resultats
    	if (dialog.afficher() == 0) {
    		return dialog.getParamValues();
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	@Override
	public final ConventionAmcDto saisirConventionAmc(final String titre,final String message, final List conventions) {
    	// Creer la boite de dialogue a afficher
    	SimpleTableDialog dialog = new SimpleTableDialog("AreaFSE - " + titre, message, 600, 140, conventions, questionIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner l'item choisi
    	if (dialog.afficher() == 0) {
    		return (ConventionAmcDto) dialog.getSelectedItem();
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	@Override
	public final DescriptionFormuleAmc saisirDescriptionFormuleAmc(final String titre, final String message,
		final List descriptions, final FormuleAMC selection) {
		Integer indexSelection = null;
		// Passing null skips preselection, and indexSelection then stays null.
		if (selection != null && selection instanceof FormuleAMC) {
			FormuleAMC formuleAmcMs = selection;
    		// Preselection
    		for (int i=0; i<descriptions.size(); i++) {
    			if (formuleAmcMs.getIdFormule().equals(((DescriptionFormuleAmc) descriptions.get(i)).getIdFormule())) {
    				indexSelection = i;
    			}
    		}
    	}
    	// Creer la boite de dialogue a afficher
    	PreselectedTableDialog dialog = new PreselectedTableDialog("AreaFSE - " + titre, message, 600, 260, 
    			descriptions, indexSelection, questionIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner le resultat de la selection
    	if (dialog.afficher() == 0) {
    		return (DescriptionFormuleAmc) dialog.getSelectedItem();
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	@Override
	public final List afficherImportConventions(final String titre, final String message, final List conventions) {
    	// Creer la boite de dialogue a afficher
    	ConventionDialog dialog = new ConventionDialog("AreaFSE - " + titre, message, 650, 200, conventions, infoIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner le resultat de la selection
    	if (dialog.afficher() == 0) {
    		return dialog.getSelectedRows();
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	@Override
	public final void afficherImportRegroupements(final String titre, final String message, final List regroupements) {
    	// Creer la boite de dialogue a afficher
    	AmcDialog dialog = new AmcDialog("AreaFSE - " + titre, message, 560, 200, regroupements, infoIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue
    	if (dialog.afficher() != 0) {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	/**
     * Affiche un message dans un JOptionPane personnalise ; toute reponse autre que la validation annule l'operation
     */
    private static void showMessageDialog(final String titre, final String message, final Icon icon) {
		// Pane d'affichage d'un message
		JOptionPane optionPane = new WrappingOptionPane(message,
				JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);
		// Frame parente portant le titre et l'icone
		FocusedFrame focusedFrame = new FocusedFrame("AreaFSE - " + titre, iconImage);
		// Creation et affichage
		JDialog dialog = optionPane.createDialog(focusedFrame, titre);
		// The title is used as given here because callers already add the "AreaFSE - " prefix;
		// FocusedFrame gets it a second time.
		dialog.setIconImage(iconImage);
		dialog.setLocationRelativeTo(null);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setAlwaysOnTop(true);
		dialog.setVisible(true);
		// Recuperation de la reponse
		Object retour = optionPane.getValue();
		// Interpretation de la reponse
		dialog.dispose();
		focusedFrame.dispose();
		if (retour == null) {
			throw new AnnulerException("Opération annulée");
		}
		// With DEFAULT_OPTION the only button yields OK_OPTION (0), boxed as an Integer, so equals
		// matches only that button.
		if (retour.equals(JOptionPane.OK_OPTION)) {
			return;
		}
		throw new AnnulerException("Opération annulée");
    }

	@Override
	public final void afficherDossiersScorATraiter(final String titre, final String message, final List valeurs) {
    	// Creer la boite de dialogue a afficher
    	ScorTableDialog dialog = new ScorTableDialog("AreaFSE - " + titre, message, 650, 200, valeurs, warningIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue
    	if (dialog.afficher() != 0) {
    		throw new AnnulerException("Opération annulée");
    	}		
	}

	@Override
	public final Date[] saisirPeriode(final String titre, final String message,
			                          final Date dateDebutDefaut, final Date dateFinDefaut) {
    	// Creer la boite de dialogue a afficher
    	DateRangeDialog dialog = new DateRangeDialog("AreaFSE - " + titre, message, dateDebutDefaut, dateFinDefaut);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner la periode
    	if (dialog.afficher() == 0) {
    		return new Date[] { dialog.getStartDate(), dialog.getEndDate() };
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}

	@Override
	public final char[] saisirMotDePasse(
			final String titre, final String nomInitial, final String identifiant) {
	  	// Creer la boite de dialogue a afficher
		PasswordDialog dialog = new PasswordDialog("AreaFSE - " + titre, nomInitial, identifiant);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et retourner le code
		int retour = dialog.afficher();
		if (retour == 0) {
			return dialog.getPassword();
		}
		// Mot de passe oublie
		if (retour == -2) {
			throw new MdpOublieException("Il faut (ré)initialiser le mot de passe");
		}
		throw new AnnulerException("Opération annulée");
	}

	@Override
	public final int saisirEntier(final String titre, final String message) {
	  	// Creer la boite de dialogue a afficher
		MonetaryDialog dialog = new MonetaryDialog("AreaFSE - " + titre, message);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et retourner le montant
		int retour = dialog.afficher();
		if (retour == 0) {
			return dialog.getAmount();
		}
		throw new AnnulerException("Opération annulée");
	}
	
	@Override
	public final String saisirMailAreaFse(final String titre, final String nomInitial, final String mailInitial) {
	  	// Creer la boite de dialogue a afficher
		TextInputDialog dialog = new TextInputDialog("AreaFSE - " + titre, nomInitial, null);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setInputText(mailInitial);
		// Afficher la boite de dialogue et retourner le mail
		int retour = dialog.afficher();
		if (retour == 0) {
			return dialog.getInputText();
		} else {
			throw new AnnulerException("Opération annulée");
		}
	}
	
	@Override
	public final char[] renouvelerMotDePasse(final String titre, final String nomInitial, final String identifiant) {
	  	// Creer la boite de dialogue a afficher
		PasswordConfirmDialog dialog = new PasswordConfirmDialog("AreaFSE - " + titre, nomInitial, identifiant);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Afficher la boite de dialogue et retourner le code
		int retour = dialog.afficher();
		if (retour == 0) {
			return dialog.getPassword();
		} else {
			throw new AnnulerException("Opération annulée");
		}
	}
	
	@Override
	public final InfosLecteurDto saisirInfosLecteur(final String titre, final String message, final List lecteurs) {
		// Creer la boite de dialogue a afficher
	  	DetailTableDialog dialog = new DetailTableDialog ("AreaFSE - " + titre, message, 600, 140, lecteurs, 
	  			questionIcon);
    	dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	// Afficher la boite de dialogue et retourner l'item choisi
    	if (dialog.afficher() == 0) {
    		return (InfosLecteurDto) dialog.getSelectedItem();
    	} else {
    		throw new AnnulerException("Opération annulée");
    	}
	}
	
} // Fin classe SwingMessageBox
