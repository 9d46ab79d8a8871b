package com.welnovia.areafse.server.util;

/**
 * Read-only from outside, since the setters are private; values come only from the full
 * constructor.
 */
public class RspSummary {
	private int order;
	private boolean active;
	private String name;
	private String code;
	private String title;
	private String path;
	/**
	 * Long rather than long, so a missing limit stays null instead of defaulting to 0.
	 */
	private Long limit;
	private String owner;
	private String notes;

	/**
	 * Leaves order at 0, active at false and every reference field null.
	 */
	public RspSummary() {		
	}
	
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

	public final int getOrder() {
		return this.order;
	}

	private void setOrder(int order) {
		this.order = order;
	}

	public final boolean getActive() {
		return this.active;
	}

	private void setActive(boolean active) {
		this.active = active;
	}

	public final String getName() {
		return this.name;
	}

	private void setName(String name) {
		this.name = name;
	}

	public final String getCode() {
		return this.code;
	}

	private void setCode(String code) {
		this.code = code;
	}

	public final String getTitle() {
		return this.title;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	public final String getPath() {
		return this.path;
	}

	private void setPath(String path) {
		this.path = path;
	}

	public final Long getLimit() {
		return this.limit;
	}

	private void setLimit(Long limit) {
		this.limit = limit;
	}

	public final String getOwner() {
		return this.owner;
	}

	private void setOwner(String owner) {
		this.owner = owner;
	}

	public final String getNotes() {
		return this.notes;
	}
	
	private void setNotes(String notes) {
		this.notes = notes;
	}

}
