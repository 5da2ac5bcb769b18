/*
 * Checks the main list that the splash gives way to: 17 entries, in order from Глава 1 at index 0
 * through Глава 11 at index 10 to Заключителна част 6 at index 16.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class StartTest extends MidletTest {
    @Test
    public void splashGivesWayToTheListOfChapters() throws Exception {
        List list = (List) shows(List.class, "Семеен кодекс");
        assertEquals(17, list.size());
        assertEquals("Глава 1", list.getString(0));
        assertEquals("Глава 11", list.getString(10));
        assertEquals("Заключителна част 6", list.getString(16));
    }
}
