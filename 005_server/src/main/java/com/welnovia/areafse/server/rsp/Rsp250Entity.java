/*
 * Parses one short entity 250 record from an RSP byte buffer. The constructor trims five text
 * slices and converts the rupture level and two amounts to int, reading each at a fixed offset
 * from pos. A non-numeric rupture level or a buffer shorter than the record throws
 * StructureIncorrecteException. A non-numeric amount is logged and stored as 0. Six getters are
 * public.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** @file
 *  @brief Classe de traitement pour l'entité 250 du fichier RSP
 *
 *  Cette classe enregistre dans ses champs privés les informations
 *  issues de l'entité 250 du fichier RSP
 */
public final class Rsp250Entity
{
    private static final Logger log = LoggerFactory.getLogger(Rsp250Entity.class.getName());

    // Taille de l'entité
    private static int recordSize = 47;

    // Niveau de rupture
    private int ruptureLevel; // 2

    // Champ 5
    private String field5; // 2

    // Champ 7
    private String field7; // 10

    // Champ 17
    private String field17; // 6

    // Champ 23
    private String field23; // 3

    // Champ 26
    private String field26; // 3

    // Champ 29 (montant MFI)
    private int mfiAmount; // 8

    // Champ 38 (montant solde dette)
    private int debtBalance; // 8

    /** @brief Constructeur de la classe servant à lire l'entité
     *
     *  @param[in]  data     Tableau de bytes contenant les données de l'entité
     *  @param[in]  pos      Position de l'entité dans ce tableau
     */
    public Rsp250Entity(byte[] data, int pos)
    {
        // Past-the-end reads are turned into StructureIncorrecteException, so the array must hold
        // at least pos+46 bytes.
        try
        {
            try
            {
                ruptureLevel = Convert.byteArrayToInt(data, pos+3, 2);
            }
            catch (NanException e)
            {
                log.warn("Niveau de rupture de l'entité 250 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                throw new StructureIncorrecteException("Niveau de rupture de l'entité 250 du RSP non numérique  (pos. " + pos + ")");
            }

            field5		        = (new String(data, pos+5,    2)).trim();
            // field7 is ten bytes wide, offsets 7 to 16, and is trimmed like the others.
            field7		        = (new String(data, pos+7,    10)).trim();
            field17		        = (new String(data, pos+17,   6)).trim();
            field23		        = (new String(data, pos+23,   3)).trim();
            field26		        = (new String(data, pos+26,   3)).trim();

            try
            {
                // If these eight bytes do not convert, the sign byte at pos+37 is not read.
                mfiAmount = Convert.byteArrayToInt(data, pos+29, 8);

                // 'N' : montant négatif
                if (data[pos+37] == 78)
                {
                    // Example: the bytes convert to 4200 and data[pos+37] is 'N', so mfiAmount
                    // becomes -4200.
                    mfiAmount = -mfiAmount;
                }
            }
            catch (NanException e)
            {
                log.warn("Montant MFI de l'entité 250 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                mfiAmount = 0;
            }

            try
            {
                // Starts at offset 38, right after the MFI sign byte; a failed conversion stores 0
                // after a warning.
                debtBalance = Convert.byteArrayToInt(data, pos+38, 8);
            }
            catch (NanException e)
            {
                log.warn("Montant Solde Dette de l'entité 250 du RSP non numérique (pos. {}) : {}", pos, e.getMessage());
                debtBalance = 0;
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            log.warn("Entité 250 du RSP de taille trop courte (pos. {}) : {}", pos, e.getMessage());
            throw new StructureIncorrecteException("Entité 250 du RSP de taille trop courte (pos. " + pos + ")");
        }
    }


    /**
     * Public getters are getField7, getField17, getField23, getField26, getMfiAmount and
     * getDebtBalance. The remaining accessors are private.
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


    public final String getField7()
    {
        return field7;
    }


    private void setField7(String field7)
    {
        this.field7 = field7;
    }


    public final String getField17()
    {
        return field17;
    }


    private void setField17(String field17)
    {
        this.field17 = field17;
    }


    public final String getField23()
    {
        return field23;
    }


    private void setField23(String field23)
    {
        this.field23 = field23;
    }


    public final String getField26()
    {
        return field26;
    }


    private void setField26(String field26)
    {
        this.field26 = field26;
    }


    /**
     * Returns the MFI amount with its sign applied, or 0 if the digits did not convert.
     */
    public final int getMfiAmount()
    {
        return mfiAmount;
    }


    private void setMfiAmount(int mfiAmount)
    {
        this.mfiAmount = mfiAmount;
    }


    /**
     * Returns the debt balance as converted, or 0 if it did not convert.
     */
    public final int getDebtBalance()
    {
        return debtBalance;
    }


    private void setDebtBalance(int debtBalance)
    {
        this.debtBalance = debtBalance;
    }
}
