/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.lcdui.WaitScreen,
 * which no registry serves: a Canvas that draws its text in its ColorSchema's colours;
 * when shown, it runs its task on a new thread, then calls its CommandListener with
 * SUCCESS_COMMAND, or with FAILURE_COMMAND when the task threw.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.netbeans.microedition.lcdui.laf.ColorSchema;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class WaitScreen extends Canvas implements Runnable {
    public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
    public static final Command FAILURE_COMMAND = new Command("Failure", Command.OK, 0);

    private CommandListener listener;
    private String text;
    private Font textFont = Font.getDefaultFont();
    private SimpleCancellableTask task;
    private ColorSchema colorSchema;

    public WaitScreen(Display display) {
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextFont(Font textFont) {
        this.textFont = textFont;
    }

    public void setTask(SimpleCancellableTask task) {
        this.task = task;
    }

    public void setColorSchema(ColorSchema colorSchema) {
        this.colorSchema = colorSchema;
    }

    protected void paint(Graphics g) {
        g.setColor(colorSchema.getColor(Display.COLOR_BACKGROUND));
        g.fillRect(0, 0, getWidth(), getHeight());
        if (text != null) {
            g.setColor(colorSchema.getColor(Display.COLOR_FOREGROUND));
            g.setFont(textFont);
            g.drawString(text, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
        }
    }

    protected void showNotify() {
        new Thread(this).start();
    }

    public void run() {
        task.run();
        listener.commandAction(task.hasFailed() ? FAILURE_COMMAND : SUCCESS_COMMAND, this);
    }
}
