/*
 * Holds one reader configuration: whether it is a PC/SC reader, the reader resource name and a
 * second resource name. GalssConfig builds the instances, and equality and hashing cover all three
 * fields and accept nulls.
 */
package com.welnovia.areafse.connect.util;

public final class ReaderEntry {

    private boolean topPcSc;

    private String readerName;

    /**
     * Package-private so that GalssConfig.findByPsName can compare it without the getter.
     */
    String psName;

    public ReaderEntry(boolean topPcSc, String readerName, String psName) {
        super();
        this.topPcSc = topPcSc;
        this.readerName = readerName;
        this.psName = psName;
    }

    public final boolean isTopPcSc() {
        return topPcSc;
    }
    @SuppressWarnings("unused")
    private void setTopPcSc(boolean topPcSc) {
        this.topPcSc = topPcSc;
    }

    public final String getReaderName() {
        return readerName;
    }
    @SuppressWarnings("unused")
    private void setReaderName(String readerName) {
        this.readerName = readerName;
    }

    public final String getPsName() {
        return psName;
    }
    @SuppressWarnings("unused")
    private void setPsName(String psName) {
        this.psName = psName;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Lecteur [topPcSc=");
        builder.append(topPcSc);
        builder.append(", nomRessLect=");
        builder.append(readerName);
        builder.append(", nomRessPs=");
        builder.append(psName);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = prime + ((readerName == null) ? 0 : readerName.hashCode());
        result = prime * result + ((psName == null) ? 0 : psName.hashCode());
        result = prime * result + (topPcSc ? 1231 : 1237);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ReaderEntry other = (ReaderEntry) obj;
        if (readerName == null) {
            if (other.readerName != null) {
                return false;
            }
        } else if (!readerName.equals(other.readerName)) {
            return false;
        }
        if (psName == null) {
            if (other.psName != null) {
                return false;
            }
        } else if (!psName.equals(other.psName)) {
            return false;
        }
        if (topPcSc != other.topPcSc) {
            return false;
        }

        return true;
    }

}
