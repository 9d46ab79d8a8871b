package com.welnovia.areafse.bootstrap;

import com.welnovia.areafse.bootstrap.exception.VersionException;

/** Numéro de version d'AreaFSE de la forme a.b.c.d, comparé composante par composante. */
public class Version implements Comparable<Version> {

    /** Les quatre composantes de la version. */
    private final int[] composantes = new int[4];

    /** Constructeur.
     * @param version Version de la forme a.b.c.d.
     * @throws VersionException si la version n'est pas de cette forme. */
    public Version(String version) throws VersionException {
        // split drops trailing empty pieces, so "6.0.0." gives three parts and is rejected. A null
        // version raises NullPointerException on trim.
        String[] parts = version.trim().split("\\.");
        if (parts.length != 4) {
            throw new VersionException("Version non conforme (a.b.c.d attendu) : " + version);
        }
        try {
            for (int i = 0; i < 4; i++) {
                composantes[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            throw new VersionException("Version non num\u00E9rique : " + version);
        }
    }

    /** Constructeur à partir des quatre composantes numériques. */
    public Version(String a, String b, String c, String d) {
        // These parts are neither trimmed nor caught, so a non-numeric part raises
        // NumberFormatException, not VersionException.
        composantes[0] = Integer.parseInt(a);
        composantes[1] = Integer.parseInt(b);
        composantes[2] = Integer.parseInt(c);
        composantes[3] = Integer.parseInt(d);
    }

    @Override
    public int compareTo(Version o) {
        for (int i = 0; i < 4; i++) {
            if (composantes[i] != o.composantes[i]) {
                return Integer.compare(composantes[i], o.composantes[i]);
            }
        }
        return 0;
    }

    /** @return La version sous la forme a_b_c_d. */
    public String genererNomAvecUnderscore() {
        return toString().replace('.', '_');
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when compareTo returns 0. This agrees with hashCode, which is built from
        // the same four components.
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(composantes);
    }

    @Override
    public String toString() {
        return composantes[0] + "." + composantes[1] + "." + composantes[2] + "." + composantes[3];
    }
}
