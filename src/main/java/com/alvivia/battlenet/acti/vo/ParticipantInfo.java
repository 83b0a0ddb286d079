/*
 * Describes one participant as a serializable bean with an id, a name and two int codes, passed
 * through unchanged by plain getters and setters.
 */
package com.alvivia.battlenet.acti.vo;

import java.io.Serializable;

public class ParticipantInfo implements Serializable {
	private String id;
	/**
	 * Stored as an int, not a boolean; any value is accepted.
	 */
	private int is_admin;
	private String name;
	private int role_type;

	public String getId() {
		return id;
	}

	public int getIs_admin() {
		return is_admin;
	}

	public String getName() {
		return name;
	}

	public int getRole_type() {
		return role_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_admin(int is_admin) {
		this.is_admin = is_admin;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRole_type(int role_type) {
		this.role_type = role_type;
	}

}
