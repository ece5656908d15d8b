/*
 * Lets permitted players hide from other players, look inside another player's inventory, and
 * switch between creative and survival. Permitted players who die are put into the same hidden
 * creative state, and everyone else is sent to the hub through a chat command. The command handler
 * and the death handler both add players to the admin list. The pickup handler reads both lists
 * and blocks item pickups for anyone in either one. Visibility changes apply only to the players
 * who are online at that moment.
 */
package me.randall123459.admindeath;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
  implements Listener
{
  /**
   * Players currently in admin mode. They are added by the admin command or by a permitted death,
   * and removed only by running the admin command again.
   */
  public ArrayList<Player> admin = new ArrayList<>();
  /**
   * Players who ran invis; vis removes them from this list.
   */
  public ArrayList<Player> invis = new ArrayList<>();
  
  public void onEnable()
  {
    Bukkit.getServer().getPluginManager().registerEvents(this, this);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You may not use these cmds");
      return true;
    }
    Player p = (Player)sender;
    // An empty string when there are no arguments, so no subcommand matches and the method reaches
    // the final return true.
    String sub = args.length > 0 ? args[0] : "";
    // Each subcommand checks permission on its own, so a player without adeath.admin or op gets no
    // reply at all.
    if ((sub.equalsIgnoreCase("admin")) && (
      (p.hasPermission("adeath.admin")) || (p.isOp())))
    {
      // Works as a toggle: a player not in the list enters admin mode, and one already in it
      // leaves.
      if (!this.admin.contains(p))
      {
        p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You are now in ADMIN mode");
        Player[] onlinePlayers;
        int count = (onlinePlayers = Bukkit.getServer().getOnlinePlayers()).length;
        for (int i = 0; i < count; i++)
        {
          Player pl = onlinePlayers[i];
          // Other admins and ops still see the hidden player; everyone else stops seeing them.
          if ((pl.hasPermission("adeath.admin")) || (pl.isOp())) {
            pl.showPlayer(p);
          } else {
            pl.hidePlayer(p);
          }
        }
        this.admin.add(p);
        p.setGameMode(GameMode.CREATIVE);
        return true;
      }
      // Reached only when the player is already in the list; it shows them to every online player.
      p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You are now in PLAY mode.");
      Player[] onlinePlayers;
      int count = (onlinePlayers = Bukkit.getServer().getOnlinePlayers()).length;
      for (int i = 0; i < count; i++)
      {
        Player pl = onlinePlayers[i];
        pl.showPlayer(p);
      }
      this.admin.remove(p);
      p.setGameMode(GameMode.SURVIVAL);
      return true;
    }
    if ((sub.equalsIgnoreCase("invis")) && (
      (p.hasPermission("adeath.admin")) || (p.isOp())))
    {
      p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You are now invisible");
      Player[] onlinePlayers;
      int count = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
      for (int i = 0; i < count; i++)
      {
        Player online = onlinePlayers[i];
        if ((online.hasPermission("adeath.admin")) || (online.isOp())) {
          online.showPlayer(p);
        } else {
          online.hidePlayer(p);
        }
        // The contains check keeps this list free of duplicates, so a single remove in vis clears
        // the entry.
        if (!this.invis.contains(p)) {
          this.invis.add(p);
        }
      }
    }
    if ((sub.equalsIgnoreCase("vis")) && (
      (p.hasPermission("adeath.admin")) || (p.isOp())))
    {
      p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You are now visible");
      Player[] onlinePlayers;
      int count = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
      for (int i = 0; i < count; i++)
      {
        Player online = onlinePlayers[i];
        online.showPlayer(p);
        this.invis.remove(p);
      }
    }
    if ((sub.equalsIgnoreCase("invsee")) && (
      (p.hasPermission("adeath.admin")) || (p.isOp())))
    {
      // Needs exactly two arguments, for example "invsee Steve"; the target is looked up by that
      // name.
      if (args.length == 2)
      {
        Player target = Bukkit.getPlayer(args[1]);
        if (target != null)
        {
          Inventory inv = target.getInventory();
          // Closes whatever the sender has open before showing the target's inventory.
          p.closeInventory();
          p.openInventory(inv);
        }
        else
        {
          p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + args[1] + " is not online!");
        }
      }
      else
      {
        p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "/inv <PlayerName>");
      }
    }
    // Every path ends here with true, so Bukkit never prints the usage text.
    return true;
  }
  
  @EventHandler
  public void onItemPickup(PlayerPickupItemEvent e)
  {
    Player p = e.getPlayer();
    if ((this.admin.contains(p)) || (this.invis.contains(p))) {
      e.setCancelled(true);
    }
  }
  
  @EventHandler
  public void onDeath(PlayerDeathEvent e)
  {
    Player p = e.getEntity();
    if ((p instanceof Player))
    {
      // Checks adeath.spectate, not adeath.admin, to decide between the hub and spectating.
      if ((!p.hasPermission("adeath.spectate")) && (!p.isOp()))
      {
        p.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "You got teleported to the hub because you were killed!");
        // Sends /hub as chat from the dead player, as if they had typed it.
        p.chat("/hub");
      }
      else
      {
        // A player who is already in admin mode keeps that state when they die, and nothing else
        // happens.
        if (!this.admin.contains(p))
        {
          Player[] onlinePlayers;
          int count = (onlinePlayers = Bukkit.getServer().getOnlinePlayers()).length;
          for (int i = 0; i < count; i++)
          {
            Player pl = onlinePlayers[i];
            // Visibility here is based on adeath.spectate, while the admin command uses
            // adeath.admin.
            if ((pl.hasPermission("adeath.spectate")) || (pl.isOp())) {
              pl.showPlayer(p);
            } else {
              pl.hidePlayer(p);
            }
          }
          this.admin.add(p);
          p.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "You are now invisible to all player's");
          p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You have been put in admin mode because you died.");
          p.setGameMode(GameMode.CREATIVE);
        }
      }
    }
  }
}
