/*
 * Two-part embeddable key for Table7 that compares code_presta and ordre by value, so the
 * persistence provider and hash-based collections treat equal pairs as the same row.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table7_PK implements Serializable 
{
	private static final long serialVersionUID = 1L;

	@Column(name="code_presta")
	private String codePresta;
	
	private Integer ordre;
	
	public Table7_PK()
	{		
	}
	
	public String getCodePresta() {
		return this.codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}
	public Integer getOrdre() {
		return this.ordre;
	}
	
	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}
	
	@Override
	public boolean equals(Object obj)
	{
	    if (this == obj) return true;
	    
	    // The instanceof test also rejects null, so equals(null) returns false without reading any
	    // field.
	    if (!(obj instanceof Table7_PK)) return false;

	    Table7_PK pk = (Table7_PK) obj;
	    
	    // Reads this object's fields first, so both must be set or a NullPointerException is
	    // thrown; a null field on the other object only makes the result false.
	    if (this.codePresta.equals(pk.codePresta) && 
	    	this.ordre.equals(pk.ordre))
	    	return true;
	    
	    return false;
	}

	@Override
	public int hashCode()
	{
	    // Example: codePresta "B" (hash 66) and ordre 2 give 31*17+66 = 593, then 31*593+2 =
	    // 18385.
	    int result = 17;
	    result = 31 * result + codePresta.hashCode();
	    result = 31 * result + ordre.hashCode();
	    return result;
	}	
}
