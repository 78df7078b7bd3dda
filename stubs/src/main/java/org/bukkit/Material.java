// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a few item types and their numeric ids.
package org.bukkit;

public enum Material {

	AIR(0), STONE(1), GRASS(2), DIRT(3), STAINED_GLASS_PANE(160), BARRIER(166), CHEST(54), ARROW(262),
	DIAMOND(264), PAPER(339), BOOK(340), COMPASS(345), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Gets the type with the given id, or null when there is none.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
