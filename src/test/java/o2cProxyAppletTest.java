/*
 * Drives o2cProxyApplet through Browser.run, which reads the NAME=VALUE parameters, activates the
 * applet and reports each event line to the player's observer. Each test then compares the
 * JavaScript calls that the page's eval printed to output. The player() lookup works only after
 * browse, because run is what sets JSObject.window.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import netscape.javascript.JSObject;
import org.junit.Test;

public class o2cProxyAppletTest
{
  /**
   * JUnit makes a new instance for each test, so each test starts with empty output.
   */
  ByteArrayOutputStream output = new ByteArrayOutputStream();

  // starts the browser on the page and events, and answers what its window evaluated
  String browse(String events, String[] parameters) throws Exception
  {
    Browser.run(parameters, new BufferedReader(new StringReader(events)), new PrintStream(output, true));
    return evaluated();
  }

  String evaluated()
  {
    String text = output.toString();
    // Browser.run first prints the applet info line, so dropping everything through the first
    // newline leaves only the evaluated scripts; with no newline, indexOf gives -1 and the whole
    // text is kept.
    return text.substring(text.indexOf('\n') + 1);
  }

  o2cPlayer player()
  {
    // Browser.run puts the o2cPlayer under window.document.player.
    return (o2cPlayer)((JSObject)JSObject.window.getMember("document")).getMember("player");
  }

  @Test
  public void activateAdvisesTheNamedPlayerWithHandlersFromParameters() throws Exception
  {
    String evaluated = browse("Click 3 1\n", new String[] { "Player=player", "Click=pageClick" });

    assertTrue(player().getObserver() instanceof o2cProxyApplet);
    assertEquals("pageClick(3);\n", evaluated);
  }

  @Test
  public void eventsReachTheirHandlers() throws Exception
  {
    String evaluated = browse(
      "AnimationDone\n" +
      "AnimationStarted 2 spin true\n" +
      "Click 7\n" +
      "MaterialChanged 1 2 steel\n" +
      "ObjectLoaded\n" +
      "ObjectMove 3 64 1.5 0 -2\n" +
      "ObjectMoving 4 1 2 3 0.5 0 -1\n" +
      "SubObjectPicked 5 wheels front a b\n" +
      "TextureChanged 6 8 wood\n" +
      "ThumbnailDone\n",
      new String[] { "Player=player", "AnimationDone=onDone", "AnimationStarted=onStart",
        "Click=onClick", "MaterialChanged=onMaterial", "ObjectLoaded=onLoaded",
        "ObjectMove=onMove", "ObjectMoving=onMoving", "SubObjectPicked=onPicked",
        "TextureChanged=onTexture", "ThumbnailDone=onThumbnail" });

    // Int parameters print as written and float ones with a decimal, so 0 and -2 become 0.0 and
    // -2.0; the words after "front" do not reach onPicked.
    assertEquals(
      "onDone();\n" +
      "onStart(2, \"spin\", true);\n" +
      "onClick(7);\n" +
      "onMaterial(1, 2, \"steel\");\n" +
      "onLoaded();\n" +
      "onMove(3, 64, 1.5, 0.0, -2.0);\n" +
      "onMoving(4, 1.0, 2.0, 3.0, 0.5, 0.0, -1.0);\n" +
      "onPicked(5, \"wheels\", \"front\");\n" +
      "onTexture(6, 8, \"wood\");\n" +
      "onThumbnail();\n",
      evaluated);
  }

  @Test
  public void handlerLeftOutSkipsItsEvent() throws Exception
  {
    String evaluated = browse("ThumbnailDone\nObjectLoaded\n",
      new String[] { "Player=player", "ObjectLoaded=onLoaded" });

    assertEquals("onLoaded();\n", evaluated);
  }

  @Test
  public void playerNamingNoMemberLeavesTheAppletUnregistered() throws Exception
  {
    String evaluated = browse("ObjectLoaded\n",
      new String[] { "Player=viewer", "ObjectLoaded=onLoaded" });

    // The document has no member named viewer, so the applet advises no player and Browser drops
    // the event.
    assertNull(player().getObserver());
    assertEquals("", evaluated);
  }

  @Test
  public void stringsReachJavaScriptEscaped() throws Exception
  {
    browse("", new String[] { "Player=player", "MaterialChanged=onMaterial",
      "TextureChanged=onTexture" });
    o2cObserver observer = player().getObserver();

    observer.MaterialChanged(1, 2, "a \"b\" c\\d\ne");
    observer.TextureChanged(3, 4, null);

    // Quotes, backslashes and newlines are escaped, and a null string is written as "null".
    assertEquals(
      "onMaterial(1, 2, \"a \\\"b\\\" c\\\\d\\ne\");\n" +
      "onTexture(3, 4, \"null\");\n",
      evaluated());
  }
}
