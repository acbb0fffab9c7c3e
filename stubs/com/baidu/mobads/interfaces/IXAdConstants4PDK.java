// Stand-in for the Baidu ad SDK (ad service, not rebuilt).
package com.baidu.mobads.interfaces;

public interface IXAdConstants4PDK {
    enum SlotType {
        SLOT_TYPE_PREROLL
    }
}
