// Stand-in for the Baidu ad SDK (ad service, not rebuilt): an ad request.
package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdRequestInfo;

public class d implements IXAdRequestInfo {
}
