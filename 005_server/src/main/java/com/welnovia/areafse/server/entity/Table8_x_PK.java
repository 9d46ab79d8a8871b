/*
 * Three-part embeddable key for Table8_x that compares indice_table, code_situation and ordre by
 * value. equals and hashCode use the same three fields, so equal keys always hash alike.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table8_x_PK implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Column(name="indice_table")
	private Integer indiceTable;
	
	@Column(name="code_situation")
	private String codeSituation;
	
	private Integer ordre;
	
	public Table8_x_PK() 
	{
	}
	
	public Integer getIndiceTable() {
		return this.indiceTable;
	}

	public void setIndiceTable(Integer indiceTable) {
		this.indiceTable = indiceTable;
	}
	
	public String getCodeSituation() {
		return this.codeSituation;
	}
	
	public void setCodeSituation(String codeSituation) {
		this.codeSituation = codeSituation;
	}
	
	public Integer getOrdre() {
		return this.ordre;
	}
	
	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}
	
	@Override
	public boolean equals(Object other) 
	{
    	if (this == other)
    		return true;

    	if (!(other instanceof Table8_x_PK))
    		return false;

    	Table8_x_PK castOther = (Table8_x_PK)other;

    	// Compares indiceTable, then codeSituation, then ordre, and stops at the first mismatch; a
    	// null field reached on this object throws NullPointerException.
    	if(this.indiceTable.equals(castOther.indiceTable) &&
    		this.codeSituation.equals(castOther.codeSituation) &&
    		this.ordre.equals(castOther.ordre))
    		return true;

    	return false;		
	}
	
	@Override
	public int hashCode()
	{
	    // Example: indiceTable 1, codeSituation "A" (hash 65) and ordre 1 give 31*17+1 = 528, then
	    // 31*528+65 = 16433, then 31*16433+1 = 509424; the int arithmetic wraps silently on
	    // overflow.
	    int result = 17;
	    result = 31 * result + indiceTable.hashCode();
	    result = 31 * result + codeSituation.hashCode();
	    result = 31 * result + ordre.hashCode();
	    
	    return result;
	}
}
