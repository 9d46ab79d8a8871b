/*
 * Holds nine summary values given to the full constructor; the setters are private, so they are
 * only read through getters named differently from the fields.
 */
package com.welnovia.areafse.server.util;

public class RspSummary {
	private int order;
	private boolean active;
	private String name;
	private String code;
	private String title;
	private String path;
	/**
	 * Boxed, so getMtVirement can return null.
	 */
	private Long limit;
	private String owner;
	private String notes;

	/**
	 * Leaves order 0, active false and every object field null; the private setters mean nothing
	 * outside can fill them later.
	 */
	public RspSummary() {		
	}
	
	/**
	 * Mapping as read back: order to getCleDestRsp, active to isTopDre, name to getDateComptable,
	 * code to getTypeEmetFic, title to getNumEmetFic, path to getOrgaPayeur, limit to
	 * getMtVirement, owner to getLibVir1 and notes to getLibVir2.
	 */
	public RspSummary(int order, boolean active, String name, String code, String title, String path, Long limit, String owner, String notes) {
		super();
		this.order = order;
		this.active = active;
		this.name = name;
		this.code = code;
		this.title = title;
		this.path = path;
		this.limit = limit;
		this.owner = owner;
		this.notes = notes;
	}

	public final int getCleDestRsp() {
		return this.order;
	}

	private void setOrder(int order) {
		this.order = order;
	}

	public final boolean isTopDre() {
		return this.active;
	}

	private void setActive(boolean active) {
		this.active = active;
	}

	public final String getDateComptable() {
		return this.name;
	}

	private void setName(String name) {
		this.name = name;
	}

	public final String getTypeEmetFic() {
		return this.code;
	}

	private void setCode(String code) {
		this.code = code;
	}

	public final String getNumEmetFic() {
		return this.title;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	public final String getOrgaPayeur() {
		return this.path;
	}

	private void setPath(String path) {
		this.path = path;
	}

	public final Long getMtVirement() {
		return this.limit;
	}

	private void setLimit(Long limit) {
		this.limit = limit;
	}

	public final String getLibVir1() {
		return this.owner;
	}

	private void setOwner(String owner) {
		this.owner = owner;
	}

	public final String getLibVir2() {
		return this.notes;
	}
	
	private void setNotes(String notes) {
		this.notes = notes;
	}

}
