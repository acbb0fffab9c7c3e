package common;

public class AnimResult<T> {
    private final T value;

    public AnimResult(T value) {
        this.value = value;
    }

    /** Null when the animation could not be read. */
    public T get() {
        return value;
    }
}
