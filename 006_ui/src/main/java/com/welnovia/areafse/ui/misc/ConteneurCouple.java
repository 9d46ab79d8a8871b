/*
 * Serializable mutable pair holding one value of each of two types.
 */
package com.welnovia.areafse.ui.misc;

import java.io.Serializable;

public class ConteneurCouple<T, E> implements Serializable {
	private static final long serialVersionUID = 1L;
	private E valueE;
	private T valueT;

	/**
	 * Arguments come in the order E then T, the reverse of the type parameter order.
	 */
	public ConteneurCouple(E valueE, T valueT) {
		this.valueE = valueE;
		this.valueT = valueT;
	}

	public E getValueE() {
		return valueE;
	}

	public void setValueE(E valueE) {
		this.valueE = valueE;
	}

	public T getValueT() {
		return valueT;
	}

	public void setValueT(T valueT) {
		this.valueT = valueT;
	}


}
