// Stand-in for the Minecraft server.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
  Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
  JavaPlugin plugin;

  public void dispatchCommand(CommandSender sender, String commandLine) {
    // Drops the first character as a slash; Bukkit's dispatchCommand expects a line without one.
    String[] words = commandLine.substring(1).split(" ");
    if (((Map<?, ?>) description.get("commands")).containsKey(words[0])) {
      // Passes a fresh Command, not the registered command object Bukkit supplies.
      plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
    } else {
      sender.sendMessage("Unknown command /" + words[0]);
    }
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer();
    server.plugin = (JavaPlugin) Class.forName((String) server.description.get("main")).getDeclaredConstructor().newInstance();
    server.plugin.onEnable();
    for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
      String[] words = input.nextLine().split(" ", 2);
      if (words[0].equals("console")) {
        server.dispatchCommand(message -> System.out.println("[console] " + message), words[1]);
        continue;
      }
      Player player = server.players.computeIfAbsent(words[0], Player::new);
      String[] action = words[1].split(" ", 2);
      switch (action[0]) {
        case "op" -> player.op = true;
        case "grant" -> player.permissions.add(action[1]);
        case "die" -> server.callEvent((PlayerDeathEvent) () -> player);
        case "pickup" -> {
          if (!server.callEvent(new PlayerPickupItemEvent(player)).isCancelled()) {
            player.inventory.add(action[1]);
          }
        }
        default -> player.chat(words[1]);
      }
      System.out.println(player + ": " + player.gameMode + ", seen by " + server.players.values().stream().filter(other -> !other.hidden.contains(player)).toList()
          + ", inventory " + player.inventory + ", open " + player.open);
    }
  }
}
