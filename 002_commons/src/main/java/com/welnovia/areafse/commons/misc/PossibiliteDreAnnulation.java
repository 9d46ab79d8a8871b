/*
 * Carries a single boolean flag for XML output through JiBX; only the marshalling side is
 * implemented, so the class has no unmarshal hook of its own. The no-argument constructor leaves
 * the flag at false, the default for a boolean field.
 */
package com.welnovia.areafse.commons.misc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

public class PossibiliteDreAnnulation implements IMarshallable {

	// ----------------------------------------------------------------
    // Membres
    // ----------------------------------------------------------------

    private boolean topPossibiliteDREAnnulation;

    // ----------------------------------------------------------------
    // Constructeurs
    // ----------------------------------------------------------------

	public PossibiliteDreAnnulation() {}
	public PossibiliteDreAnnulation(boolean topPossibiliteDREAnnulation) {
		this.topPossibiliteDREAnnulation = topPossibiliteDREAnnulation;
	}

	// ----------------------------------------------------------------
    // Getters / Setters
    // ----------------------------------------------------------------

	public boolean isTopPossibiliteDREAnnulation() {
		return topPossibiliteDREAnnulation;
	}
	public void setTopPossibiliteDREAnnulation(boolean topPossibiliteDREAnnulation) {
		this.topPossibiliteDREAnnulation = topPossibiliteDREAnnulation;
	}


public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.misc.JiBX_PossibiliteDREAnnulationFactory"
    +"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
    +"|";
/**
 * Read by the binding during marshalling and returns the same value as
 * isTopPossibiliteDREAnnulation.
 */
public boolean JiBX_access_load_topPossibiliteDREAnnulation_1_0() { 
	return topPossibiliteDREAnnulation;
}

/**
 * Fetches the marshaller registered under this class's full name, the string JiBX_getName also
 * returns, and delegates to it; any JiBXException propagates to the caller.
 */
public void marshal(IMarshallingContext ctx) throws JiBXException {
ctx.getMarshaller("com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation").marshal(this,ctx);
}

public String JiBX_getName() {
return "com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation";
}

}
