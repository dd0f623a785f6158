// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: a result callback with a code and a value.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int code, Object pArgs);
}
