// Stand-in for the web browser that hosts this code, and for the player plug-in's event reports.
// It loads one page whose document holds the player as "player", loads o2cProxyApplet with the
// NAME=VALUE arguments as its parameters, activates it as the page's onload script does, and
// reports each event read from standard input to the player's observer.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;

import netscape.javascript.JSObject;

public class Browser
{
  // a JavaScript object with one member; eval prints the script on a line of its own
  static class Page extends JSObject
  {
    Page(String name, Object value, PrintStream out)
    {
      this.name = name;
      this.value = value;
      this.out = out;
    }

    public Object getMember(String member)
    {
      return name.equals(member) ? value : null;
    }

    public Object eval(String script)
    {
      out.println(script);
      return null;
    }

    String name;
    Object value;
    PrintStream out;
  }

  public static void main(String[] args) throws IOException
  {
    run(args, new BufferedReader(new InputStreamReader(System.in)), System.out);
  }

  static void run(String[] args, BufferedReader in, PrintStream out) throws IOException
  {
    final Properties parameters = new Properties();
    for(int index = 0; index < args.length; index++)
    {
      int equals = args[index].indexOf('=');
      if(equals > 0)
        parameters.put(args[index].substring(0, equals), args[index].substring(equals + 1));
    }

    o2cPlayer player = new o2cPlayer();
    JSObject.window = new Page("document", new Page("player", player, out), out);

    o2cProxyApplet applet = new o2cProxyApplet();
    applet.setStub(new AppletStub()
    {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) { return parameters.getProperty(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    out.println(applet.getAppletInfo());
    applet.init();
    applet.start();
    applet.Activate();

    String line;
    while((line = in.readLine()) != null)
    {
      if(line.trim().length() > 0)
        report(player, line);
    }
  }

  // calls the o2cObserver method named by the line's first word with the words after it
  static void report(o2cPlayer player, String line)
  {
    StringTokenizer words = new StringTokenizer(line);
    String event = words.nextToken();
    Method method = null;
    Method[] methods = o2cObserver.class.getMethods();
    for(int index = 0; index < methods.length; index++)
    {
      if(methods[index].getName().equals(event))
        method = methods[index];
    }
    if(method == null)
    {
      System.err.println("Browser: no event named " + event);
      return;
    }

    Class[] types = method.getParameterTypes();
    Object[] values = new Object[types.length];
    try
    {
      for(int index = 0; index < types.length; index++)
      {
        if(types[index].isArray())
        {
          Class element = types[index].getComponentType();
          values[index] = Array.newInstance(element, words.countTokens());
          for(int word = 0; words.hasMoreTokens(); word++)
            Array.set(values[index], word, convert(element, words.nextToken()));
        }
        else if(!words.hasMoreTokens())
          throw new IllegalArgumentException("too few arguments");
        else
          values[index] = convert(types[index], words.nextToken());
      }
      if(words.hasMoreTokens())
        throw new IllegalArgumentException("too many arguments");
    }
    catch(IllegalArgumentException e)
    {
      System.err.println("Browser: " + line + ": " + e.getMessage());
      return;
    }

    o2cObserver observer = player.getObserver();
    if(observer == null)
    {
      System.err.println("Browser: " + event + " reached no observer");
      return;
    }
    try
    {
      method.invoke(observer, values);
    }
    catch(InvocationTargetException e)
    {
      System.err.println("Browser: " + event + " threw " + e.getTargetException());
    }
    catch(IllegalAccessException e)
    {
      System.err.println("Browser: " + event + " threw " + e);
    }
  }

  // converts one word to an int, float, boolean or String parameter
  static Object convert(Class type, String word)
  {
    if(type == int.class)
      return new Integer(word);
    if(type == float.class)
      return new Float(word);
    if(type == boolean.class)
    {
      if(!word.equals("true") && !word.equals("false"))
        throw new IllegalArgumentException("not a boolean: " + word);
      return Boolean.valueOf(word);
    }
    return word;
  }
}
