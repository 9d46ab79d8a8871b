/*
 * Parses one entity 216 record from an RSP byte buffer. The constructor reads fixed-width slices
 * at offsets from pos: text slices are trimmed, while the rupture level and three amounts are
 * converted to int. The layout matches entity 212 up to offset 129 and adds field130, field139 and
 * field141 after it. A non-numeric rupture level or a buffer too short for the record makes the
 * constructor throw StructureIncorrecteException. A non-numeric amount is logged and stored as 0.
 * Callers read results through five public getters; every other accessor is private.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** @file
 *  @brief Classe de traitement pour l'entité 216 du fichier RSP
 *
 *  Cette classe enregistre dans ses champs privés les informations
 *  issues de l'entité 216 du fichier RSP
 */
public final class Rsp216Entity
{
    /**
     * Logger keyed by the fully qualified class name. It records each parse warning before a
     * default is applied or an exception is thrown.
     */
    private static final Logger log = LoggerFactory.getLogger(Rsp216Entity.class.getName());

    // Taille de l'entité
    private static int recordSize = 144;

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
    private String field27; // 6

    // Champ 33
    private String field33; // 8

    // Champ 41
    private String field41; // 8

    // Champ 49
    private String field49; // 3

    // Champ 52 (montant du remboursement)
    private int refundAmount; // 8

    // Champ 61
    private String field61; // 3

    // Champ 64
    private String field64; // 2

    // Champ 66
    private String field66; // 3

    // Champ 69
    private String field69; // 5

    // Champ 74
    private String field74; // 3

    // Champ 77
    private String field77; // 8

    // Champ 85
    private String field85; // 2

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

    // Champ 117
    private String field117; // 9

    // Champ 126
    private String field126; // 2

    // Champ 128
    private String field128; // 2

    // Champ 130
    private String field130; // 9

    // Champ 139
    private String field139; // 2

    // Champ 141
    private String field141; // 2

    /** @brief Constructeur de la classe servant à lire l'entité
     *
     *  @param[in]  data     Tableau de bytes contenant les données de l'entité
     *  @param[in]  pos      Position de l'entité dans ce tableau
     */
    public Rsp216Entity(byte[] data, int pos)
    {
        // The outer catch turns any out-of-range slice into StructureIncorrecteException, so
        // either every field is filled or no instance is produced.
        try
        {
            try
            {
                // Reads offsets pos+3 and pos+4; with pos = 0 that is data[3] and data[4]. The
                // first three bytes of the record are not read here.
                ruptureLevel = Convert.byteArrayToInt(data, pos+3, 2);
            }
            catch (NanException e)
            {
                log.warn("Niveau de rupture de l'entité 216 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Construction stops here. The NanException detail appears only in the preceding
                // warning, since the new exception's message holds just pos.
                throw new StructureIncorrecteException("Niveau de rupture de l'entité 216 du RSP non numérique  (pos. " + pos + ")");
            }

            // Each slice is decoded with the platform default charset and trimmed of leading and
            // trailing whitespace and control characters, so a blank slice yields an empty string
            // rather than null.
            field5		        = (new String(data, pos+5,    2)).trim();
            field7		        = (new String(data, pos+7,    2)).trim();
            field9		        = (new String(data, pos+9,    1)).trim();
            field10		        = (new String(data, pos+10,   2)).trim();
            field12		        = (new String(data, pos+12,   3)).trim();
            field15		        = (new String(data, pos+15,   6)).trim();
            field21		        = (new String(data, pos+21,   6)).trim();
            field27		        = (new String(data, pos+27,   6)).trim();
            field33		        = (new String(data, pos+33,   8)).trim();
            field41		        = (new String(data, pos+41,   8)).trim();
            field49		        = (new String(data, pos+49,   3)).trim();

            try
            {
                // If this conversion throws, the sign check below is skipped and the catch stores
                // 0.
                refundAmount = Convert.byteArrayToInt(data, pos+52, 8);

                // 'N' : montant négatif
                if (data[pos+60] == 78)
                {
                    // Example: the eight bytes convert to 300 and data[pos+60] is 'N', so
                    // refundAmount becomes -300. Without the 'N', it stays at the converted value.
                    refundAmount = -refundAmount;
                }
            }
            catch (NanException e)
            {
                log.warn("Montant Remboursement de l'entité 216 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Non-fatal fallback: the record still loads, with 0 in place of the unreadable
                // amount.
                refundAmount = 0;
            }

            // Reading continues at offset 61, skipping the sign byte at 60, which is consumed only
            // by the check above.
            field61		        = (new String(data, pos+61,   3)).trim();
            field64		        = (new String(data, pos+64,   2)).trim();
            field66		        = (new String(data, pos+66,   3)).trim();
            field69		        = (new String(data, pos+69,   5)).trim();
            field74		        = (new String(data, pos+74,   3)).trim();
            field77		        = (new String(data, pos+77,   8)).trim();
            field85		        = (new String(data, pos+85,   2)).trim();
            field87		        = (new String(data, pos+87,   3)).trim();

            try
            {
                // No sign byte is checked for this amount, and field98 follows it directly at
                // offset 98.
                alsaceMoselleAmount = Convert.byteArrayToInt(data, pos+90, 8);
            }
            catch (NanException e)
            {
                log.warn("Montant Alsace-Moselle de l'entité 216 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Same fallback as the refund amount: warn, then store 0.
                alsaceMoselleAmount = 0;
            }

            field98		        = (new String(data, pos+98,   3)).trim();

            try
            {
                // Eight bytes at pos+101, immediately after the three-byte field98.
                complementaryAmount = Convert.byteArrayToInt(data, pos+101, 8);
            }
            catch (NanException e)
            {
                log.warn("Montant Complémentaire de l'entité 216 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                // Logged and stored as 0 like the other amounts, so 0 can mean either a zero
                // amount or an unreadable one.
                complementaryAmount = 0;
            }

            field109	        = (new String(data, pos+109,  8)).trim();
            field117	        = (new String(data, pos+117,  9)).trim();
            field126	        = (new String(data, pos+126,  2)).trim();
            field128	        = (new String(data, pos+128,  2)).trim();
            // Nine bytes at pos+130, right after field128 ends at offset 129.
            field130	        = (new String(data, pos+130,  9)).trim();
            field139	        = (new String(data, pos+139,  2)).trim();
            // field141 covers offsets 141 and 142, the last bytes read, so the array must hold at
            // least pos+143 bytes or the outer catch fires.
            field141	        = (new String(data, pos+141,  2)).trim();
        }
        catch (IndexOutOfBoundsException e)
        {
            // Reached for any slice past the array end. The JDK message is kept only in this
            // warning.
            log.warn("Entité 216 du RSP de taille trop courte (pos. {}) : {}", pos, e.getMessage());
            throw new StructureIncorrecteException("Entité 216 du RSP de taille trop courte (pos. " + pos + ")");
        }
    }


    /**
     * Fields change only through the constructor and these private setters. The public getters are
     * getField21, getRefundAmount, getField61, getAlsaceMoselleAmount and getComplementaryAmount.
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


    private String getField15()
    {
        return field15;
    }


    private void setField15(String field15)
    {
        this.field15 = field15;
    }


    /**
     * Trimmed six bytes at offsets 21 to 26, or an empty string if the slice was blank.
     */
    public final String getField21()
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


    private String getField33()
    {
        return field33;
    }


    private void setField33(String field33)
    {
        this.field33 = field33;
    }


    private String getField41()
    {
        return field41;
    }


    private void setField41(String field41)
    {
        this.field41 = field41;
    }


    private String getField49()
    {
        return field49;
    }


    private void setField49(String field49)
    {
        this.field49 = field49;
    }


    /**
     * Refund amount with the sign byte already applied, or 0 if the digits did not convert.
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
     * Trimmed three bytes at offsets 61 to 63, the first field after the refund sign byte.
     */
    public final String getField61()
    {
        return field61;
    }


    private void setField61(String field61)
    {
        this.field61 = field61;
    }


    private String getField64()
    {
        return field64;
    }


    private void setField64(String field64)
    {
        this.field64 = field64;
    }


    private String getField66()
    {
        return field66;
    }


    private void setField66(String field66)
    {
        this.field66 = field66;
    }


    private String getField69()
    {
        return field69;
    }


    private void setField69(String field69)
    {
        this.field69 = field69;
    }


    private String getField74()
    {
        return field74;
    }


    private void setField74(String field74)
    {
        this.field74 = field74;
    }


    private String getField77()
    {
        return field77;
    }


    private void setField77(String field77)
    {
        this.field77 = field77;
    }


    private String getField85()
    {
        return field85;
    }


    private void setField85(String field85)
    {
        this.field85 = field85;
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
     * Unsigned-as-read amount from offsets 90 to 97, or 0 on conversion failure.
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
     * Amount from offsets 101 to 108, or 0 on conversion failure.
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


    private String getField117()
    {
        return field117;
    }


    private void setField117(String field117)
    {
        this.field117 = field117;
    }


    private String getField126()
    {
        return field126;
    }


    private void setField126(String field126)
    {
        this.field126 = field126;
    }


    private String getField128()
    {
        return field128;
    }


    private void setField128(String field128)
    {
        this.field128 = field128;
    }

    /**
     * Private accessors for the nine-byte field at offset 130 and the two-byte fields at 139 and
     * 141, the part of the layout that extends beyond entity 212.
     */
    private String getField130()
    {
        return field130;
    }


    private void setField130(String field130)
    {
        this.field130 = field130;
    }


    private String getField139()
    {
        return field139;
    }


    private void setField139(String field139)
    {
        this.field139 = field139;
    }


    private String getField141()
    {
        return field141;
    }


    private void setField141(String field141)
    {
        this.field141 = field141;
    }
}
