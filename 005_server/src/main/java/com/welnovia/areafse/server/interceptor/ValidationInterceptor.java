/*
 * Checks each non-null argument of an intercepted call against its Bean Validation constraints in
 * the Default group, before the call proceeds. The first argument with violations stops the call.
 * Each of its violations becomes a ViolationDetail holding the property path, the constraint name,
 * the constraint-specific attributes and the offending value, and the list is thrown as a
 * ValidationException. Arguments after that one are not checked.
 */
package com.welnovia.areafse.server.interceptor;

import com.welnovia.areafse.commons.exception.ConstraintProperty;
import com.welnovia.areafse.commons.exception.ValidationException;
import com.welnovia.areafse.commons.exception.ViolationDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.groups.Default;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe d'interception des méthodes permettant de valider les données par 
 * analyse des contraintes des paramètres (Bean Validation, groupe par défaut).
 * 
 */
@Validated
@Interceptor
public class ValidationInterceptor {

	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(ValidationInterceptor.class.getName());

	/**
	 * One factory is shared by all instances and built when the class loads; a Validator is taken
	 * from it on each call.
	 */
	private static ValidatorFactory factory = Validation.buildDefaultValidatorFactory();

	public ValidationInterceptor() {
	}

	@AroundInvoke
	public Object validate(InvocationContext context) throws Exception {
		Validator validator = factory.getValidator();

		// Starts at -1 and is incremented before the null check, so the first argument is 0 and
		// the logged index matches the argument's position even when earlier arguments are null.
		int paramIndex = -1;
		for (final Object param : context.getParameters()) {
			paramIndex++;
			if (param == null) {
				continue;
			}
			logger.debug("Validation de l'objet : {} / {}", param.getClass(), param.toString());

			final Set<ConstraintViolation<Object>> violations = validator.validate(param, Default.class);
			if (!violations.isEmpty()) {
				List<ViolationDetail> details = new ArrayList<>();
				for (ConstraintViolation violation : violations) {
					ViolationDetail detail = new ViolationDetail();
					detail.setAttributedItem(violation.getPropertyPath().toString());
					detail.setConstraintName(
							violation.getConstraintDescriptor().getAnnotation().annotationType().getSimpleName());
					Map<String, Object> layerAttributes = violation.getConstraintDescriptor().getAttributes();
					List<ConstraintProperty> properties = new ArrayList<>();
					for (String attribute : layerAttributes.keySet()) {
						// Keeps only constraint-specific attributes; for @Size(min = 1, max = 10)
						// the stored properties are min=1 and max=10.
						if (!attribute.matches("^(message|payload|groups|flags)$")) {
							ConstraintProperty prop = new ConstraintProperty();
							prop.setName(attribute);
							prop.setValue(layerAttributes.get(attribute).toString());
							properties.add(prop);
						}
					}
					detail.setConstraintProperties(properties);
					Object invalidValue = violation.getInvalidValue();
					// A null invalid value is recorded as the text null, not as a null field.
					detail.setInvalidItemValue(invalidValue != null ? invalidValue.toString() : "null");
					details.add(detail);
				}
				// la validation du dto a rencontré une erreur : on la propage en dehors de cet intercepteur
				logger.warn("Problème de validation du paramètre {} de la méthode {} [valeur : {} / contrainte : {}]",
						paramIndex, context.getMethod(), param.toString(), details.get(0).getConstraintName());
				throw new ValidationException(details);
			}
		}

		return context.proceed();
	}
}
