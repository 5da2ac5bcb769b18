/*
 * Registers through the SMS stub, whose send() fails until Connection.paid is set, and checks the
 * canvas's rsr field and its first record after each outcome.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class RegistrationTest extends MidletTest {
    @Test
    public void registrationBySms() throws Exception {
        midlet.commandAction(midlet.getItemCommand2(), midlet.getList());
        shows(Form.class, "Регистрация");

        // Unpaid: the failure alert shows, and both rsr and record 1 stay at 0.
        midlet.commandAction(midlet.getOkCommand(), midlet.getForm2());
        shows(Alert.class, "Регистрацията неуспешна");
        assertEquals(0, midlet.canvas.rsr);
        assertEquals("0", midlet.canvas.readRecords(1));

        // Paid: the message goes to 1925 with the text BGSKODEKS, and both values become 1.
        Connection.paid = true;
        midlet.commandAction(midlet.getOkCommand(), midlet.getForm2());
        shows(Alert.class, "Регистрацията успешна");
        assertEquals("sms://1925 BGSKODEKS", Connection.sent);
        assertEquals(1, midlet.canvas.rsr);
        assertEquals("1", midlet.canvas.readRecords(1));

        midlet.commandAction(midlet.getBackCommand2(), midlet.getForm2());
        // Index 5, Глава 6, was locked before; now that the copy is registered, it opens as a list
        // of 9 entries.
        choose(midlet.getList(), 5, midlet.getScreenCommand1());
        assertEquals(9, ((List) shows(List.class, "Глава 6")).size());
    }
}
