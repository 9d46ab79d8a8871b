/*
 * Queries Rsp records in three ways: by id, by matching one Rsp to the lot and FSE it points to,
 * and as a paged, filtered and sorted list of unmatched Rsp for one numDestRegl. findRspPage turns
 * caller-supplied filter text and a sort column into a JPQL string. It checks column names against
 * the JPA metamodel through estAttributRsp before placing them in the query, and binds filter
 * values as numbered parameters.
 */
package com.welnovia.areafse.server.dao.rsp;

import com.welnovia.areafse.commons.enums.EtatRsp;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.server.dao.AbstractDao;
import com.welnovia.areafse.server.entity.Rsp;
import com.welnovia.areafse.server.util.RapprochementResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

public final class RspDao extends AbstractDao<Rsp> {

    public RspDao(){}

    public RspDao(EntityManager entityManager) {
        super(entityManager);
    }

    /**
     * Primary-key lookup that returns null when no Rsp has this id.
     */
    public final Rsp findRspById(int idR) {
        return entityManager.find(Rsp.class, idR);
    }

    /**
     * Returns null unless dateLot has exactly six characters, since it is cut into three
     * two-character pieces. The query builds a RapprochementResult from each lot and FSE whose
     * facture carries the Rsp's numFacture. setMaxResults(1) keeps getSingleResult from failing
     * when several pairs match, and no match gives null.
     */
    public final RapprochementResult findLotFseByRsp(Rsp rsp) {
        RapprochementResult result = null;
        if(rsp.getDateLot().length() == 6) {
            try{
                StringBuilder jpql = new StringBuilder("SELECT NEW ")
                        .append(RapprochementResult.class.getCanonicalName())
                        .append("(lot,fse) FROM Lot lot INNER JOIN lot.listeFse fse INNER JOIN fse.facture fact")
                        .append(" WHERE lot.refLot = :refLot AND lot.emetLot = :emetLot")
                        .append(" AND lot.dateLot = :dateLot AND fact.numFacture = :numFacture");
                // The three pairs are reversed and prefixed with '20', so '123456' becomes
                // '20563412'.
                String dateLot = new StringBuilder("20").append(rsp.getDateLot().substring(4,6))
                        .append(rsp.getDateLot().substring(2,4))
                        .append(rsp.getDateLot().substring(0,2)).toString();

                // emetLot is the destination's numDestRegl without its first character, so '0123'
                // gives '123'.
                result = (RapprochementResult) entityManager.createQuery(jpql.toString())
                        .setParameter("refLot", rsp.getRefLot())
                        .setParameter("emetLot", rsp.getDestRsp().getNumDestRegl().substring(1))
                        .setParameter("dateLot", dateLot)
                        .setParameter("numFacture", rsp.getNumFacture())
                        .setMaxResults(1)
                        .getSingleResult();
            } catch (NoResultException e) {
                result = null;
            }
        }
        return result;
    }


    /**
     * Parses jsonFilter into key/value pairs, appends one condition per usable filter, then adds
     * an ORDER BY. It binds the parameters and uses jtStartIndex and jtPageSize as offset and page
     * size. Only Rsp in state NON_RAPPROCHE with typeRetour 01, 02 or 04 under the zero-padded
     * numDestRegl are returned.
     */
    public final List<Rsp> findRspPage(String numDestReglSsZero, int jtStartIndex, int jtPageSize, String jtSorting,String sortOrder, String jsonFilter) {
        try {
            Map<String, String> mapFilters = null;
            // The first and last characters are dropped and the rest is split on ',' and then on
            // '='. For example '{valueE.numOc=12}' yields key 'numOc' and value '12'. Entries with
            // no value, or named globalFilter, are skipped. An empty body leaves mapFilters null,
            // so no filter is added.
            String filters = jsonFilter.substring(1, jsonFilter.length() - 1);
            if(!filters.trim().isEmpty()){
                String[] StringFiltersList = filters.split(",");
                mapFilters = new HashMap<>();
                for(String StringFilter: StringFiltersList){
                    String[] key = StringFilter.split("=");
                    if(key.length > 1 && !key[0].replaceAll("valueE.", "").trim().equals("globalFilter")){
                        mapFilters.put(key[0].replaceAll("valueE.", "").replaceAll("valueT.", "").trim(), key[1].trim());
                    }

                }
            }
            StringBuilder requete = new StringBuilder("SELECT  rsp FROM DestRsp dest  ")
                    .append(" inner join  dest.listeRsp rsp where  rsp.etat = :etat and   rsp.typeRetour ")
                    .append("in ('01','02','04') and dest.numDestRegl = :numDestRegl  ");

            // filter values are bound as query parameters
            List<String> valeursFiltres = new ArrayList<>();
            // Each parameter is named filtre plus the list size at the time it is appended, so its
            // number equals the value's index in valeursFiltres. The binding loop therefore
            // matches names to values whatever order the HashMap returns.
            if(mapFilters != null) {
                for(Map.Entry<String, String> entry : mapFilters.entrySet()) {
                    // Date filters compare dateComptable with its 1-based pieces 1-2, 3-4 and 5-6
                    // reordered to 5-6, 3-4, 1-2, so '123456' becomes '563412'. It is compared as
                    // a string with the converted filter text; _from gives an inclusive lower
                    // bound and _to an inclusive upper bound.
                    if(entry.getKey().equals("dateFacture_from")){
                        String date = DateUtil.formaterJJ_MM_AAAAversAAMMJJ(entry.getValue(),"/");
                        requete.append(new StringBuilder(" AND concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),")
                                .append("substring(rsp.dateComptable,1,2)) >= :filtre").append(valeursFiltres.size())
                                .append(" ").toString());
                        valeursFiltres.add(date);
                    } else {if (entry.getKey().equals("dateFacture_to")) {
                        String date = DateUtil.formaterJJ_MM_AAAAversAAMMJJ(entry.getValue(),"/");
                        requete.append(new StringBuilder(" AND concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),")
                                .append("substring(rsp.dateComptable,1,2)) <= :filtre").append(valeursFiltres.size())
                                .append(" ").toString());
                        valeursFiltres.add(date);
                    }else if (estAttributRsp(entry.getKey())) {
                        requete.append(new StringBuilder(" AND lower(rsp.").append(entry.getKey()).append(") like lower(:filtre").
                                append(valeursFiltres.size()).append(") ").toString());
                        valeursFiltres.add("%" + entry.getValue() + "%");
                    }
                    }

                }

            }
            //add order by with sort column.
            String jtSort = "";
            // Any sortOrder other than ASCENDING sorts descending, so jtSort is never empty.
            if(sortOrder.equals("ASCENDING")) {
                jtSort = "ASC";
            }else {
                jtSort = "DESC";
            }

            if(!jtSorting.isEmpty() && !jtSort.isEmpty()) {
                // numEmetFic sorts on the DestRsp side, and numOC maps to rsp.numOc.
                // dateComptable, compared without prefix stripping, sorts on the same reordered
                // string as the date filters. Any other name is used only when it is an Rsp
                // attribute; otherwise no ORDER BY is added.
                if(jtSorting.replaceAll("valueE.", "").replaceAll("valueT.", "").equals("numEmetFic")) {
                    requete.append(new StringBuilder(" ORDER BY dest.")
                            .append(jtSorting.replaceAll("valueE.", "")
                                    .replaceAll("valueT.", ""))
                            .append(" ").append(jtSort).toString());
                }else {
                    if(jtSorting.replaceAll("valueE.", "").replaceAll("valueT.", "").equals("numOC")){
                        requete.append(new StringBuilder(" ORDER BY rsp.numOc ").append(jtSort).toString());
                    }else {
                        if(jtSorting.equals("dateComptable")){
                            requete.append(new StringBuilder(" ORDER BY concat(substring(rsp.dateComptable,5,2),substring(rsp.dateComptable,3,2),substring(rsp.dateComptable,1,2)) ").append(jtSort).toString());
                        }else if (estAttributRsp(jtSorting.replaceAll("valueE.", "").replaceAll("valueT.", ""))) {
                            requete.append(new StringBuilder(" ORDER BY rsp.")
                                    .append(jtSorting.replaceAll("valueE.", "")
                                            .replaceAll("valueT.", ""))
                                    .append(" ").append(jtSort).toString());
                        }

                    }
                }

            }



            TypedQuery<Rsp> query = entityManager.createQuery(requete.toString(), Rsp.class);
            for (int i = 0; i < valeursFiltres.size(); i++) {
                query.setParameter("filtre" + i, valeursFiltres.get(i));
            }
            // The fixed parameters are bound after the filter ones, and numDestReglSsZero gets six
            // leading zeros, so '123' becomes '000000123'.
            return query
                    .setParameter("etat", EtatRsp.NON_RAPPROCHE)
                    .setParameter("numDestRegl",new StringBuilder("000000").append(numDestReglSsZero).toString())
                    .setFirstResult(jtStartIndex)
                    .setMaxResults(jtPageSize)
                    .getResultList();
        } catch (NoResultException e) {
            return null;
        }
    }

    /**
     * Reports whether nom is an attribute of the Rsp entity, relying on the metamodel's
     * getAttribute throwing IllegalArgumentException for an unknown name.
     */
    private boolean estAttributRsp(String nom) {
        try {
            entityManager.getMetamodel().entity(Rsp.class).getAttribute(nom);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

}
