package com.welnovia.areafse.connect.factory;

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
import com.welnovia.areafse.server.service.CndaBean;
import com.welnovia.areafse.server.service.ControleFactureBean;
import com.welnovia.areafse.server.service.ConventionAmcBean;
import com.welnovia.areafse.server.service.CorrespondanceAmcBean;
import com.welnovia.areafse.server.service.EmetteurConfianceBean;
import com.welnovia.areafse.server.service.ExtractionBean;
import com.welnovia.areafse.server.service.FactureBean;
import com.welnovia.areafse.server.service.GestionRetoursBean;
import com.welnovia.areafse.server.service.GestionSessionsBean;
import com.welnovia.areafse.server.service.LotsAnomaliesBean;
import com.welnovia.areafse.server.service.MajReferentielBean;
import com.welnovia.areafse.server.service.MiseEnFichierBean;
import com.welnovia.areafse.server.service.MiseEnLotBean;
import com.welnovia.areafse.server.service.OrgaDestBean;
import com.welnovia.areafse.server.service.ParamPsBean;
import com.welnovia.areafse.server.service.RechercheConventionBean;
import com.welnovia.areafse.server.service.RegroupementAmcBean;
import com.welnovia.areafse.server.service.ScorBean;
import com.welnovia.areafse.server.service.SuiviTiersPayantBean;
import com.welnovia.areafse.server.service.Table1ForcageBean;
import com.welnovia.areafse.server.service.Table50xBean;
import com.welnovia.areafse.server.service.TeletransmissionBean;

import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe en charge de faire la correspondance entre les interfaces et les instances génériques
 * de ces interfaces.
 *
 */
public class LocalServiceFactory extends AdrSession {

	/**
	 * Logger
	 */
	private static Logger logger =  LoggerFactory.getLogger(LocalServiceFactory.class.getName());

	/**
	 * Gestionnaire d'entités (JPA)
	 */
	private EntityManager entityManager;


	/**
	 * Constructeur
	 * @param entityManager gestionnaire d'entités (JPA)
	 */
	LocalServiceFactory(EntityManager entityManager) {
		// The manager is stored as given, with no null check. Every getter passes this same
		// instance on, so the beans share one persistence context and one transaction scope.
		this.entityManager = entityManager;
	}

	/**
	 * Cette méthode ferme le gestionnaire d'entités associé à cette instance.
	 */
	@Override
	public final void close() {
		// The null and isOpen checks make close() a no-op when there is no manager or it is
		// already closed, so calling close() twice is harmless.
		if (this.entityManager != null && this.entityManager.isOpen()) {
			// This closes the one EntityManager that is shared by every bean this factory has
			// handed out. Any of those beans still in use will fail afterwards.
			this.entityManager.close();
		}
	}

	/**
	* Fournit une instance de ControleFactureRemote
	* @return ControleFactureRemote créé
	*/
	@Override
	public final ControleFactureRemote getControleFacture() {
		// A new bean is created on each call, but it wraps the shared EntityManager. Two calls
		// give distinct objects that work on the same persistence context.
		return new ControleFactureBean(entityManager);
	}

	/**
	* Fournit une instance de ConventionAmcRemote
	* @return ConventionAmcRemote créé
	*/
	@Override
	public final ConventionAmcRemote getConventionAmc() {
		// As with every getter here, no lookup is done and nothing can fail with FatalError; the
		// bean is built in-process on the factory's EntityManager.
		return new ConventionAmcBean(entityManager);
	}

	/**
	* Fournit une instance de CorrespondanceAmcRemote
	* @return CorrespondanceAmcRemote créé
	*/
	@Override
	public final CorrespondanceAmcRemote getCorrespondanceAmc() {
		return new CorrespondanceAmcBean(entityManager);
	}

	/**
	* Fournit une instance de EmetteurConfianceRemote
	* @return EmetteurConfianceRemote créé
	*/
	@Override
	public final EmetteurConfianceRemote getEmetteurConfiance() {
		return new EmetteurConfianceBean(entityManager);
	}

	/**
	* Fournit une instance de ExtractionRemote
	* @return ExtractionRemote créé
	*/
	@Override
	public final ExtractionRemote getExtraction() {
		return new ExtractionBean(entityManager);
	}

	/**
	* Fournit une instance de FactureRemote
	* @return FactureRemote créé
	*/
	@Override
	public final FactureRemote getFacture() {
		// Facture beans obtained here see entities loaded by the other beans from this factory,
		// because they share the same EntityManager.
		return new FactureBean(entityManager);
	}

	/**
	* Fournit une instance de LotsAnomaliesRemote
	* @return LotsAnomaliesRemote créé
	*/
	@Override
	public final LotsAnomaliesRemote getLotsAnomalies() {
		return new LotsAnomaliesBean(entityManager);
	}

	/**
	* Fournit une instance de MiseEnFichierRemote
	* @return MiseEnFichierRemote créé
	*/
	@Override
	public final MiseEnFichierRemote getMiseEnFichier() {
		return new MiseEnFichierBean(entityManager);
	}

	/**
	* Fournit une instance de MiseEnLotRemote
	* @return MiseEnLotRemote créé
	*/
	@Override
	public final MiseEnLotRemote getMiseEnLot() {
		// Work done through this bean is only valid until close() is called on the factory, since
		// close() shuts down the shared manager.
		return new MiseEnLotBean(entityManager);
	}

	/**
	* Fournit une instance de OrgaDestRemote
	* @return OrgaDestRemote créé
	*/
	@Override
	public final OrgaDestRemote getOrgaDest() {
		return new OrgaDestBean(entityManager);
	}

	/**
	* Fournit une instance de ParamPsRemote
	* @return ParamPsRemote créé
	*/
	@Override
	public final ParamPsRemote getParamPs() {
		return new ParamPsBean(entityManager);
	}

	/**
	* Fournit une instance de RechercheConventionRemote
	* @return RechercheConventionRemote créé
	*/
	@Override
	public final RechercheConventionRemote getRechercheConvention() {
		return new RechercheConventionBean(entityManager);
	}

	/**
	* Fournit une instance de RegroupementAmcRemote
	* @return RegroupementAmcRemote créé
	*/
	@Override
	public final RegroupementAmcRemote getRegroupementAmc() {
		return new RegroupementAmcBean(entityManager);
	}

	/**
	* Fournit une instance de Table50xRemote
	* @return Table50xRemote créé
	*/
	@Override
	public final Table50xRemote getTable50x() {
		return new Table50xBean(entityManager);
	}

	/**
	* Fournit une instance de TeletransmissionRemote
	* @return TeletransmissionRemote créé
	*/
	@Override
	public final TeletransmissionRemote getTeletransmission() {
		// Teletransmission runs in-process on the same EntityManager as the other services, not
		// through a remote call.
		return new TeletransmissionBean(entityManager);
	}

	/**
	* Fournit une instance de GestionRetoursRemote
	* @return GestionRetoursRemote créé
	*/
	@Override
	public final GestionRetoursRemote getGestionRetours() {
		return new GestionRetoursBean(entityManager);
	}

	/**
	* Fournit une instance de MajReferentielRemote
	* @return MajReferentielRemote créé
	*/
	@Override
	public final MajReferentielRemote getMajReferentiel() {
		return new MajReferentielBean(entityManager);
	}

	/**
	* Fournit une instance de ScorRemote
	* @return ScorRemote créé
	*/
	@Override
	public final ScorRemote getScor() {
		return new ScorBean(entityManager);
	}

	/**
	* Fournit une instance de GestionSessionsRemote
	* @return GestionSessionsRemote créé
	*/
	@Override
	public final GestionSessionsRemote getGestionSessions() {
		// If the factory was built with a null manager, the bean is still created and receives
		// that null; whatever happens next depends on the bean itself.
		return new GestionSessionsBean(entityManager);
	}

	/**
	* Fournit une instance de CndaRemote
	* @return CndaRemote créé
	*/
	@Override
	public final CndaRemote getCnda() {
		return new CndaBean(entityManager);
	}

	/**
	* Fournit une instance de Table1ForcageRemote
	* @return Table1ForcageRemote créé
	*/
	@Override
	public final Table1ForcageRemote getTable1Forcage() {
		return new Table1ForcageBean(entityManager);
	}

	/**
	* Fournit une instance de SuiviTiersPayantRemote
	* @return SuiviTiersPayantRemote créé
	*/
	@Override
	public final SuiviTiersPayantRemote getSuiviTiersPayant() {
		// This getter follows the same rule as the others: a fresh bean on each call, always
		// backed by the factory's single EntityManager.
		return new SuiviTiersPayantBean(entityManager);
	}

}
