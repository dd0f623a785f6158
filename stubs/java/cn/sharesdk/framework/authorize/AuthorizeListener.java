// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: told when an authorisation fails.
package cn.sharesdk.framework.authorize;

public interface AuthorizeListener {
    void onError(Throwable error);
}
