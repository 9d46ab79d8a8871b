/*
 * Turns stored DestRsp records and their Rsp children into DTO trees, and derives the organisme
 * and virement wording used by the suivitp DTOs. destToDtoFull walks DestRsp, then each Rsp, then
 * each Rsp's actes, AMO and AMC parts, MFI rows, rejets, commentaires and autres paiements, with
 * one small helper per row type. The withKey flag, passed down the whole walk, decides whether
 * keys and a few state fields are copied. The label rules come in two forms: one reads a Rsp
 * through its DestRsp, the other reads a flat RspSummary. Both forms end in the same selectLabel
 * and joinLibelle. The class holds no state.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.rsp.ActeDto;
import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DetailAutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmcDto;
import com.welnovia.areafse.commons.dto.extract.rsp.PartAmoDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.server.entity.DestRsp;
import com.welnovia.areafse.server.entity.DetailRspActe;
import com.welnovia.areafse.server.entity.DetailRspAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspCommentaire;
import com.welnovia.areafse.server.entity.DetailRspDetailAutrePaiement;
import com.welnovia.areafse.server.entity.DetailRspMfi;
import com.welnovia.areafse.server.entity.DetailRspPartAmc;
import com.welnovia.areafse.server.entity.DetailRspPartAmo;
import com.welnovia.areafse.server.entity.DetailRspRejet;
import com.welnovia.areafse.server.entity.FichierRspDre;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.util.RspSummary;

import org.hibernate.Hibernate;

public final class RspMapper {

    /**
     * Default view: children included, keys left out.
     */
    public final DestinataireRspDto destToDto(DestRsp dest) {
        return destToDtoFull(dest, true, false);
    }

    /**
     * With withChildren false only the header fields are filled. withKey sets the DestRsp key here
     * and is also passed to every child Rsp. dest.getFichierRsp() is dereferenced twice, so each
     * DestRsp must have its file set.
     */
    public final DestinataireRspDto destToDtoFull(DestRsp dest, boolean withChildren, boolean withKey) {
        DestinataireRspDto dto = new DestinataireRspDto();
        dto.setCleDestRsp(withKey ? dest.getCleDestRsp() : null);
        dto.setTypeEmetFic(dest.getTypeEmetFic());
        dto.setNumEmetFic(dest.getNumEmetFic());
        dto.setTypeDestFic(dest.getTypeDestFic());
        dto.setNumDestFic(dest.getNumDestFic());
        dto.setIdFic(dest.getIdFic());
        dto.setDateFic(dest.getDateFic());
        dto.setNorme(dest.getNorme());
        dto.setNumMandat(dest.getNumMandat());
        dto.setNumDestRegl(dest.getNumDestRegl());
        // Hibernate.getClass unwraps a proxy so the real file type is tested
        boolean topRspDre = FichierRspDre.class.isAssignableFrom(Hibernate.getClass(dest.getFichierRsp()));
        dto.setTopRspDre(topRspDre);
        dto.setCleFichierRetour(dest.getFichierRsp().getCleFichierRetour());

        if (withChildren) {
            for (Rsp rsp : dest.getListeRsp()) {
                dto.getListeRsp().add(rspToDto(rsp, withKey));
            }
        }
        return dto;
    }

    /**
     * With withKey true the DTO also receives the key, etat, mtVir and the organisme computed by
     * organismeAmo. With withKey false those four DTO fields are not set at all. Detail rows are
     * appended to the lists returned by the DTO getters, so those lists must already exist and
     * accept additions.
     */
    public final RspDto rspToDto(Rsp rsp, boolean withKey) {
        RspDto dto = new RspDto();

        if (withKey) {
            dto.setCleRsp(rsp.getCleRsp());
            dto.setEtat(rsp.getEtat());
            dto.setMtVirement(rsp.getMtVir());
            dto.setOrganismeAmo(organismeAmo(rsp));
        }

        dto.setDateComptable(rsp.getDateComptable());
        dto.setRefLot(rsp.getRefLot());
        dto.setDateLot(rsp.getDateLot());
        dto.setNumFacture(rsp.getNumFacture());
        dto.setDateFacture(rsp.getDateFacture());
        dto.setNir(rsp.getNir());
        dto.setDateNaiss(rsp.getDateNaiss());
        dto.setRang(rsp.getRang());
        dto.setNomBenef(rsp.getNomBenef());
        dto.setPrenomBenef(rsp.getPrenomBenef());
        dto.setMtPaye(rsp.getMtPaye());
        dto.setTypeRetour(rsp.getTypeRetour());
        dto.setNumOC(rsp.getNumOc());
        dto.setLienArchiv(rsp.getLienArchiv());
        dto.setLibVir1(rsp.getLibVir1());
        dto.setLibVir2(rsp.getLibVir2());
        dto.setOrgaPayeur(rsp.getOrgaPayeur());
        dto.setRisque(rsp.getRisque());
        dto.setTraitementPartAMC(rsp.getTraitementPartAmc());
        dto.setComplNumFacture(rsp.getComplNumFacture());
        dto.setMtAMO(rsp.getMtAmo());
        dto.setMtAMC(rsp.getMtAmc());
        dto.setMtMFI(rsp.getMtMfi());
        dto.setMtAutrePaiement(rsp.getMtAutrePaiement());
        dto.setTopPaiement(rsp.getTopPaiement());
        dto.setTopRejet(rsp.getTopRejet());
        dto.setTopDiffere(rsp.getTopDiffere());
        dto.setPremierRejet(rsp.getPremierRejet());

        for (DetailRspActe actes : rsp.getListeDetailRspActe()) {
            dto.getListeActe().add(acteToDto(actes));
        }

        // The AMO and AMC parts are single optional rows, unlike the lists, so each is
        // null-checked and left unset when absent.
        if (rsp.getDetailRspPartAmo() != null) {
            dto.setPartAMO(partAmoToDto(rsp.getDetailRspPartAmo()));
        }

        if (rsp.getDetailRspPartAmc() != null) {
            dto.setPartAMC(partAmcToDto(rsp.getDetailRspPartAmc()));
        }

        for (DetailRspMfi mfi : rsp.getListeDetailRspMfi()) {
            dto.getListeMFI().add(mfiToDto(mfi));
        }

        for (DetailRspRejet rejet : rsp.getListeDetailRspRejet()) {
            dto.getListeRejet().add(rejetToDto(rejet));
        }

        for (DetailRspCommentaire comm : rsp.getListeDetailRspCommentaire()) {
            dto.getListeCommentaire().add(commentaireToDto(comm));
        }

        for (DetailRspAutrePaiement autrePaiement : rsp.getListeDetailRspAutrePaiement()) {
            dto.getListeAutrePaiement().add(autrePaiementToDto(autrePaiement));
        }

        return dto;
    }

    /**
     * Combines one autre paiement row with the virement fields of its parent Rsp, so the row must
     * have its Rsp set. organismeAmo stays null unless the parent's DestRsp has norme 580.
     */
    public final PaiementPonctuelDto autrePaiementToPaiementPonctuel(DetailRspAutrePaiement autrePaiement) {
        PaiementPonctuelDto dto = new PaiementPonctuelDto();
        dto.setCleAutrePaiement(autrePaiement.getCleDetailRspAutrePaiement());
        dto.setDateComptable(autrePaiement.getRsp().getDateComptable());
        dto.setMtVirement(autrePaiement.getRsp().getMtVir());
        dto.setLibVir1(autrePaiement.getRsp().getLibVir1());
        dto.setLibVir2(autrePaiement.getRsp().getLibVir2());
        dto.setOrganismeAmo(organismeAmo(autrePaiement.getRsp()));
        dto.setAutrePaiement(autrePaiementToDto(autrePaiement));
        return dto;
    }

    /**
     * Same shape as autrePaiementToPaiementPonctuel, built around one MFI row and its parent Rsp.
     */
    public final RetenuePonctuelleDto mfiToRetenuePonctuelle(DetailRspMfi mfi) {
        RetenuePonctuelleDto dto = new RetenuePonctuelleDto();
        dto.setCleMfi(mfi.getCleDetailRspMfi());
        dto.setDateComptable(mfi.getRsp().getDateComptable());
        dto.setMtVirement(mfi.getRsp().getMtVir());
        dto.setLibVir1(mfi.getRsp().getLibVir1());
        dto.setLibVir2(mfi.getRsp().getLibVir2());
        dto.setOrganismeAmo(organismeAmo(mfi.getRsp()));
        dto.setMfi(mfiToDto(mfi));
        return dto;
    }

    /**
     * Builds a VirementDto from an RspSummary alone, without walking the entity graph. The
     * organisme comes from the same selectLabel rule that payeurLabel applies to entities.
     */
    public final VirementDto toVirement(RspSummary s) {
        VirementDto dto = new VirementDto();
        dto.setCleDestRsp(s.getCleDestRsp());
        dto.setTopDre(s.isTopDre());
        dto.setDateComptable(s.getDateComptable());
        dto.setLibVir1(s.getLibVir1());
        dto.setLibVir2(s.getLibVir2());
        dto.setMtVirement(s.getMtVirement());
        dto.setOrganisme(computeOrganisme(s));
        return dto;
    }

    private String computeOrganisme(RspSummary s) {
        return selectLabel(s.isTopDre(), s.getTypeEmetFic(), s.getNumEmetFic(), s.getOrgaPayeur(), s.getLibVir1());
    }

    /**
     * Entity form of the organisme label. The DRE test unwraps a Hibernate proxy first, so a
     * lazily loaded FichierRspDre is still recognised.
     */
    public final String payeurLabel(Rsp rsp) {
        return selectLabel(
                FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp())),
                rsp.getDestRsp().getTypeEmetFic(),
                rsp.getDestRsp().getNumEmetFic(),
                rsp.getOrgaPayeur(),
                rsp.getLibVir1());
    }

    /**
     * Rules are tried in order and the first match wins. A DRE file returns orgaPayeur whatever
     * the emitter type. Type OT gives an empty string. Type CP gives libVir1 only when numEmet
     * starts with 01, and type MA always gives libVir1. Anything else falls back to numEmet.
     * Example: not DRE, type CP, numEmet 011234 gives libVir1, while numEmet 021234 gives 021234.
     * A CP emitter needs a non-null numEmet.
     */
    private static String selectLabel(boolean topRspDre, String typeEmet, String numEmet, String orgaPayeur, String libVir1) {
        if (topRspDre) {
            return orgaPayeur;
        }
        if ("OT".equals(typeEmet)) {
            return "";
        }
        if ("CP".equals(typeEmet) && numEmet.startsWith("01")) {
            return libVir1;
        }
        if ("MA".equals(typeEmet)) {
            return libVir1;
        }
        return numEmet;
    }

    private String combineLibVir(RspSummary s) {
        return joinLibelle(s.isTopDre(), s.getTypeEmetFic(), s.getNumEmetFic(), s.getLibVir1(), s.getLibVir2());
    }

    /**
     * Entity form of joinLibelle, with the same proxy-unwrapping DRE test as payeurLabel.
     */
    public final String libelleVirement(Rsp rsp) {
        return joinLibelle(
                FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp())),
                rsp.getDestRsp().getTypeEmetFic(),
                rsp.getDestRsp().getNumEmetFic(),
                rsp.getLibVir1(),
                rsp.getLibVir2());
    }

    /**
     * For a non-DRE CP emitter whose number starts with 01, only libVir2 is returned, because
     * selectLabel already shows libVir1 as the organisme in that case. Every other case joins both
     * parts with one space, so X and Y give X Y.
     */
    private static String joinLibelle(boolean topRspDre, String typeEmet, String numEmet, String libVir1, String libVir2) {
        if (!topRspDre && "CP".equals(typeEmet) && numEmet.startsWith("01")) {
            return libVir2;
        }
        return libVir1 + " " + libVir2;
    }

    // Only filled for norm 580; null otherwise
    private static String organismeAmo(Rsp rsp) {
        // This repeats selectLabel's cascade with two differences. It is applied only for norme
        // 580, and a DRE file gives an empty string here where selectLabel would return
        // orgaPayeur.
        String organisme = null;
        if ("580".equals(rsp.getDestRsp().getNorme())) {
            if (FichierRspDre.class.isAssignableFrom(Hibernate.getClass(rsp.getDestRsp().getFichierRsp()))) {
                organisme = "";
            } else if ("OT".equals(rsp.getDestRsp().getTypeEmetFic())) {
                organisme = "";
            } else if ("CP".equals(rsp.getDestRsp().getTypeEmetFic()) && rsp.getDestRsp().getNumEmetFic().startsWith("01")) {
                organisme = rsp.getLibVir1();
            } else if ("MA".equals(rsp.getDestRsp().getTypeEmetFic())) {
                organisme = rsp.getLibVir1();
            } else {
                organisme = rsp.getDestRsp().getNumEmetFic();
            }
        }
        return organisme;
    }

    /**
     * This helper and the row helpers below copy one detail row into its DTO field by field. None
     * of them checks the row for null.
     */
    private static ActeDto acteToDto(DetailRspActe acte) {
        ActeDto dto = new ActeDto();
        dto.setDateExec(acte.getDateExec());
        dto.setCodeActe(acte.getCodeActe());
        dto.setMtRembAMO(acte.getMtRembAmo());
        dto.setMtRembAMC(acte.getMtRembAmc());
        return dto;
    }

    private static PartAmoDto partAmoToDto(DetailRspPartAmo partAmo) {
        PartAmoDto dto = new PartAmoDto();
        dto.setMtDemande(partAmo.getMtDemande());
        dto.setEtatPaiement(partAmo.getEtatPaiement());
        dto.setMtPaye(partAmo.getMtPaye());
        return dto;
    }

    private static PartAmcDto partAmcToDto(DetailRspPartAmc partAmc) {
        PartAmcDto dto = new PartAmcDto();
        dto.setMtDemande(partAmc.getMtDemande());
        dto.setEtatPaiement(partAmc.getEtatPaiement());
        dto.setMtPaye(partAmc.getMtPaye());
        dto.setNumAmcDest(partAmc.getNumAmcDest());
        dto.setIdAdherent(partAmc.getIdAdherent());
        return dto;
    }

    private static MfiDto mfiToDto(DetailRspMfi mfi) {
        MfiDto dto = new MfiDto();
        dto.setRefDette(mfi.getRefDette());
        dto.setDateDette(mfi.getDateDette());
        dto.setNatureDette(mfi.getNatureDette());
        dto.setNatureOperation(mfi.getNatureOperation());
        dto.setMtMFI(mfi.getMtMfi());
        dto.setMtSolde(mfi.getMtSolde());
        return dto;
    }

    private static RejetDto rejetToDto(DetailRspRejet rejet) {
        RejetDto dto = new RejetDto();
        dto.setCode(rejet.getCode());
        dto.setLibelle(rejet.getLibelle());
        dto.setNiveau(rejet.getNiveau());
        // The entity getter and the DTO setter spell this field differently, but they carry the
        // same value.
        dto.setPartConcernee(rejet.getPartConcerne());
        dto.setNaturePresta(rejet.getNaturePresta());
        dto.setDateExec(rejet.getDateExec());
        dto.setNumExec(rejet.getNumExec());
        dto.setNumLigne(rejet.getNumLigne());
        dto.setRangRejet(rejet.getRangRejet());
        dto.setInfoCompl(rejet.getInfoCompl());
        return dto;
    }

    private static CommentaireDto commentaireToDto(DetailRspCommentaire comm) {
        CommentaireDto dto = new CommentaireDto();
        dto.setCode(comm.getCode());
        dto.setCommentaire(comm.getCommentaire());
        return dto;
    }

    /**
     * Unlike the other row helpers this one also walks a nested list, the detail rows of one autre
     * paiement, which are appended to the DTO's list.
     */
    private AutrePaiementDto autrePaiementToDto(DetailRspAutrePaiement autrePaiement) {
        AutrePaiementDto dto = new AutrePaiementDto();
        dto.setCode(autrePaiement.getCode());
        dto.setMtPaiement(autrePaiement.getMtPaiement());

        for (DetailRspDetailAutrePaiement detail : autrePaiement.getListeDetailRspDetailAutrePaiement()) {
            dto.getListeDetailAutrePaiement().add(detailAutrePaiementToDto(detail));
        }
        return dto;
    }

    /**
     * Copies the detail's own amount, period bounds and ouvrant-droits identity, which are kept
     * apart from the parent Rsp's beneficiary fields.
     */
    private static DetailAutrePaiementDto detailAutrePaiementToDto(DetailRspDetailAutrePaiement detail) {
        DetailAutrePaiementDto dto = new DetailAutrePaiementDto();
        dto.setCode(detail.getCode());
        dto.setLibelle(detail.getLibelle());
        dto.setNirOuvrantDroits(detail.getNirOuvrantDroits());
        dto.setDateNaissOuvrantDroits(detail.getDateNaissOuvrantDroits());
        dto.setRang(detail.getRang());
        dto.setPeriode(detail.getPeriode());
        dto.setDateDebutPeriode(detail.getDateDebutPeriode());
        dto.setDateFinPeriode(detail.getDateFinPeriode());
        dto.setMtPaiement(detail.getMtPaiement());
        return dto;
    }
}
