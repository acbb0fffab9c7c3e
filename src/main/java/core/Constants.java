package core;

public class Constants {
    /** Bytes cleaned that a clean animation shows when no scan gave any. */
    public static final long DEFAULT_CLEAN_DATA = 0L;
}
