// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent {
  private Player player;
  private boolean cancelled;

  /**
   * Carries no item, unlike Bukkit's event.
   */
  public PlayerPickupItemEvent(Player player) { this.player = player; }
  public Player getPlayer() { return player; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
