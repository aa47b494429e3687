/*
 * Routes player events to page scripts. Activate finds the player named by the applet's Player
 * parameter in the page document and registers this applet as its observer. It also reads one
 * parameter per event that names a JavaScript function. Each callback then builds a call from its
 * arguments and runs it with eval on the page window, skipping any event whose parameter was
 * absent.
 */
import java.applet.Applet;

import netscape.javascript.JSObject;

/**
 * The window and all handler names are set only in Activate, so until it runs every handler field
 * is null and each callback does nothing.
 */
public class o2cProxyApplet extends Applet
  implements o2cObserver
{
  public o2cProxyApplet()
  {
    super();
  }

  public String getAppletInfo()
  {
    return
      "A proxy applet to catch events of the O2C-Player by JavaScript functions. Copyright 2000 Sample Imaging Ltd";
  }

  /**
   * If the document has no member with the given name, this returns before reading any handler
   * name, and every callback stays inert. If advise fails, the handler names are still read, but
   * the player's slot keeps its earlier observer rather than this applet.
   */
  public void Activate()
  {
    theWindow = JSObject.getWindow( this );
    JSObject theDocument = (JSObject)theWindow.getMember( "document" );

    // get the name of the o2cPlayer object
    String name = getParameter( "Player" );
    Object player = theDocument.getMember(name);
    if(player == null)
      return;
    // Throws ClassCastException if the named document member is some other kind of object.
    o2cPlayer theO2CPlayer = (o2cPlayer)player;

    System.err.println( "o2cProxyApplet.Activate called, player is document."+name+"("+theO2CPlayer+")" );

    if(theO2CPlayer.advise( this ))
      System.err.println( "o2cProxyApplet: advise succeeded" );
    else
      System.err.println( "o2cProxyApplet: advise failed!" );

    // get names of the JavaScript functions to be called
    onClickHandler = getParameter("Click");
    // getParameter returns null for a parameter the page omits, and the matching callback treats
    // that null as meaning no handler.
    onAnimationDoneHandler = getParameter("AnimationDone");
    onSubObjectPickedHandler = getParameter("SubObjectPicked");
    onAnimationStartedHandler = getParameter("AnimationStarted");
    onObjectLoadedHandler = getParameter("ObjectLoaded");
    onThumbnailDoneHandler = getParameter("ThumbnailDone");
    onTextureChangedHandler = getParameter("TextureChanged");
    onMaterialChangedHandler = getParameter("MaterialChanged");
    onObjMoveHandler = getParameter("ObjectMove");
    onObjMovingHandler = getParameter("ObjectMoving");
  }

  // escapes text for use inside a double-quoted JavaScript string literal
  private static String escapeJs(String text)
  {
    // For example, the text a"b\c becomes a\"b\\c. A null input returns the four letters null,
    // which callers place between quotes, so the script receives the string "null" rather than a
    // null value.
    if(text == null)
      return "null";
    StringBuffer buffer = new StringBuffer();
    for(int index = 0; index < text.length(); index++)
    {
      char c = text.charAt(index);
      if(c == '\\')
        buffer.append("\\\\");
      else if(c == '"')
        buffer.append("\\\"");
      else if(c == '\n')
        buffer.append("\\n");
      else if(c == '\r')
        buffer.append("\\r");
      else
        buffer.append(c);
    }
    return buffer.toString();
  }

  public void AnimationDone()
  {
    if(onAnimationDoneHandler != null)
      theWindow.eval(onAnimationDoneHandler+"();");
  }

  public void AnimationStarted(int index, String name, boolean flag)
  {
    // For example, index 2, name Walk and flag true produce handler(2, "Walk", true); because Java
    // prints booleans as the literals true and false.
    if(onAnimationStartedHandler != null)
      theWindow.eval(onAnimationStartedHandler+
	"("+index+", \""+escapeJs(name)+"\", "+flag+");");
  }

  public void Click(int[] objectPath)
  {
    // Only objectPath[0] reaches the script, so the array must hold at least one element.
    if(onClickHandler != null)
      theWindow.eval(onClickHandler+"("+objectPath[0]+");");
  }

  public void MaterialChanged(int object, int material, String name)
  {
    if(onMaterialChangedHandler != null)
      theWindow.eval(onMaterialChangedHandler+
	"("+object+", "+material+", \""+escapeJs(name)+"\");");
  }

  public void ObjectLoaded()
  {
    if(onObjectLoadedHandler!= null)
      theWindow.eval(onObjectLoadedHandler+"();");
  }

  public void ObjectMove(int index, int flags, float x, float y, float z)
  {
    // Floats are joined with Java's default float-to-String conversion, so 1.5f appears as 1.5 and
    // needs no escaping.
    if(onObjMoveHandler != null)
      theWindow.eval(onObjMoveHandler+
	"("+index+", "+flags+", "+x+", "+y+", "+z+");");
  }

  public void ObjectMoving(int object,
	float tx, float ty, float tz, float rx, float ry, float rz)
  {
    if(onObjMovingHandler != null)
      theWindow.eval(onObjMovingHandler+
	"("+object+", "+
	 tx+", "+
	 ty+", "+
	 tz+", "+
	 rx+", "+
	 ry+", "+
	 rz+");");
  }

  public void SubObjectPicked(int object, String group, String name,
  	String path[])
  {
    // The path array is not passed on; only the object and the escaped group and name are sent.
    if(onSubObjectPickedHandler != null)
      theWindow.eval(onSubObjectPickedHandler+
	"("+object+", "+"\""+escapeJs(group)+"\", \""+escapeJs(name)+"\");");
  }

  public void TextureChanged(int object, int texture, String name)
  {
    if(onTextureChangedHandler != null)
      theWindow.eval(onTextureChangedHandler+
	"("+object+", "+texture+", \""+escapeJs(name)+"\");");
  }

  public void ThumbnailDone()
  {
    if(onThumbnailDoneHandler != null)
      theWindow.eval(onThumbnailDoneHandler+"();");
  }

  /**
   * Set by Activate and shared by every callback for its eval call.
   */
  JSObject theWindow;
  String onClickHandler;
  String onAnimationDoneHandler;
  String onSubObjectPickedHandler;
  String onAnimationStartedHandler;
  String onObjectLoadedHandler;
  String onThumbnailDoneHandler;
  String onTextureChangedHandler;
  String onMaterialChangedHandler;
  String onObjMoveHandler;
  String onObjMovingHandler;
}
