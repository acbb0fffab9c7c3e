/*
 * Describes one download: its URL, title, target path and file, size, priority, paused flag,
 * buffer size and thread count, held in public fields with matching getters and setters. Tasks
 * compare by priority, so sorted collections and priority queues put lower priority values first.
 */
package app.sync;

import androidx.annotation.NonNull;

import java.io.File;

public class DownloadTask implements Comparable<DownloadTask> {
    /**
     * Defaults of 8 and 1 hold until the setters change them.
     */
    public int bufferSize = 8;
    public int threadCount = 1;
    public String url;
    public String title;
    public String path;
    public long size;
    public long priority;
    public boolean paused;
    public File file;

    @Override
    public int compareTo(@NonNull DownloadTask other) {
        // Only the sign of the difference is returned, so priorities 5 and 3 give 1 and equal ones
        // give 0.
        long diff = priority - other.getPriority();
        if (diff > 0)
            return 1;
        if (diff < 0)
            return -1;
        return 0;
    }

    public long getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

}
