/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.util.Executable,
 * which no registry serves: the work a SimpleCancellableTask runs.
 */
package org.netbeans.microedition.util;

public interface Executable {
    void execute() throws Exception;
}
