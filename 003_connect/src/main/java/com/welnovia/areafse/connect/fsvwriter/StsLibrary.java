/*
 * Static entry points around the native STS library, reached through LibSTS.INSTANCE, for
 * initialisation, tracing, shutdown, the assistance and pricing calls, and version reading. Each
 * call masks the native return to 16 bits, treats 0 as success, and either tolerates a specific
 * code with a warning or turns the code into an exception whose text comes from ErrorLabels. The
 * assistance and pricing calls reserve a native session, write the PS card, beneficiary, AMC and
 * invoice data into it, call STS, and parse the session back with StsResponseParser. Each session
 * they obtain is released in a finally block.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.config.sts.VersionsSTS;
import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.enums.Module;
import com.welnovia.areafse.commons.enums.ModuleTraceSTS;
import com.welnovia.areafse.commons.enums.MotifAppelSts;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmc;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.NomFonction;
import com.welnovia.areafse.commons.exception.SsvException;
import com.welnovia.areafse.commons.exception.StsException;
import com.welnovia.areafse.connect.fsv.jna.LibSTS;
import com.welnovia.areafse.connect.interaction.InteractionResult;
import com.welnovia.areafse.connect.util.ErrorLabels;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StsLibrary {

	private static final Logger log = LoggerFactory.getLogger(StsLibrary.class.getName());
	/**
	 * Logger named FSV, kept apart from the class logger, which receives the raw call trace framed
	 * by dashed lines.
	 */
	private static final Logger fsvLog = LoggerFactory.getLogger("FSV");

	/**
	 * Private constructor, so only the static methods can be used.
	 */
	private StsLibrary(){

	}

	public static void initLib(final String nomFichier){
		try {
			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_InitLIB");

			// The mask keeps the low 16 bits of the native result so the cases compare unsigned
			// values; for example, a result of -1 becomes 65535 and falls to default.
			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_InitLIB2(nomFichier);
			switch (codeRetour) {
				case 0:
					return;
				// This one code is logged to both loggers and the method returns normally; every
				// other non-zero code throws StsException.
				case 54896:
					// Code toléré : simple avertissement
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					fsvLog.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					return;
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					fsvLog.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					throw new StsException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
			}
		} finally {
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}


	public static void initTrace(final String nomFichier, final ModuleTraceSTS module, final int niveau, final boolean ecriture){
		try {
			fsvLog.debug("---------------------------------------------------------------------");
			// ecriture selects the mode string "wb" when true and "ab" when false. niveau is cast
			// to char for both the log and the native call, so only its low 16 bits are passed.
			fsvLog.debug("STS_InitLIB /  nomFic = {} , modeOuverture = {} , module = {} , niveau = {}",nomFichier, ecriture ? "wb" : "ab", module.getCode(), (char)niveau);

			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_InitTrace(nomFichier, ecriture ? "wb" : "ab" , module.getCode(), (char)niveau);
			switch (codeRetour) {
				case 0:
					return;
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					fsvLog.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
					// Every non-zero code is fatal here, and the exception thrown is SsvException
					// rather than StsException.
					throw new SsvException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_INIT_LIB, Module.STS));
			}
		} finally {
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}

	public static void termLib(){
		try {
			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_TermLIB");

			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_TermLIB();
			switch (codeRetour) {
				case 0:
					return;
				// The tolerated code is logged to the class logger only, not to the FSV trace,
				// before returning normally.
				case 54784:
					// Code toléré : simple avertissement
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TERM_LIB, Module.STS));
					return;
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TERM_LIB, Module.STS));
					fsvLog.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TERM_LIB, Module.STS));
					throw new StsException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TERM_LIB, Module.STS));
			}
		} finally {
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}


	/**
	 * Fills a session reserved with size 2048 with the card, beneficiary, AMC and invoice data,
	 * then asks STS for assistance with the given reason and scope. facture must not be null,
	 * because its identification, justification and PS data are read unconditionally.
	 */
	public static InteractionResult assistanceSts(final MotifAppelSts motif, final int portee, final EmpreinteCartePs empreintePs, final EmpreinteCarteVitale empreinteVitale, EmpreinteADR empreinteAdr, final Integer rangCarte, final FactureDto facture) {
		// -1 marks that no session has been reserved yet, so the finally block releases only a
		// session that was actually obtained; nothing is released if reserveSession itself throws.
		int numSession = -1;
		try {
			// On reserve une session de 2 ko
			numSession = SgdNative.reserveSession(2048L);

			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_Assistance_S (entrée) /  motifAppel = {} , porteeAppel = {} , numSession = {} ", motif.getCode(), portee, numSession);

			// The invoice writer is created first because it serves both the beneficiary and AMC
			// fallbacks and the final invoice section.
			final FactureTrameWriter factureWriter = FseRecord.create(facture);

			// On prépare les writers carte vitale / ADR si non vides
			CarteVitaleWriter carteWriter = null;
			EmpreinteWriter adrWriter = null;
			// Writers are built only for the imprints supplied. The branches below test the same
			// null conditions before using them, so a null writer is never called.
			if(empreinteVitale != null)
				carteWriter = new CarteVitaleWriter(empreinteVitale);
			if(empreinteAdr != null)
				adrWriter = new EmpreinteWriter(empreinteAdr);

			//On écrit empreinte CPS si pas vide
			if(empreintePs!=null) {
				final EmpreinteCarteWriter cartePsWriter = new EmpreinteCarteWriter(empreintePs);
				// The PS card record uses the situation number from the invoice identification and
				// the invoice's PS data.
				cartePsWriter.writeFiche(numSession, facture.getIdentFse().getNumSituation(), facture.getPs());
			}

			// On écrit les blocs Beneficaire / Amc si nécessaire
			if(facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR && empreinteAdr!=null) {
				adrWriter.ecrireEmpreinte(numSession);
			} else if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE && empreinteVitale!=null) {
				carteWriter.writeCarte(numSession, rangCarte);
			} else {
				factureWriter.writeBeneficiaryBlock(numSession);
			}
			// As in tarificationSts, no AMC block is written when there is no AMC attestation.
			if(facture.getAttestAmc() != null){
				// The AMC source is chosen the same way as the beneficiary, but from the nature of
				// the AMC attestation.
				if(facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR && empreinteAdr!=null) {
					adrWriter.ecrireEmpreinteAmc(numSession,facture.getAttestAmc());
				} else if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE && empreinteVitale!=null) {
					carteWriter.writeCarteAmc(numSession,rangCarte, facture.getAttestAmc());
				} else {
					factureWriter.writeAmcBlock(numSession);
				}
			}

			// On écrit la facture
			factureWriter.writeSection(numSession, true);

			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_Assistance_S (sortie) /  motifAppel = {} , porteeAppel = {} , numSession = {} ", motif.getCode(), portee, numSession);

			// STS reads everything written above from this session number. On success,
			// StsResponseParser reads the answer from the same session before the finally block
			// releases it.
			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_Assistance_S(motif.getCode(), portee, numSession);
			switch(codeRetour) {
				case 0:
					final StsResponseParser responseParser = new StsResponseParser(numSession);
					return responseParser.parseFacture(facture);
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_ASSISTANCE, Module.STS));
					fsvLog.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_ASSISTANCE, Module.STS));
					throw new StsException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_ASSISTANCE, Module.STS));
			}

		} finally {
			// Release happens on success and on every exception, after the response has been
			// parsed, since parsing reads from this session.
			if(numSession != -1)
				SgdNative.releaseSession(numSession);
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}

	/**
	 * Follows the same write sequence as assistanceSts but passes no scope. On failure, only the
	 * class logger gets the message, not the FSV trace.
	 */
	public static InteractionResult tarificationSts(final MotifAppelSts motif, final EmpreinteCartePs empreintePs, final EmpreinteCarteVitale empreinteVitale, final EmpreinteADR empreinteAdr, final Integer rangCarte, final FactureDto facture) {
		int numSession = -1;
		try {
			// On reserve une session de 2 ko
			numSession = SgdNative.reserveSession(2048L);
			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_Tarification_S (entrée)) /  motifAppel = {} numSession = {} ",motif.getCode(), numSession);

			final FactureTrameWriter factureWriter = FseRecord.create(facture);

			// On prépare les writers carte vitale / ADR si non vides
			CarteVitaleWriter carteWriter = null;
			EmpreinteWriter adrWriter = null;
			if(empreinteVitale != null)
				carteWriter = new CarteVitaleWriter(empreinteVitale);
			if(empreinteAdr != null)
				adrWriter = new EmpreinteWriter(empreinteAdr);

			//On écrit empreinte CPS si pas vide
			if(empreintePs!=null) {
				final EmpreinteCarteWriter cartePsWriter = new EmpreinteCarteWriter(empreintePs);
				cartePsWriter.writeFiche(numSession, facture.getIdentFse().getNumSituation(), facture.getPs());
			}

			// On écrit les blocs Beneficaire / Amc si nécessaire
			if(facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR && empreinteAdr!=null) {
				adrWriter.ecrireEmpreinte(numSession);
			} else if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.CARTE_VITALE && empreinteVitale!=null) {
				carteWriter.writeCarte(numSession, rangCarte);
			} else {
				factureWriter.writeBeneficiaryBlock(numSession);
			}

			if(facture.getAttestAmc() != null){
				if(facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.ADR && empreinteAdr!=null) {
					adrWriter.ecrireEmpreinteAmc(numSession,facture.getAttestAmc());
				} else if (facture.getAttestAmc().getNatJustifAmc() == NaturePieceJustificativeAmc.CARTE_VITALE && empreinteVitale!=null) {
					carteWriter.writeCarteAmc(numSession,rangCarte, facture.getAttestAmc());
				} else {
					factureWriter.writeAmcBlock(numSession);
				}
			}

			// On écrit la facture
			factureWriter.writeSection(numSession, true);

			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_Tarification_S (sortie)");

			// A 0 result hands the same session to StsResponseParser; any other code throws
			// StsException after the session has been filled but before it is read back.
			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_Tarification_S(motif.getCode(), numSession);
			switch(codeRetour) {
				case 0:
					final StsResponseParser responseParser = new StsResponseParser(numSession);
					return responseParser.parseFacture(facture);
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TARIFICATION, Module.STS));
					throw new StsException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_TARIFICATION, Module.STS));
			}
		} finally {
			if(numSession != -1)
				SgdNative.releaseSession(numSession);
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}



	/**
	 * Reserves a session of size 0, since nothing is written into it, and lets VersionsStsReader
	 * read the versions STS leaves there.
	 */
	public static VersionsSTS lireVersion() {
		int numSession = -1;
		try {
			// On reserve une session de 0 ko
			numSession = SgdNative.reserveSession(0L);
			fsvLog.debug("---------------------------------------------------------------------");
			fsvLog.debug("STS_LireVersion_S (sortie) / numSession = {} ", numSession);

			final int codeRetour = 0xFFFF & LibSTS.INSTANCE.STS_LireVersion_S(numSession);
			switch(codeRetour) {
				case 0:
					final VersionsStsReader reader = new VersionsStsReader(numSession);
					return reader.readVersions();
				default:
					log.warn(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_LIRE_VERSION, Module.STS));
					throw new StsException(ErrorLabels.getInstance().getErrorMessage(codeRetour, NomFonction.STS_LIRE_VERSION, Module.STS));
			}
		} finally {
			// The version session is released whether reading succeeds or throws, and only if it
			// was reserved.
			if(numSession != -1)
				SgdNative.releaseSession(numSession);
			fsvLog.debug("---------------------------------------------------------------------");
		}
	}
}
