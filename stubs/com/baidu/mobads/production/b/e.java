// Stand-in for the Baidu ad SDK (ad service, not rebuilt): the base of an ad producer; a(d) records
// the request it is given.
package com.baidu.mobads.production.b;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.vo.d;

public abstract class e {
    public IXAdConstants4PDK.SlotType o;
    public d lastRequest;
    private final Context context;
    private Context activity;
    private String id;
    private Object adSlotBase;

    public e(Context context) {
        this.context = context;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }

    public void setAdSlotBase(Object adSlotBase) {
        this.adSlotBase = adSlotBase;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Activity getActivity() {
        return activity instanceof Activity ? (Activity) activity : null;
    }

    public abstract void a(RequestParameters parameters);

    public abstract d b();

    public abstract IXAdRequestInfo getAdRequestInfo();

    public abstract void request();

    public void a(d requestInfo) {
        lastRequest = requestInfo;
    }
}
