/*
 * Scripts the plugin through StandInServer on standard input and checks what gets printed. Every
 * script opens with alice made op, bob granted adeath.admin and carol dying. Each later line
 * prints any messages it causes. Except for console lines, it then prints a state line with the
 * player's mode, viewers, inventory and open inventory.
 */
package me.randall123459.admindeath;

import static org.junit.Assert.assertTrue;

import java.io.*;
import org.junit.Test;
import standin.StandInServer;

public class MainTest {
  private String run(String lines) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(("alice op\nbob grant adeath.admin\ncarol die\n" + lines).getBytes()));
    System.setOut(new PrintStream(out));
    StandInServer.main(null);
    return out.toString();
  }

  @Test
  public void refusesConsoleAndUnpermitted() throws Exception {
    String out = run("console /adeath admin\ncarol /adeath admin\ncarol /adeath invis\ncarol /adeath invsee bob");
    // Counting the output lines makes any extra or missing message fail the test, not just a
    // missing refusal.
    assertTrue(out.contains("You may not use these cmds") && out.split("\n").length == 9);
  }

  @Test
  public void deathGoesToHubOrAdminMode() throws Exception {
    String out = run("bob grant adeath.spectate\nbob die\nbob pickup gold");
    // carol died without adeath.spectate, so her /hub chat reaches dispatchCommand, which answers
    // Unknown command because plugin.yml declares no hub.
    assertTrue(out.contains("killed!\n[to carol] Unknown command /hub") && out.contains("all player's") && !out.contains("gold")
        && out.contains("died.\nbob: CREATIVE, seen by [alice, bob],"));
  }

  @Test
  public void adminAndInvisHide() throws Exception {
    String out = run("alice /adeath admin\nalice pickup gold\nalice /adeath admin\nalice /adeath invis\nalice pickup gold\nalice /adeath vis");
    assertTrue(out.contains("CREATIVE, seen by [alice, bob],") && out.contains("PLAY mode.\nalice: SURVIVAL, seen by [alice, bob, carol]")
        && out.contains("invisible\nalice: SURVIVAL, seen by [alice, bob],") && out.endsWith("[alice, bob, carol], inventory [], open null\n") && !out.contains("gold"));
  }

  @Test
  public void invsee() throws Exception {
    String out = run("carol pickup dirt\nbob /adeath invsee carol\nbob /adeath invsee dave\nbob /adeath invsee");
    assertTrue(out.contains("open [dirt]\n") && out.contains("dave is not online") && out.contains("/inv <PlayerName>"));
  }
}
