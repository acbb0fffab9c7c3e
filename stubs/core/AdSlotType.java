// Stand-in for the Baidu ad SDK's slot types (ad service, not rebuilt).
package core;

public enum AdSlotType {
    PrerollVideoNative(1);

    private final int value;

    AdSlotType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
