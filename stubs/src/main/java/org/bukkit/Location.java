// Stand-in for the Bukkit API. Not the real thing: it holds no coordinates, only names the place.
package org.bukkit;

public class Location {
	private final String place;

	public Location(String place) {
		this.place = place;
	}

	@Override
	public String toString() {
		return place;
	}
}
