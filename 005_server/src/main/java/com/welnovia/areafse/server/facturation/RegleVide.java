/*
 * Groups four private static rule stubs that each throw UnsupportedOperationException with the
 * same message, so any call reaching one fails at once instead of returning a value. The class
 * carries no state between calls.
 */
package com.welnovia.areafse.server.facturation;

/**
 * Règles non implémentées.
 * 
 * @see RegleMontantPrestation
 */
public final class RegleVide {
	
	/**
	 * Constructeur
	 */
	public RegleVide() {
	}
	
	/**
	 * Constructeur
	 */
	private RegleVide(byte dummy) {
	}
	
	
	private static void unimplementedRule1() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule2() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule3() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule4() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
}
