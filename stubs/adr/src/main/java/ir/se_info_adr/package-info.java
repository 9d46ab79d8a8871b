/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:ir:se_info_adr", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package ir.se_info_adr;
