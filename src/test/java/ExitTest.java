/*
 * Checks that the exit command ends the midlet and closes its record store. It keeps the canvas
 * before exiting and waits up to 50 × 100 ms for MIDletBridge to report another current MIDlet. It
 * then expects getNumRecords to throw RecordStoreNotOpenException.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MidletTest {
    @Test
    public void exitClosesTheRecordStoreAndEndsTheMidlet() throws Exception {
        mCanvas canvas = midlet.canvas;
        midlet.commandAction(midlet.getItemCommand1(), midlet.getList());
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(100);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        try {
            canvas.rs.getNumRecords();
            fail("the record store is still open");
        } catch (RecordStoreNotOpenException e) {
        }
    }
}
