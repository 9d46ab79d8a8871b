package com.welnovia.areafse.connect.i.a.a.demo;

import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet renvoyant la page de démonstration.
 *
 */
public class DemoServlet extends HttpServlet {

	private static final long serialVersionUID = 2505778288678040538L;

	/**
	 * Traitement méthode GET (renvoi page démonstration).
	 * @param request objet requête
	 * @param response objet réponse
	 */
	public void doGet(final HttpServletRequest request, final HttpServletResponse response) {
		response.setContentType("text/html");
		response.setHeader(
				"Access-Control-Allow-Origin",
				AreaFseConfigurator.getInstance().getAccessControlAllowOrigin());
		// The page is read from the classpath as a resource named areaFseDemo.html, so it must
		// ship inside the deployed application rather than on the file system.
		Reader reader = new InputStreamReader(DemoServlet.class.getClassLoader()
				.getResourceAsStream("areaFseDemo.html"));
		try {
			PrintWriter pw = response.getWriter();
			int c;
			// Copies one character at a time until read() returns -1 at end of stream, so the page
			// is sent exactly as stored.
			while ((c = reader.read()) != -1) {
				pw.write(c);
			}
			pw.close();
			reader.close();
		} catch (Throwable t) {
			// Rethrows the original exception unchanged, so the container sees the real I/O or
			// runtime failure and not a wrapper.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Propage l'exception d'origine sans l'encapsuler ni la déclarer.
	 * @param t exception à propager
	 * @return jamais (l'exception est toujours levée)
	 * @throws T exception d'origine
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		// The unchecked cast is erased at runtime, so any Throwable, checked or not, leaves this
		// method without being declared or wrapped.
		throw (T) t;
	}

}
