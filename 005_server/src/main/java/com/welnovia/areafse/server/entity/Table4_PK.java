/*
 * Composite key for Table4 rows, made of a code_presta string and an ordre integer; it is embedded
 * into the entity and compared by value through equals and hashCode.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table4_PK implements Serializable 
{
	private static final long serialVersionUID = 1L;

	@Column(name="code_presta")
	private String codePresta;
	
	private Integer ordre;
	
	public Table4_PK()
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
	
	/**
	 * Both fields of this object must be non-null, or a NullPointerException is thrown.
	 */
	@Override
	public boolean equals(Object obj)
	{
	    if (this == obj) return true;
	    if (!(obj instanceof Table4_PK)) return false;

	    Table4_PK pk = (Table4_PK) obj;
	    if (this.codePresta.equals(pk.codePresta) && 
	    	this.ordre.equals(pk.ordre))
	        return true;

	    return false;
	}

	@Override
	public int hashCode()
	{
	    // Example: codePresta "A" (hash 65) and ordre 1 give 31*17+65 = 592, then 31*592+1 =
	    // 18353.
	    int result = 17;
	    result = 31 * result + codePresta.hashCode();
	    result = 31 * result + ordre.hashCode();
	    
	    return result;
	}	
}
