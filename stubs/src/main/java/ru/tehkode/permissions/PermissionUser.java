package ru.tehkode.permissions;

/** Stand-in of PermissionsEx's user, not the real one: only the prefix. */
public class PermissionUser {

	private final String prefix;

	public PermissionUser(String prefix){
		this.prefix = prefix;
	}

	public String getPrefix(){
		return prefix;
	}
}
