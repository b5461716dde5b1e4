/*
 * Runs the stubbed server with alice as the only starting op, feeds it typed lines, and checks the
 * printed messages and which players end as ops; the player map is cleared at each start, so the
 * tests share no players.
 */
package me.ElriVia.JCTemporaryOP;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class mainTest {
  // What the server, alice an op, prints for the typed lines.
  private String run(String typed) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(typed.getBytes()));
    System.setOut(new PrintStream(printed));
    // Returns only after the input ends and the server's executor has terminated, so printed then
    // holds every message.
    Bukkit.main(new String[] {"alice"});
    System.setOut(out);
    return printed.toString();
  }

  @Test
  public void optempOpsTheTargetForTheSeconds() throws Exception {
    assertEquals("[alice]  <JCTempOP> Opped Player bob for 1 seconds\n"
        + "[bob] You are now an OP for 1 seconds!\n"
        + "[bob]  <JCTempOP> Opped Player alice for 0 seconds\n"
        + "[alice] You are now an OP for 0 seconds!\n"
        + "[alice] You are no longer an OP!\n"
        + "[bob] You are no longer an OP!\n",
        run("bob\nalice optemp bob 1\nbob optemp alice 0\n"));
    assertFalse(Bukkit.getPlayer("bob").isOp());
  }

  @Test
  public void deoptempGivesOpBackOnlyToAnOp() throws Exception {
    run("bob\nalice deoptemp bob 0\nalice deoptemp alice 1\n");
    assertTrue(Bukkit.getPlayer("alice").isOp());
    assertFalse(Bukkit.getPlayer("bob").isOp());
  }

  @Test
  public void wrongCountIsAnsweredOfflineTargetAndNoPermissionChangeNothing() throws Exception {
    String wrongCount = "[alice]  <JCTempOP> Unknown Arguments / Less Arguments\n";
    // The two-word and four-word commands both get the argument message, while the offline target
    // carol and the non-op bob print nothing.
    assertEquals(wrongCount + wrongCount,
        run("bob\nalice optemp bob\nalice deoptemp bob 1 2\nalice optemp carol 0\nbob deoptemp alice 0\n"));
  }
}
