import static org.junit.Assert.fail;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SplashScreen;

/** Starts sKodeks in MicroEmulator, once for each test class (each in a JVM of its own). */
public abstract class MidletTest {
    static sKodeks midlet;

    @BeforeClass
    public static void startMidlet() throws Exception {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "sKodeks" });
        midlet = (sKodeks) MIDletBridge.getCurrentMIDlet();
        shows(SplashScreen.class, "Семеен кодекс");
        shows(List.class, "Семеен кодекс");
    }

    /** Waits until the phone shows a screen of this type with this title (an Alert: with this text). */
    static Displayable shows(Class type, String title) throws InterruptedException {
        Display display = Display.getDisplay(midlet);
        for (int i = 0; i < 100; i++) {
            Displayable d = display.getCurrent();
            if (type.isInstance(d) && title.equals(d instanceof Alert ? ((Alert) d).getString() : d.getTitle())) {
                return d;
            }
            Thread.sleep(100);
        }
        fail("expected " + type.getSimpleName() + " \"" + title + "\", shown: " + display.getCurrent());
        return null;
    }

    /** Selects an entry of the list and gives the command that the list carries. */
    static void choose(List list, int index, Command command) {
        list.setSelectedIndex(index, true);
        midlet.commandAction(command, list);
    }

    static String text(Displayable form) {
        return ((StringItem) ((Form) form).get(0)).getText();
    }
}
