package com.welnovia.areafse.commons.dto.adr;

// JiBX helper methods that test for, create and unmarshal ENTARLSCANORDO and
// ENTSCANORDO elements and attributes: the envelope, Emetteur, Recepteur,
// Trace, Mindex and the internal and external links.
public abstract class JiBX_CriteresAdrMungeAdapter
{
    public static boolean JiBX_EntARLScandOrdo_test_1_382
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // True when the parser is on any of these ENTARLSCANORDO elements. The caller uses it to
        // decide whether the optional group that starts with one of them is present.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identification") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Temps") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Fonction") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Info") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Emetteur") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Recepteur") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Document");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_383
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // True on Mindex or Lien in the ENTARLSCANORDO namespace, which marks the start of the
        // optional trailing group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Mindex") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Lien");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_384
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of an Emetteur-style group in the ENTARLSCANORDO
        // namespace.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identite") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Nom") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Telecom") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Qualite");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_385
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of a link group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Adresse") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Type") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Version");
    }
    
    
    public static boolean JiBX_EntARLScandOrdo_test_1_386
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Matches the first child element names of a Mindex-style group.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Profil") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identification") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Temps");
    }
    
    
    /**
     * Matches the child element names of a Recepteur-style group.
     */
    public static boolean JiBX_EntARLScandOrdo_test_1_387
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO",
            "Identite") ||
            ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Qualite");
    }
    
    
    /**
     * Like every newinstance helper here, this returns the existing object when one is given, so
     * unmarshalling fills it in place, and creates a new one only on null.
     */
    public static
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
        JiBX_EntScanOrdo_newinstance_1_387
        (com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
        JiBX_EntScanOrdo_unmarshalAttr_1_387
        (com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Both attributes are required: attributeText without a default throws when PGMD_Profil or
        // Profil_Version is missing.
        ctx.pushTrackedObject(target);
        target.setPGMDProfil(ctx.attributeText(null, "PGMD_Profil"));
        target.setProfilVersion(ctx.attributeText(null, "Profil_Version"));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur
        JiBX_EntScanOrdo_newinstance_1_388
        (com.welnovia.areafse.commons.seh.entscanordo.Emetteur existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Emetteur
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_newinstance_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_unmarshalAttr_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // R is a required attribute of Identite.
        target.setR(ctx.attributeText(null, "R"));
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
        JiBX_EntScanOrdo_unmarshal_1_389
        (com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Only the text content is read here, with no child elements. The object is pushed
        // untracked, unlike in the attribute pass.
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
        JiBX_EntScanOrdo_newinstance_1_390
        (com.welnovia.areafse.commons.seh.entscanordo.Telecommunication existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
        JiBX_EntScanOrdo_unmarshal_1_390
        (com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Both Type and Numero are required, in this order.
        ctx.pushTrackedObject(target);
        target.setType
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Type"));
        target.setNumero
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Numero"));
        ctx.popObject();
        return target;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Agrement
        JiBX_EntScanOrdo_newinstance_1_391
        (com.welnovia.areafse.commons.seh.entscanordo.Agrement existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Agrement instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Agrement
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Agrement
        JiBX_EntScanOrdo_unmarshal_1_391
        (com.welnovia.areafse.commons.seh.entscanordo.Agrement target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Id and Version are required, in this order.
        ctx.pushTrackedObject(target);
        target.setId
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Id"));
        target.setVersion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Version"));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Emetteur
        JiBX_EntScanOrdo_unmarshal_1_392
        (com.welnovia.areafse.commons.seh.entscanordo.Emetteur target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Reads the Emetteur children in a fixed order: Identite, Nom, RPPS?, Telecom, Qualite,
        // Region?, SpecialitePS, Agrement. A missing required element or a change in order throws.
        com.welnovia.areafse.commons.seh.entscanordo.IdentiteFINESS
          identite;
        com.welnovia.areafse.commons.seh.entscanordo.Telecommunication
          telecom;
        com.welnovia.areafse.commons.seh.entscanordo.Agrement agrement;
        
        ctx.pushTrackedObject(target);
        // Identite carries an R attribute and text content, so it is read in two passes:
        // parseToStartTag leaves the parser on the start tag so the attributes are still readable,
        // then parsePastStartTag moves into the content.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_389(JiBX_EntScanOrdo_newinstance_1_389(target.getIdentite(),
                                                                                  ctx),
                                               ctx);
        target.setIdentite(identite);
        // Only now does the parser step past the Identite start tag; reading the text before this
        // would fail because the parser would still be on the start tag.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Identite");
        // The object is fetched back from target rather than taken from the local variable, so the
        // text lands on the same instance that the attribute pass just stored.
        identite
          =
          JiBX_EntScanOrdo_unmarshal_1_389(target.getIdentite(),
                                           ctx);
        target.setIdentite(identite);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Identite");
        target.setNom
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Nom"));
        // RPPS is optional: the null default means a missing element yields null instead of an
        // exception, while Nom above and Qualite below must be present in that order.
        target.setRPPS
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "RPPS", null));
        // Telecom has no attributes, so the parser goes straight past the start tag and reads the
        // child elements Type and Numero inside it.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Telecom");
        telecom
          =
          JiBX_EntScanOrdo_unmarshal_1_390(JiBX_EntScanOrdo_newinstance_1_390(target.getTelecom(),
                                                                              ctx),
                                           ctx);
        target.setTelecom(telecom);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Telecom");
        target.setQualite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Qualite"));
        // Region is optional like RPPS, but SpecialitePS after it is required.
        target.setRegion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Region", null));
        target.setSpecialitePS
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "SpecialitePS"));
        // Agrement is required and comes last in Emetteur; a document that stops after
        // SpecialitePS makes parsePastStartTag throw.
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Agrement");
        agrement
          =
          JiBX_EntScanOrdo_unmarshal_1_391(JiBX_EntScanOrdo_newinstance_1_391(target.getAgrement(),
                                                                              ctx),
                                           ctx);
        target.setAgrement(agrement);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Agrement");
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur
        JiBX_EntScanOrdo_newinstance_1_392
        (com.welnovia.areafse.commons.seh.entscanordo.Recepteur existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Recepteur
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_newinstance_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
               ();
        } else
            instance = existing;
        return instance;
    }
    
    /**
     * Reads the required R attribute of the receiver Identite.
     */
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_unmarshalAttr_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        target.setR(ctx.attributeText(null, "R"));
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
        JiBX_EntScanOrdo_unmarshal_1_393
        (com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.Recepteur
        JiBX_EntScanOrdo_unmarshal_1_394
        (com.welnovia.areafse.commons.seh.entscanordo.Recepteur target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.CGRORGDEST identite;
        
        ctx.pushTrackedObject(target);
        // Recepteur reads its Identite in the same two passes as Emetteur: first the R attribute
        // while on the start tag, then the text content.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_393(JiBX_EntScanOrdo_newinstance_1_393(target.getIdentite(),
                                                                                  ctx),
                                               ctx);
        target.setIdentite(identite);
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Identite");
        identite
          =
          JiBX_EntScanOrdo_unmarshal_1_393(target.getIdentite(),
                                           ctx);
        target.setIdentite(identite);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Identite");
        // Qualite is required and must come right after Identite; Recepteur reads no other
        // children.
        target.setQualite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Qualite"));
        ctx.popObject();
        return target;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Trace
        JiBX_EntScanOrdo_newinstance_1_394
        (com.welnovia.areafse.commons.seh.entscanordo.Trace existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Trace instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Trace
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Trace
        JiBX_EntScanOrdo_unmarshal_1_395
        (com.welnovia.areafse.commons.seh.entscanordo.Trace target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        java.lang.String tempsText;
        
        ctx.pushTrackedObject(target);
        // Trace children are all required and are read in this order: Activite, Temps, Archive,
        // InfoType, InfoNBFACT.
        target.setActivite
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Activite"));
        // The text is trimmed before it is parsed as a date-time, so surrounding whitespace inside
        // Temps is accepted. A null result only reaches the null check if parseElementText can
        // return null here.
        tempsText
          =
          org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                                                           "Temps"));
        target.setTemps(tempsText
           ==
           null
          ? null
          : org.jibx.runtime.Utility.deserializeDateTime(tempsText));
        target.setArchive
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Archive"));
        target.setInfoType
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "InfoType"));
        target.setInfoNBFACT
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "InfoNBFACT"));
        ctx.popObject();
        return target;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_395
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Tells whether a Document element follows, so the caller can decide whether to read one.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO",
            "Document");
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Dossier
        JiBX_EntScanOrdo_newinstance_1_395
        (com.welnovia.areafse.commons.seh.entscanordo.Dossier existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Dossier instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Dossier
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Mindex
        JiBX_EntScanOrdo_newinstance_1_396
        (com.welnovia.areafse.commons.seh.entscanordo.Mindex existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.Mindex instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.Mindex
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static com.welnovia.areafse.commons.seh.entscanordo.Mindex
        JiBX_EntScanOrdo_unmarshal_1_396
        (com.welnovia.areafse.commons.seh.entscanordo.Mindex target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        java.lang.String tempsText;
        
        ctx.pushTrackedObject(target);
        target.setProfil
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Profil"));
        target.setIdentification
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Identification"));
        tempsText
          =
          org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                                                           "Temps"));
        // Same trim-then-parse rule as in Trace: text such as " 2020-01-02T03:04:05 " is trimmed
        // before deserializeDateTime, and a malformed value raises a JiBXException.
        target.setTemps(tempsText
           ==
           null
          ? null
          : org.jibx.runtime.Utility.deserializeDateTime(tempsText));
        // Descriptif is the only optional element in Mindex; Profil, Identification, Temps and
        // Archive must all be present in that order.
        target.setDescriptif
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Descriptif", null));
        target.setArchive
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Archive"));
        ctx.popObject();
        return target;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_396
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Guards the Lien list; the same name check also ends the loop in unmarshal_1_402.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Lien");
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
        JiBX_EntScanOrdo_newinstance_1_397
        (com.welnovia.areafse.commons.seh.entscanordo.LienInterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.LienInterne
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_newinstance_1_398
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
               ();
        } else
            instance = existing;
        return instance;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocType
        JiBX_EntScanOrdo_unmarshalAttr_1_398
        (com.welnovia.areafse.commons.seh.entscanordo.DocType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // The null default makes Q optional.
        target.setQ(ctx.attributeText(null, "Q", null));
        ctx.popObject();
        return target;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_unmarshalAttr_1_399
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(target);
        // The attribute is read through the DocType helper, which implies the PATTERN0 type is
        // used as a DocType. Q is optional, so a missing attribute leaves null.
        JiBX_EntScanOrdo_unmarshalAttr_1_398(target,ctx);
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocType
        JiBX_EntScanOrdo_unmarshal_1_399
        (com.welnovia.areafse.commons.seh.entscanordo.DocType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        target.setString(ctx.parseContentText());
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
        JiBX_EntScanOrdo_unmarshal_1_400
        (com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
           target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(target);
        // Content is delegated to the DocType helper in the same way, so the element text ends up
        // in the string field inherited from DocType.
        JiBX_EntScanOrdo_unmarshal_1_399(target,ctx);
        ctx.popObject();
        return target;
    }
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
        JiBX_EntScanOrdo_unmarshal_1_401
        (com.welnovia.areafse.commons.seh.entscanordo.LienInterne target,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType
          type;
        
        ctx.pushTrackedObject(target);
        target.setAdresse
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
            "Adresse"));
        // Type is read in the same two passes as Identite, since it can carry the optional Q
        // attribute as well as text.
        ctx.parseToStartTag("http://www.interregime.fr/ENTSCANORDO",
                            "Type");
        type
          =
          JiBX_EntScanOrdo_unmarshalAttr_1_399(JiBX_EntScanOrdo_newinstance_1_398(target.getType(),
                                                                                  ctx),
                                               ctx);
        target.setType(type);
        ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                              "Type");
        type
          =
          JiBX_EntScanOrdo_unmarshal_1_400(target.getType(),
                                           ctx);
        target.setType(type);
        ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                   "Type");
        // Version, Nature and Identification are each optional, but when present they must follow
        // Type in this order.
        target.setVersion
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Version", null));
        target.setNature
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Nature", null));
        target.setIdentification
           (ctx.parseElementText("http://www.interregime.fr/ENTSCANORDO",
                                 "Identification", null));
        ctx.popObject();
        return target;
    }
    
    
    /**
     * Reads a run of consecutive Lien elements and appends one LienInterne per element. The loop
     * stops at the first sibling that is not Lien, so zero elements leaves the list unchanged, and
     * entries already in the list are kept.
     */
    public static java.util.List JiBX_EntScanOrdo_unmarshal_1_402
        (java.util.List list,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienInterne
          lien;
        
        // The list is pushed as the tracked object so the context reports it as the current owner
        // while its items are parsed.
        ctx.pushTrackedObject(list);
        // The test is repeated before each element, which is why any number of Lien elements is
        // accepted, including none.
        while (ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Lien")) {
            ctx.parsePastStartTag("http://www.interregime.fr/ENTSCANORDO",
                                  "Lien");
            lien
              =
              JiBX_EntScanOrdo_unmarshal_1_401(JiBX_EntScanOrdo_newinstance_1_397(null,
                                                                                  ctx),
                                               ctx);
            ctx.parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO",
                                       "Lien");
            // The item is added only after its end tag has been consumed, so a parse failure part
            // way through leaves the incomplete item out of the list.
            list.add(lien);
        }
        ctx.popObject();
        return list;
    }
    
    
    public static boolean JiBX_EntScanOrdo_test_1_402
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Tells whether an external link element follows.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO",
            "LienExterne");
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.LienExterne
        JiBX_EntScanOrdo_newinstance_1_402
        (com.welnovia.areafse.commons.seh.entscanordo.LienExterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.LienExterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.LienExterne
               ();
        } else
            instance = existing;
        return instance;
    }
    
    
    public static
        com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne
        JiBX_EntScanOrdo_newinstance_1_403
        (com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne existing,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne instance;
        
        if (existing == null) {
            instance
               =
               new com.welnovia.areafse.commons.seh.entscanordo.DocTypeExterne
               ();
        } else
            instance = existing;
        return instance;
    }
}
