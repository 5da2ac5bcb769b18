/*
 * Walks the chapter screens and the article search by calling commandAction directly with the
 * command each screen carries, then waiting in shows() for the expected screen by type and title.
 * All tests share the one midlet started for the class, so each must leave the main list showing
 * for the next, and NAME_ASCENDING fixes their order by method name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Chapters, parts, articles and search, in an unregistered copy; each test starts and ends at the main list. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChapterTest extends MidletTest {
    /**
     * Only a prefix is matched, because the lock form's first item carries more text after this
     * sentence.
     */
    static final String LOCKED = "Нерегистрираната версия на програмата, Ви позволява да четете само първите 5 глави";

    @Test
    public void chapterWithParts() throws Exception {
        // Index 3 is Глава 4, which has parts, so a list of its parts appears instead of its
        // articles.
        choose(midlet.getList(), 3, midlet.getScreenCommand1());
        List parts = (List) shows(List.class, "Глава 4");
        assertEquals(2, parts.size());
        assertEquals("Раздел 2", parts.getString(1));
        choose(parts, 1, midlet.getScreenCommand2());
        List articles = (List) shows(List.class, "Раздел 2");
        assertEquals(6, articles.size());
        assertEquals("Член 38", articles.getString(0));
        // The six articles run from Член 38, so index 5 is Член 43.
        choose(articles, 5, midlet.getScreenCommand3());
        Displayable form = shows(Form.class, "Член 43");
        assertEquals("Чл. 43. Текст на член 43.\n*", text(form));
        // Each back command goes up one level: the form and the parts list take getBackCommand,
        // but the articles list takes getBackCommand4.
        midlet.commandAction(midlet.getBackCommand(), form);
        shows(List.class, "Раздел 2");
        midlet.commandAction(midlet.getBackCommand4(), articles);
        shows(List.class, "Глава 4");
        midlet.commandAction(midlet.getBackCommand(), parts);
        shows(List.class, "Семеен кодекс");
    }

    @Test
    public void chapterWithoutParts() throws Exception {
        // Index 1 is Глава 2, which has no parts, so its articles are listed at once.
        choose(midlet.getList(), 1, midlet.getScreenCommand1());
        List articles = (List) shows(List.class, "Глава 2");
        assertEquals(10, articles.size());
        assertEquals("Член 11", articles.getString(0));
        choose(articles, 1, midlet.getScreenCommand3());
        Displayable form = shows(Form.class, "Член 12");
        assertEquals("Чл. 12. Текст на член 12.\n*", text(form));
        midlet.commandAction(midlet.getBackCommand(), form);
        shows(List.class, "Глава 2");
        midlet.commandAction(midlet.getBackCommand4(), articles);
        shows(List.class, "Семеен кодекс");
    }

    @Test
    public void lockedChapter() throws Exception {
        // Index 5 is Глава 6, past the first five, so a form under the program's title shows the
        // lock text instead of a list.
        choose(midlet.getList(), 5, midlet.getScreenCommand1());
        Displayable form = shows(Form.class, "Семеен кодекс");
        assertTrue(text(form).startsWith(LOCKED));
        midlet.commandAction(midlet.getBackCommand(), form);
        shows(List.class, "Семеен кодекс");
    }

    @Test
    public void searchByArticleNumber() throws Exception {
        assertEquals("Чл. 44. Текст на член 44.", search("44"));
        assertEquals("Чл. 59. Текст на член 59.", search("59"));
        // Article 60 lies outside the first five chapters, so the search gives the lock text;
        // unlike a browsed article, a found one has no closing newline and asterisk.
        assertTrue(search("60").startsWith(LOCKED));

        midlet.commandAction(midlet.getItemCommand5(), midlet.getList());
        TextBox box = (TextBox) shows(TextBox.class, "Търсене(от 1 до 176)");
        assertEquals("", box.getString());
        // 0 and 177 fall outside 1 to 176, and an empty string is no number; for each one, OK must
        // leave the text box showing, checked after 300 ms.
        for (String number : new String[] { "0", "177", "" }) {
            box.setString(number);
            midlet.commandAction(midlet.getOkCommand1(), box);
            Thread.sleep(300);
            assertSame(box, Display.getDisplay(midlet).getCurrent());
        }
        midlet.commandAction(midlet.getCancelCommand(), box);
        shows(List.class, "Семеен кодекс");
    }

    /** Searches for an article from the main list and returns to it; gives the text found. */
    static String search(String number) throws Exception {
        midlet.commandAction(midlet.getItemCommand5(), midlet.getList());
        TextBox box = (TextBox) shows(TextBox.class, "Търсене(от 1 до 176)");
        box.setString(number);
        midlet.commandAction(midlet.getOkCommand1(), box);
        Display display = Display.getDisplay(midlet);
        // The result form can appear after commandAction returns, so this waits up to 100 × 100 ms
        // for it.
        for (int i = 0; i < 100 && !(display.getCurrent() instanceof Form); i++) {
            Thread.sleep(100);
        }
        Displayable form = display.getCurrent();
        String found = text(form);
        midlet.commandAction(midlet.getBackCommand(), form);
        shows(List.class, "Семеен кодекс");
        return found;
    }
}
