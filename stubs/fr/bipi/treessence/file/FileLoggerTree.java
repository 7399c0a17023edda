// Stand-in for Treessence (fr.bipi.treessence:treessence), not served: a Timber tree writing rotating log files
// (file name pattern with %g, size and file count limits) through java.util.logging's FileHandler.
package fr.bipi.treessence.file;

import android.util.Log;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import timber.log.Timber;

public class FileLoggerTree extends Timber.Tree {
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};
    private final Logger logger;
    private final int minPriority;

    private FileLoggerTree(Logger logger, int minPriority) {
        this.logger = logger;
        this.minPriority = minPriority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : String.valueOf(priority);
        logger.log(Level.INFO, level + "/" + (tag == null ? "" : tag) + ": " + message);
    }

    public static class Builder {
        private String fileName = "log";
        private File dir = new File(".");
        private boolean append = true;
        private int minPriority = Log.VERBOSE;
        private int sizeLimit = 1024 * 1024;
        private int fileLimit = 1;

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withDir(File dir) {
            this.dir = dir;
            return this;
        }

        public Builder appendToFile(boolean append) {
            this.append = append;
            return this;
        }

        public Builder withMinPriority(int minPriority) {
            this.minPriority = minPriority;
            return this;
        }

        public Builder withSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder withFileLimit(int fileLimit) {
            this.fileLimit = fileLimit;
            return this;
        }

        public FileLoggerTree build() throws IOException {
            String path = new File(dir, fileName).getAbsolutePath();
            FileHandler handler = new FileHandler(path, sizeLimit, fileLimit, append);
            handler.setFormatter(new Formatter() {
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

                @Override
                public synchronized String format(LogRecord record) {
                    return format.format(new Date(record.getMillis())) + " " + record.getMessage() + "\n";
                }
            });
            Logger logger = Logger.getLogger("FileLoggerTree:" + path);
            logger.setUseParentHandlers(false);
            for (java.util.logging.Handler old : logger.getHandlers()) {
                logger.removeHandler(old);
                old.close();
            }
            logger.addHandler(handler);
            return new FileLoggerTree(logger, minPriority);
        }
    }
}
