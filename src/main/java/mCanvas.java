/*
 * A J2ME canvas whose paint, key, pointer and command handlers do nothing; its real work is
 * drawing text into framed images and keeping one numeric value in a record store. StartReadStore
 * opens the store and then either seeds record 1 with "0" or parses record 1 into rsr. aboutImage
 * reads rsr to pick one of two status lines. All record helpers share the rs field, so
 * openRecStore must run before writeRecord, readRecords or closeRecStore.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class mCanvas extends Canvas implements CommandListener
{
	public void paint(Graphics g) { }
    protected void keyPressed(int key) { }
    protected void keyReleased(int keyCode){}
    protected void keyRepeated(int keyCode){}
    protected void pointerDragged(int x, int y) { }
    protected void pointerPressed(int x, int y) { }
    protected void pointerReleased(int x, int y){ }

	public void commandAction(Command c, Displayable d){ }
	
	// Правим съобщение в рамка
	public Image MutableImage(String m) {
			Image tmpImg;
			// The width follows the canvas and the height is fixed; a 240-pixel-wide canvas gives
			// a 230x50 image.
			tmpImg = Image.createImage(getWidth()-10,50);
			Graphics g = tmpImg.getGraphics();
			// фонт
			Font f = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_ITALIC , Font.SIZE_MEDIUM);
			g.setFont(f);
			// Centres the text: x is half the image width minus half the text width, so a 230-wide
			// image and 100-pixel text give x = 115 - 50 = 65, with y at the top.
			g.drawString(m,tmpImg.getWidth()/2-f.stringWidth(m)/2,0,Graphics.TOP|Graphics.LEFT);
			// drawRect covers width+1 pixels, so subtracting 1 keeps the right and bottom edges
			// inside the image.
			g.drawRect(0,0,tmpImg.getWidth()-1,tmpImg.getHeight()-1);

			// Returns an immutable copy of the drawn image.
			return Image.createImage(tmpImg);
	}
    public Image aboutImage() {
    	// Текста
		String a_name = "Семеен кодекс";
		String v_name = "версия 1.02";
		String r_name = "Регистрирана";
		String un_name = "Нерегистрирана";
		String z_name = "Иван Петров";
		String m_name = "author@mail.example";
		String s_name = "http://software.example/";

		
		Image tmpImg;
		// Fixed 220x220 whatever the screen size.
		tmpImg = Image.createImage(220,220);
		Graphics g = tmpImg.getGraphics();
			Font f = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_ITALIC , Font.SIZE_MEDIUM);
			g.setFont(f);
			// Име
			g.drawString(a_name,tmpImg.getWidth()/2-f.stringWidth(a_name)/2,10,Graphics.TOP|Graphics.LEFT);
			g.drawString("за мобилни телефони",tmpImg.getWidth()/2-f.stringWidth("за мобилни телефони")/2,35,Graphics.TOP|Graphics.LEFT);
			// Вер
			g.drawString(v_name,tmpImg.getWidth()/2-f.stringWidth(v_name)/2,60,Graphics.TOP|Graphics.LEFT);
			// rsr 0 picks the first string and any other value picks the second.
			if ( rsr ==0 )
				g.drawString(un_name,tmpImg.getWidth()/2-f.stringWidth(un_name)/2,85,Graphics.TOP|Graphics.LEFT);
			else
				g.drawString(r_name,tmpImg.getWidth()/2-f.stringWidth(r_name)/2,85,Graphics.TOP|Graphics.LEFT);
			
			g.drawString(z_name,tmpImg.getWidth()/2-f.stringWidth(z_name)/2,110,Graphics.TOP|Graphics.LEFT);
			g.drawString(m_name,tmpImg.getWidth()/2-f.stringWidth(m_name)/2,135,Graphics.TOP|Graphics.LEFT);
			g.drawString(s_name,tmpImg.getWidth()/2-f.stringWidth(s_name)/2,160,Graphics.TOP|Graphics.LEFT);
			
			g.drawRect(0,0,tmpImg.getWidth()-1,tmpImg.getHeight()-1);
			// Each frame is inset by 2 pixels per side: the three frames span 0..219, 2..217 and
			// 4..215.
			g.drawRect(2,2,tmpImg.getWidth()-5,tmpImg.getHeight()-5);
			g.drawRect(4,4,tmpImg.getWidth()-9,tmpImg.getHeight()-9);
			return Image.createImage(tmpImg);
	}


	/* Записа */
	public RecordStore rs = null;
	public void openRecStore() {
		try {
			// The true argument creates the store if it does not exist.
			rs = RecordStore.openRecordStore("skodeks",true);
		} catch (Exception e) {
		}
	}
	public void closeRecStore() {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
	public void writeRecord(String str,boolean add,int rid) {
		byte[] rec = str.getBytes();
		int recordID=rid;
			try {
				// addRecord ignores recordID and takes the next free id, which starts at 1 in an
				// empty store.
				if ( add) { rs.addRecord(rec, 0, rec.length); } else { rs.setRecord(recordID, rec, 0, rec.length); }
			} catch (Exception e) {
			}
	}
	public String readRecords(int rid) {
        String results = null;
        int recordID=rid;
        int        recLen        = 0;
        byte[]     recData        = new byte[512];
        try {
        		// The 512-byte buffer is replaced only when the record is larger.
        		if ( rs.getRecordSize(recordID)  > recData.length )
        			recData        = new byte[rs.getRecordSize(recordID)];
                recLen = rs.getRecord(recordID, recData, 0);
                // Only the recLen bytes read are decoded; on any exception results stays null.
                results = new String(recData, 0, recLen);
        } catch (Exception e) {
        }
        return results;
	}
	public int rsr;
	private void debug(String message) {
		System.err.println("Msg: " + message);
	}
	public void StartReadStore() {
		try
		{
			openRecStore();
			// An empty store is seeded so that record 1 exists for later reads.
			if ( rs.getNumRecords() == 0 ){
				writeRecord(Integer.toString(0),true,1);
				rsr=0;
			}
			else {
				// If the read returns null or non-numeric text, parseInt throws and rsr keeps its
				// previous value.
				rsr=Integer.parseInt(readRecords(1));
			}
		}
		catch (Exception e)
		{
		}
	}
}
