/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.lcdui.laf.ColorSchema,
 * which no registry serves: the colours a WaitScreen paints with.
 */
package org.netbeans.microedition.lcdui.laf;

public abstract class ColorSchema {
    /** The colour for a specifier: 0 the background, 1 the text. */
    public abstract int getColor(int aColorSpecifier);
}
