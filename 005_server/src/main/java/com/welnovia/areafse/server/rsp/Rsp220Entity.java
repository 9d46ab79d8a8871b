/*
 * Parses one entity 220 record from an RSP byte buffer. The offsets match entity 212 up to
 * field21, but from offset 27 the layout differs, and the refund amount sits at offset 46 with its
 * sign byte at 54. From offset 87 the two layouts match again. Text slices are trimmed and the
 * rupture level and amounts converted to int. A bad rupture level or a short buffer throws
 * StructureIncorrecteException, while a bad amount becomes 0 after a warning. Five getters are
 * public; the rest are private.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** @file
 *  @brief Classe de traitement pour l'entité 220 du fichier RSP
 *
 *  Cette classe enregistre dans ses champs privés les informations
 *  issues de l'entité 220 du fichier RSP
 */
public final class Rsp220Entity
{
    /**
     * Logger named after the fully qualified class name, used for every parse warning in the
     * constructor.
     */
    private static final Logger log = LoggerFactory.getLogger(Rsp220Entity.class.getName());

    // Taille de l'entité
    private static int recordSize = 118;

    // Niveau de rupture
    private int ruptureLevel; // 2

    // Champ 5
    private String field5; // 2

    // Champ 7
    private String field7; // 2

    // Champ 9
    private String field9; // 1

    // Champ 10
    private String field10; // 2

    // Champ 12
    private String field12; // 3

    // Champ 15
    private String field15; // 6

    // Champ 21
    private String field21; // 6

    // Champ 27
    private String field27; // 8

    // Champ 35
    private String field35; // 8

    // Champ 43
    private String field43; // 3

    // Champ 46 (montant du remboursement)
    private int refundAmount; // 8

    // Champ 55
    private String field55; // 3

    // Champ 58
    private String field58; // 2

    // Champ 60
    private String field60; // 3

    // Champ 63
    private String field63; // 5

    // Champ 68
    private String field68; // 3

    // Champ 71
    private String field71; // 8

    // Champ 79
    private String field79; // 2

    // Champ 81
    private String field81; // 5

    // Champ 86
    private String field86; // 1

    // Champ 87
    private String field87; // 3

    // Champ 90 (montant Alsace-Moselle)
    private int alsaceMoselleAmount; // 8

    // Champ 98
    private String field98; // 3

    // Champ 101 (montant complémentaire)
    private int complementaryAmount; // 8

    // Champ 109
    private String field109; // 8

    /** @brief Constructeur de la classe servant à lire l'entité
     *
     *  @param[in]  data     Tableau de bytes contenant les données de l'entité
     *  @param[in]  pos      Position de l'entité dans ce tableau
     */
    public Rsp220Entity(byte[] data, int pos)
    {
        // The outer catch converts any past-the-end read into StructureIncorrecteException, so a
        // short buffer produces no instance rather than a partly filled one.
        try
        {
            try
            {
                // For pos = 100, the rupture level comes from data[103] and data[104].
                ruptureLevel = Convert.byteArrayToInt(data, pos+3, 2);
            }
            catch (NanException e)
            {
                log.warn("Niveau de rupture de l'entité 220 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Construction aborts here. The NanException message survives only in the warning
                // above.
                throw new StructureIncorrecteException("Niveau de rupture de l'entité 220 du RSP non numérique  (pos. " + pos + ")");
            }

            // Slices are decoded with the platform default charset and trimmed, so "12 " becomes
            // "12" and a blank slice becomes an empty string.
            field5		        = (new String(data, pos+5,    2)).trim();
            field7		        = (new String(data, pos+7,    2)).trim();
            field9		        = (new String(data, pos+9,    1)).trim();
            field10		        = (new String(data, pos+10,   2)).trim();
            field12		        = (new String(data, pos+12,   3)).trim();
            field15		        = (new String(data, pos+15,   6)).trim();
            field21		        = (new String(data, pos+21,   6)).trim();
            // From here on, widths and offsets differ from entity 212: field27 is eight bytes,
            // covering offsets 27 to 34.
            field27		        = (new String(data, pos+27,   8)).trim();
            field35		        = (new String(data, pos+35,   8)).trim();
            field43		        = (new String(data, pos+43,   3)).trim();

            try
            {
                // The refund amount starts at offset 46 here, and its sign is read from offset 54
                // inside the same try, so a failed conversion skips the sign check.
                refundAmount = Convert.byteArrayToInt(data, pos+46, 8);

                // 'N' : montant négatif
                if (data[pos+54] == 78)
                {
                    // Example: the bytes at pos+46 convert to 75 and data[pos+54] is 'N', so
                    // refundAmount becomes -75.
                    refundAmount = -refundAmount;
                }
            }
            catch (NanException e)
            {
                log.warn("Montant Remboursement de l'entité 220 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // The record still loads, with 0 standing for an unreadable amount.
                refundAmount = 0;
            }

            // Offset 55 follows the sign byte at 54, which is not stored as a field.
            field55		        = (new String(data, pos+55,   3)).trim();
            field58		        = (new String(data, pos+58,   2)).trim();
            field60		        = (new String(data, pos+60,   3)).trim();
            field63		        = (new String(data, pos+63,   5)).trim();
            field68		        = (new String(data, pos+68,   3)).trim();
            field71		        = (new String(data, pos+71,   8)).trim();
            field79		        = (new String(data, pos+79,   2)).trim();
            field81		        = (new String(data, pos+81,   5)).trim();
            // Single byte at offset 86, just before field87 at offsets 87 to 89.
            field86		        = (new String(data, pos+86,   1)).trim();
            field87		        = (new String(data, pos+87,   3)).trim();

            try
            {
                // Same offset as in entity 212, with no sign byte consulted.
                alsaceMoselleAmount = Convert.byteArrayToInt(data, pos+90, 8);
            }
            catch (NanException e)
            {
                log.warn("Montant Alsace-Moselle de l'entité 220 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Warn, then default to 0, as for the refund amount.
                alsaceMoselleAmount = 0;
            }

            field98		        = (new String(data, pos+98,   3)).trim();

            try
            {
                // Eight bytes at pos+101, following field98 at offsets 98 to 100.
                complementaryAmount = Convert.byteArrayToInt(data, pos+101, 8);
            }
            catch (NanException e)
            {
                log.warn("Montant Complémentaire de l'entité 220 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                complementaryAmount = 0;
            }

            // field109 covers offsets 109 to 116, the last bytes read, so the array needs at least
            // pos+117 bytes.
            field109	        = (new String(data, pos+109,  8)).trim();

        }
        catch (IndexOutOfBoundsException e)
        {
            // Any out-of-range slice ends here, with pos and the JDK message logged before the
            // structural exception is thrown.
            log.warn("Entité 220 du RSP de taille trop courte (pos. {}) : {}", pos, e.getMessage());
            throw new StructureIncorrecteException("Entité 220 du RSP de taille trop courte (pos. " + pos + ")");
        }
    }

    /**
     * Only getField15, getRefundAmount, getField55, getAlsaceMoselleAmount and
     * getComplementaryAmount are public. Every other accessor, including all setters, is private.
     */
    private int getRuptureLevel()
    {
        return ruptureLevel;
    }


    private void setRuptureLevel(int ruptureLevel)
    {
        this.ruptureLevel = ruptureLevel;
    }


    private String getField5()
    {
        return field5;
    }


    private void setField5(String field5)
    {
        this.field5 = field5;
    }


    private String getField7()
    {
        return field7;
    }


    private void setField7(String field7)
    {
        this.field7 = field7;
    }


    private String getField9()
    {
        return field9;
    }


    private void setField9(String field9)
    {
        this.field9 = field9;
    }


    private String getField10()
    {
        return field10;
    }


    private void setField10(String field10)
    {
        this.field10 = field10;
    }


    private String getField12()
    {
        return field12;
    }


    private void setField12(String field12)
    {
        this.field12 = field12;
    }


    /**
     * Trimmed six bytes at offsets 15 to 20, or an empty string if blank.
     */
    public final String getField15()
    {
        return field15;
    }


    private void setField15(String field15)
    {
        this.field15 = field15;
    }


    private String getField21()
    {
        return field21;
    }


    private void setField21(String field21)
    {
        this.field21 = field21;
    }


    private String getField27()
    {
        return field27;
    }


    private void setField27(String field27)
    {
        this.field27 = field27;
    }


    private String getField35()
    {
        return field35;
    }


    private void setField35(String field35)
    {
        this.field35 = field35;
    }


    private String getField43()
    {
        return field43;
    }


    private void setField43(String field43)
    {
        this.field43 = field43;
    }


    /**
     * Refund amount with the 'N' sign from offset 54 applied, or 0 if it did not convert.
     */
    public final int getRefundAmount()
    {
        return refundAmount;
    }


    private void setRefundAmount(int refundAmount)
    {
        this.refundAmount = refundAmount;
    }


    /**
     * Trimmed three bytes at offsets 55 to 57, immediately after the sign byte.
     */
    public final String getField55()
    {
        return field55;
    }


    private void setField55(String field55)
    {
        this.field55 = field55;
    }


    private String getField58()
    {
        return field58;
    }


    private void setField58(String field58)
    {
        this.field58 = field58;
    }


    private String getField60()
    {
        return field60;
    }


    private void setField60(String field60)
    {
        this.field60 = field60;
    }


    private String getField63()
    {
        return field63;
    }


    private void setField63(String field63)
    {
        this.field63 = field63;
    }


    private String getField68()
    {
        return field68;
    }


    private void setField68(String field68)
    {
        this.field68 = field68;
    }


    private String getField71()
    {
        return field71;
    }


    private void setField71(String field71)
    {
        this.field71 = field71;
    }


    private String getField79()
    {
        return field79;
    }


    private void setField79(String field79)
    {
        this.field79 = field79;
    }


    private String getField81()
    {
        return field81;
    }


    private void setField81(String field81)
    {
        this.field81 = field81;
    }


    private String getField86()
    {
        return field86;
    }


    private void setField86(String field86)
    {
        this.field86 = field86;
    }


    private String getField87()
    {
        return field87;
    }


    private void setField87(String field87)
    {
        this.field87 = field87;
    }


    /**
     * Amount from offsets 90 to 97 with no sign applied, or 0 on failure.
     */
    public final int getAlsaceMoselleAmount()
    {
        return alsaceMoselleAmount;
    }


    private void setAlsaceMoselleAmount(int alsaceMoselleAmount)
    {
        this.alsaceMoselleAmount = alsaceMoselleAmount;
    }


    private String getField98()
    {
        return field98;
    }


    private void setField98(String field98)
    {
        this.field98 = field98;
    }


    /**
     * Amount from offsets 101 to 108, or 0 on failure.
     */
    public final int getComplementaryAmount()
    {
        return complementaryAmount;
    }


    private void setComplementaryAmount(int complementaryAmount)
    {
        this.complementaryAmount = complementaryAmount;
    }


    private String getField109()
    {
        return field109;
    }


    private void setField109(String field109)
    {
        this.field109 = field109;
    }
}
