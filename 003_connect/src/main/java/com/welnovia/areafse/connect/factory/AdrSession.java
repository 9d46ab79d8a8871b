/*
 * Declares the single access point a billing session uses to reach the AreaFSE services: one
 * abstract getter per remote interface, plus close() to release the session's resources.
 * AdrSessionFactory.create returns a LocalServiceFactory over a new EntityManager when remoting is
 * off, or a JndiServiceFactory over an OpenEJB InitialContext when it is on. Callers work only
 * against the Remote interfaces, so the same code runs in both modes; they obtain a session from
 * the factory, use the getters, then call close().
 */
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

/**
 * Accès aux services d'AreaFSE pour une session : les beans locaux sur la base de données
 * ({@link LocalServiceFactory}) ou les beans distants ({@link JndiServiceFactory}).
 */
public abstract class AdrSession {

	/**
	 * Ferme les ressources de la session.
	 */
	public abstract void close();

	/**
	 * Every getter returns a Remote interface type even in local mode, which is what lets callers
	 * ignore whether the bean is local or looked up remotely.
	 */
	public abstract ControleFactureRemote getControleFacture();

	public abstract ConventionAmcRemote getConventionAmc();

	public abstract CorrespondanceAmcRemote getCorrespondanceAmc();

	public abstract EmetteurConfianceRemote getEmetteurConfiance();

	public abstract ExtractionRemote getExtraction();

	public abstract FactureRemote getFacture();

	public abstract LotsAnomaliesRemote getLotsAnomalies();

	public abstract MiseEnFichierRemote getMiseEnFichier();

	public abstract MiseEnLotRemote getMiseEnLot();

	public abstract OrgaDestRemote getOrgaDest();

	public abstract ParamPsRemote getParamPs();

	public abstract RechercheConventionRemote getRechercheConvention();

	public abstract RegroupementAmcRemote getRegroupementAmc();

	public abstract Table50xRemote getTable50x();

	public abstract TeletransmissionRemote getTeletransmission();

	public abstract GestionRetoursRemote getGestionRetours();

	public abstract MajReferentielRemote getMajReferentiel();

	public abstract ScorRemote getScor();

	public abstract GestionSessionsRemote getGestionSessions();

	public abstract CndaRemote getCnda();

	public abstract Table1ForcageRemote getTable1Forcage();

	/**
	 * Adding a service means adding an abstract getter here, which every concrete subclass must
	 * then implement before it compiles.
	 */
	public abstract SuiviTiersPayantRemote getSuiviTiersPayant();
}
