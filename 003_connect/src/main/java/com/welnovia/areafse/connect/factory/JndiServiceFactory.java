package com.welnovia.areafse.connect.factory;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.service.remoting.CndaRemote;
import com.welnovia.areafse.commons.service.remoting.ControleFactureRemote;
import com.welnovia.areafse.commons.service.remoting.ConventionAmcRemote;
import com.welnovia.areafse.commons.service.remoting.CorrespondanceAmcRemote;
import com.welnovia.areafse.commons.service.remoting.EmetteurConfianceRemote;
import com.welnovia.areafse.commons.service.remoting.ExtractionRemote;
import com.welnovia.areafse.commons.service.remoting.FactureRemote;
import com.welnovia.areafse.commons.service.remoting.GestionRetoursRemote;
import com.welnovia.areafse.commons.service.remoting.GestionSessionsRemote;
import com.welnovia.areafse.commons.service.remoting.LotsAnomaliesRemote;
import com.welnovia.areafse.commons.service.remoting.MajReferentielRemote;
import com.welnovia.areafse.commons.service.remoting.MiseEnFichierRemote;
import com.welnovia.areafse.commons.service.remoting.MiseEnLotRemote;
import com.welnovia.areafse.commons.service.remoting.OrgaDestRemote;
import com.welnovia.areafse.commons.service.remoting.ParamPsRemote;
import com.welnovia.areafse.commons.service.remoting.RechercheConventionRemote;
import com.welnovia.areafse.commons.service.remoting.RegroupementAmcRemote;
import com.welnovia.areafse.commons.service.remoting.ScorRemote;
import com.welnovia.areafse.commons.service.remoting.SuiviTiersPayantRemote;
import com.welnovia.areafse.commons.service.remoting.Table1ForcageRemote;
import com.welnovia.areafse.commons.service.remoting.Table50xRemote;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.connect.util.InfoUtils;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe en charge de faire la correspondance entre les interfaces et les objets distants
 * associés à ces interfaces.
 *
 */
public class JndiServiceFactory extends AdrSession {

	/**
	 * Logger
	 */
	private final static Logger logger = LoggerFactory.getLogger(JndiServiceFactory.class.getName());

	/**
	 * Chaine vide
	 */
	private final static String emptyString = "";

	/**
	 * Suffixe des objets distants pour JNDI
	 */
	private final static String remoteSuffix = new StringBuilder(emptyString)
		.append("-").append(InfoUtils.getInstance().getVersionRemoting())
		.append("Remote").toString();

	/**
	 * Nom JNDI de ControleFactureRemote
	 */
	private final static String controleFactureJndiName = new StringBuilder("ControleFactureBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de ConventionAmcRemote
	 */
	private final static String conventionAmcJndiName = new StringBuilder("ConventionAmcBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de CorrespondanceAmcRemote
	 */
	private final static String correspondanceAmcJndiName = new StringBuilder("CorrespondanceAmcBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de EmetteurConfianceRemote
	 */
	private final static String emetteurConfianceJndiName = new StringBuilder("EmetteurConfianceBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de ExtractionRemote
	 */
	private final static String extractionJndiName = new StringBuilder("ExtractionBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de FactureRemote
	 */
	private final static String factureJndiName = new StringBuilder("FactureBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de LotsAnomaliesRemote
	 */
	private final static String lotsAnomaliesJndiName = new StringBuilder("LotsAnomaliesBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de MiseEnFichierRemote
	 */
	private final static String miseEnFichierJndiName = new StringBuilder("MiseEnFichierBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de MiseEnLotRemote
	 */
	private final static String miseEnLotJndiName = new StringBuilder("MiseEnLotBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de OrgaDestRemote
	 */
	private final static String orgaDestJndiName = new StringBuilder("OrgaDestBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de ParamPsRemote
	 */
	private final static String paramPsJndiName = new StringBuilder("ParamPsBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de RechercheConventionRemote
	 */
	private final static String rechercheConventionJndiName = new StringBuilder(
			"RechercheConventionBean").append(remoteSuffix).toString();

	/**
	 * Nom JNDI de RegroupementAmcRemote
	 */
	private final static String regroupementAmcJndiName = new StringBuilder("RegroupementAmcBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de Table50xRemote
	 */
	private final static String table50xJndiName = new StringBuilder("Table50xBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de TeletransmissionRemote
	 */
	private final static String teletransmissionJndiName = new StringBuilder("TeletransmissionBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de GestionRetoursRemote
	 */
	private final static String gestionRetoursJndiName = new StringBuilder("GestionRetoursBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de MajReferentielRemote
	 */
	private final static String majReferentielJndiName = new StringBuilder("MajReferentielBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de ScorRemote
	 */
	private final static String scorJndiName = new StringBuilder("ScorBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de GestionSessionsRemote
	 */
	private final static String gestionSessionsJndiName = new StringBuilder("GestionSessionsBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de CndaRemote
	 */
	private final static String cndaJndiName = new StringBuilder("CndaBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de Table1ForcageRemote
	 */
	private final static String table1ForcageJndiName = new StringBuilder("Table1ForcageBean")
			.append(remoteSuffix).toString();

	/**
	 * Nom JNDI de SuiviTiersPayantRemote
	 */
	private final static String suiviTiersPayantJndiName = new StringBuilder("SuiviTiersPayantBean")
			.append(remoteSuffix).toString();


	/**
	 * Lien JNDI
	 */
	private InitialContext context;

	/**
	 * Constructeur
	 * @param context lien JNDI
	 */
	JndiServiceFactory(InitialContext context) {
		// The parent is initialized before the context is stored, so the parent cannot see the
		// context during its own setup.
		super();
		// The lookups and close() all go through this context, so it has to stay open for the
		// whole life of the factory. The static JNDI names are already computed before this
		// constructor runs, because they are built during class initialization.
		this.context = context;
	}

	/**
	 * Ferme le lien JNDI associé à cette instance.
	 */
	@Override
	public final void close() {
		try {
			// A NamingException on close is only logged as a warning and swallowed, so closing the
			// factory never fails the caller for that reason.
			this.context.close();
		} catch (NamingException exception) {
			// Only the exception message is logged, not the stack trace.
			logger.warn("Problème de nommage lors de la fermeture du contexte : {}",
					exception.getMessage());
		}
	}

	/**
	 * Recherche un nom donné dans le contexte JNDI associé à l'instance actuelle. Ce nom
	 * doit être celui enregistré par le serveur d'application.
	 * @param name nom de l'élément recherché
	 * @return à déterminer par l'appelant
	 */
	private Object lookup(String name) {
		try {
			// The name must match exactly the binding registered by the application server,
			// including the "-<version>Remote" suffix built from InfoUtils. If the two sides run
			// different remoting versions, the name is not found and the lookup ends in
			// FatalError.
			return this.context.lookup(name);
		} catch (NamingException exception) {
			// The JNDI name is logged along with the cause, so an error in the version suffix
			// shows up directly in the log.
			logger.error("Problème de nommage lors de l'appel à l'objet distant {} : {}",
					name, exception.getMessage());
			// Every lookup failure becomes an unchecked FatalError with a user-facing message, so
			// callers of the getters never see NamingException. The failing name is logged just
			// above so it can be matched against what the server actually registered.
			throw new FatalError("Problème de communication avec le serveur distant. "
					+"Si le problème persiste, veuillez contacter l'assistance technique.");
		}
	}

	/**
	* Fournit une instance de ControleFactureRemote
	* @return ControleFactureRemote créé
	*/
	@Override
	public final ControleFactureRemote getControleFacture() {
		// Each call performs a fresh JNDI lookup; nothing is cached. The cast throws
		// ClassCastException if the object bound under this name does not implement
		// ControleFactureRemote.
		return (ControleFactureRemote) this.lookup(controleFactureJndiName);
	}

	/**
	* Fournit une instance de ConventionAmcRemote
	* @return ConventionAmcRemote créé
	*/
	@Override
	public final ConventionAmcRemote getConventionAmc() {
		// This getter and the ones below follow the same pattern: a fresh lookup on each call,
		// then a cast to the interface. A wrong binding fails at the cast, while a missing one
		// fails with FatalError.
		return (ConventionAmcRemote) this.lookup(conventionAmcJndiName);
	}

	/**
	* Fournit une instance de CorrespondanceAmcRemote
	* @return CorrespondanceAmcRemote créé
	*/
	@Override
	public final CorrespondanceAmcRemote getCorrespondanceAmc() {
		return (CorrespondanceAmcRemote) this.lookup(correspondanceAmcJndiName);
	}

	/**
	* Fournit une instance de EmetteurConfianceRemote
	* @return EmetteurConfianceRemote créé
	*/
	@Override
	public final EmetteurConfianceRemote getEmetteurConfiance() {
		return (EmetteurConfianceRemote) this.lookup(emetteurConfianceJndiName);
	}

	/**
	* Fournit une instance de ExtractionRemote
	* @return ExtractionRemote créé
	*/
	@Override
	public final ExtractionRemote getExtraction() {
		return (ExtractionRemote) this.lookup(extractionJndiName);
	}

	/**
	* Fournit une instance de FactureRemote
	* @return FactureRemote créé
	*/
	@Override
	public final FactureRemote getFacture() {
		return (FactureRemote) this.lookup(factureJndiName);
	}

	/**
	* Fournit une instance de LotsAnomaliesRemote
	* @return LotsAnomaliesRemote créé
	*/
	@Override
	public final LotsAnomaliesRemote getLotsAnomalies() {
		return (LotsAnomaliesRemote) this.lookup(lotsAnomaliesJndiName);
	}

	/**
	* Fournit une instance de MiseEnFichierRemote
	* @return MiseEnFichierRemote créé
	*/
	@Override
	public final MiseEnFichierRemote getMiseEnFichier() {
		return (MiseEnFichierRemote) this.lookup(miseEnFichierJndiName);
	}

	/**
	* Fournit une instance de MiseEnLotRemote
	* @return MiseEnLotRemote créé
	*/
	@Override
	public final MiseEnLotRemote getMiseEnLot() {
		return (MiseEnLotRemote) this.lookup(miseEnLotJndiName);
	}

	/**
	* Fournit une instance de OrgaDestRemote
	* @return OrgaDestRemote créé
	*/
	@Override
	public final OrgaDestRemote getOrgaDest() {
		return (OrgaDestRemote) this.lookup(orgaDestJndiName);
	}

	/**
	* Fournit une instance de ParamPsRemote
	* @return ParamPsRemote créé
	*/
	@Override
	public final ParamPsRemote getParamPs() {
		return (ParamPsRemote) this.lookup(paramPsJndiName);
	}

	/**
	* Fournit une instance de RechercheConventionRemote
	* @return RechercheConventionRemote créé
	*/
	@Override
	public final RechercheConventionRemote getRechercheConvention() {
		return (RechercheConventionRemote) this.lookup(rechercheConventionJndiName);
	}

	/**
	* Fournit une instance de RegroupementAmcRemote
	* @return RegroupementAmcRemote créé
	*/
	@Override
	public final RegroupementAmcRemote getRegroupementAmc() {
		return (RegroupementAmcRemote) this.lookup(regroupementAmcJndiName);
	}

	/**
	* Fournit une instance de Table50xRemote
	* @return Table50xRemote créé
	*/
	@Override
	public final Table50xRemote getTable50x() {
		// Table50xBean is joined to the shared suffix like every other name, so a change to the
		// suffix renames all these bindings at once.
		return (Table50xRemote) this.lookup(table50xJndiName);
	}

	/**
	* Fournit une instance de TeletransmissionRemote
	* @return TeletransmissionRemote créé
	*/
	@Override
	public final TeletransmissionRemote getTeletransmission() {
		return (TeletransmissionRemote) this.lookup(teletransmissionJndiName);
	}

	/**
	* Fournit une instance de GestionRetoursRemote
	* @return GestionRetoursRemote créé
	*/
	@Override
	public final GestionRetoursRemote getGestionRetours() {
		return (GestionRetoursRemote) this.lookup(gestionRetoursJndiName);
	}

	/**
	* Fournit une instance de MajReferentielRemote
	* @return MajReferentielRemote créé
	*/
	@Override
	public final MajReferentielRemote getMajReferentiel() {
		return (MajReferentielRemote) this.lookup(majReferentielJndiName);
	}

	/**
	* Fournit une instance de ScorRemote
	* @return ScorRemote créé
	*/
	@Override
	public final ScorRemote getScor() {
		return (ScorRemote) this.lookup(scorJndiName);
	}

	/**
	* Fournit une instance de GestionSessionsRemote
	* @return GestionSessionsRemote créé
	*/
	@Override
	public final GestionSessionsRemote getGestionSessions() {
		return (GestionSessionsRemote) this.lookup(gestionSessionsJndiName);
	}

	/**
	* Fournit une instance de CndaRemote
	* @return CndaRemote créé
	*/
	@Override
	public final CndaRemote getCnda() {
		return (CndaRemote) this.lookup(cndaJndiName);
	}

	/**
	* Fournit une instance de Table1ForcageRemote
	* @return Table1ForcageRemote créé
	*/
	@Override
	public final Table1ForcageRemote getTable1Forcage() {
		// Table1ForcageRemote is resolved under "Table1ForcageBean" followed by the suffix.
		// Renaming the bean class on the server side means updating this string as well.
		return (Table1ForcageRemote) this.lookup(table1ForcageJndiName);
	}

	/**
	* Fournit une instance de SuiviTiersPayantRemote
	* @return SuiviTiersPayantRemote créé
	*/
	@Override
	public final SuiviTiersPayantRemote getSuiviTiersPayant() {
		// SuiviTiersPayantRemote follows the same naming rule: the bean class name plus the shared
		// suffix, for example "SuiviTiersPayantBean-2Remote" when the remoting version is "2".
		return (SuiviTiersPayantRemote) this.lookup(suiviTiersPayantJndiName);
	}

}
