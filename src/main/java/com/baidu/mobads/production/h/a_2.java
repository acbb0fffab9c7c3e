/*
 * Builds a preroll-slot ad production around a single request info object, z, which the
 * constructor creates and configures and every later call reuses. a(...) copies a positive width
 * and height into z. b() and getAdRequestInfo() both return z. request() passes z to the
 * superclass's a(...).
 */
package com.baidu.mobads.production.h;

import core.AdSlotType;

import android.content.Context;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.production.b.e;
import com.baidu.mobads.vo.d;

public class a_2 extends e {
    public com.baidu.mobads.production.g.a_2 z;

    public a_2(Context context, String sdkVersion) {
        super(context);
        // The same sdkVersion string is passed to setId here and to z through d(...) below.
        this.setId(sdkVersion);
        this.setActivity(context);
        this.setAdSlotBase(null);
        this.o = IXAdConstants4PDK.SlotType.SLOT_TYPE_PREROLL;
        // z is built with the same preroll slot type that was just stored in o, and this object is
        // passed to it.
        this.z = new com.baidu.mobads.production.g.a_2(this.getApplicationContext(), this.getActivity(), IXAdConstants4PDK.SlotType.SLOT_TYPE_PREROLL, this);
        this.z.f(AdSlotType.PrerollVideoNative.getValue());
        this.z.d(sdkVersion);
    }

    @Override
    public void a(RequestParameters parameters) {
        int width = parameters.getWidth();
        int height = parameters.getHeight();
        // Both sides must be positive. For example, 640x0 leaves z's earlier size unchanged, so a
        // zero or negative size never reaches z.
        if(width > 0 && height > 0) {
            this.z.d(width);
            this.z.e(height);
        }

    }

    @Override
    public d b() {
        return this.z;
    }

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.b();
    }

    @Override
    public void request() {
        super.a(this.z);
    }
}
