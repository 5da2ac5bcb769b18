/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.lcdui.laf.ColorSchema,
 * which no registry serves: the colours a WaitScreen paints with.
 */
package org.netbeans.microedition.lcdui.laf;

public abstract class ColorSchema {
    /** The colour for one of Display's colour specifiers, such as Display.COLOR_BACKGROUND. */
    public abstract int getColor(int aColorSpecifier);
}
