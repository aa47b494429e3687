// Stand-in for the browser's LiveConnect bridge: a JavaScript object as Java sees it, with only
// the members that o2cProxyApplet calls.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject
{
  // the window of the page that the browser has loaded; the browser sets it
  public static JSObject window;

  public abstract Object getMember(String name);

  public abstract Object eval(String script);

  // answers the window of the page that holds the applet
  public static JSObject getWindow(Applet applet)
  {
    return window;
  }
}
