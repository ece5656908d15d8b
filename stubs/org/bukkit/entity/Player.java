// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
  public String name;
  public Set<String> permissions = new HashSet<>();
  public Set<Player> hidden = new HashSet<>();
  public Inventory inventory = new Inventory();
  public boolean op;
  public GameMode gameMode = GameMode.SURVIVAL;
  public Inventory open;

  public Player(String name) { this.name = name; }
  public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
  /**
   * Op status grants nothing here, unlike Bukkit's op-default permissions.
   */
  public boolean hasPermission(String permission) { return permissions.contains(permission); }
  public boolean isOp() { return op; }
  public void showPlayer(Player player) { hidden.remove(player); }
  public void hidePlayer(Player player) { hidden.add(player); }
  public void setGameMode(GameMode mode) { gameMode = mode; }
  public Inventory getInventory() { return inventory; }
  public void closeInventory() { open = null; }
  public void openInventory(Inventory inventory) { open = inventory; }
  /**
   * Treats every message as a command, unlike Bukkit's chat.
   */
  public void chat(String message) { Bukkit.getServer().dispatchCommand(this, message); }
  public String toString() { return name; }
}
