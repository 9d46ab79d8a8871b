package com.welnovia.areafse.bootstrap.utils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;

/** Chargeur de classes d'un JAR exécutable : lit sa Main-Class et invoque sa méthode main. */
public class JarClassLoader extends URLClassLoader {

    /** L'URL du JAR. */
    private final URL url;

    /** Constructeur.
     * @param url L'URL du JAR. */
    public JarClassLoader(URL url) {
        // The JAR is the only URL. Other classes come from the parent loader, which is asked
        // first.
        super(new URL[] {url});
        this.url = url;
    }

    /** @return La valeur de l'attribut Main-Class du manifeste du JAR.
     * @throws IOException si le manifeste ne peut pas être lu ou n'a pas de Main-Class. */
    public String getMainClassName() throws IOException {
        // Builds the URL of the archive root, e.g. jar:file:/app/areaFseCore.jar!/ for
        // file:/app/areaFseCore.jar.
        URL u = new URL("jar", "", url + "!/");
        JarURLConnection uc = (JarURLConnection) u.openConnection();
        // Without this the cached JarFile would keep areaFseCore.jar open and locked.
        uc.setUseCaches(false);
        // Null when the JAR has no manifest. That case and a missing Main-Class both end in
        // IOException.
        Attributes attr = uc.getMainAttributes();
        String mainClass = attr != null ? attr.getValue(Attributes.Name.MAIN_CLASS) : null;
        if (mainClass == null) {
            throw new IOException("Pas d'attribut Main-Class dans le manifeste de " + url);
        }
        return mainClass;
    }

    /** Invoque la méthode main d'une classe du JAR.
     * @param name Nom de la classe.
     * @param args Arguments passés à main. */
    public void invokeClass(String name, String[] args)
            throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException {
        Class<?> c = loadClass(name);
        // getMethod only finds a public main(String[]).
        Method m = c.getMethod("main", String[].class);
        if (!Modifier.isStatic(m.getModifiers())) {
            throw new NoSuchMethodException("Pas de méthode static main dans " + name);
        }
        try {
            // The array is wrapped so it is passed as the single argument instead of being spread
            // as varargs. An exception thrown by main comes back as InvocationTargetException.
            m.invoke(null, new Object[] {args});
        } catch (IllegalAccessException e) {
            // A main in a class that is not public cannot be called; it counts as no main method.
            throw new NoSuchMethodException("Méthode main non accessible dans " + name);
        }
    }
}
