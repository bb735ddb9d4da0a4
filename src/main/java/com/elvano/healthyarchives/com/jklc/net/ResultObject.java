package com.elvano.healthyarchives.com.jklc.net;

/**
 * 请求结果：result 是否成功，obj 成功时的数据或失败时的提示，ErrorCode 服务器的错误码
 */
public class ResultObject {
    public boolean result;
    public Object obj;
    public int ErrorCode;
}
