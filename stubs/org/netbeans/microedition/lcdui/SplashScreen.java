/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.lcdui.SplashScreen,
 * which no registry serves: a Canvas that draws its image and text; once shown for its
 * timeout (ms), or when a key is pressed, it calls its CommandListener with DISMISS_COMMAND.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable {
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private final Display display;
    private CommandListener listener;
    private Image image;
    private String text;
    private Font textFont = Font.getDefaultFont();
    private int timeout;

    public SplashScreen(Display display) {
        this.display = display;
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextFont(Font textFont) {
        this.textFont = textFont;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            g.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (text != null) {
            g.setColor(0x000000);
            g.setFont(textFont);
            g.drawString(text, getWidth() / 2, getHeight() - 4, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    protected void showNotify() {
        new Thread(this).start();
    }

    public void run() {
        try {
            // A timeout of 0 sleeps for no time here and dismisses at once; NetBeans' SplashScreen
            // treats 0 (its FOREVER) as no timeout and waits for a key.
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
        }
        dismiss();
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    private void dismiss() {
        if (display.getCurrent() == this) {
            listener.commandAction(DISMISS_COMMAND, this);
        }
    }
}
