// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: the listener type SSOActivity holds for a single-sign-on result.
package cn.sharesdk.framework.authorize;

public interface SSOListener {
}
