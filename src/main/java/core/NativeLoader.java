package core;

public class NativeLoader {
    public static void load() {
        // The app ships no native library, so there is nothing to load.
    }
}
