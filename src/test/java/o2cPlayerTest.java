/*
 * Checks that o2cPlayer keeps only its first observer: advising a second one returns false and
 * leaves the first in place.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class o2cPlayerTest
{
  @Test
  public void firstObserverHoldsTheSlot()
  {
    o2cPlayer player = new o2cPlayer();
    o2cObserver first = new o2cProxyApplet();
    o2cObserver second = new o2cProxyApplet();

    assertTrue(player.advise(first));
    assertSame(first, player.getObserver());
    assertFalse(player.advise(second));
    assertSame(first, player.getObserver());
  }
}
