// Stand-in for the Baidu ad SDK (ad service, not rebuilt): a preroll request that keeps its slot,
// version and size.
package com.baidu.mobads.production.g;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.production.b.e;
import com.baidu.mobads.vo.d;

public class a_2 extends d {
    public final IXAdConstants4PDK.SlotType slotType;
    public int slotTypeValue;
    public String sdkVersion;
    public int width;
    public int height;

    public a_2(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, e prod) {
        this.slotType = slotType;
    }

    public void f(int slotTypeValue) {
        this.slotTypeValue = slotTypeValue;
    }

    public void d(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void d(int width) {
        this.width = width;
    }

    public void e(int height) {
        this.height = height;
    }
}
