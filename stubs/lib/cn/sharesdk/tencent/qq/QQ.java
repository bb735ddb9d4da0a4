// Stand-in for the ShareSDK QQ platform: its name for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
