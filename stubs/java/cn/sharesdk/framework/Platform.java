// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: a sharing/sign-in platform, known by its name.
package cn.sharesdk.framework;

public abstract class Platform {
    public abstract String getName();
}
