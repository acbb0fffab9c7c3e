// Stand-in for the Baidu ad SDK (ad service, not rebuilt).
package com.baidu.mobads.interfaces;

public interface IXAdRequestInfo {
}
