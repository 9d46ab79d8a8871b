-- Schéma AREA FSE : types énumérés, tables, séquences par compte.
-- Chaque requête est rejouée à chaque démarrage : elle ne doit rien changer sur une base à jour.

-- Types énumérés (libellés = noms des constantes Java, cf. PGEnumUserType)
DO $$ BEGIN CREATE TYPE code_cadre_remboursement AS ENUM ('HORS_TP', 'TP_RO', 'TP_RO_RC', 'TP_RC', 'TP_INTEGRAL_SNCF_RATP_MINES'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE content_description AS ENUM ('FSE', 'DRE', 'ARL', 'ARL_DRE', 'NOEMIE', 'NOEMIE_DRE', 'FSE_TEST', 'DRE_TEST', 'ARL_TEST', 'ARL_DRE_TEST', 'NOEMIE_TEST', 'NOEMIE_DRE_TEST', 'FSE_DEMO', 'DRE_DEMO', 'ARL_DEMO', 'ARL_DRE_DEMO', 'NOEMIE_DEMO', 'NOEMIE_DRE_DEMO', 'FICHIER_UNIQUE', 'AR_P', 'REJET_SMTP', 'REJET_FICHIER', 'REJET_CHIFFREMENT', 'CHIFFREMENT', 'FICHIER_NORME', 'DEMANDE_DLOI', 'REPONSE_DLOI', 'REPONSE_ARAN', 'ART_XX', 'ART_IF', 'ART_MK', 'ART_OO', 'ART_OY', 'ART_PE', 'ART_LB', 'ART_PH', 'ART_FR', 'ART_ER', 'ART_CP', 'ART_CS', 'ART_CT', 'ORDO', 'ORDO_TEST', 'ARLSEH', 'ARLSEH_TEST', 'CESI', 'CESI_TEST', 'ARLRR', 'ARLRR_TEST'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_arl AS ENUM ('NOUVEAU', 'RAPPROCHE', 'NON_RAPPROCHE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_cesi_rapport AS ENUM ('TEMPORAIRE', 'EXPEDIE', 'ACCEPTE', 'REJETE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_dsn AS ENUM ('NOUVEAU', 'RAPPROCHE', 'NON_RAPPROCHE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_facture_suivi_tp AS ENUM ('HORS_TP', 'EN_COURS', 'PAYEE', 'REJETEE', 'ANOMALIE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_fichier AS ENUM ('TMP', 'FICHIER', 'EXPEDIE', 'ACHEMINE', 'DSN', 'REJETE', 'ARAN', 'ERREUR_SMTP'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_fichier_retour AS ENUM ('NOUVEAU', 'TRAITE', 'IGNORE', 'ERREUR'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_fse AS ENUM ('DESYNCHRO', 'CREER_LOT', 'LOT', 'FICHIER', 'EXPEDIE', 'REEXPEDIE', 'ACHEMINE', 'ARL_NEGATIF_A_TRAITER', 'ARL_POSITIF', 'REJETE_A_TRAITER', 'RSP', 'ACQUITTE', 'AR_PROVISOIRE', 'REFAIRE_LOT', 'RENVOYER_LOT', 'MANUEL', 'MANUEL_OBLIGATOIRE', 'ERREUR'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_journal_fichier_retour AS ENUM ('NOUVEAU', 'TRAITE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_lot AS ENUM ('TMP', 'LOT', 'FICHIER', 'EXPEDIE', 'REEXPEDIE', 'ACHEMINE', 'ARL_POSITIF', 'ACQUITTE', 'ARL_NEGATIF', 'RSP', 'AR_PROVISOIRE', 'ABSENCE_ARL_MANUEL_OBLIGATOIRE', 'ABSENCE_ARL_RENVOYER_LOT', 'DSN', 'REJETE', 'RENVOYER_LOT_AUTO_DSN', 'RENVOYER_LOT_AUTO_REJET', 'RENVOYER_LOT_AUTO_ERREUR_SMTP', 'ERREUR_SMTP'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_msg_aller AS ENUM ('TMP', 'FICHIER', 'EXPEDIE', 'ACHEMINE', 'DSN', 'REJETE', 'ERREUR_SMTP'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_msg_retour AS ENUM ('TMP', 'NOUVEAU', 'TRAITE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_part_suivi_tp AS ENUM ('NON_CONCERNEE', 'HORS_TP', 'EN_COURS', 'PAYEE', 'REJETEE', 'DIFFEREE', 'ANOMALIE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_quarantaine AS ENUM ('NOUVEAU', 'TRAITE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_rsp AS ENUM ('TMP', 'NOUVEAU', 'RAPPROCHE', 'NON_RAPPROCHE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_scor_dossier AS ENUM ('NEW', 'LOT', 'A_TRANSMETTRE', 'EMIS', 'EMIS_ATTENTE', 'A_RECONSTITUER', 'RECONSTITUE', 'A_RETRANSMETTRE', 'RETRANSMIS', 'REEMIS_ATTENTE', 'ARCHIVE', 'A_TRAITER_MANUELLEMENT_PAPIER', 'COLLECTE_PAPIER', 'A_TRAITER_MANUELLEMENT_CD', 'SAUVEGARDE_POUR_CD', 'ARCHIVE_CD'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE etat_scor_lot AS ENUM ('NEW', 'NEW_RECONSTITUTION', 'A_REFINALISER', 'A_RECONSTITUER', 'RECONSTITUE', 'A_TRANSMETTRE', 'A_RETRANSMETTRE', 'EMIS', 'EMIS_ATTENTE', 'RETRANSMIS', 'REEMIS_ATTENTE', 'ARCHIVE', 'A_TRAITER_MANUELLEMENT_PAPIER', 'COLLECTE_PAPIER', 'A_TRAITER_MANUELLEMENT_CD', 'SAUVEGARDE_POUR_CD', 'ARCHIVE_CD'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE groupe_fonctionnel_detaille AS ENUM ('CMU_C', 'FORFAIT_CMU', 'FORFAITAIRE', 'KILOMETRIQUE', 'LENTILLE', 'ODF', 'POUR_PRESTATION_NR', 'POUR_PRESTATION_R', 'PROTHETIQUES', 'VICTIME_ATTENTAT', 'TELECONSULTATION', 'TELEEXPERTISE', 'TELESURVEILLANCE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE groupe_fonctionnel_general AS ENUM ('FORFAIT_TECHNIQUE', 'INDEMNITES_DEPLACEMENT', 'MEDICAMENT', 'OPTIQUE', 'PERMANENCE_SOINS', 'SD_SMG', 'SOINS_DENTAIRES', 'DEPASSEMENT', 'TELEMEDECINE', 'AUDIO_PROTHESE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE mode_activation_scor AS ENUM ('SCOR', 'REPLI_CDROM', 'OCT_ROUTEUR', 'OCT_DEPOSITAIRE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE mode_fonctionnement AS ENUM ('SANS_OCT', 'OCT_ECLATEMENT_SOURCE', 'OCT_FICHIER_UNIQUE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE mode_securisation AS ENUM ('SESAM_SANS_VITALE', 'TLA', 'SESAM_VITALE', 'DESYNCHRONISE', 'DEGRADE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE module AS ENUM ('SGD', 'SSV', 'STS', 'SRT', 'REJET', 'ARAN'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE nature_piece_scor AS ENUM ('PREV', 'GRIP', 'DSIP', 'DAUD', 'DAUT', 'DLIT', 'DORT', 'DOPT', 'DPOD', 'DPOF', 'DVIS', 'FAUT', 'FDSC', 'FDCL', 'FDPH', 'FDRV', 'FDAU', 'FFEP', 'FFRP', 'FPFA', 'FRDE', 'FRCS', 'FSNC', 'FSEC', 'ORBZ', 'ORDE', 'OGA', 'ORDN', 'AUTP', 'TKVT'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE nom_fonction AS ENUM ('TOUTES', 'SGD_RESERVER_SESS', 'SGD_REDIMENSIONNER_BUFF', 'SGD_LIBERER_SESS', 'SGD_AJOUTER_GROUPE', 'SGD_AJOUTER_CHAMP', 'SGD_AJOUTER_CHAMP_BIN', 'SGD_AJOUTER_CHAMP_FIC', 'SGD_LIRE_GROUPE_SUIVANT', 'SGD_LIRE_CHAMP', 'SGD_LIRE_CHAMP_BIN', 'SGD_LIRE_CHAMP_FIC', 'SGD_INIT_TRACE', 'SSV_INIT_LIB', 'SSV_TERM_LIB', 'SSV_TRAD_ARL', 'SSV_LIRE_CPS', 'SSV_LIRE_CV', 'SSV_LIRE_CONF', 'SSV_FORMATER_FIC', 'SSV_FORMATER_FACT', 'SSV_FORMATER_LOT', 'SSV_INIT_TRACE', 'SSV_MAJ_DATE_LECT', 'SSV_LIRE_DATE_LECT', 'SSV_CHARGER_FACT_PDT', 'SSV_DECHARGER_FACT_PDT', 'SSV_DECHARGER_FSE_TLA', 'SSV_TRADUIRE_FSE', 'SSV_DECHARGER_BENEF', 'SSV_IDENTIFIER_TLA', 'SSV_EFFACER_TLA', 'SSV_CHARGER_APPLI', 'SSV_SECURISER_FACT', 'SSV_CHARGER_DONNEES_TLA', 'STS_INIT_LIB', 'STS_TERM_LIB', 'STS_INIT_TRACE', 'STS_TARIFICATION', 'STS_ASSISTANCE', 'STS_LIRE_VERSION'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE nom_referentiel AS ENUM ('ORGADEST', 'CONVENTIONS', 'REGROUPEMENTS', 'CORRESPONDANCES', 'CONV_AOL', 'BDD_AREAFSE', 'CONV_DRE', 'REGROUP_DRE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE risque AS ENUM ('MALADIE', 'MATERNITE', 'ACCIDENT_TRAVAIL', 'SMG', 'PREVENTION'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE type_destinataire_arl_scor AS ENUM ('PS', 'OCT', 'PS_OCT'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE type_emetteur AS ENUM ('TP', 'TE', 'SI'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE type_nomenclature AS ENUM ('NGAP', 'LPP', 'FRAIS_PH', 'NABM', 'CCAM', 'TOUTES'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE type_piece_scor AS ENUM ('PDF', 'PAPIER', 'REF_EXTERNE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN CREATE TYPE type_prestation AS ENUM ('SUPPORT', 'SECONDAIRE'); EXCEPTION WHEN duplicate_object THEN NULL; END $$
<AF_SQL_QUERY_DELIMITER>

-- Tables
CREATE TABLE IF NOT EXISTS amc_convention (
    cle serial not null,
    aiguillage_sts varchar,
    code_routage varchar,
    conv_groupee varchar,
    crit_secondaire varchar,
    desactiv_sts varchar,
    domaine varchar,
    dre_annul varchar,
    dre_rectif varchar,
    id_fact varchar,
    id_hote varchar,
    id_signataire varchar,
    jpa_version int4,
    lib_amc varchar,
    lib_signataire varchar,
    num_amc varchar,
    op_reglement varchar,
    type_accord varchar,
    type_conv varchar,
    usage_attest_papier varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS amc_correspondance (
    cle serial not null,
    code_amo varchar,
    lib_amc varchar,
    mutnum varchar,
    num_amc varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS amc_regroupement (
    cle serial not null,
    crit_secondaire varchar,
    id_fact varchar,
    id_signataire varchar,
    jpa_version int4,
    lib_amc varchar,
    lib_signataire varchar,
    lib_type_conv varchar,
    num_amc varchar,
    type_conv varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS aol_convention (
    num_amc varchar not null,
    ordre int4 not null,
    jpa_version int4,
    lib_amc varchar,
    liste_code_spec varchar,
    liste_presta varchar,
    PRIMARY KEY (num_amc, ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS arl (
    cle_arl serial not null,
    code_traitement varchar,
    date_arl varchar,
    date_lot varchar,
    dest_lot varchar,
    emet_lot varchar,
    etat etat_arl,
    jpa_version int4,
    libelle_traitement varchar,
    ref_arl varchar,
    ref_lot varchar,
    ts_etat timestamp,
    type_code_traitement varchar,
    type_emet_lot varchar,
    cle_fichier_retour int4,
    cle_lot int4,
    PRIMARY KEY (cle_arl)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_fichier_retour (
    disc_cesi_fichier_retour varchar not null,
    cle_cesi_fichier_retour serial not null,
    etat etat_fichier_retour,
    jpa_version int4,
    nom_fichier varchar,
    num_emet_fic_aller varchar,
    ts_etat timestamp,
    cle_cesi_msg_retour int4,
    PRIMARY KEY (cle_cesi_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_fichier_retour_contenu (
    cle_cesi_fichier_retour int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_cesi_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_msg_aller (
    cle_cesi_msg_aller serial not null,
    adr_dest varchar,
    adr_emet varchar,
    content_desc content_description,
    etat etat_msg_aller,
    jpa_version int4,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    cle_cesi_rapport int4,
    PRIMARY KEY (cle_cesi_msg_aller)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_msg_retour (
    cle_cesi_msg_retour serial not null,
    adr_dest varchar,
    adr_emet varchar,
    cle_cesi_msg_aller int4,
    content_desc content_description,
    etat etat_msg_retour,
    in_reply_to varchar,
    jpa_version int4,
    msg_id varchar,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    ts_reception timestamp,
    PRIMARY KEY (cle_cesi_msg_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_rapport (
    cle_cesi_rapport serial not null,
    anomalie varchar,
    etat etat_cesi_rapport,
    identifiant varchar,
    jpa_version int4,
    mail varchar,
    objet varchar,
    part varchar,
    telephone varchar,
    ts_creation timestamp,
    ts_etat timestamp,
    type_reclam varchar,
    cle_facture int4,
    PRIMARY KEY (cle_cesi_rapport)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS cesi_rapport_contenu (
    cle_cesi_rapport int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_cesi_rapport)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS dest_rsp (
    cle_dest_rsp serial not null,
    date_fic varchar,
    id_fic varchar,
    jpa_version int4,
    norme varchar,
    num_dest_fic varchar,
    num_dest_regl varchar,
    num_emet_fic varchar,
    num_mandat varchar,
    type_dest_fic varchar,
    type_emet_fic varchar,
    cle_fichier_retour int4,
    PRIMARY KEY (cle_dest_rsp)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_acte (
    cle_detail_rsp_acte serial not null,
    code_acte varchar,
    date_exec varchar,
    jpa_version int4,
    mt_remb_amc int4,
    mt_remb_amo int4,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_acte)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_autre_paiement (
    cle_detail_rsp_autre_paiement serial not null,
    code varchar,
    jpa_version int4,
    mt_paiement int4,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_autre_paiement)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_commentaire (
    cle_detail_rsp_commentaire serial not null,
    code varchar,
    commentaire varchar,
    jpa_version int4,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_commentaire)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_detail_autre_paiement (
    cle_detail_rsp_detail_autre_paiement serial not null,
    code varchar,
    date_debut_periode varchar,
    date_fin_periode varchar,
    date_naiss_ouvrant_droits varchar,
    jpa_version int4,
    libelle varchar,
    mt_paiement int4,
    nir_ouvrant_droits varchar,
    periode varchar,
    rang varchar,
    cle_detail_rsp_autre_paiement int4,
    PRIMARY KEY (cle_detail_rsp_detail_autre_paiement)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_mfi (
    cle_detail_rsp_mfi serial not null,
    date_dette varchar,
    jpa_version int4,
    mt_mfi int4,
    mt_solde int4,
    nature_dette varchar,
    nature_operation varchar,
    ref_dette varchar,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_mfi)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_part_amc (
    cle_detail_rsp_part_amc serial not null,
    etat_paiement varchar,
    id_adherent varchar,
    jpa_version int4,
    mt_demande int4,
    mt_paye int4,
    num_amc_dest varchar,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_part_amc)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_part_amo (
    cle_detail_rsp_part_amo serial not null,
    etat_paiement varchar,
    jpa_version int4,
    mt_demande int4,
    mt_paye int4,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_part_amo)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS detail_rsp_rejet (
    cle_detail_rsp_rejet serial not null,
    code varchar,
    date_exec varchar,
    info_compl varchar,
    jpa_version int4,
    libelle varchar,
    nature_presta varchar,
    niveau varchar,
    num_exec varchar,
    num_ligne varchar,
    part_concerne varchar,
    rang_rejet varchar,
    cle_rsp int4,
    PRIMARY KEY (cle_detail_rsp_rejet)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS dsn (
    cle_dsn serial not null,
    action varchar,
    adr_dest varchar,
    adr_emet varchar,
    cle_msg_aller int4,
    contenu bytea,
    diagnostic varchar,
    etat etat_dsn,
    jpa_version int4,
    num_emet_fic_aller varchar,
    original_envid varchar,
    status varchar,
    subject varchar,
    ts_arrival timestamp,
    ts_envoi timestamp,
    ts_etat timestamp,
    ts_reception timestamp,
    PRIMARY KEY (cle_dsn)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS emetteur_confiance (
    cle serial not null,
    adr_emet_conf varchar,
    jpa_version int4,
    num_emet_ps varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS erreur (
    cle serial not null,
    code_max int4,
    code_min int4,
    fonction nom_fonction,
    libelle varchar,
    module module,
    ordre int4,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS erreur_smtp (
    cle_erreur_smtp serial not null,
    cle_msg_aller int4,
    diagnostic varchar,
    jpa_version int4,
    ts_anomalie timestamp,
    PRIMARY KEY (cle_erreur_smtp)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS facture (
    cle_facture serial not null,
    cadre_remb code_cadre_remboursement,
    caisse_gest varchar,
    centre_gest varchar,
    centre_info varchar,
    code_routage varchar,
    date_fact varchar,
    date_naiss varchar,
    decompte boolean,
    id_fact varchar,
    id_struct varchar,
    jpa_version int4,
    mode_sec mode_securisation,
    mt_amc int4,
    mt_amo int4,
    mt_hono int4,
    nir varchar,
    nir_certif varchar,
    nom_benef varchar,
    nom_ps varchar,
    num_facture varchar,
    num_log_situation int2,
    num_oc varchar,
    orga_dest varchar,
    prenom_benef varchar,
    qualite int4,
    rang int4,
    regime varchar,
    risque risque,
    rpps varchar,
    type_id_struct int4,
    PRIMARY KEY (cle_facture)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS facture_contenu (
    cle_facture int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_facture)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier (
    disc_fichier varchar not null,
    cle_fichier serial not null,
    appli varchar,
    date_fic varchar,
    etat etat_fichier,
    jpa_version int4,
    nom_fic varchar,
    num_dest varchar,
    num_emet varchar,
    ts_etat timestamp,
    type_dest varchar,
    type_emet type_emetteur,
    zone_msg varchar,
    PRIMARY KEY (cle_fichier)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier_contenu (
    cle_fichier int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_fichier)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier_lot (
    cle_lot int4 not null,
    cle_fichier int4 not null
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier_referentiel (
    nom_referentiel nom_referentiel not null,
    contenu bytea,
    jpa_version int4,
    version_ref varchar,
    PRIMARY KEY (nom_referentiel)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier_retour (
    disc_fichier_retour varchar not null,
    cle_fichier_retour serial not null,
    etat etat_fichier_retour,
    jpa_version int4,
    nom_fichier varchar,
    num_emet_fic_aller varchar,
    ts_etat timestamp,
    cle_msg_retour int4,
    PRIMARY KEY (cle_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fichier_retour_contenu (
    cle_fichier_retour int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fse (
    disc_fse varchar not null,
    cle_fse serial not null,
    complement varchar,
    etat etat_fse,
    id_fact varchar,
    jpa_version int4,
    nb_emission int4,
    ts_etat timestamp,
    cle_facture int4,
    PRIMARY KEY (cle_fse)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS fse_contenu (
    cle_fse int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_fse)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS journal_fichier_retour (
    cle_journal_fichier_retour serial not null,
    etat etat_journal_fichier_retour,
    jpa_version int4,
    libelle varchar,
    ts_etat timestamp,
    cle_fichier_retour int4,
    PRIMARY KEY (cle_journal_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS lot (
    disc_lot varchar not null,
    cle_lot serial not null,
    adr_dest varchar,
    agrement varchar,
    crf varchar,
    date_lot varchar,
    dest_lot varchar,
    emet_lot varchar,
    etat etat_lot,
    id_fact varchar,
    id_signataire varchar,
    jpa_version int4,
    nb_fact int4,
    nom_ps varchar,
    num_emet_fic varchar,
    ref_lot varchar,
    ts_creation timestamp,
    ts_dernier_envoi timestamp,
    ts_etat timestamp,
    type_emet_fic type_emetteur,
    type_emet_lot varchar,
    type_flux varchar,
    version_cdc varchar,
    PRIMARY KEY (cle_lot)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS lot_contenu (
    cle_lot int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_lot)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS lot_fse (
    cle_fse int4 not null,
    cle_lot int4 not null
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS msg_aller (
    cle_msg_aller serial not null,
    adr_dest varchar,
    adr_emet varchar,
    chiffrement boolean,
    cnda boolean,
    compression boolean,
    content_desc content_description,
    etat etat_msg_aller,
    jpa_version int4,
    oct boolean,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    cle_fichier int4,
    PRIMARY KEY (cle_msg_aller)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS msg_retour (
    cle_msg_retour serial not null,
    adr_dest varchar,
    adr_emet varchar,
    cle_msg_aller int4,
    compression boolean,
    content_desc content_description,
    etat etat_msg_retour,
    in_reply_to varchar,
    jpa_version int4,
    msg_id varchar,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    ts_reception timestamp,
    PRIMARY KEY (cle_msg_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS orga_dest (
    cle serial not null,
    caisse_gestion varchar,
    centre_gestion varchar,
    centre_info varchar,
    grand_regime varchar,
    id_fact varchar,
    jpa_version int4,
    libelle varchar,
    orga_dest varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS param_emet (
    num_emet varchar not null,
    bal_fact varchar,
    chiffrement boolean,
    compression boolean,
    jpa_version int4,
    mode_fonc mode_fonctionnement,
    oct_appli varchar,
    oct_bal_fact varchar,
    oct_fse_enrichie boolean,
    oct_num varchar,
    oct_type_dest varchar,
    pop3_login varchar,
    pop3_pass varchar,
    pop3_port int4,
    pop3_url varchar,
    smtp_auth boolean,
    smtp_login varchar,
    smtp_pass varchar,
    smtp_port int4,
    smtp_ssl boolean,
    smtp_url varchar,
    suppression_non_sv boolean,
    type_emet type_emetteur,
    PRIMARY KEY (num_emet)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS param_ps (
    id_fact varchar not null,
    adr boolean,
    code_spec varchar,
    desactiv_sts boolean,
    jpa_version int4,
    maj_conventions boolean,
    nb_max_fse_par_lot int4,
    sts_affich_diag boolean,
    num_emet varchar,
    PRIMARY KEY (id_fact)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS param_scor (
    cle_param_scor serial not null,
    code_region varchar,
    jpa_version int4,
    mode_scor mode_activation_scor,
    taille_max_lot int4,
    taille_max_pdf int4,
    type_dest_arl type_destinataire_arl_scor,
    id_fact varchar,
    PRIMARY KEY (cle_param_scor)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS ps_referentiel (
    id_fact varchar not null,
    nom_referentiel nom_referentiel not null,
    jpa_version int4,
    version_ps varchar,
    PRIMARY KEY (id_fact, nom_referentiel)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS quarantaine (
    cle_quarantaine serial not null,
    adr_dest varchar,
    adr_emet varchar,
    content_desc varchar,
    content_type varchar,
    contenu bytea,
    encodage varchar,
    etat etat_quarantaine,
    jpa_version int4,
    lib_err varchar,
    num_emet_ps varchar,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    ts_reception timestamp,
    PRIMARY KEY (cle_quarantaine)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS rsp (
    cle_rsp serial not null,
    compl_num_facture varchar,
    date_comptable varchar,
    date_facture varchar,
    date_lot varchar,
    date_naiss varchar,
    etat etat_rsp,
    jpa_version int4,
    lib_vir_1 varchar,
    lib_vir_2 varchar,
    lien_archiv varchar,
    mt_amc int8,
    mt_amo int8,
    mt_autre_paiement int8,
    mt_mfi int8,
    mt_paye int8,
    mt_vir int8,
    nir varchar,
    nir_certif varchar,
    nom_benef varchar,
    nom_patro_assu varchar,
    nom_usage_assu varchar,
    num_facture varchar,
    num_oc varchar,
    orga_payeur varchar,
    premier_rejet varchar,
    prenom_assu varchar,
    prenom_benef varchar,
    rang varchar,
    ref_lot varchar,
    risque varchar,
    top_differe boolean,
    top_paiement boolean,
    top_rejet boolean,
    traitement_part_amc varchar,
    ts_etat timestamp,
    type_facture varchar,
    type_retour varchar,
    cle_dest_rsp int4,
    cle_fse int4,
    PRIMARY KEY (cle_rsp)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_arl (
    cle_scor_arl serial not null,
    cause_rejet varchar,
    etat etat_arl,
    id_scor_lot varchar,
    identifiant varchar,
    jpa_version int4,
    libelle varchar,
    ref_lot varchar,
    top_rejet boolean,
    top_test boolean,
    ts_creation timestamp,
    ts_etat timestamp,
    ts_lot timestamp,
    ts_scor_lot timestamp,
    type_lot varchar,
    cle_scor_fichier_retour int4,
    cle_scor_lot int4,
    PRIMARY KEY (cle_scor_arl)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_arl_diag_dossier (
    cle_scor_arl_diag_dossier serial not null,
    cause_rejet varchar,
    id_dossier varchar,
    jpa_version int4,
    libelle varchar,
    num_facture varchar,
    top_rejet boolean,
    ts_dossier timestamp,
    cle_scor_arl int4,
    cle_scor_dossier int4,
    PRIMARY KEY (cle_scor_arl_diag_dossier)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_dossier (
    cle_scor_dossier serial not null,
    archiver boolean not null,
    diagnostic varchar,
    etat etat_scor_dossier,
    id_fact varchar,
    identifiant varchar,
    jpa_version int4,
    nb_anomalie int4,
    ordre int4,
    reference varchar,
    ts_etat timestamp,
    cle_fse int4,
    PRIMARY KEY (cle_scor_dossier)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_fichier_retour (
    disc_scor_fichier_retour varchar not null,
    cle_scor_fichier_retour serial not null,
    etat etat_fichier_retour,
    jpa_version int4,
    nom_fichier varchar,
    num_emet_fic_aller varchar,
    ts_etat timestamp,
    cle_scor_msg_retour int4,
    PRIMARY KEY (cle_scor_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_fichier_retour_contenu (
    cle_scor_fichier_retour int4 not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_scor_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_journal_fichier_retour (
    cle_scor_journal_fichier_retour serial not null,
    etat etat_journal_fichier_retour,
    jpa_version int4,
    libelle varchar,
    ts_etat timestamp,
    cle_scor_fichier_retour int4,
    PRIMARY KEY (cle_scor_journal_fichier_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_lot (
    cle_scor_lot serial not null,
    archiver boolean not null,
    dest_arl varchar,
    etat etat_scor_lot,
    id_fact varchar,
    identifiant varchar,
    info_idx_lot int4,
    info_nb_lot int4,
    jpa_version int4,
    nb_doc int4,
    nom_fic varchar,
    recepteur varchar,
    ts_creation timestamp,
    ts_dernier_envoi timestamp,
    ts_etat timestamp,
    cle_lot int4,
    PRIMARY KEY (cle_scor_lot)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_lot_contenu (
    cle_scor_lot int4 not null,
    archiver boolean not null,
    contenu bytea,
    contenu_chiffre bytea,
    jpa_version int4,
    PRIMARY KEY (cle_scor_lot)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_lot_dossier (
    cle_scor_dossier int4 not null,
    cle_scor_lot int4 not null
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_msg_aller (
    cle_scor_msg_aller serial not null,
    adr_dest varchar,
    adr_emet varchar,
    content_desc content_description,
    dest_lot varchar,
    etat etat_msg_aller,
    jpa_version int4,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    cle_scor_lot int4,
    PRIMARY KEY (cle_scor_msg_aller)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_msg_retour (
    cle_scor_msg_retour serial not null,
    adr_dest varchar,
    adr_emet varchar,
    archiver boolean not null,
    cle_scor_msg_aller int4,
    content_desc content_description,
    etat etat_msg_retour,
    in_reply_to varchar,
    jpa_version int4,
    msg_id varchar,
    subject varchar,
    ts_envoi timestamp,
    ts_etat timestamp,
    ts_reception timestamp,
    PRIMARY KEY (cle_scor_msg_retour)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_pj (
    cle_scor_pj serial not null,
    date_constitution varchar,
    id_fact_resp varchar,
    identifiant varchar,
    jpa_version int4,
    nature_pj nature_piece_scor,
    taille int4,
    ts_ajout timestamp,
    ts_suppression timestamp,
    type_pj type_piece_scor,
    cle_scor_dossier int4,
    PRIMARY KEY (cle_scor_pj)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS scor_pj_contenu (
    cle_scor_pj int4 not null,
    archiver boolean not null,
    contenu bytea,
    jpa_version int4,
    PRIMARY KEY (cle_scor_pj)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS session (
    num_emet varchar not null,
    dernier_acces timestamp,
    id_session varchar,
    jpa_version int4,
    PRIMARY KEY (num_emet)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS suivi_tp (
    cle_suivi_tp serial not null,
    cumul_amc int8,
    cumul_amo int8,
    cumul_mfi int8,
    etat_amc etat_part_suivi_tp,
    etat_amo etat_part_suivi_tp,
    etat_fact etat_facture_suivi_tp,
    jpa_version int4,
    top_regul boolean,
    ts_etat timestamp,
    cle_facture int4,
    PRIMARY KEY (cle_suivi_tp)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_1 (
    code_presta varchar not null,
    dt_fin_val varchar,
    groupe_fonc_detail groupe_fonctionnel_detaille,
    groupe_fonc_gen groupe_fonctionnel_general,
    libelle varchar,
    top_codage_affine boolean,
    type_nomenclature type_nomenclature,
    type_presta type_prestation,
    PRIMARY KEY (code_presta)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_11_1 (
    regime varchar not null,
    risque_at boolean,
    PRIMARY KEY (regime)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_11_2 (
    ordre int4 not null,
    regime varchar not null,
    caisse varchar,
    centre varchar,
    fse_at boolean,
    PRIMARY KEY (ordre, regime)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_11_3 (
    ordre int4 not null,
    fse_at boolean,
    regime varchar,
    PRIMARY KEY (ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_11_4 (
    caisse varchar not null,
    regime varchar not null,
    top_envoi boolean,
    PRIMARY KEY (caisse, regime)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_12 (
    code_presta varchar not null,
    ordre int4 not null,
    liste_code_presta_assoc varchar,
    type_nomenclature type_nomenclature,
    PRIMARY KEY (code_presta, ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_1_forcage (
    cle serial not null,
    code_presta varchar,
    dt_fin_val varchar,
    groupe_fonc_detail groupe_fonctionnel_detaille,
    groupe_fonc_gen groupe_fonctionnel_general,
    id_fact varchar,
    libelle varchar,
    top_codage_affine boolean,
    tr_theorique int4,
    tr_theorique_crpcen int4,
    type_nomenclature type_nomenclature,
    type_presta type_prestation,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_2 (
    code_presta varchar not null,
    code_spec varchar not null,
    PRIMARY KEY (code_presta, code_spec)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_20_x (
    code_spec varchar not null,
    indice_table int4 not null,
    PRIMARY KEY (code_spec, indice_table)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_21_x (
    code_presta varchar not null,
    indice_table int4 not null,
    PRIMARY KEY (code_presta, indice_table)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_3 (
    code_presta varchar not null,
    age_max int4,
    age_min int4,
    ascendant boolean,
    assure boolean,
    autre boolean,
    concubin boolean,
    conjoint boolean,
    conjoint_divorce boolean,
    conjoint_separe boolean,
    conjoint_veuf boolean,
    enfant boolean,
    PRIMARY KEY (code_presta)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_30 (
    code_presta varchar not null,
    code_affine varchar,
    PRIMARY KEY (code_presta)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_4 (
    code_presta varchar not null,
    ordre int4 not null,
    coeff_max int4,
    coeff_min int4,
    compat_at boolean,
    compat_ferie boolean,
    compat_id boolean,
    compat_maladie boolean,
    compat_maternite boolean,
    compat_nuit boolean,
    compat_smg boolean,
    compat_urgence boolean,
    dt_debut_val varchar,
    dt_fin_val varchar,
    liste_code_spec varchar,
    necess_coeff boolean,
    necess_presc boolean,
    tr_theorique int4,
    tr_theorique_crpcen int4,
    PRIMARY KEY (code_presta, ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_50_x (
    cle serial not null,
    code_situation varchar,
    libelle varchar,
    liste_regime varchar,
    PRIMARY KEY (cle)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_7 (
    code_presta varchar not null,
    ordre int4 not null,
    cumul_da_ed boolean,
    cumul_dm_de boolean,
    depass_autorise boolean,
    depass_exigence boolean,
    depass_maitrise boolean,
    depl_non_presc boolean,
    entente_directe boolean,
    gratuit boolean,
    liste_spec varchar,
    non_remboursable boolean,
    pec_smg boolean,
    PRIMARY KEY (code_presta, ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_8_x (
    code_situation varchar not null,
    indice_table int4 not null,
    ordre int4 not null,
    accident boolean,
    code_situation_ref varchar,
    dt_debut_val varchar,
    dt_fin_val varchar,
    etm varchar,
    indice_presta_21x int4,
    indice_spec_20x int4,
    indice_spec_presc_20x int4,
    liste_code_presta varchar,
    liste_code_spec varchar,
    liste_code_spec_presc varchar,
    presc_sncf boolean,
    taux int4,
    PRIMARY KEY (code_situation, indice_table, ordre)
)
<AF_SQL_QUERY_DELIMITER>
CREATE TABLE IF NOT EXISTS table_regles (
    code_spec varchar not null,
    b1 boolean,
    b10 boolean,
    b11 boolean,
    b12 boolean,
    b13 boolean,
    b1bis boolean,
    b2 boolean,
    b3 boolean,
    b4 boolean,
    b5 boolean,
    b6 boolean,
    b6bis boolean,
    b7 boolean,
    b8 boolean,
    b9 boolean,
    f1 boolean,
    f2 boolean,
    f3 boolean,
    f4 boolean,
    libelle_spec varchar,
    p0 boolean,
    p0bis boolean,
    p1 boolean,
    p1bis boolean,
    p2 boolean,
    p5 boolean,
    p6 boolean,
    p7 boolean,
    r1 boolean,
    r10 boolean,
    r11bis boolean,
    r12 boolean,
    r14 boolean,
    r15 boolean,
    r16 boolean,
    r17 boolean,
    r17bis boolean,
    r17ter boolean,
    r18 boolean,
    r19 boolean,
    r2 boolean,
    r20 boolean,
    r21 boolean,
    r22 boolean,
    r23 boolean,
    r25_0 boolean,
    r25_1 boolean,
    r25_2 boolean,
    r25_4 boolean,
    r25_6 boolean,
    r26 boolean,
    r27 boolean,
    r28 boolean,
    r29 boolean,
    r2bis boolean,
    r3 boolean,
    r30 boolean,
    r31 boolean,
    r32 boolean,
    r33 boolean,
    r33bis boolean,
    r35 boolean,
    r36 boolean,
    r37 boolean,
    r37bis boolean,
    r37quater boolean,
    r37ter boolean,
    r38 boolean,
    r39 boolean,
    r4 boolean,
    r40 boolean,
    r5 boolean,
    r6 boolean,
    r6bis boolean,
    r7 boolean,
    r8 boolean,
    r8bis boolean,
    r8ter boolean,
    s1 boolean,
    s2 boolean,
    s403 boolean,
    t1 boolean,
    t12 boolean,
    t13 boolean,
    t1bis boolean,
    t1ter boolean,
    t2 boolean,
    t2bis boolean,
    t2quater boolean,
    t2quint boolean,
    t2ter boolean,
    t3 boolean,
    t3_1 boolean,
    t3_1ter boolean,
    t4 boolean,
    t5 boolean,
    t6 boolean,
    t7 boolean,
    t8 boolean,
    tc8 boolean,
    tc9 boolean,
    top_agrement boolean,
    top_aux boolean,
    top_fr boolean,
    top_loi boolean,
    top_nin_fr boolean,
    top_pharma boolean,
    top_presc boolean,
    top_scor_cdrom boolean,
    PRIMARY KEY (code_spec)
)
<AF_SQL_QUERY_DELIMITER>

-- Séquences par compte lues par ReferenceGenerator (nextval) : créées à la création du compte
CREATE OR REPLACE FUNCTION creer_sequences_param_ps() RETURNS trigger AS $$
BEGIN
    EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_lot_fse_' || lower(NEW.id_fact));
    EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_lot_dre_' || lower(NEW.id_fact));
    EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'cpt_pj_scor_' || lower(NEW.id_fact));
    RETURN NEW;
END $$ LANGUAGE plpgsql
<AF_SQL_QUERY_DELIMITER>
CREATE OR REPLACE FUNCTION creer_sequences_param_emet() RETURNS trigger AS $$
BEGIN
    EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_fichier_' || lower(NEW.num_emet));
    RETURN NEW;
END $$ LANGUAGE plpgsql
<AF_SQL_QUERY_DELIMITER>
DO $$ BEGIN
    IF NOT EXISTS (SELECT 1 FROM pg_trigger WHERE tgname = 'trg_sequences_param_ps') THEN
        CREATE TRIGGER trg_sequences_param_ps AFTER INSERT ON param_ps FOR EACH ROW EXECUTE PROCEDURE creer_sequences_param_ps();
    END IF;
    IF NOT EXISTS (SELECT 1 FROM pg_trigger WHERE tgname = 'trg_sequences_param_emet') THEN
        CREATE TRIGGER trg_sequences_param_emet AFTER INSERT ON param_emet FOR EACH ROW EXECUTE PROCEDURE creer_sequences_param_emet();
    END IF;
END $$
<AF_SQL_QUERY_DELIMITER>
-- Comptes déjà présents
DO $$
DECLARE
    compte RECORD;
BEGIN
    FOR compte IN SELECT id_fact FROM param_ps LOOP
        EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_lot_fse_' || lower(compte.id_fact));
        EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_lot_dre_' || lower(compte.id_fact));
        EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'cpt_pj_scor_' || lower(compte.id_fact));
    END LOOP;
    FOR compte IN SELECT num_emet FROM param_emet LOOP
        EXECUTE format('CREATE SEQUENCE IF NOT EXISTS %I', 'ref_fichier_' || lower(compte.num_emet));
    END LOOP;
END $$
<AF_SQL_QUERY_DELIMITER>
