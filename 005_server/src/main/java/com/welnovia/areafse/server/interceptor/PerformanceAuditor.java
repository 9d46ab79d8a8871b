package com.welnovia.areafse.server.interceptor;

import com.welnovia.areafse.commons.exception.AreaThrowable;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe d'interception des méthodes déclarées @Audited permettant de tracer tous les appels de méthode et
 * de journaliser les exceptions non métier (hors AreaThrowable), toutes les exceptions étant propagées.
 * 
 */
@Audited
@Interceptor
public class PerformanceAuditor {
	public PerformanceAuditor() {
	}

	@Resource
	private SessionContext sessionCtxt;

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(PerformanceAuditor.class.getName());

	@AroundInvoke
	public Object manage(InvocationContext context) throws Exception {
		// The caller is read before proceeding so that the error log and the timing log can both
		// name it, even when the call fails.
		String name = sessionCtxt.getCallerPrincipal().getName();

		long startTime = System.currentTimeMillis();
		try {
			return context.proceed();
		} catch (Exception e) {
			// Business exceptions (AreaThrowable) are not logged as errors here. Every exception,
			// business or not, is rethrown unchanged.
			if (!(e instanceof AreaThrowable)) {
				logger.error("-- Exception non métier (caller : {}) :", name, e);
			}
			throw e;
		} finally {
			// This runs in finally, so the duration is logged for both returns and exceptions. For
			// example, 1250 ms is logged as 1.25s.
			long endTime = System.currentTimeMillis();
			logger.info("-- Method {}.{} returned in {}s  (caller : {})", context.getMethod().getDeclaringClass(),
					context.getMethod().getName(), (float) (endTime - startTime) / 1000f, name);
		}
	}
}
