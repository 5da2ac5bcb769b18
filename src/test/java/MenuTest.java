/*
 * Opens each menu entry of the main list through its command, checks the screen shown, then leaves
 * that screen with its own back command. morePrograms also collects the texts MicroEmulator
 * reports through Message listeners, to see which download address choosing a program produced.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** The main list's menu: about, help and more programs; each test starts and ends at the main list. */
public class MenuTest extends MidletTest {
    @Test
    public void about() throws Exception {
        midlet.commandAction(midlet.getItemCommand(), midlet.getList());
        Form form = (Form) shows(Form.class, "За програмата");
        // The about form's first item is an image that is expected to be 220 pixels wide.
        assertEquals(220, ((ImageItem) form.get(0)).getImage().getWidth());
        midlet.commandAction(midlet.getBackCommand1(), form);
        shows(List.class, "Семеен кодекс");
    }

    @Test
    public void help() throws Exception {
        midlet.commandAction(midlet.getItemCommand3(), midlet.getList());
        Displayable form = shows(Form.class, "Помощ");
        // The help text is checked only by its opening words.
        assertTrue(text(form).startsWith("Намери член"));
        midlet.commandAction(midlet.getBackCommand3(), form);
        shows(List.class, "Семеен кодекс");
    }

    @Test
    public void morePrograms() throws Exception {
        final Vector messages = new Vector();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.addElement(text);
            }
        });
        midlet.commandAction(midlet.getItemCommand4(), midlet.getList());
        List programs = (List) shows(List.class, "Още програми");
        assertEquals(6, programs.size());
        assertNotNull(programs.getTicker());
        // Index 3 is the fourth of six programs; its address reaches the listener some time later,
        // so the loop waits up to 5 s.
        choose(programs, 3, midlet.getScreenCommand4());
        for (int i = 0; i < 50 && messages.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(messages), messages.elementAt(0).toString().endsWith("http://m.apps.example/gpKodeks.jad"));
        midlet.commandAction(midlet.getBackCommand(), programs);
        shows(List.class, "Семеен кодекс");
        // Going back empties the programs list and removes its ticker.
        assertNull(programs.getTicker());
        assertEquals(0, programs.size());
    }
}
