package com.welnovia.areafse.connect.amc;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.exception.LecteurIntrouvableException;
import com.welnovia.areafse.connect.cps.CpsReaderManager;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.openejb.client.ClientRuntimeException;

/**
 * Fabrique de stratégies de vérification de facture FSE.
 */
public class StrategyFactory {

	/**
	 * Paramètres de connexion.
	 */
	private Map parametres;

	/**
	 * The private no-argument constructor is still needed so a factory can only be built with
	 * connection parameters through the public constructor.
	 */
	private StrategyFactory() {
		super();
	}

	/**
	 * Obtient une stratégie de vérification de facture adaptée à la famille de
	 * la facture, non {@code null}.
	 * 
	 * @param pEmpreinteCps
	 *            empreinte de la carte CPS, non {@code null}.
	 * @param pEmpreinteCarteVitale
	 *            empreinte de la carte vitale du bénéficiaire, non {@code null}
	 *            .
	 * @param pRangBeneficiaire
	 *            rang du bénéficiaire.
	 * @param pFacture
	 *            facture à contrôler, non {@code null}.
	 * @param pMapTypeSessionAdresse
	 *            map de session d'adresse, non {@code null}.
	 * @return stratégie de vérification adaptée à la facture, non {@code null}.
	 */
	public static ControleFacture createStrategy(
			final EmpreinteCartePs pEmpreinteCps,
			final EmpreinteCarteVitale pEmpreinteCarteVitale,
			final Integer pRangBeneficiaire, final FactureDto pFacture,
			final Map pMapTypeSessionAdresse) {
		ControleFacture strategy;

		// Only the FOURNISSEUR family is supported; every other family throws, and the invoice is
		// cast to FactureFR without any further check.
		switch (pFacture.getFamille()) {
		case FOURNISSEUR:
			strategy = new OptiqueStrategy(pEmpreinteCps,
					pEmpreinteCarteVitale, pRangBeneficiaire,
					(FactureFR) pFacture, pMapTypeSessionAdresse);
			break;
		default:
			throw new UnsupportedOperationException(
					"Famille de PS non gérée : " + pFacture.getFamille());
		}
		return strategy;
	}

	/**
	 * Constructeur public.
	 * 
	 * @param pParametres
	 *            map de paramètres de connexion, non {@code null}.
	 */
	public StrategyFactory(final Map pParametres) {
		parametres = pParametres;
	}

	/**
	 * Crée un contexte SSL selon le protocole de remoting configuré, avec les
	 * clés du lecteur de CPS s'il est renseigné dans les paramètres.
	 * 
	 * @return {@link SSLContext} contexte SSL, non {@code null}.
	 * @throws KeyManagementException
	 *             si l'initialisation du contexte échoue
	 * @throws NoSuchAlgorithmException
	 *             si le protocole n'existe pas
	 */
	public SSLContext createSslContext() throws KeyManagementException,
			NoSuchAlgorithmException {
		final KeyManager[] keyManagers = getKeyManagers();
		final TrustManager[] trustManagers = getTrustManagers();

		// The protocol name comes from configuration; an unknown name raises
		// NoSuchAlgorithmException.
		final SSLContext sslContext = SSLContext
				.getInstance(AreaFseConfigurator.getInstance()
						.getProtocoleRemoting());
		// Null key or trust managers make SSLContext fall back to the JSSE defaults; the client
		// presents CPS reader keys only when a reader name is configured.
		sslContext.init(keyManagers, trustManagers, new SecureRandom());
		return sslContext;
	}

	/**
	 * @return {@code null}, les gestionnaires de confiance par défaut sont
	 *         utilisés
	 */
	private static TrustManager[] getTrustManagers() {
		TrustManager[] trustManagers;
		trustManagers = null;

		return trustManagers;
	}

	/**
	 * @return les gestionnaires de clés du lecteur de CPS, ou {@code null} si
	 *         aucun lecteur n'est renseigné
	 */
	private KeyManager[] getKeyManagers() {
		KeyManager[] keyManagers = null;
		// The "nomLecteur" entry must be a String or absent; any other type causes a
		// ClassCastException.
		final String nomLecteur = (String) parametres.get("nomLecteur");
		if (nomLecteur != null) {
			try {
				keyManagers = CpsReaderManager.getKeyManagers(nomLecteur);
			} catch (LecteurIntrouvableException e) {
				// A reader that cannot be found is rethrown unchecked so that createSslContext
				// keeps its declared exceptions.
				throw new ClientRuntimeException(e.getMessage(), e);
			}
		}
		return keyManagers;
	}
}
