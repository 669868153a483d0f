/*
 * Writes the stack trace of an uncaught exception, after a timestamp line, to a fixed file on
 * external storage. It then forwards the exception to the handler that was the default when this
 * one was constructed. Each crash overwrites the previous log.
 */
package com.seldaren.kratos.util;

import android.os.Environment;

import java.io.File;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String DIAGNOSIS_DIR =
            Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/blink_kratos/diagnosis/";
    Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // The previous handler is captured here, so an instance must be built before it is
        // installed as the default handler; one built afterwards would capture itself and call
        // itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        saveCrashLog(e);
        defaultHandler.uncaughtException(t, e);
    }

    private void saveCrashLog(Throwable ex) {
        File dirFile = new File(DIAGNOSIS_DIR);
        if (!dirFile.exists()) {
            // If the directory cannot be created, nothing is written, but uncaughtException still
            // forwards the exception.
            if (!dirFile.mkdirs()) {
                return;
            }
        }
        PrintStream printStream = null;
        try {
            try {
                printStream = new PrintStream(
                        DIAGNOSIS_DIR + "last_crash_log.txt");
                DateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String text = formatter.format(new Date());
                printStream.println(text);
                ex.printStackTrace(printStream);
            } finally {
                if (printStream != null) {
                    printStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
