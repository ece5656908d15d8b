// Bukkit stand-in.
package org.bukkit.inventory;

/**
 * A list of names here, not Bukkit's ItemStack interface.
 */
public class Inventory extends java.util.ArrayList<String> {
}
