// Stand-in for the browser's plug-in API: the base class of a plug-in's Java peer. The browser
// creates one peer for each embed of the plug-in; o2cPlayer calls none of its members.
package netscape.plugin;

public class Plugin
{
}
