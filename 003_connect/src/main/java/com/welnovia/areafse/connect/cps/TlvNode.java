package com.welnovia.areafse.connect.cps;

import java.util.LinkedList;
import java.util.List;

/**
 * Cette classe modélise un arbre TLV utilisé entre autres pour l'extraction des informations d'identité de la CPS. 
 * Elle s'utilise comme un arbre, et fournit l'accès aux sous-TLV. Le TLV implémenté est "ISO/IEC 8825-1 Information technology â€” 
 * ASN.1 encoding rules: Specification of Basic Encoding Rules (BER), Canonical Encoding Rules (CER) and Distinguished Encoding Rules (DER)".
 * <br><br>
 * @see TlvException
 */
public final class TlvNode {
    /**
     * Tag attribué au TLV racine (considéré comme construit, ses sous-TLV sont donc analysés).
     */
    private static int DEFAULT_LIMIT = 0xFFFF;

    /**
     * Données binaires contenant la valeur du TLV.
     */
    private byte[] data;

    /**
     * Index de la valeur dans les données.
     */
    private int offset;

    /**
     * Longueur de la valeur du TLV.
     */
    private int length;

    /**
     * Tag de ce TLV (éventuellement sur plusieurs octets).
     */
    private int tag;

    /**
     * Les sous-TLV (peut être vide).
     */
    private List children;

    /**
     * Création d'un TLV à partir d'une valeur binaire (avec le tag racine par défaut).
     *
     * @param value
     *            la valeur binaire dont on veut extraire les TLVs possibles.
     * @throws TlvException
     *             l'extraction ou la validation des templates a échoué.
     */
    public TlvNode(byte[] value) throws TlvException {
        // The root uses tag 0xFFFF, whose leading byte 0xFF has bit 0x20 set. The whole buffer is
        // therefore always parsed as a constructed value. A null array throws NullPointerException
        // here, before the constructor's null check.
        this(value, 0, value.length, DEFAULT_LIMIT);
    }

    /**
     * Création d'un TLV à partir d'un sous-template de valeur binaire et d'un discriminant.
     *
     * @param value
     *            la valeur binaire dont on veut extraire les TLVs possibles.
     * @param offset
     *            premier caractère où extraire des TLVs.
     * @param length
     *            longueur de la valeur réelle.
     * @param tag
     *            le discriminant.
     * @throws TlvException
     *             l'extraction ou la validation des templates a échoué.
     */
    private TlvNode(byte[] value, int offset, int length, int tag)
        throws TlvException {

        if (value == null) {
            throw new IllegalArgumentException("value must not be null");
        }

        // The node keeps a reference to the shared buffer, not a copy. Children address slices of
        // the same array through offset and length.
        this.data = value;
        this.offset = offset;
        this.length = length;
        this.tag = tag;
        this.children = new LinkedList();

        // Si le bit 6 de l'octet de tête du tag vaut 1, le TLV est construit :
        // sa valeur contient des sous-TLV que l'on analyse.
        if ((leadingByte(this.tag) & 0x20) != 0)
        {
            parseChildren();
        }
    }

    /**
     * Accesseur de la valeur du discriminant de ce TLV.
     *
     * @return la valeur du discriminant.
     */
    public final int getTag() {
        return this.tag;
    }

    /**
     * Accesseur des données de ce TLV (partie valeur uniquement).
     *
     * @return les données.
     */
    public final byte[] getValue() {
        // Returns a fresh copy, so callers cannot alter the shared buffer.
        final byte[] dup = new byte[this.length];
        System.arraycopy(this.data, this.offset, dup, 0, this.length);
        return dup;
    }

    /**
     * Accesseur des sous TLVs de ce TLV.
     *
     * @return les sous TLVs. 
     */
    public final List getChildren() {
        // The live list is returned, not a copy.
        return this.children;
    }

    /**
     * Détermine si le TLV est construit (bit 6 de l'octet de tête du tag à 1) ou primitif.
     */
    private boolean isConstructed() {
        if ((leadingByte(this.tag) & 0x20) != 0) {
            return true;
        }

        return false;
    }

    /**
     * Construction de la liste des sous TLVs.
     *
     * @throws TlvException
     *      en cas d'erreur.
     */
    private void parseChildren() throws TlvException {
        // Walks the value area [offset, offset + length). Each readByte rejects reads past this
        // node's own value.
        int offset = this.offset;
        int limit = this.offset + this.length;

        while (offset < limit) {
            // Read the type.

            // skip null padding type
            int val = readByte(offset++);
            // 0x00 and 0xFF bytes between elements are treated as padding and skipped, never as
            // tags.
            if (val == 0x00 || val == 0xFF) {
                continue;
            }

            int type = val;
            if (isMultiByteTag(type))
            {
                // The tag is packed big-endian into an int. For example, 0x5F 0x20 gives 0x5F20.
                val = val << 8 | (readByte(offset++) & 0xFF);
                if (hasContinuationBit(val))
                {
                    val = val << 8 | (readByte(offset++) & 0xFF);
                }

                // can we have a third byte?
                if (hasContinuationBit(val))
                {
                    throw new TlvException(this);
                }

                type = val;
            }

            // Read the length.
            int len = readByte(offset++) & 0xFF;

            // Long-form length: the low 7 bits give the count of length bytes, at most 3. For
            // example, 0x82 0x01 0x2C gives 300. The indefinite form 0x80 yields length 0.
            if (len >= 0x80) {
                int bytes = len & 0x7F;

                if (bytes > 3) {
                    throw new TlvException(this);
                }

                len = 0x0000;

                for (int i = 0; i < bytes; i++) {
                    len = len << 8 | (readByte(offset++) & 0xFF);
                }
            }

            if (len > limit - offset) {
                throw new TlvException(this);
            }

            // Create the TLV
            TlvNode tlvNode = new TlvNode(this.data, offset, len, type);
            this.children.add(tlvNode);
            // Moves past the child's value to the next tag.
            offset += tlvNode.getLength();
        }
    }

    /**
     * Accesseur de la longueur des données de ce TLV.
     *
     * @return la valeur de la longueur des données.
     */
    private int getLength() {
        return this.length;
    }

    /**
     * Accesseur filtrant le prochain octet à lire à partir d'un index donné, et rejetant celui-ci
     * en dehors des limites autorisées.
     *
     * @param index
     *      index de lecture.
     * @return la valeur lue.
     * @throws TlvException
     *      en cas d'erreur d'itération.
     */
    private int readByte(int index) throws TlvException {
        // Any read outside this node's value raises TlvException, which stops parsing at truncated
        // or overlong data.
        if (index < this.offset || index >= this.offset + this.length) {
            throw new TlvException(this);
        }

        return this.data[index] & 0xFF;
    }

    /**
     * Calcule l'octet de tête d'un tag encodé sur un ou plusieurs octets.
     *
     * @param i
     *      le tag.
     * @return l'octet de tête.
     */
    private static int leadingByte(int i)
    {
        // Keeps the highest non-zero byte. For example, 0x5F20 gives 0x5F and 0x9F8101 gives 0x9F.
        while (i > 0xFF)
            i = i >> 8;
        return i;
    }

    /**
     * Détermine si un tag est défini sur plusieurs octets (bits 1 à 5 du premier octet à 1).
     *
     * @param tag0
     *      premier octet du tag.
     * @return <code>true</code> si plusieurs octets sont nécessaires ; <code>false</code> sinon
     */
    private static boolean isMultiByteTag(int tag0)
    {
        // Low five bits all set (for example 0x5F or 0x9F) means the tag number continues in the
        // following bytes.
        if ((tag0 & 0x1F) == 0x1F)
            return true;
        return false;
    }

    /**
     * Détermine si le dernier octet lu d'un tag a le bit de poids fort positionné.
     *
     * @param leadingByte
     *      tag en cours de lecture, dernier octet lu en poids faible.
     * @return <code>true</code> si l'octet indique qu'il existe d'autres octets, <code>false</code> sinon
     */
    private static boolean hasContinuationBit(int leadingByte)
    {
        // Tests only the last byte read, which sits in the low 8 bits of the accumulated tag.
        if ((leadingByte & 0x80) != 0)
            return true;
        return false;
    }
}
