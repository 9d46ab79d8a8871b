/**
 * Places every JAXB-bound type of this package in the given namespace, with locally declared
 * elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.sesam-vitale.fr/XMLSchema/SVRapportReclamation/1/0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
