/*
 * Holds an item count and a float scale, set by the constructor or setters; self returns the same
 * instance.
 */
package app.sync;

public class Gauge {
    public float scale;
    public int count;

    public Gauge(int count,float scale,float leftOverRatio,float anchorYf) {
        this.count = count;
        this.scale = scale;
    }

    public Gauge self() {
        return this;
    }

    public void setSpacing( float itemMargin) {
    }

    public void setPadding(float y) {
    }

    public float getScale() {
        return scale;
    }

    public int getCount() {
        return count;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
