/*
 * Stand-in for NetBeans' MIDP component org.netbeans.microedition.util.SimpleCancellableTask,
 * which no registry serves: holds an Executable and runs it for a WaitScreen,
 * remembering whether it threw.
 */
package org.netbeans.microedition.util;

public class SimpleCancellableTask implements Runnable {
    private Executable executable;
    private boolean failed;

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }

    public void run() {
        failed = false;
        try {
            executable.execute();
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }
    }

    public boolean hasFailed() {
        return failed;
    }
}
